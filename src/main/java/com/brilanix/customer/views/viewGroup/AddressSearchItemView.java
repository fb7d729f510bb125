/*
 * A list row that shows one address search result as a title line and an address line, and
 * forwards taps to the hosting search activity. bind stores the model that both click handlers
 * later pass on, so a row tapped before bind hands null to the activity.
 */
package com.brilanix.customer.views.viewGroup;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.AddressSearchModel;
import com.brilanix.customer.views.activitys.aboutOrder.AddressSearchActivity;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_address_search)
public class AddressSearchItemView extends LinearLayout{

    @ViewById
    TextView tvCityName;
    @ViewById
    TextView tvAddressName;
    Context context ;
    AddressSearchModel model; // 当前正在处理的model数据对象
    @App
    AppContext appContext;
    AddressSearchActivity addressSearchActivity;


    public AddressSearchItemView(Context context) {
        super(context);
        this.context = context;
        // The hosting context must be an AddressSearchActivity; any other context makes this cast
        // throw ClassCastException during construction.
        this.addressSearchActivity = (AddressSearchActivity) context;
    }

    public void bind(AddressSearchModel addressSearchModel){
        model = addressSearchModel;
        tvCityName.setText(addressSearchModel.getTitleName());
        tvAddressName.setText(addressSearchModel.getAddress());
    }



    @Click
    void ClickAddress(){
        addressSearchActivity.selectAddress(model);
    }

    /**
     * 查看详细地址
     */
    @Click
    void showAddress() {
          addressSearchActivity.showAddress(model);
    }
}
