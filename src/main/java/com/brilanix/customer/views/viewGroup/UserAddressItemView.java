/*
 * Shows one saved address: the area, address and detail joined without separators, and the contact
 * followed directly by the phone. bind also decides which default marker appears. The three click
 * handlers pass the bound address, or its id, to the owning list fragment, which does the actual
 * work.
 */
package com.brilanix.customer.views.viewGroup;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.response.aboutMine.UserAddressResponse;
import com.brilanix.customer.views.activitys.aboutMine.UserAddressListFrag;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_aboutmine_useraddress)
public class UserAddressItemView extends LinearLayout {

    @App
    AppContext appContext;

    UserAddressResponse info;

    @ViewById
    Button shemoren;

    @ViewById
    TextView showMoRen;
    @ViewById
    TextView tvCityName;
    @ViewById
    TextView tvNameAndMobile;


    UserAddressListFrag frag;

    public UserAddressItemView(Context context) {
        super(context);
        this.context = context;
    }

    Context context;

    public void bind(UserAddressResponse info, UserAddressListFrag frag) {
        this.info = info;
        this.frag = frag;
        tvCityName.setText(info.getAreaName()+info.getAddress()+info.getDetailedAddress());
        tvNameAndMobile.setText(info.getContact() + info.getTel());
        // An address flagged Y shows the default label and hides the shemoren button, so only
        // non-default rows offer that action.
        if (info.getDefaultAddress().equals("Y")) {
            showMoRen.setVisibility(VISIBLE);
            shemoren.setVisibility(GONE);
        } else {
            showMoRen.setVisibility(GONE);
            shemoren.setVisibility(VISIBLE);
        }
    }

    @Click
    void shemoren() {
        // The id reaches the fragment as its decimal string; for example, 42 becomes "42".
        Integer integer = new Integer(info.getId());
        frag.shezhimoren(integer.toString());
    }

    @Click
    void bianji() {
        // bianji gets the whole bound object, while shemoren and shanchu get only the id.
        frag.bianji(info);
    }

    @Click
    void shanchu() {
        Integer integer = new Integer(info.getId());
        frag.shanchu(integer.toString());
    }
}
