/*
 * A list row for one historical bill. bind labels it with the bill day followed by a bill suffix
 * and shows a paid or unpaid state. A tap on the item opens the bill detail screen for that bill
 * number, using the info stored by bind.
 */
package com.brilanix.customer.views.viewGroup;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.response.aboutMine.MyHistoryBillResponse;
import com.brilanix.customer.views.activitys.aboutMine.CorpBillDetailActivity_;
import com.brilanix.customer.views.activitys.aboutMine.HistoryBillActivity;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_corpbill_amount)
public class HistoryBillItemView extends  LinearLayout{
    Context context;
    @ViewById
    TextView name;
    @ViewById
    TextView price;
    @App
    AppContext appContext;

    HistoryBillActivity mActivity;
    MyHistoryBillResponse Iteminfo;

    public HistoryBillItemView(Context context) {
        super(context);
        this.context = context;


    }
    public void bind(MyHistoryBillResponse info,HistoryBillActivity activity){
        Iteminfo = info;
        name.setText(info.getBillDay() + " 账单");
        // Comparing from the constant side means a null status shows as unpaid instead of
        // throwing; only "20.paid" counts as paid.
        if ("20.paid".equals(info.getEnterBillStatus())){
            price.setText("已支付");
        }else{
            price.setText("未支付");
        }
    }

    @Background
    @Click
    void item(){
        Log.e("ee","qqq");
        CorpBillDetailActivity_.intent(context).enterBillNo(Iteminfo.getEnterBillNo()).start();
    }


}
