/*
 * Lets the user search places by keyword through AMap's POI search and returns a chosen place to
 * the caller as an AddressSearchModel extra with RESULT_OK. Every text change runs startSearch,
 * which issues an asynchronous query limited to the areaCode extra; onPoiSearched drops replies to
 * superseded queries, turns the POIs into models and shows them through DataAdapter. A row can
 * return its model at once through selectAddress or open ShowAddressActivity with request code 9;
 * a place returned from there is passed on only if cityContains and areaContains find it in the
 * lists loaded in onCreate, otherwise a toast asks for another choice.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.NaviPara;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.brilanix.customer.R;
import com.brilanix.customer.mvp.model.AddressSearchModel;
import com.brilanix.customer.mvp.selectaddress.SelectAddressModel;
import com.brilanix.customer.parameter.SelectAddressParameter;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.ToastUtil;
import com.brilanix.customer.utils.rxjava.ApiCallback;
import com.wuxiaolong.androidutils.library.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressSearchActivity extends BaseActivity implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, PoiSearch.OnPoiSearchListener {

    /**
     * keyWord is the trimmed text of the last search attempt; areaCode comes from the caller's
     * intent and is passed as the city limit of every query.
     */
    private String keyWord = "",areaCode;

    @Bind(R.id.searchEditText)
    EditText searchEditText;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Filled by the request in onCreate; until it succeeds both lists are empty, so cityContains
     * returns false and every place from the detail screen is rejected.
     */
    private List<SelectAddressModel.DataBean.CityListBean> cityList = new ArrayList<>();
    private List<SelectAddressModel.DataBean.CityListBean.AreaListBean> areaList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_address_search);
        ButterKnife.bind(this);
        initToolbar("地址信息");
        areaCode = getIntent().getStringExtra("areaCode");
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke starts a new search; overlapping
                // replies are sorted out in onPoiSearched.
                startSearch();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The opened cities and districts, which a place confirmed on the map must lie in.
        addSubscription(apiStores.getSelectAddress(new SelectAddressParameter()), new ApiCallback<SelectAddressModel>() {
            @Override
            public void onSuccess(SelectAddressModel model) {
                // Flattens provinces: every city goes into cityList and every district of it into
                // areaList, e.g. two cities with 3 and 4 districts give 2 and 7 entries.
                for (SelectAddressModel.DataBean province : model.getData()) {
                    for (SelectAddressModel.DataBean.CityListBean city : province.getCityList()) {
                        cityList.add(city);
                        areaList.addAll(city.getAreaList());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the lists stay empty and only the message is shown.
                toastShow(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Repeats the toolbar and vertical layout setup done in onCreate; recyclerView must already be
     * bound when it is called.
     */
    public void initView(){
        initToolbar("地址信息");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }


    /**
     * 方法必须重写
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returning false leaves the click unconsumed, so the map's default marker handling runs
        // as well.
        marker.showInfoWindow();
        return false;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow supplies the whole window, so no separate contents view is built.
        return null;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // Builds the window from the marker's title and snippet, with a button that starts
        // navigation to that marker.
        View view = getLayoutInflater().inflate(R.layout.layout_order_address_search_uri,
                null);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(marker.getTitle());

        TextView snippet = (TextView) view.findViewById(R.id.snippet);
        snippet.setText(marker.getSnippet());
        ImageButton button = (ImageButton) view.findViewById(R.id.start_amap_app);
        // 调起高德地图app
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                startAMapNavi(marker);
            }
        });

        return view;
    }

    /**
     * 调起高德地图导航功能，如果没安装高德地图，会进入异常，可以在异常中处理，调起高德地图app的下载页面
     */
    public void startAMapNavi(Marker marker) {
        // 构造导航参数
        NaviPara naviPara = new NaviPara();
        // 设置终点位置
        naviPara.setTargetPoint(marker.getPosition());
        // 设置导航策略
        naviPara.setNaviStyle(4);

        // 调起高德地图导航
        try {
            AMapUtils.openAMapNavi(naviPara, getApplicationContext());
        } catch (AMapException e) {

            // 如果没安装会进入异常，调起下载页面
            AMapUtils.getLatestAMapApp(getApplicationContext());
        }

    }

    // 搜索
    private PoiSearch poiSearch;
    /**
     * Kept as a field so onPoiSearched can compare each reply's query with the latest one issued.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiResult poiResult; // poi返回的结果

    public void startSearch() {
        // Trimming means input of only spaces starts no search and leaves the current list as it
        // is.
        keyWord = searchEditText.getText().toString().trim();
        if (!keyWord.equals("")) {
            LogUtil.d("cityCode=" + areaCode);
            // No category is given; areaCode fills the city argument, restricting results to that
            // area.
            query = new PoiSearch.Query(keyWord, "", areaCode);
            // A new PoiSearch per keystroke; its reply arrives in onPoiSearched through the
            // listener set below.
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int rCode) {

    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Result code 0 is treated as success; 27 and 32 show the network and key error texts, and
        // any other code is appended to the generic error text, e.g. 30 shows error_other followed
        // by 30.
        if (rCode == 0) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Drops replies to superseded queries: typing "ab" then "abc" starts two searches,
                // and if the "ab" reply arrives last it no longer equals query and is ignored.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始

                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

                    if (poiItems != null && poiItems.size() > 0) {
                        LogUtil.d("kaos");
                        List<AddressSearchModel> addressSearchModelList = new ArrayList<>();
                        for (int i = 0; i < poiItems.size(); i++) {
                            AddressSearchModel model = new AddressSearchModel();
                            model.setAddress(poiItems.get(i).toString());
                            model.setAdName(poiItems.get(i).getAdName());
                            model.setAdCode(poiItems.get(i).getAdCode());
                            model.setDetailAddress(poiItems.get(i).getSnippet());
                            // Coordinates become decimal strings through string concatenation.
                            model.setLatitude("" + poiItems.get(i).getLatLonPoint().getLatitude());
                            model.setLongitude("" + poiItems.get(i).getLatLonPoint().getLongitude());
                            model.setCityName(poiItems.get(i).getCityName());
                            int length = poiItems.get(i).getAdCode().length();

                            // The city code is the district adCode with its last two characters
                            // replaced by "00", e.g. "123456" gives "123400"; the adCode must have
                            // at least two characters or substring throws.
                            String temp = poiItems.get(i).getAdCode().substring(0, length - 2);
                            model.setCityCode(temp + "00");
                            model.setPoiUid(poiItems.get(i).getPoiId());
                            addressSearchModelList.add(model);
                        }
                        // A fresh adapter per reply replaces the whole previous list.
                        DataAdapter dataAdapter = new DataAdapter();
                        dataAdapter.addData(addressSearchModelList);
                        recyclerView.setAdapter(dataAdapter);
                    } else if (suggestionCities != null && suggestionCities.size() > 0) {
                        showSuggestCity(suggestionCities);
                    } else {
                        ToastUtil.show(this,
                                R.string.no_result);
                    }
                }
            } else {
                // A null result or a result without a query counts as no result.
                ToastUtil.show(this,
                        R.string.no_result);
            }
        } else if (rCode == 27) {
            ToastUtil.show(this,
                    R.string.error_network);
        } else if (rCode == 32) {
            ToastUtil.show(this, R.string.error_key);
        } else {
            ToastUtil.show(this,
                    getString(R.string.error_other) + rCode);
        }
    }

    /**
     * 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
     */
    private void showSuggestCity(List<SuggestionCity> cities) {
        // Collects one line per suggested city with its name, city code and adCode under a header
        // line.
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }

    }


    /**
     * Matches the derived city code against cityList, the opened cities.
     */
    boolean cityContains(AddressSearchModel model) {
        // Linear scan over the opened cities; TextUtils.equals also matches two nulls, and a
        // derived code "123400" matches only a city whose area code is "123400".
        boolean state = false;
        for (SelectAddressModel.DataBean.CityListBean cityListBean : cityList) {
            if (TextUtils.equals(model.getCityCode(), cityListBean.getAreaCode())) {
                state = true;
                break;
            }
        }
        return state;
    }

    /**
     * Matches the district code against areaList, the opened districts.
     */
    boolean areaContains(AddressSearchModel model) {
        // Compares the POI's own district adCode, not the derived city code, against every opened
        // district.
        boolean state = false;
        for (SelectAddressModel.DataBean.CityListBean.AreaListBean areaListBean : areaList) {
            if (TextUtils.equals(model.getAdCode(), areaListBean.getAreaCode())) {
                state = true;
                break;
            }
        }
        return state;
    }




    //快捷选择
    public void selectAddress(AddressSearchModel model){

        // Returns the row's model under the key "AddressSearchModel" with RESULT_OK and closes,
        // without the city and district checks of onActivityResult.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("AddressSearchModel", model);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        AddressSearchActivity.this.finish();
    }

    //查看详情
    public void showAddress(AddressSearchModel model) {
        // Request code 9 is the one onActivityResult handles; the model goes out under the same
        // key it is read back from.
        startActivityForResult(new Intent(mActivity,
                        ShowAddressActivity.class)
                        .putExtra("AddressSearchModel", model),
                9);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves this screen open on the current list.
        if (resultCode == RESULT_OK) {
            if (requestCode == 9) {
                AddressSearchModel model = (AddressSearchModel) data.getSerializableExtra("AddressSearchModel");

                // City is checked before district so the toast says which level is out of range;
                // on either failure the screen stays open for another choice.
                if(!cityContains(model)){
                    ToastUtil.show(this,"不在此城市范围，请重新选择");
                    return;
                }
                if(!areaContains(model)){
                    ToastUtil.show(this,"不在此区域范围，请重新选择");
                    return;
                }
                // Same result shape as selectAddress, so the caller reads both paths the same way.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("AddressSearchModel", model);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                AddressSearchActivity.this.finish();

            }
        }
    }

    /**
     * Owns its own list; addData replaces its contents and refreshes all rows.
     */
    class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
        private List<AddressSearchModel> addressSearchModelList = new ArrayList<>();

        public void addData(List<AddressSearchModel> dataBeanList) {
            // Clearing first makes addData a replace, not an append: a reply with two places after
            // one with five leaves two rows.
            clearData();
            this.addressSearchModelList.addAll(dataBeanList);
            notifyDataSetChanged();
        }

        public void clearData() {
            this.addressSearchModelList.clear();
        }

        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_search, parent, false);
            return new DataAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DataAdapter.ViewHolder holder, int position) {
            // Listeners are reset on every bind, so a recycled holder always acts on its current
            // row's model.
            final AddressSearchModel addressSearchModel = addressSearchModelList.get(position);
            holder.tvCityName.setText(addressSearchModel.getAddress());
            holder.tvAddressName.setText(addressSearchModel.getDetailAddress());

            holder.showAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAddress(addressSearchModel);
                }
            });


            holder.clickAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectAddress(addressSearchModel);
                }
            });
        }

        @Override
        public int getItemCount() {
            return addressSearchModelList.size();
        }

        /**
         * Fields are filled by the generated binder when ButterKnife.bind runs in the constructor.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.image)
            ImageView image;
            @Bind(R.id.tvCityName)
            TextView tvCityName;
            @Bind(R.id.tvAddressName)
            TextView tvAddressName;
            @Bind(R.id.showAddress)
            TextView showAddress;
            @Bind(R.id.clickAddress)
            RelativeLayout clickAddress;


            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }
        }

    }
}
