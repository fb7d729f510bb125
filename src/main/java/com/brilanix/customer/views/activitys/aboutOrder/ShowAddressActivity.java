/*
 * Shows a map centred on a given address with a pin fixed at the map centre. It lists places
 * within 2000 metres of whatever point lies under the pin. Each time the camera stops, the new
 * centre is stored and a fresh asynchronous search starts. onPoiSearched only accepts the result
 * matching the latest query and turns it into list rows. Tapping a row returns its
 * AddressSearchModel to the caller and closes the screen, while the MapView is kept in step with
 * the activity lifecycle.
 */
package com.brilanix.customer.views.activitys.aboutOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.AddressSearchModel;
import com.brilanix.customer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_order_show_address)
public class ShowAddressActivity extends BaseActivity implements AMap.OnCameraChangeListener,
        PoiSearch.OnPoiSearchListener {

    @App
    AppContext appContext;
    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    @ViewById
    MapView mapView;
    @ViewById
    ListView dataList;
    @Extra
    AddressSearchModel addressSearchModel;
    @Extra
    LatLng centerLatLng;

    /**
     * Kept from onCreate so initView can pass the same bundle to mapView.onCreate, which has to
     * run before the map is used.
     */
    Bundle savedInstanceState;
    private AMap aMap;
    private MarkerOptions mark;
    private PoiSearch poiSearch;
    /**
     * Holds the most recent query; onPoiSearched compares results against it, so results of an
     * earlier search are dropped.
     */
    private PoiSearch.Query query;
    private PoiResult poiResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    /**
     * The MapView is passed resume, pause and destroy so that it follows the activity lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @AfterViews
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("地址信息", 0, 0, true);
        // The model's coordinates are decimal strings; a value that does not parse makes this
        // constructor throw NumberFormatException. The centerLatLng extra is overwritten here, so
        // the map starts at the model's position.
        Double lat = new Double(addressSearchModel.getLatitude());
        Double lng = new Double(addressSearchModel.getLongitude());
        centerLatLng = new LatLng(lat, lng);

        mapView.onCreate(savedInstanceState);
        // The null check keeps the listener, camera move, pin and first search from being set up a
        // second time.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnCameraChangeListener(this);
            Log.e("initView moveCamera", centerLatLng.toString());
            // Zoom level 12 around the address; the first search below uses this same centre.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 12));
            // 让地图中间的标记图片居中于地图
            ImageView imageView = new ImageView(this);
            imageView.setBackgroundResource(R.mipmap.my_order_address);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            imageView.setLayoutParams(params);
            // Added over the map and centred, so the pin stays put while the map moves under it.
            // It marks the point that onCameraChangeFinish reads as the new centre.
            mapView.addView(imageView);

            doSearchQuery();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        Log.e("onCameraChange", cameraPosition.toString());
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Log.e("onCameraChangeFinish", cameraPosition.toString());
        // The camera target is the point under the centred pin, so the list follows what the pin
        // marks.
        centerLatLng = cameraPosition.target;
        doSearchQuery();
    }

    protected void doSearchQuery() {
        // An empty keyword and an empty type ask for any place near the centre. The field is
        // replaced on every call, so a search still pending from before no longer matches.
        query = new PoiSearch.Query("", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型
        if (centerLatLng != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(centerLatLng.latitude, centerLatLng.longitude), 2000, true));
            // 设置搜索区域为以中心点为圆心，其周围2000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only code 0 builds the list. Codes 27 and 32 show the error_network and error_key
        // strings, and any other code is appended to the error_other text.
        if (rCode == 0) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A result for an older query falls through silently, with no toast and no list
                // change.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    // 取得搜索到的poiitems有哪些数据
                    List<PoiItem> poiItems = poiResult.getPois();
                    if (poiItems != null && poiItems.size() > 0) {
                        final List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                        for (int i = 0; i < poiItems.size(); i++) {
                            Map<String, Object> item = new HashMap<String, Object>();
                            item.put("tvCityName", poiItems.get(i).toString());
                            item.put("tvAddressName", poiItems.get(i).getSnippet());
                            AddressSearchModel model = new AddressSearchModel();
                            model.setTitleName(poiItems.get(i).toString());
                            model.setAdName(poiItems.get(i).getAdName());
                            model.setAdCode(poiItems.get(i).getAdCode());
                            model.setAddress(poiItems.get(i).getSnippet());
                            model.setLatitude(poiItems.get(i).getLatLonPoint().getLatitude() + "");
                            model.setLongitude(poiItems.get(i).getLatLonPoint().getLongitude() + "");
                            model.setPoiUid(poiItems.get(i).getPoiId());
                            model.setCityName(poiItems.get(i).getCityName());
                            // Turns a district code into a city code by replacing its last two
                            // characters with "00". For "123456", the length is 6, substring(0, 4)
                            // gives "1234", and the result is "123400". A code shorter than two
                            // characters makes substring throw.
                            int len = poiItems.get(i).getAdCode().length();// 截取 市的编码：650102->650100
                            String cityCode = poiItems.get(i).getAdCode().substring(0, len - 2) + "00";
                            model.setCityCode(cityCode);

                            item.put("AddressSearchModel", model);
                            list.add(item);
                        }
                        // The row layout fields pair by index with the map keys: tvCityName goes
                        // to R.id.tvCityName and tvAddressName goes to R.id.tvAddressName. The
                        // adapter and click listener are replaced on every accepted search.
                        dataList.setAdapter(new SimpleAdapter(this, list, R.layout.item_round_address_search,
                                new String[]{"tvCityName", "tvAddressName"},
                                new int[]{R.id.tvCityName, R.id.tvAddressName}));
                        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                TextView tvCityName = (TextView) view.findViewById(R.id.tvCityName);
                                TextView tvAddressName = (TextView) view.findViewById(R.id.tvAddressName);
                                // The model is taken from the captured list by position, so it
                                // matches the row shown. It goes back under the
                                // "AddressSearchModel" key, the same key SelectUserAddressActivity
                                // uses.
                                AddressSearchModel model = (AddressSearchModel) list.get(position).get("AddressSearchModel");
                                Intent intent = new Intent();
                                Bundle b = new Bundle();
                                b.putSerializable("AddressSearchModel",model);
                                Log.e("onItemClick = ",model.getAdName());
                                intent.putExtras(b);
                                ShowAddressActivity.this.setResult(RESULT_OK, intent);
                                ShowAddressActivity.this.finish();
                            }
                        });
                    } else {
                        ToastUtil.show(this, R.string.no_result);
                    }
                }
            } else {
                ToastUtil.show(this, R.string.no_result);
            }
        } else if (rCode == 27) {
            ToastUtil.show(this, R.string.error_network);
        } else if (rCode == 32) {
            ToastUtil.show(this, R.string.error_key);
        } else {
            ToastUtil.show(this, getString(R.string.error_other) + rCode);
        }
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail result, int rCode) {
    }
}
