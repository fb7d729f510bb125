/*
 * Lets the user pick an address from an autocomplete box, which shows either their stored address
 * history or live AMap POI search results. On start it asks the presenter for the open cities,
 * which come back into codeList. It also reads the saved addresses from Realm into
 * listLocalAddress, filtered by the send flag and the stored mobile number and newest first. Each
 * non-empty edit starts an async POI search in cityName, and onPoiSearched turns the latest
 * results into dropdown rows; an empty box shows the history again. A chosen address, picked
 * directly or confirmed in ShowAddressActivity, is returned with RESULT_OK only when its city code
 * is in codeList.
 */
package com.brilanix.customer.views.activitys.aboutOrder;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapException;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.NaviPara;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.AddressSearchModel;
import com.brilanix.customer.model.realm.OrderAddressInfo;
import com.brilanix.customer.model.response.aboutOrder.CityInfoResponse;
import com.brilanix.customer.presenter.aboutOrder.CarLoadSendToPresenter;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.utils.ToastUtil;
import com.brilanix.customer.views.adapter.AddressSearchAdapter;
import com.brilanix.customer.views.iviews.aboutOrder.ICarLoadSendToView;
import com.rennetix.library.core.common.util.LogUtils;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.FocusChange;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 地图输入提示activity入口
 */
@EActivity(R.layout.activity_order_address_search)
public class AddressSearchActivity extends BaseActivity
        implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, PoiSearch.OnPoiSearchListener, ICarLoadSendToView {

    /**
     * Supplies the open-city list through onReturnCityInfo and drives the progress dialog through
     * showProgress and hideProgress.
     */
    @Bean
    CarLoadSendToPresenter presenter;

    @ViewById
    AutoCompleteTextView searchText;//输入搜索关键字
    @App
    AppContext appContext;
    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    /**
     * Passed as the city argument of every POI query, which limits the search to that city.
     */
    @Extra
    String cityName;
    /**
     * History rows, built once in initView and then reused each time the box is emptied, clicked
     * or focused.
     */
    List<AddressSearchModel> listLocalAddress;

    private AMap aMap;

    /**
     * Trimmed text of the box. An empty keyword never starts a search.
     */
    private String keyWord = "";// 要输入的poi搜索关键字
    private ProgressDialog progDialog = null;// 搜索时进度条
    private PoiResult poiResult; // poi返回的结果
    /**
     * The latest query. onPoiSearched drops results whose query is not equal to it, so answers to
     * older edits cannot replace newer ones.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;
    private LatLng centerLatLng = new LatLng(31.536408, 120.311279);
    /**
     * City codes of the open cities. It stays empty until onReturnCityInfo runs, so every
     * selection made before then is rejected.
     */
    List<String> codeList = new ArrayList<>();

    /**
     * Chooses which stored history is read: entries whose IsSendInfo matches this flag.
     */
    @Extra
    boolean IsSendAddress;

    @AfterViews
    @Override
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("地址信息", 0, 0, true);
        mProgressDialog = new BCatProgressDialog(this);
        presenter.init(this);
        // The city list arrives later, through onReturnCityInfo.
        presenter.getCityInfo();
        listLocalAddress = new ArrayList<>();
        try {
            final Realm userRealm = Realm.getDefaultInstance();
            // The rows are copied into plain AddressSearchModel objects inside the transaction
            // because Realm objects become unusable once the instance is closed just below.
            userRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    String user = appContext.sharedpreferences.UserMobileNum().get();
                    RealmResults<OrderAddressInfo> results = realm.where(OrderAddressInfo.class)
                            .equalTo("IsSendInfo", IsSendAddress)
                            .equalTo("userUid", user)
                            .findAllSorted("CreatTime", false);
                    for (OrderAddressInfo orderAddress : results) {
                        AddressSearchModel addressSearch = new AddressSearchModel();
                        addressSearch.setTitleName(orderAddress.getAreaAddress());
                        addressSearch.setAdName(orderAddress.getAreaName());
                        addressSearch.setAdCode(orderAddress.getAreaCode());
                        addressSearch.setAddress(orderAddress.getDetailAddress());
                        addressSearch.setLatitude(orderAddress.getLat());
                        addressSearch.setLongitude(orderAddress.getLng());
                        addressSearch.setPoiUid(orderAddress.getPoiUid());
                        addressSearch.setCityName(orderAddress.getCityName());
                        addressSearch.setCityCode(orderAddress.getCityCode());
                        listLocalAddress.add(addressSearch);
                    }
                }
            });
            userRealm.close();
        } catch (Exception e) {
            LogUtils.e("onReturnUserInfo", Log.getStackTraceString(e));
        }
        // The history adapter is attached only when there is history; otherwise the dropdown stays
        // closed.
        if (listLocalAddress.size() > 0) {
            AddressSearchAdapter addressSearchModel = new AddressSearchAdapter(this, listLocalAddress);
            searchText.setAdapter(addressSearchModel);
            searchText.setCompletionHint("历史记录");
        } else {
            searchText.dismissDropDown();
        }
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
    public void setError(String message) {
        GeneralToast.ok(this, message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    @UiThread
    public void netNoticeSuccess(int type) {

    }

    @Override
    @UiThread
    public void onReturnCityInfo(Collection<CityInfoResponse> infos) {
        // Clearing first means a repeated answer replaces the codes instead of adding duplicates.
        codeList.clear();
        for (CityInfoResponse info : infos) {
            codeList.add(info.getCityCode());
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Shows the info window built by getInfoWindow for the tapped marker.
        marker.showInfoWindow();
        return false;
    }

    @Override
    public View getInfoContents(Marker marker) {

        return null;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // Builds a custom window showing the marker's title and snippet, with a button that starts
        // navigation to that marker.
        View view = getLayoutInflater().inflate(R.layout.layout_order_address_search_uri,
                null);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(marker.getTitle());

        TextView snippet = (TextView) view.findViewById(R.id.snippet);
        snippet.setText(marker.getSnippet());
        ImageButton button = (ImageButton) view.findViewById(R.id.start_amap_app);
        // 调起高德地图导航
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
            // Uses the application context. The catch opens the AMap app download page when
            // navigation cannot be started.
            AMapUtils.openAMapNavi(naviPara, getApplicationContext());
        } catch (AMapException e) {

            // 如果没安装会进入异常，调起下载页面
            AMapUtils.getLatestAMapApp(getApplicationContext());

        }

    }

    @Click
    void searchText(View v) {
        AutoCompleteTextView text = (AutoCompleteTextView) v;

        if (searchText.getText().toString().equals("")) {
            if (listLocalAddress.size() > 0) {
                AddressSearchAdapter addressSearchModel = new AddressSearchAdapter(this, listLocalAddress);
                searchText.setAdapter(addressSearchModel);
                searchText.setCompletionHint("历史记录");
                text.showDropDown();
            }
        } else {
            text.showDropDown();
        }
    }

    @FocusChange
    void searchText(View v, boolean isFocus) {
        AutoCompleteTextView text = (AutoCompleteTextView) v;
        if (isFocus) {
            searchText = text;
            if (listLocalAddress.size() > 0) {
                text.showDropDown();
            }
        }
    }

    @TextChange
    public void searchText(CharSequence s, int start, int before, int count) {
        keyWord = s.toString().trim();

        if (!keyWord.equals("")) {
            query = new PoiSearch.Query(keyWord, "", cityName);
		/*keyWord表示搜索字符串，
		第二个参数表示POI搜索类型，
		cityName表示POI搜索区域*/

            poiSearch = new PoiSearch(this, query);
            // The listener is attached before searchPOIAsyn so that the callback has a target.
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } else {
            // Clearing the box brings back the history list, labelled as history.
            if (listLocalAddress.size() > 0) {
                AddressSearchAdapter addressSearchModel = new AddressSearchAdapter(this, listLocalAddress);
                searchText.setAdapter(addressSearchModel);
                final AutoCompleteTextView current = searchText;
                current.setCompletionHint("历史记录");
                current.showDropDown();
                current.showDropDown();
            }
        }
    }

    /**
     * 显示进度条对话框
     */
    private void showProgressDialog() {
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(false);
        progDialog.setMessage("正在搜索:\n" + keyWord);
        progDialog.show();
    }

    /**
     * 隐藏进度条对话框
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail arg0, int arg1) {

    }

    /**
     * POI信息查询回调方法
     */
    @UiThread
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Codes 27 and 32 show the error_network and error_key strings. Any other nonzero code is
        // shown after the error_other text, for example that text followed by 1.
        if (rCode == 0) {    //返回成功
            if (result != null && result.getQuery() != null) {    //搜索poi的结果
                // Equality with the field query drops results of an older keystroke.
                if (result.getQuery().equals(query)) {    //是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();    //取得poiitem数据
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();    //当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

                    if (poiItems != null && poiItems.size() > 0) {
                        List<AddressSearchModel> listString = new ArrayList<>();
                        for (int i = 0; i < poiItems.size(); i++) {
                            AddressSearchModel ams = new AddressSearchModel();
                            ams.setTitleName(poiItems.get(i).toString());
                            ams.setAdName(poiItems.get(i).getAdName());
                            ams.setAdCode(poiItems.get(i).getAdCode());
                            ams.setAddress(poiItems.get(i).getSnippet());
                            ams.setLatitude("" + poiItems.get(i).getLatLonPoint().getLatitude());
                            ams.setLongitude("" + poiItems.get(i).getLatLonPoint().getLongitude());
                            ams.setCityName(poiItems.get(i).getCityName());
                            int length = poiItems.get(i).getAdCode().length();
                            // City code is taken from the district code by replacing its last two
                            // characters with "00", e.g. "320205" has length 6, keeps "3202", and
                            // gives "320200". This value is what selectAddress checks against
                            // codeList. A code shorter than two characters would throw here.
                            String s = poiItems.get(i).getAdCode().substring(0, length - 2) + "00";
                            ams.setCityCode(s);
                            ams.setPoiUid(poiItems.get(i).getPoiId());
                            listString.add(ams);
                        }
                        // A new adapter per result set replaces the previous rows instead of
                        // adding to them.
                        AddressSearchAdapter addressSearchModel = new AddressSearchAdapter(this, listString);
                        searchText.setAdapter(addressSearchModel);
                        searchText.setCompletionHint("搜索结果");

                        addressSearchModel.notifyDataSetChanged();

                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        showSuggestCity(suggestionCities);
                    } else {
                        // Results that match the query but have neither POIs nor suggested cities
                        // show the no_result message.
                        ToastUtil.show(this,
                                R.string.no_result);
                    }
                }
            } else {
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
     * 拼接推荐城市信息
     */
    private void showSuggestCity(List<SuggestionCity> cities) {
        String infomation = "推荐城市\n";
        for (int i = 0; i < cities.size(); i++) {
            infomation += "城市名称:" + cities.get(i).getCityName() + "城市区号:"
                    + cities.get(i).getCityCode() + "城市编码:"
                    + cities.get(i).getAdCode() + "\n";
        }
    }

    public void selectAddress(AddressSearchModel addressSearch) {
        // Only cities in codeList are accepted. The model goes back under the key
        // "AddressSearchModel" and this screen finishes; otherwise a toast asks the user to choose
        // again and the screen stays open.
        if (codeList.contains(addressSearch.getCityCode())) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("AddressSearchModel", addressSearch);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            ToastUtil.show(this,"暂未开通此城市，请重新选择");
        }
    }

    public void showAddress(AddressSearchModel addressSearch) {
        // The chosen address is previewed in ShowAddressActivity, and its answer is handled in
        // onActivityResult.
        ShowAddressActivity_.intent(this).addressSearchModel(addressSearch).startForResult(TextConstant.BUT_ROUND_ADDRESS_SEARCH_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult == ", requestCode + "");
        Log.e("data == ", "" + data);
        // A null data intent, such as when the preview screen is left without a result, is
        // ignored. resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case TextConstant.BUT_ROUND_ADDRESS_SEARCH_REQUEST:
                    AddressSearchModel addressSearch = (AddressSearchModel) data.getSerializableExtra("AddressSearchModel");
                    // Applies the same open-city check as selectAddress before returning the
                    // confirmed address to the caller.
                    if (codeList.contains(addressSearch.getCityCode())) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("AddressSearchModel", addressSearch);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        ToastUtil.show(this,"暂未开通此城市，请重新选择");
                    }
                    break;
            }
        }
    }
}
