/*
 * Shows one unchecked-bill row: the order number and creation time on two lines, with the cost
 * beside them. A tap on the item opens the order detail in one of two modes, chosen by the bound
 * bill.
 */
package com.brilanix.customer.views.viewGroup;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.response.aboutMine.UnCheckBillResponse;
import com.brilanix.customer.views.activitys.aboutMine.MyOrderDetailActivity_;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_corpbill_amount)
public class UnCheckBillItemView extends LinearLayout {

    @App
    AppContext appContext;

    Activity mActivity;

    @ViewById
    TextView name;

    @ViewById
    TextView price;

    public UnCheckBillItemView(Context context) {
        super(context);
        this.context = context;
    }

    Context context;
    UnCheckBillResponse ItemInfo;

    public void bind(UnCheckBillResponse info) {
        ItemInfo = info;
        // getCreatedAt is taken as epoch milliseconds and formatted in the device's default zone.
        Date date = new Date(info.getCreatedAt());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        name.setText( info.getOrderNo()+"\n" +format.format(date));
        // The concatenation hands setText text, so a numeric cost is shown as a value and not
        // passed to the resource-id overload.
        price.setText("" + info.getWithCost());
    }

    @Click
    void item(){
        Log.e("ee" , "qqq");
        int type;
        // isOrder Y opens the detail in mode 0, and any other value opens it in mode 1. ItemInfo
        // must already be set by bind.
        if (ItemInfo.getIsOrder().equals("Y"))
        {
            type =0;
        }else {
            type =1;
        }
        MyOrderDetailActivity_.intent(context).id(ItemInfo.getOrderNo()).mType(type).start();
    }
}
