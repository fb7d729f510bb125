/*
 * Shows a map centred on an address passed in the launch intent, with a pin image fixed over the
 * map centre, and lists places near that centre. Each time the camera settles, the centre moves to
 * the new target and an asynchronous POI search runs within 2000 metres of it. Results fill the
 * list, and tapping a row returns that place as an AddressSearchModel with RESULT_OK and closes
 * the screen. The query field links doSearchQuery to onPoiSearched, so only the response to the
 * most recent search is shown. Each lifecycle callback is forwarded to the MapView.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.content.Intent;
import android.os.Bundle;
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

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.brilanix.customer.mvp.model.AddressSearchModel;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity registers itself as its own camera listener in initView and as its own search
 * listener in doSearchQuery.
 */
public class ShowAddressActivity extends BaseActivity implements
        AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {

    AddressSearchModel addressSearchModel;
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.dataList)
    ListView dataList;

    private AMap aMap;
    /**
     * The search centre starts at the passed-in address and then follows the camera target;
     * doSearchQuery does nothing while it is null.
     */
    LatLng centerLatLng;
    Bundle savedInstanceState;
    private MarkerOptions mark;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_show_address);
        // Binding must happen before initView, which uses mapView and dataList.
        ButterKnife.bind(this);
        initToolbar("地址信息");

        // The caller must supply this extra, because initView reads its latitude and longitude
        // right away.
        addressSearchModel = (AddressSearchModel) getIntent().getSerializableExtra("AddressSearchModel");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs each activity lifecycle call forwarded to it; this override and the
        // three after it do that, each after the superclass call.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 初始化AMap对象
     */
    public void initView() {
        // Coordinates arrive as strings; new Double throws NumberFormatException if one is not
        // numeric.
        Double lat = new Double(addressSearchModel.getLatitude());
        Double lng = new Double(addressSearchModel.getLongitude());
        centerLatLng = new LatLng(lat, lng);
        // The map view must get onCreate before getMap is used below.
        mapView.onCreate(savedInstanceState);
        // The guard keeps the listener, camera move, pin overlay and first search from running
        // more than once.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnCameraChangeListener(this);
            Log.e("initView moveCamera", centerLatLng.toString());
            // Opens at zoom level 12, centred on the passed-in address.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 12));
            // The pin is added as a child of the MapView at its centre, so it stays over the
            // camera target, the point each search uses, while the map pans under it.
            ImageView bg = new ImageView(this);
            bg.setBackgroundResource(R.mipmap.my_order_address);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            bg.setLayoutParams(layoutParams);
            mapView.addView(bg);
            doSearchQuery();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        Log.e("onCameraChange", cameraPosition.toString());
    }

    /**
     * 当地图不滑动时，会调不了方法
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        Log.e("onCameraChangeFinish", cameraPosition.toString());
        // Each settled camera position becomes the new centre, and a new search runs around it.
        centerLatLng = cameraPosition.target;
        doSearchQuery();
    }

    /**
     * 搜索一下
     */
    protected void doSearchQuery() {
        // A new Query object is stored on every call, so onPoiSearched can tell this search apart
        // from earlier ones still in flight.
        query = new PoiSearch.Query("", "");
        if (centerLatLng != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);// 设置搜索回调
            // Limits the search to a 2000-metre radius around the current centre.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(centerLatLng.latitude, centerLatLng.longitude), 2000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int i)
    {

    }

    /**
     * POI信息查询回调方法
     * @param result
     * @param rCode
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 0) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Responses to older queries fail this equality check and are ignored, so fast
                // panning cannot show stale results.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得搜索到的poiitem数据
                    // On an empty result only a toast is shown, and the list keeps its previous
                    // adapter.
                    if (poiItems != null && poiItems.size() > 0) {
                        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                        for (int i = 0; i < poiItems.size(); i++) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("tvCityName", poiItems.get(i).toString());
                            map.put("tvAddressName", poiItems.get(i).getSnippet());

                            AddressSearchModel model = new AddressSearchModel();
                            model.setAddress(poiItems.get(i).toString());
                            model.setAdName(poiItems.get(i).getAdName());
                            model.setAdCode(poiItems.get(i).getAdCode());
                            model.setDetailAddress(poiItems.get(i).getSnippet());
                            model.setLatitude(poiItems.get(i).getLatLonPoint().getLatitude() + "");
                            model.setLongitude(poiItems.get(i).getLatLonPoint().getLongitude() + "");
                            model.setPoiUid(poiItems.get(i).getPoiId());

                            model.setCityName(poiItems.get(i).getCityName());
                            // The city code is the adCode with its last two characters replaced by
                            // "00"; for example, "110105" has size 6, giving "1101" + "00" =
                            // "110100". An adCode shorter than two characters makes substring
                            // throw.
                            int size = poiItems.get(i).getAdCode().length();
                            String cityCode = poiItems.get(i).getAdCode().substring(0, size - 2) + "00";
                            model.setCityCode(cityCode);

                            map.put("AddressSearchModel", model);
                            list.add(map);
                        }
                        // SimpleAdapter copies the two string keys of each map into the tvCityName
                        // and tvAddressName views of the row layout.
                        dataList.setAdapter(new SimpleAdapter(this,
                                list, R.layout.item_round_address_search, new String[]{"tvCityName", "tvAddressName"},
                                new int[]{R.id.tvCityName, R.id.tvAddressName}));
                        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int location, long l) {
                                TextView tvCityName = (TextView) view.findViewById(R.id.tvCityName);
                                TextView tvAddressName = (TextView) view.findViewById(R.id.tvAddressName);
                                // The clicked position indexes the same list given to the adapter,
                                // so it yields the model built for that row.
                                Map<String, Object> map = list.get(location);
                                AddressSearchModel model = (AddressSearchModel) map.get("AddressSearchModel");
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("AddressSearchModel", model);
                                Log.e("onItemClick = ", model.getAdName());
                                intent.putExtras(bundle);
                                // The chosen place goes back to the launching activity under the
                                // same "AddressSearchModel" key this screen was opened with.
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    } else {
                        ToastUtil.show(ShowAddressActivity.this,
                                R.string.no_result);
                    }
                }
            } else {
                ToastUtil.show(ShowAddressActivity.this, R.string.no_result);
            }
        } else if (rCode == 27) {
            ToastUtil.show(ShowAddressActivity.this, R.string.error_network);
        } else if (rCode == 32) {
            ToastUtil.show(ShowAddressActivity.this, R.string.error_key);
        } else {
            ToastUtil.show(ShowAddressActivity.this,
                    getString(R.string.error_other) + rCode);
        }
    }

    /**
     * The latest query, replaced on each doSearchQuery and compared in onPoiSearched.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiResult poiResult;
}
