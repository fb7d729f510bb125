/*
 * Lets the user pick one of their saved addresses and hands it back to the screen that opened this
 * one. On view setup it links the presenter to this activity and asks for the first page of
 * addresses of the type passed in as an extra. The presenter reports back through the view
 * methods, and onReturnUserAddressList fills the list. Tapping a row puts that row's
 * AddressSearchModel into the result intent and closes the activity.
 */
package com.brilanix.customer.views.activitys.aboutOrder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.AddressSearchModel;
import com.brilanix.customer.model.request.aboutMine.UserAddressRequest;
import com.brilanix.customer.model.response.aboutMine.UserAddressResponse;
import com.brilanix.customer.presenter.aboutOrder.SelectUserAddressPresenter;
import com.brilanix.customer.views.iviews.aboutOrder.ISelectUserAddressView;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_order_select_useraddress)
public class SelectUserAddressActivity extends BaseActivity implements ISelectUserAddressView{

    @App
    AppContext appContext;
    @Bean
    SelectUserAddressPresenter mPresenter;
    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    @ViewById
    ListView dataList;
    @Extra
    String type;

    @Override
    @AfterViews
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("选择地址", 0, 0, true);

        // Created before the presenter is initialised and the request is sent, so showProgress and
        // hideProgress have a dialog to act on.
        mProgressDialog = new BCatProgressDialog(this);
        mPresenter.init(this);

        UserAddressRequest data = new UserAddressRequest();
        data.setBasicStr(appContext.sharedpreferences.UserBasicStr().get());
        data.setAddressType(type);
        // Only page one, with ten entries per page, is asked for; nothing in this activity
        // requests later pages.
        data.setPage("1");
        data.setPageSize("10");
        mPresenter.getUserAddress(data);
    }


    @Override
    @UiThread
    public void showProgress() {
        mProgressDialog.show();
    }

    @Override
    @UiThread
    public void hideProgress() {
        mProgressDialog.dismiss();
    }

    @Override
    @UiThread
    public void setError(String msg) {
        GeneralToast.ok(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    @UiThread
    public void netNoticeSuccess(int code) {

    }

    /**
     * Runs on the UI thread because it replaces the list adapter. Each response becomes a map: its
     * two text keys feed the row views, and its AddressSearchModel key holds the value handed back
     * on tap. An empty collection gives an empty list.
     */
    @Override
    @UiThread
    public void onReturnUserAddressList(Collection<UserAddressResponse> mList,
                                        String PageCount, String count) {
        final List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (UserAddressResponse info : mList) {
            Map<String, Object> item = new HashMap<String, Object>();
            // The parts are joined with no separator, so address "A" with detail "B" shows as
            // "AB"; the name and phone line below is built the same way.
            item.put("tvCityName", info.getAddress()+info.getDetailedAddress());
            item.put("userNameAndMobile", info.getContact() + info.getTel());
            AddressSearchModel model = new AddressSearchModel();
            model.setTitleName(info.getAddress());
            model.setAdName(info.getAreaName());
            model.setAdCode(info.getAreaCode());
            model.setAddress(info.getDetailedAddress());
            // Coordinates are stored as strings. ShowAddressActivity parses these model fields
            // back with Double, so they must stay numeric text.
            model.setLatitude(info.getLat() + "");
            model.setLongitude(info.getLng() + "");
            model.setPoiUid(info.getPoiId());
            model.setUserName(info.getContact());
            model.setUserMobile(info.getTel());
            model.setCityName(info.getCityName());
            model.setCityCode(info.getCityCode());

            item.put("AddressSearchModel", model);
            list.add(item);
        }

        // The from and to arrays pair up by index: the tvCityName key goes to R.id.tvCityName and
        // the userNameAndMobile key goes to R.id.userNameAndMobile.
        dataList.setAdapter(new SimpleAdapter(this, list, R.layout.item_select_useraddress,
                new String[]{"tvCityName", "userNameAndMobile"},
                new int[]{R.id.tvCityName, R.id.userNameAndMobile}));
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is captured as final, so position indexes the same rows the adapter
                // shows.
                AddressSearchModel model = (AddressSearchModel) list.get(position).get("AddressSearchModel");
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("AddressSearchModel", model);
                Log.e("onItemClick = ", model.getAdName());
                intent.putExtras(b);
                // The caller receives RESULT_OK with the model under the "AddressSearchModel"
                // extra. Leaving with back sends no such extra.
                SelectUserAddressActivity.this.setResult(RESULT_OK, intent);
                SelectUserAddressActivity.this.finish();
            }
        });

    }
}
