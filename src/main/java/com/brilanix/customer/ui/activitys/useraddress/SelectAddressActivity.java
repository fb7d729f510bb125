/*
 * getCities picks one of four server queries from the intent extras. showCities filters the reply
 * and lists it, showAreas lists the districts of the chosen city, and a district tap returns the
 * result. cityCommonModel holds the filtered reply and cityPosition the chosen city. The returned
 * positions therefore index the filtered list, not the server's original order.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brilanix.customer.R;
import com.brilanix.customer.mvp.model.CityCommonModel;
import com.brilanix.customer.parameter.BasicStrParameter;
import com.brilanix.customer.parameter.DestCitiesParameter;
import com.brilanix.customer.parameter.InitCitiesParameter;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.AppConstants;
import com.brilanix.customer.utils.rxjava.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * City and district picker (request AppConstants.SELECT_ADDRESS_REQUEST_CODE). The extra
 * SELECT_ADDRESS_TYPE says which cities are offered:
 * SELECT_ADDRESS_INIT_CITIES the pickup cities served for "delivery_Type" (a later pickup of a
 * multi-pickup order stays in the first pickup's city "fristInitCityCode"),
 * SELECT_ADDRESS_DEST_CITIES the delivery cities served from "initCityCode"/"initDistrictCode",
 * SELECT_ADDRESS_INIT_DEST_CITIES_ADD_EDIT the pickup or delivery cities of the address book
 * ("AddressType"). The result is RESULT_OK with "SelectAddressModel" (the cities shown),
 * "cityPosition" and "areaPosition".
 */
public class SelectAddressActivity extends BaseActivity {

    private ListView cityListView;
    private ListView areaListView;
    private CityCommonModel cityCommonModel;
    /**
     * Stays -1 until a city is chosen; the district list is empty before then, so a result is
     * never returned with -1.
     */
    private int cityPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        initToolbar("选择城市");

        cityListView = (ListView) findViewById(R.id.cityListView);
        areaListView = (ListView) findViewById(R.id.areaListView);
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showAreas(position);
            }
        });
        areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The filtered model is returned, so the positions match it. If the filter keeps
                // only the third city of the reply, cityPosition is 0.
                setResult(RESULT_OK, new Intent()
                        .putExtra(AppConstants.SELECT_ADDRESS_MODEL, cityCommonModel)
                        .putExtra(AppConstants.CITY_POSITION, cityPosition)
                        .putExtra(AppConstants.AREA_POSITION, position));
                finish();
            }
        });

        getCities();
    }

    private void getCities() {
        Intent intent = getIntent();
        // A missing type falls back to the pickup city query.
        int selectAddressType = intent.getIntExtra(AppConstants.SELECT_ADDRESS_TYPE, AppConstants.SELECT_ADDRESS_INIT_CITIES);
        String basicStr = AndroidUtils.getBasicStr(mActivity);
        String onlyCityCode = null;
        Observable<? extends CityCommonModel> cities;
        // Missing extras are sent as null.
        if (selectAddressType == AppConstants.SELECT_ADDRESS_DEST_CITIES) {
            DestCitiesParameter parameter = new DestCitiesParameter();
            parameter.setBasicStr(basicStr);
            parameter.setInitCityCode(intent.getStringExtra(AppConstants.INIT_CITY_CODE));
            parameter.setInitDistrictCode(intent.getStringExtra(AppConstants.INIT_DISTRICT_CODE));
            parameter.setDeliveryType(intent.getStringExtra(AppConstants.DELIVERY_TYPE));
            cities = apiStores.destCities(parameter);
        } else if (selectAddressType == AppConstants.SELECT_ADDRESS_INIT_DEST_CITIES_ADD_EDIT) {
            BasicStrParameter parameter = new BasicStrParameter();
            parameter.setBasicStr(basicStr);
            // AddressType equal to ADDR_TYPE[1] queries destcities; any other value, including a
            // missing extra, queries initcities.
            if (AppConstants.ADDR_TYPE[1].equals(intent.getStringExtra(AppConstants.ADDRESS_TYPE))) {
                cities = apiStores.destcities(parameter);
            } else {
                cities = apiStores.initcities(parameter);
            }
        } else {
            InitCitiesParameter parameter = new InitCitiesParameter();
            parameter.setBasicStr(basicStr);
            parameter.setDeliveryType(intent.getStringExtra(AppConstants.DELIVERY_TYPE));
            cities = apiStores.initCities(parameter);
            // Editing the first pickup may move it; every other pickup joins the first one's city.
            if (intent.getIntExtra(AppConstants.START_ADDRESS_POSITION, -1) != 0) {
                onlyCityCode = intent.getStringExtra(AppConstants.FRIST_INIT_CITY_CODE);
            }
        }

        // Final copy, so the anonymous callback can read it.
        final String cityCode = onlyCityCode;
        showProgressDialog();
        addSubscription(cities, new ApiCallback<CityCommonModel>() {
            @Override
            public void onSuccess(CityCommonModel model) {
                showCities(model, cityCode);
            }

            @Override
            public void onFailure(int code, String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    private void showCities(CityCommonModel model, String onlyCityCode) {
        List<CityCommonModel.DataBean> shown = new ArrayList<>();
        if (model.getData() != null) {
            for (CityCommonModel.DataBean city : model.getData()) {
                // An empty or null code keeps every city.
                if (TextUtils.isEmpty(onlyCityCode) || onlyCityCode.equals(city.getCityCode())) {
                    shown.add(city);
                }
            }
        }
        // Replaces the reply's list with the filtered one, so the result carries only the cities
        // shown.
        model.setData(shown);
        cityCommonModel = model;
        if (shown.isEmpty()) {
            toastShow("暂无可选城市");
        }

        List<String> names = new ArrayList<>();
        for (CityCommonModel.DataBean city : shown) {
            names.add(city.getCityName());
        }
        cityListView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_activated_1, names));
        // Districts of an earlier list are cleared, so a stale district cannot be tapped.
        areaListView.setAdapter(null);
        // A single city is selected automatically, so its districts appear at once, as for a later
        // pickup that is limited to the first pickup's city.
        if (shown.size() == 1) {
            showAreas(0);
        }
    }

    private void showAreas(int position) {
        cityPosition = position;
        // The activated item layout makes the checked city stay highlighted.
        cityListView.setItemChecked(position, true);
        List<String> names = new ArrayList<>();
        List<CityCommonModel.DataBean.AreaListBean> areas = cityCommonModel.getData().get(position).getAreaList();
        // A city with a null area list shows an empty district list, and nothing can be picked.
        if (areas != null) {
            for (CityCommonModel.DataBean.AreaListBean area : areas) {
                names.add(area.getAreaName());
            }
        }
        areaListView.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, names));
    }
}
