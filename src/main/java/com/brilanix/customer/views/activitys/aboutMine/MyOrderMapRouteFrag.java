/*
 * Shows one order's route on an AMap 2D map: a start marker, a marker for each destination or
 * stop, and a small marker for each recorded track point. The fragment also draws the user's live
 * position and can show a driver panel. The caller passes the order type and the matching detail
 * response through the init methods before the view is bound. initView then forwards the saved
 * bundle to the MapView and runs setUpMap, which picks the data source by mType and centres the
 * camera on the start point. The fragment is also the map's location source: activate starts AMap
 * location updates, onLocationChanged passes each fix to the map, and deactivate (also called from
 * onPause) stops them.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.response.aboutMine.MyCarOrderDetailResponse;
import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderDetailResponse;
import com.brilanix.customer.model.response.aboutOrder.GetDriverInfoByOrderNoResponse;
import com.rennetix.library.core.common.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.layout_order_maproute)
public class MyOrderMapRouteFrag extends Fragment implements LocationSource, AMapLocationListener {

    @App
    AppContext mAppContext;
    // 地图控件
    @ViewById
    MapView map;

    @ViewById
    RelativeLayout driverInfo;

    @ViewById
    TextView phoneNum;
    @ViewById
    RatingBar ratingBar;
    /**
     * Starting camera target. setUpMap replaces it with the order's start point when mType is 0 or
     * 1, so this fixed coordinate is used only for any other type.
     */
    private LatLng centerLatLng = new LatLng(31.536408, 120.311279);
    private Marker marker;
    // 地图控制器
    private AMap aMap;
    // 定位相关
    private LocationManagerProxy mAMapLocationManager;

    /**
     * Listener handed over by the map in activate and cleared in deactivate. While it is null,
     * location fixes are dropped.
     */
    private OnLocationChangedListener mListener;
    /**
     * Chooses which response setUpMap reads: 0 reads mScatteredDetailInfo, 1 reads mCarDetailInfo,
     * and any other value adds no order markers.
     */
    private int mType;
    private MyCarOrderDetailResponse mCarDetailInfo;
    private MyScatteredOrderDetailResponse mScatteredDetailInfo;
    /**
     * Kept from onCreate because map.onCreate can only be called once the views have been
     * injected, in initView.
     */
    Bundle savedInstanceState;
    String PhoneNum;

    /**
     * Must be called, together with the matching initCarDetailInfo or initScatteredDetailInfo,
     * before the view is bound, because setUpMap reads these fields once from initView.
     */
    public void initType(int type) {
        mType = type;
    }

    public void initCarDetailInfo(MyCarOrderDetailResponse response) {
        mCarDetailInfo = response;
    }

    public void initScatteredDetailInfo(MyScatteredOrderDetailResponse response) {
        mScatteredDetailInfo = response;
    }

    /**
     * Writes to injected views, so it must run after the layout is bound. A null response hides
     * the whole driver panel.
     */
    public void initDriverInfo(GetDriverInfoByOrderNoResponse response) {
        if (response == null) {
            //没有司机信息
            driverInfo.setVisibility(View.GONE);
        } else {
            this.PhoneNum = response.getMobile();
            Log.e("PhoneNum", response.getMobile());
            this.phoneNum.setText(PhoneNum);
            // The star count is the rating divided by 100 and scaled to 5. For example, a rating
            // of 80 gives 80 / 100 * 5 = 4.0 stars; the division is floating point because starNum
            // is a Float.
            Float starNum = new Float(response.getCrating());
            this.ratingBar.setRating(starNum / 100 * 5);
        }
    }

    @Click
    void callPhone() {
        // Dials the number stored by initDriverInfo, which stays null until driver info has
        // arrived.
        IntentUtils.callPhone(PhoneNum, getActivity());
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @AfterViews
    public void initView() {
        map.onCreate(savedInstanceState);// 此方法必须重写
        // Comparing aMap with the current view's map stops markers and location style being set
        // up twice for the same map.
        AMap currentMap = map.getMap();
        if (aMap != currentMap) {
            aMap = currentMap;
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Icon, outline and translucent fill used for the user's own position dot and accuracy
        // circle.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));
        myLocationStyle.strokeColor(Color.BLACK);
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // The source is set before the location layer is turned on, so the map calls activate on
        // this fragment to receive fixes.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        MarkerOptions markerOptions;
        List<MarkerOptions> markerOptionsList = new ArrayList<>();
        if (mType == 0) {
            //拼车
            double Lat = mScatteredDetailInfo.getInitLat();
            double Lng = mScatteredDetailInfo.getInitLng();
            // Passing -1 makes setMarkerOptions fall back to the default address icon for the
            // start point; the extended address becomes the snippet.
            markerOptions = setMarkerOptions(new LatLng(Lat, Lng), mScatteredDetailInfo.getInitAddr(), -1);
            markerOptions.snippet(mScatteredDetailInfo.getInitAddrEx());
            aMap.addMarker(markerOptions);
            //中心点
            centerLatLng = new LatLng(Lat, Lng);
            //终点
            Lat = mScatteredDetailInfo.getDestLat();
            Lng = mScatteredDetailInfo.getDestLng();
            markerOptions = setMarkerOptions(new LatLng(Lat, Lng), mScatteredDetailInfo.getDestAddr(), R.mipmap.my_order_end);
            markerOptions.snippet(mScatteredDetailInfo.getDestAddrEx());
            aMap.addMarker(markerOptions);
            //轨迹点
            if (mScatteredDetailInfo.getPath() != null) {
                for (MyScatteredOrderDetailResponse.PathEntity pathEntity : mScatteredDetailInfo.getPath()) {
                    Lat = pathEntity.getLat();
                    Lng = pathEntity.getLon();
                    markerOptions = setMarkerOptions(new LatLng(Lat, Lng), "", R.mipmap.my_order_guiji);
                    aMap.addMarker(markerOptions);
                }
            }
        } else if (mType == 1) {
            //包车
            double Lat = mCarDetailInfo.getInitLat();
            double Lng = mCarDetailInfo.getInitLng();
            markerOptions = setMarkerOptions(new LatLng(Lat, Lng), mCarDetailInfo.getInitAddr(), -1);
            markerOptions.snippet(mCarDetailInfo.getInitAddrEx());
            aMap.addMarker(markerOptions);
            //中心点
            centerLatLng = new LatLng(Lat, Lng);
            //终点
            for (int i = 0; i < mCarDetailInfo.getDests().size(); i++) {
                MyCarOrderDetailResponse.DestsEntity destEntity = mCarDetailInfo.getDests().get(i);
                Lat = destEntity.getDestLat();
                Lng = destEntity.getDestLng();
                if (i != mCarDetailInfo.getDests().size() - 1) {
                    markerOptions = setMarkerOptions(new LatLng(Lat, Lng), destEntity.getDestAddr(), R.mipmap.my_order_tujing);
                } else {
                    markerOptions = setMarkerOptions(new LatLng(Lat, Lng), destEntity.getDestAddr(), R.mipmap.my_order_end);
                }
                markerOptions.snippet(destEntity.getDestAddrEx());
                aMap.addMarker(markerOptions);
            }
            //轨迹点
            if (mCarDetailInfo.getPath() != null) {
                for (MyCarOrderDetailResponse.PathEntity pathEntity : mCarDetailInfo.getPath()) {
                    Lat = pathEntity.getLat();
                    Lng = pathEntity.getLon();
                    markerOptions = setMarkerOptions(new LatLng(Lat, Lng), "", R.mipmap.my_order_guiji);
                    aMap.addMarker(markerOptions);
                }
            }
        }
        // Centres on the order's start point at zoom level 12, or on the default coordinate when
        // mType is neither 0 nor 1.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 12));

    }

    /**
     * Builds a fixed, non-draggable marker. Any iconId that is not positive, such as -1, uses
     * my_order_address instead.
     */
    MarkerOptions setMarkerOptions(LatLng latLng, String Title, int iconId) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.title(Title);
        markerOption.draggable(false);
        // The resource is decoded into a new bitmap on every call, once for each marker.
        markerOption.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        iconId > 0 ? iconId : R.mipmap.my_order_address)));
        return markerOption;
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs each host lifecycle event forwarded to it; the same holds for the pause,
        // save and destroy overrides below.
        map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
        // Stops location updates while the fragment is not visible.
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    /**
     * 定位回调
     *
     * @param aLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aLocation) {

        // Fixes that arrive after deactivate, or null fixes, are ignored.
        if (mListener != null && aLocation != null) {
            mListener.onLocationChanged(aLocation);
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A manager is created and updates requested only when none exists, so a repeated activate
        // call only swaps the listener.
        if (mAMapLocationManager == null) {
            mAMapLocationManager = LocationManagerProxy.getInstance(getActivity());
            /*
			 * 第一个参数是定位provider，第二个参数时间最短是2000毫秒，第三个参数距离间隔单位是米，第四个参数是定位监听者
			 */
            mAMapLocationManager.requestLocationData(
                    "lbs", 2000, 10, this);
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        // The manager is unregistered and destroyed before being set to null, so the next activate
        // builds a new one.
        if (mAMapLocationManager != null) {
            mAMapLocationManager.removeUpdates(this);
            mAMapLocationManager.destory();
        }
        mAMapLocationManager = null;
    }

    /**
     * Empty implementations required by the listener interface; only the AMapLocation callback is
     * used.
     */
    @Override
    public void onLocationChanged(Location l) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }
}
