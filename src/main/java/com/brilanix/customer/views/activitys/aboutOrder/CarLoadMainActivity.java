/*
 * Runs the full-truck-load shipping order screen. The user picks one sender, one to five
 * receivers, a vehicle type and a delivery slot; the screen asks the presenter for a price and
 * then submits the order. State lives in fields: orderSendFromInfo holds the sender, and
 * m_SendToInfos and m_SendToList hold each receiver's data and its inflated row under the same
 * Integer key, while sendCarLoadOrderRequest is filled in piece by piece. updateInfos is the hub
 * that every edit calls to redraw and re-request the price, and the price callback copies
 * everything into the submit request. After a successful submit, the sender and receivers are
 * written to a local Realm address history before the next screen opens.
 */
package com.brilanix.customer.views.activitys.aboutOrder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.OrderPayInfo;
import com.brilanix.customer.model.OrderSendFromInfo;
import com.brilanix.customer.model.OrderSendToInfo;
import com.brilanix.customer.model.realm.OrderAddressInfo;
import com.brilanix.customer.model.request.aboutOrder.GetCarLoadOrderPriceRequest;
import com.brilanix.customer.model.request.aboutOrder.GetDefaultAddressRequest;
import com.brilanix.customer.model.request.aboutOrder.SendCarLoadOrderRequest;
import com.brilanix.customer.model.response.aboutOrder.GetCarLoadOrderPriceResponse;
import com.brilanix.customer.model.response.aboutOrder.GetCarTypeResponse;
import com.brilanix.customer.model.response.aboutOrder.GetDefaultAddressResponse;
import com.brilanix.customer.model.response.aboutOrder.GetOrderTimeInfoResponse;
import com.brilanix.customer.presenter.aboutOrder.CarLoadMainPresenter;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.utils.ToastUtil;
import com.brilanix.customer.views.activitys.aboutMine.LoginActivity_;
import com.brilanix.customer.views.activitys.aboutMine.MyOrderActivity_;
import com.brilanix.customer.views.iviews.aboutOrder.ICarLoadMainView;
import com.rennetix.library.view.wheelview.ArrayWheelAdapter;
import com.rennetix.library.view.wheelview.OnWheelChangedListener;
import com.rennetix.library.view.wheelview.WheelView;
import com.rennetix.library.core.common.util.IntentUtils;
import com.rennetix.library.core.common.util.LogUtils;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;
import com.rennetix.library.view.materialripple.MaterialRippleLayout;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_order_carload_main)
public class CarLoadMainActivity extends BaseActivity implements ICarLoadMainView {
    @App
    AppContext appContext;

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;

    /**
     * Sender handed in by the caller; initView adopts it as the sender only when its city name is
     * non-empty, otherwise it fetches the account's default address.
     */
    @Extra
    OrderSendFromInfo orderSendFromInfo_extra = new OrderSendFromInfo();
    /**
     * Single receiver handed in by the caller; initView stores it under m_curEditIndex when its
     * city name is non-empty.
     */
    @Extra
    OrderSendToInfo orderSendToInfo_extra = new OrderSendToInfo();
    /**
     * Preset receivers; initView creates one row per entry and then uses this map as
     * m_SendToInfos, so a row keyed 0 to n-1 finds its data only if the map uses those keys.
     */
    @Extra
    HashMap<Integer, OrderSendToInfo> sendToInfos = new HashMap<>();

    @ViewById
    MaterialRippleLayout EditOrderWhereFrom, selectCarType, selectTime;
    @ViewById
    RelativeLayout addSend;
    @ViewById
    TextView carTypeText, getOrderTime, tishiText, orderPriceText;
    @ViewById
    LinearLayout ViewList;

    @Bean
    CarLoadMainPresenter presenter;

    /**
     * Vehicle types from the presenter; it starts as an empty list, so selectCarType shows an
     * empty menu until onReturnCarType replaces it.
     */
    Collection<GetCarTypeResponse> catTypes;

    /**
     * Inflated receiver row per key. Its size is the row count behind the five-row maximum and the
     * one-row minimum, and its keys drive the loop in updateInfos.
     */
    private HashMap<Integer, View> m_SendToList;
    /**
     * Next row key; it only grows, so a deleted key is never reused. Example: rows 0, 1, 2 are
     * added, row 1 is deleted, and the next row gets key 3.
     */
    private int m_ListIndex;
    private OrderSendFromInfo orderSendFromInfo;
    /**
     * Receiver data per row key; a receiver with an empty name counts as not filled in and is left
     * out of pricing, submission and history.
     */
    HashMap<Integer, OrderSendToInfo> m_SendToInfos = new HashMap<>();

    /**
     * Built up across callbacks: the slot from the time dialog, price and addresses from
     * onReturnGetCarLoadOrderPrice, and the basic string at submit time.
     */
    private SendCarLoadOrderRequest sendCarLoadOrderRequest;
    /**
     * Key of the row whose receiver editor was opened last; onActivityResult writes the returned
     * receiver under this key.
     */
    private Integer m_curEditIndex;
    /**
     * Set by updateInfos when at least one receiver has a name; it gates both the price request
     * and SubmitOrder.
     */
    private boolean isHasSendToInfo = false;
    /**
     * Number of named receivers found by the last updateInfos; the history code uses it to decide
     * between adding and overwriting entries.
     */
    private int SendToInfoNum;
    /**
     * Concatenation of every row's name, item count and goods description, rebuilt by updateInfos
     * and sent as the payment body.
     */
    private String OrderAllDec;

    @Override
    @AfterViews
    public void initView() {

        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("整车发货", 0, 0, true);
        // The dialog must exist before presenter.init, because presenter calls can reach
        // showProgress.
        mProgressDialog = new BCatProgressDialog(this);
        presenter.init(this);

        catTypes = new ArrayList<>();
        orderSendFromInfo = new OrderSendFromInfo();
        // An empty tag on carTypeText means no vehicle has been chosen, and a price tag of "0"
        // means no price yet; SubmitOrder and updateInfos test these tags.
        carTypeText.setTag("");
        getOrderTime.setText("");
        m_SendToList = new HashMap<Integer, View>();
        sendCarLoadOrderRequest = new SendCarLoadOrderRequest();
        m_ListIndex = 0;
        orderPriceText.setTag("0");

        // addSendToInfo puts a fresh empty info for each row into m_SendToInfos. Swapping in
        // sendToInfos after the loop replaces those placeholders with the preset data.
        if (sendToInfos.size() > 0) {
            for (int i = 0; i < sendToInfos.size(); i++) {
                addSendToInfo();
            }
            m_SendToInfos = sendToInfos;
        } else {
            addSendToInfo();
        }

        if (!orderSendFromInfo_extra.getCityName().isEmpty()) {
            orderSendFromInfo=orderSendFromInfo_extra;
        } else {
            // Without a usable sender, the account's default address is requested;
            // onReturnUserAddress fills the sender when the reply arrives.
            GetDefaultAddressRequest request = new GetDefaultAddressRequest();
            request.setType("01.INIT_ADDR");
            request.setBasicStr(appContext.sharedpreferences.UserBasicStr().get());
            presenter.getDefaultAddress(request);
        }
        if (!orderSendToInfo_extra.getCityName().isEmpty()){
            // After the row loop m_curEditIndex is the key of the last row created, for example 0
            // when no presets were passed.
            m_SendToInfos.put(m_curEditIndex,orderSendToInfo_extra);
        }
        // Draws the sender card and rows first; the car type reply can later set a vehicle and
        // trigger another updateInfos.
        updateInfos();
        presenter.getCarType();
    }

    /**
     * Adds one receiver row and returns true, or shows a toast and returns false when five rows
     * already exist. The new row becomes m_curEditIndex so addSend can open its editor at once.
     */
    public boolean addSendToInfo() {
        boolean res = false;
        if (m_SendToList.size() > 4) {
            ToastUtil.show(this, "亲，只能加5个收货方哦~~！~");
        } else {
            View LayerView = getLayoutInflater().inflate(R.layout.item_order_sendtoifno, null);
            // Inserting at the hint text's current position keeps every new row just above the
            // hint, in the order the rows were added.
            ViewList.addView(LayerView, ViewList.indexOfChild(tishiText)); //index是整型数据，在当前LinearLayout中的位置
            Integer index = new Integer(m_ListIndex);
            m_curEditIndex = index;
            m_SendToInfos.put(index, new OrderSendToInfo());
            m_SendToList.put(index, LayerView);
            m_ListIndex++;

            // The delete button carries the row key in its tag, so the shared handler can find the
            // row view and info to remove. Deleting is refused when only one row is left.
            LayerView.findViewById(R.id.delete_button).setTag(index);
            LayerView.findViewById(R.id.delete_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (m_SendToList.size() == 1) {
                        ToastUtil.show(CarLoadMainActivity.this, "亲，至少需要一个收货方哦");
                    } else {
                        // View, row entry and info are removed under the same key, and updateInfos
                        // then recounts receivers and re-requests the price.
                        ViewList.removeView(m_SendToList.get(v.getTag()));
                        m_SendToList.remove(v.getTag());
                        m_SendToInfos.remove(v.getTag());
                        updateInfos();
                    }
                }
            });
            // Tapping the row body opens the receiver editor for this row; the result comes back
            // in onActivityResult under BUT_ORDER_SENDTO_REQUEST.
            LayerView.findViewById(R.id.detailLayer).setTag(index);
            LayerView.findViewById(R.id.detailLayer).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m_curEditIndex = (Integer) v.getTag();
                    CarLoadSendToActivity_.intent(CarLoadMainActivity.this).orderSendToInfo(m_SendToInfos.get(m_curEditIndex)).startForResult(TextConstant.BUT_ORDER_SENDTO_REQUEST);
                }
            });
            // The hint text shows only while two or more rows exist; updateInfos applies the same
            // rule after deletes.
            if (m_SendToList.size() == 1) {
                tishiText.setVisibility(View.GONE);
            } else {
                tishiText.setVisibility(View.VISIBLE);
            }
            res = true;
        }
        return res;
    }

    @Click
    void addSend() {
        if (addSendToInfo()) {
            CarLoadSendToActivity_.intent(this).orderSendToInfo(m_SendToInfos.get(m_curEditIndex)).startForResult(TextConstant.BUT_ORDER_SENDTO_REQUEST);
        }
    }

    /**
     * Redraws the sender card and every receiver row from the current data and recomputes
     * isHasSendToInfo, SendToInfoNum and OrderAllDec. When vehicle, sender and a named receiver
     * all exist, it requests a new price.
     */
    private void updateInfos() {
        TextView noInfoLayer, addressName, sendFromNameAndMobile, sendToNameAndMobile;
        // The sender counts as filled when its name is non-empty. The null checks mean a layout
        // lacking any of the three views is simply left as it is.
        if (!orderSendFromInfo.getSendFromName().equals("")) {
            noInfoLayer = (TextView) EditOrderWhereFrom.findViewById(R.id.noInfoLayer);
            addressName = (TextView) EditOrderWhereFrom.findViewById(R.id.addressName);
            sendFromNameAndMobile = (TextView) EditOrderWhereFrom.findViewById(R.id.sendFromNameAndMobile);
            if (noInfoLayer != null && addressName != null && sendFromNameAndMobile != null) {
                noInfoLayer.setVisibility(View.GONE);
                addressName.setVisibility(View.VISIBLE);
                sendFromNameAndMobile.setVisibility(View.VISIBLE);
                addressName.setText(orderSendFromInfo.getCityName() + " " + orderSendFromInfo.getAreaName() + " " + orderSendFromInfo.getAreaAddress() + " " + orderSendFromInfo.getDetailAddress());
                sendFromNameAndMobile.setText(orderSendFromInfo.getSendFromName() + " " + orderSendFromInfo.getSendFromMobile());
            }
        } else {
            noInfoLayer = (TextView) EditOrderWhereFrom.findViewById(R.id.noInfoLayer);
            addressName = (TextView) EditOrderWhereFrom.findViewById(R.id.addressName);
            sendFromNameAndMobile = (TextView) EditOrderWhereFrom.findViewById(R.id.sendFromNameAndMobile);
            if (noInfoLayer != null && addressName != null && sendFromNameAndMobile != null) {
                noInfoLayer.setVisibility(View.VISIBLE);
                addressName.setVisibility(View.GONE);
                sendFromNameAndMobile.setVisibility(View.GONE);
            }
        }
        // Derived state is reset here so the loop below recounts from zero on every call.
        isHasSendToInfo = false;
        SendToInfoNum = 0;
        OrderAllDec = "";
        List<GetCarLoadOrderPriceRequest.DestEntity> destList = new ArrayList<GetCarLoadOrderPriceRequest.DestEntity>();
        // Rows are visited in HashMap order. onReturnGetCarLoadOrderPrice walks m_SendToInfos in
        // its own HashMap order and pairs each named receiver with the next returned leg, so the
        // two walks must meet the named receivers in the same order.
        Iterator<Map.Entry<Integer, View>> iter = m_SendToList.entrySet().iterator();
        if (m_SendToList.size() == 1) {
            tishiText.setVisibility(View.GONE);
        } else {
            tishiText.setVisibility(View.VISIBLE);
        }
        while (iter.hasNext()) {
            Map.Entry<Integer, View> entry = iter.next();
            Integer key = entry.getKey();
            View val = entry.getValue();
            OrderSendToInfo info = m_SendToInfos.get(key);
            noInfoLayer = (TextView) val.findViewById(R.id.noInfoLayer);
            addressName = (TextView) val.findViewById(R.id.addressName);
            sendToNameAndMobile = (TextView) val.findViewById(R.id.sendToNameAndMobile);

            // Every row adds to the description, including rows whose receiver has not been filled
            // in yet.
            OrderAllDec = OrderAllDec + info.getSendToName() + "件数：" + info.getGoodNum() + "货物描述：" + info.getGoodDec();
            if (noInfoLayer != null && addressName != null && sendToNameAndMobile != null) {
                if (!info.getSendToName().equals("")) {
                    noInfoLayer.setVisibility(View.GONE);
                    addressName.setVisibility(View.VISIBLE);
                    sendToNameAndMobile.setVisibility(View.VISIBLE);
                    addressName.setText(info.getCityName() + " " + info.getAreaName() + " " + info.getAreaAddress() + " " + info.getDetailAddress());
                    sendToNameAndMobile.setText(info.getSendToName() + " " + info.getSendToMobile());

                    // Only named receivers become destinations, so the destination list has
                    // SendToInfoNum entries in loop order.
                    GetCarLoadOrderPriceRequest.DestEntity destEntity = new GetCarLoadOrderPriceRequest.DestEntity();
                    destEntity.setDestLat(info.getLat());
                    destEntity.setDestLng(info.getLng());
                    destEntity.setDestCityCode(info.getCityCode());
                    destEntity.setDestAreaCode(info.getAreaCode());
                    destList.add(destEntity);

                    isHasSendToInfo = true;
                    SendToInfoNum++;
                } else {
                    noInfoLayer.setVisibility(View.VISIBLE);
                    addressName.setVisibility(View.GONE);
                    sendToNameAndMobile.setVisibility(View.GONE);
                }
            }
        }

        // Pricing needs a vehicle tag, a sender name and at least one named receiver. Delivery
        // date and time come from the sender info and stay empty until a slot is picked.
        if (!carTypeText.getTag().toString().equals("") && !orderSendFromInfo.getSendFromName().equals("") && isHasSendToInfo) {
            GetCarLoadOrderPriceRequest request = new GetCarLoadOrderPriceRequest();
            request.setVehicleModel(carTypeText.getTag().toString());
            request.setInitLat(orderSendFromInfo.getLat());
            request.setInitLng(orderSendFromInfo.getLng());
            request.setCityCode(orderSendFromInfo.getCityCode());
            request.setAreaCode(orderSendFromInfo.getAreaCode());
            request.setDest(destList);

            request.setDeliveryDate(orderSendFromInfo.getDeliveryDate());
            request.setAgingAsk(orderSendFromInfo.getAgingAsk());

            // The price is reset to 0 before the request, so until the reply arrives SubmitOrder
            // treats the order as unpriced.
            orderPriceText.setText("合计：0元");
            orderPriceText.setTag("0");
            presenter.getCarLoadOrderPrice(request);
        }
    }

    @UiThread
    @Override
    public void showProgress() {
        mProgressDialog.show();
    }

    @UiThread
    @Override
    public void hideProgress() {
        mProgressDialog.dismiss();
    }

    @UiThread
    @Override
    public void setError(String message) {
        GeneralToast.ok(this, message);
    }

    @Override
    public Context getContext() {
        // Used to inflate the time picker and build its dialog.
        return this;
    }

    @UiThread
    @Override
    public void netNoticeSuccess(int type) {

    }

    @UiThread
    @Override
    public void onReturnUserAddress(GetDefaultAddressResponse info) {
        if (info.getDefaultAddress().equals("Y")) {
            orderSendFromInfo.setCityName(info.getCityName());
            orderSendFromInfo.setCityCode(info.getCityCode());
            orderSendFromInfo.setAreaAddress(info.getAddress());
            orderSendFromInfo.setAreaCode(info.getAreaCode());
            orderSendFromInfo.setAreaName(info.getAreaName());
            orderSendFromInfo.setDetailAddress(info.getDetailedAddress());
            orderSendFromInfo.setPoiUid(info.getPoiId());

            orderSendFromInfo.setSendFromName(info.getContact());
            orderSendFromInfo.setSendFromMobile(info.getTel());
            orderSendFromInfo.setLng("" + info.getLng());
            orderSendFromInfo.setLat("" + info.getLat());
            updateInfos();
        }
    }

    @UiThread
    @Override
    public void onReturnSendCarLoadOrder(final String waybillNo) {
        try {
            // executeTransaction runs synchronously on this Realm and commits when execute
            // returns, so close is safe right after it.
            Realm userRealm = Realm.getDefaultInstance();
            userRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    String user = appContext.sharedpreferences.UserMobileNum().get();
                    // Sorting by CreatTime ascending puts the oldest saved sender for this user at
                    // index 0.
                    RealmResults<OrderAddressInfo> infos = realm.where(OrderAddressInfo.class).equalTo("IsSendInfo", true).equalTo("userUid", user).findAllSorted("CreatTime", true);
                    // The duplicate check matches the sender flag and PoiUid only, so an address
                    // already saved is left untouched and its time is not refreshed.
                    OrderAddressInfo isExist = realm.where(OrderAddressInfo.class).equalTo("IsSendInfo", true).equalTo("PoiUid", orderSendFromInfo.getPoiUid()).findFirst();
                    if (isExist == null) {
                        // Below 20 saved senders a new entry is created. At 20 or more the oldest
                        // is overwritten and given the current time, so it becomes the newest:
                        // with 20 entries, entry 0 is reused.
                        if (infos.size() < 20) {
                            OrderAddressInfo info = realm.createObject(OrderAddressInfo.class);
                            info.setAreaAddress(orderSendFromInfo.getAreaAddress());
                            info.setAreaCode(orderSendFromInfo.getAreaCode());
                            info.setAreaName(orderSendFromInfo.getAreaName());
                            info.setDetailAddress(orderSendFromInfo.getDetailAddress());
                            info.setIsSendInfo(true);
                            info.setLat(orderSendFromInfo.getLat());
                            info.setLng(orderSendFromInfo.getLng());
                            info.setCityName(orderSendFromInfo.getCityName());
                            info.setCityCode(orderSendFromInfo.getCityCode());
                            info.setUserUid(user);
                            info.setPoiUid(orderSendFromInfo.getPoiUid());
                            info.setCreatTime(System.currentTimeMillis());
                        } else {
                            OrderAddressInfo info = infos.get(0);
                            info.setAreaAddress(orderSendFromInfo.getAreaAddress());
                            info.setAreaName(orderSendFromInfo.getAreaName());
                            info.setAreaCode(orderSendFromInfo.getAreaCode());
                            info.setDetailAddress(orderSendFromInfo.getDetailAddress());
                            info.setCityName(orderSendFromInfo.getCityName());
                            info.setCityCode(orderSendFromInfo.getCityCode());
                            info.setIsSendInfo(true);
                            info.setLat(orderSendFromInfo.getLat());
                            info.setLng(orderSendFromInfo.getLng());
                            info.setUserUid(user);
                            info.setPoiUid(orderSendFromInfo.getPoiUid());
                            info.setCreatTime(System.currentTimeMillis());
                        }
                    }

                    // Compares the receiver history size with 20 minus the number of receivers in
                    // this order. Below it each unsaved receiver (by PoiUid) is added; otherwise
                    // each one overwrites the next oldest entry, keeping the cap of 20.
                    if (realm.where(OrderAddressInfo.class).equalTo("IsSendInfo", false).equalTo("userUid", user).findAllSorted("CreatTime", true).size() < (20 - SendToInfoNum)) {
                        Iterator<Map.Entry<Integer, OrderSendToInfo>> iter = m_SendToInfos.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry<Integer, OrderSendToInfo> entry = iter.next();
                            OrderSendToInfo val = entry.getValue();
                            if (!val.getSendToName().equals("")) {
                                OrderAddressInfo isExist1 = realm.where(OrderAddressInfo.class).equalTo("IsSendInfo", false).equalTo("PoiUid", val.getPoiUid()).findFirst();
                                if (isExist1 == null) {
                                    OrderAddressInfo info = realm.createObject(OrderAddressInfo.class);
                                    info.setCreatTime(System.currentTimeMillis());
                                    info.setUserUid(user);
                                    info.setLat(val.getLat());
                                    info.setLng(val.getLng());
                                    info.setCityName(val.getCityName());
                                    info.setCityCode(val.getCityCode());
                                    info.setIsSendInfo(false);
                                    info.setDetailAddress(val.getDetailAddress());
                                    info.setAreaAddress(val.getAreaAddress());
                                    info.setAreaCode(val.getAreaCode());
                                    info.setAreaName(val.getAreaName());
                                    info.setPoiUid(val.getPoiUid());
                                }
                            }
                        }
                    } else {
                        // The sorted list is fetched once and index moves forward only when a
                        // receiver is actually written, so each new receiver takes the next oldest
                        // entry. Example: history 18 and 3 receivers gives 18 not below 17, so
                        // oldest entries 0, 1 and 2 are reused.
                        int index = 0;
                        RealmResults<OrderAddressInfo> oldest = realm.where(OrderAddressInfo.class).equalTo("IsSendInfo", false).equalTo("userUid", user).findAllSorted("CreatTime", true);
                        Iterator<Map.Entry<Integer, OrderSendToInfo>> iter = m_SendToInfos.entrySet().iterator();
                        while (iter.hasNext()) {
                            Map.Entry<Integer, OrderSendToInfo> entry = iter.next();
                            OrderSendToInfo val = entry.getValue();
                            if (!val.getSendToName().equals("")) {
                                OrderAddressInfo isExist1 = realm.where(OrderAddressInfo.class).equalTo("IsSendInfo", false).equalTo("PoiUid", val.getPoiUid()).findFirst();
                                if (isExist1 == null) {
                                    OrderAddressInfo info = oldest.get(index);
                                    info.setCreatTime(System.currentTimeMillis());
                                    info.setUserUid(user);
                                    info.setLat(val.getLat());
                                    info.setLng(val.getLng());
                                    info.setCityName(val.getCityName());
                                    info.setCityCode(val.getCityCode());
                                    info.setIsSendInfo(false);
                                    info.setDetailAddress(val.getDetailAddress());
                                    info.setAreaAddress(val.getAreaAddress());
                                    info.setAreaCode(val.getAreaCode());
                                    info.setAreaName(val.getAreaName());
                                    info.setPoiUid(val.getPoiUid());
                                    index++;
                                }
                            }
                        }
                    }
                }
            });
            userRealm.close();
        } catch (Exception e) {
            LogUtils.e("onReturnUserInfo", Log.getStackTraceString(e));
        }
        // TMS users go to the order list with type "1"; other users go to payment with the price
        // tag, OrderAllDec as body and the waybill number as trade id.
        if (appContext.sharedpreferences.UserType().get().equals("TMS")) {
            MyOrderActivity_.intent(this).type("1").start();
        } else {
            OrderPayInfo info = new OrderPayInfo();
            info.setSubject("整车发货");
            info.setPrice(orderPriceText.getTag().toString());
            info.setBody(OrderAllDec);
            info.setTradeId(waybillNo);
            OrderPayMainActivity_.intent(this).orderPayInfo(info).start();
        }
    }

    @UiThread
    @Override
    public void onReturnGetOrderTimeInfo(final GetOrderTimeInfoResponse timeInfos) {
        Date date = new Date(timeInfos.getDate());
        SimpleDateFormat formatOne = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatTwo = new SimpleDateFormat("MM-dd");
        final List<String> dateList = new ArrayList<>();
        final List<String> dateTimeList = new ArrayList<>();
        // Steps i from 1 to 30. From i equal 2 onward the date moves one day ahead, so day 1 is
        // the base date. Day 1 is listed only when today has slots, giving 30 dates in that case
        // and 29 starting with the next day otherwise.
        for (int i = 1; i < 31; i++) {
            if (i > 1) {
                // Whole seconds are used, so any milliseconds in the base date are dropped on the
                // first step.
                long curTime = date.getTime() / 1000; // 取这个日期的秒数
                long newTime = curTime + 24 * 60 * 60; // 加一天的秒数
                date.setTime(newTime * 1000); // 将新的毫秒数赋给date，作为新的日期时间
            }
            if (timeInfos.getToday().size() > 0 && i == 1) {
                // dateList holds display labels and dateTimeList holds the plain yyyy-MM-dd value
                // at the same index; the confirm handler reads both with the left wheel's
                // position.
                dateList.add("今天" + formatTwo.format(date));
                dateTimeList.add(formatOne.format(date));
            } else if (i == 2) {
                dateList.add("明天" + formatTwo.format(date));
                dateTimeList.add(formatOne.format(date));
            } else if (i == 3) {
                dateList.add("后天" + formatTwo.format(date));
                dateTimeList.add(formatOne.format(date));
            } else {
                if (i != 1) {
                    dateList.add(formatOne.format(date));
                    dateTimeList.add(formatOne.format(date));
                }
            }
        }
        String[] StringArray = dateList.toArray(new String[0]);

        View outerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_wheel, null);
        final WheelView leftWheel = (WheelView) outerView.findViewById(R.id.leftWheel);
        leftWheel.setAdapter(new ArrayWheelAdapter<String>(StringArray));
        leftWheel.setVisibleItems(7);
        final WheelView rightWheel = (WheelView) outerView.findViewById(R.id.rightWheel);
        rightWheel.setVisibleItems(7);
        final List<String> rightDateList = new ArrayList<String>();
        // Chooses the right wheel's slots from the left position. Position 0 shows today's slots,
        // or getSecond when today has none; later positions show getSecond when today has slots,
        // otherwise getThird. The selection starts in the middle, e.g. item 3 of 7 slots.
        leftWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                rightDateList.clear();
                if (newValue == 0) {
                    if (timeInfos.getToday().size() > 0) {
                        for (int i = 0; i < timeInfos.getToday().size(); i++) {
                            rightDateList.add(timeInfos.getToday().get(i));
                        }
                        rightWheel.setAdapter(new ArrayWheelAdapter<String>(rightDateList.toArray(new String[0])));
                        rightWheel.setCurrentItem(timeInfos.getToday().size() / 2);
                    } else {
                        for (int i = 0; i < timeInfos.getSecond().size(); i++) {
                            rightDateList.add(timeInfos.getSecond().get(i));
                        }
                        rightWheel.setAdapter(new ArrayWheelAdapter<String>(rightDateList.toArray(new String[0])));
                        rightWheel.setCurrentItem(timeInfos.getSecond().size() / 2);
                    }
                } else {
                    if (timeInfos.getToday().size() > 0) {
                        for (int i = 0; i < timeInfos.getSecond().size(); i++) {
                            rightDateList.add(timeInfos.getSecond().get(i));
                        }
                        rightWheel.setAdapter(new ArrayWheelAdapter<String>(rightDateList.toArray(new String[0])));
                        rightWheel.setCurrentItem(timeInfos.getSecond().size() / 2);
                    } else {
                        for (int i = 0; i < timeInfos.getThird().size(); i++) {
                            rightDateList.add(timeInfos.getThird().get(i));
                        }
                        rightWheel.setAdapter(new ArrayWheelAdapter<String>(rightDateList.toArray(new String[0])));
                        rightWheel.setCurrentItem(timeInfos.getThird().size() / 2);
                    }
                }
            }
        });
        // The initial right-wheel contents match left position 0, with the first slot selected.
        leftWheel.setCurrentItem(0);
        if (timeInfos.getToday().size() > 0) {
            for (int i = 0; i < timeInfos.getToday().size(); i++) {
                rightDateList.add(timeInfos.getToday().get(i));
            }
            rightWheel.setAdapter(new ArrayWheelAdapter<String>(rightDateList.toArray(new String[0])));
            rightWheel.setCurrentItem(0);
        } else {
            for (int i = 0; i < timeInfos.getSecond().size(); i++) {
                rightDateList.add(timeInfos.getSecond().get(i));
            }
            rightWheel.setAdapter(new ArrayWheelAdapter<String>(rightDateList.toArray(new String[0])));
            rightWheel.setCurrentItem(0);
        }

        new AlertDialog.Builder(getContext()).setTitle("").setView(outerView).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both wheel positions index the lists built above; the left one picks both the
                // label and the yyyy-MM-dd date from the parallel lists.
                int l = leftWheel.getCurrentItem(), r = rightWheel.getCurrentItem();
                getOrderTime.setText(dateList.get(l) + "  " + rightDateList.get(r));
                orderSendFromInfo.setDeliveryDate(dateTimeList.get(l));
                // The slot string's characters 0-1 and 6-7 are joined, so a slot written as
                // "08:00-10:00" would give "0810".
                String time = rightDateList.get(r).substring(0, 2) + rightDateList.get(r).substring(6, 8);
                orderSendFromInfo.setAgingAsk(time);
                sendCarLoadOrderRequest.setDeliveryDate(orderSendFromInfo.getDeliveryDate());
                sendCarLoadOrderRequest.setAgingAsk(orderSendFromInfo.getAgingAsk());
                // The new date and time change the price request, so updateInfos prices the order
                // again.
                updateInfos();
                Log.e("time ==", orderSendFromInfo.getDeliveryDate() + orderSendFromInfo.getAgingAsk());
            }
        }).setNegativeButton("取消", null).show();

    }

    @Override
    @UiThread
    public void onReturnCarType(Collection<GetCarTypeResponse> catTypes) {
        this.catTypes = catTypes;
        if (!orderSendFromInfo.getCarType().isEmpty()) {
            Iterator<GetCarTypeResponse> iterator = catTypes.iterator();
            while (iterator.hasNext()) {
                final GetCarTypeResponse carTypeInfo = iterator.next();
                if (carTypeInfo.getType().equals(orderSendFromInfo.getCarType())) {
                    carTypeText.setText(carTypeInfo.getName());
                    carTypeText.setTag(orderSendFromInfo.getCarType());
                    updateInfos();
                    break;
                }
            }
        }
    }

    @Override
    @UiThread
    public void onReturnGetCarLoadOrderPrice(GetCarLoadOrderPriceResponse response) {
        orderPriceText.setText("合计：" + response.getCostCount() + "元");
        orderPriceText.setTag(response.getCostCount());

        sendCarLoadOrderRequest.setDeliveryDate(orderSendFromInfo.getDeliveryDate());
        sendCarLoadOrderRequest.setAgingAsk(orderSendFromInfo.getAgingAsk());
        Log.e("time ==", orderSendFromInfo.getDeliveryDate() + orderSendFromInfo.getAgingAsk());

        sendCarLoadOrderRequest.setDistance(response.getMileCount());
        sendCarLoadOrderRequest.setPlatCarriage(response.getCostCount());
        sendCarLoadOrderRequest.setCarriage(response.getdCount());
        sendCarLoadOrderRequest.setVehicleLength(carTypeText.getTag().toString());

        sendCarLoadOrderRequest.setInitCity(orderSendFromInfo.getCityCode());
        sendCarLoadOrderRequest.setInitDistrict(orderSendFromInfo.getAreaCode());
        sendCarLoadOrderRequest.setInitDistrictName(orderSendFromInfo.getAreaName());
        sendCarLoadOrderRequest.setInitAddr(orderSendFromInfo.getAreaAddress());
        sendCarLoadOrderRequest.setInitAddrEx(orderSendFromInfo.getDetailAddress());
        sendCarLoadOrderRequest.setInitContact(orderSendFromInfo.getSendFromName());
        sendCarLoadOrderRequest.setInitMobile(orderSendFromInfo.getSendFromMobile());
        sendCarLoadOrderRequest.setInitLng(orderSendFromInfo.getLng());
        sendCarLoadOrderRequest.setInitLat(orderSendFromInfo.getLat());
        sendCarLoadOrderRequest.setInitPoiId(orderSendFromInfo.getPoiUid());

        // Returned legs are used in order, one per named receiver. The destination details, total
        // travel time and quantity are rebuilt only when some legs came back and there are no more
        // legs than receiver entries; otherwise the previous values stay.
        Iterator<Map.Entry<Integer, OrderSendToInfo>> iter = m_SendToInfos.entrySet().iterator();
        int index = 0;
        List<GetCarLoadOrderPriceResponse.AddrsEntity> addrsEntityList = response.getAddrs();
        if (addrsEntityList.size() <= m_SendToInfos.size() && addrsEntityList.size() != 0) {
            List<SendCarLoadOrderRequest.DestsEntity> dests = new ArrayList<SendCarLoadOrderRequest.DestsEntity>();
            int totalTravelTime = 0;
            int totalQty = 0;
            while (iter.hasNext()) {
                Map.Entry<Integer, OrderSendToInfo> entry = iter.next();
                Integer key = entry.getKey();
                OrderSendToInfo info = entry.getValue();
                if (!info.getSendToName().equals("")) {
                    GetCarLoadOrderPriceResponse.AddrsEntity entity = addrsEntityList.get(index);
                    index++;
                    SendCarLoadOrderRequest.DestsEntity requestEntity = new SendCarLoadOrderRequest.DestsEntity();
                    requestEntity.setDestCity(info.getCityCode());
                    requestEntity.setDestDistrict(info.getAreaCode());
                    requestEntity.setDestDistrictName(info.getAreaName());
                    requestEntity.setDestAddr(info.getAreaAddress());
                    requestEntity.setDestAddrEx(info.getDetailAddress());
                    requestEntity.setDestContact(info.getSendToName());
                    requestEntity.setDestTel(info.getSendToMobile());
                    requestEntity.setDestLng(info.getLng());
                    requestEntity.setDestLat(info.getLat());

                    requestEntity.setTravelTime(entity.getDriveTime());
                    requestEntity.setDistance(entity.getMileage());
                    requestEntity.setDescr(info.getGoodDec());
                    requestEntity.setBeginX(entity.getX1());
                    requestEntity.setBeginY(entity.getY1());
                    requestEntity.setEndX(entity.getX2());
                    requestEntity.setEndY(entity.getY2());

                    requestEntity.setTotalQty(info.getGoodNum());
                    requestEntity.setSignForWay(info.getSignForWay());
                    requestEntity.setDestPoiId(info.getPoiUid());
                    dests.add(requestEntity);

                    // Totals are summed as integers and stored as strings, e.g. drive times "30"
                    // and "45" give "75".
                    totalTravelTime = totalTravelTime + Integer.parseInt(entity.getDriveTime());
                    totalQty = totalQty + Integer.parseInt(info.getGoodNum());
                }
            }
            sendCarLoadOrderRequest.setDests(dests);
            sendCarLoadOrderRequest.setTravelTime("" + totalTravelTime);
            sendCarLoadOrderRequest.setTotalQty("" + totalQty);
        }
    }

    @Click
    void SubmitOrder() {
        boolean isLogin = appContext.sharedpreferences.IsLogin().get();
        if (isLogin) {
            if (carTypeText.getTag().equals("")) {
                ToastUtil.show(this, "亲，车子类型没有选择哦~~");
            } else if (getOrderTime.getText().equals("")) {
                ToastUtil.show(this, "亲，请选择发货时间哦~~");
            } else if (orderSendFromInfo.getSendFromName().equals("")) {
                ToastUtil.show(this, "亲，请填写发货人信息哦~~");
            } else if (!isHasSendToInfo) {
                ToastUtil.show(this, "亲，请至少填写一个收货人信息哦~~");
            } else {
                // A price of 0 or less, including the "0" set while a price request is pending,
                // opens a dialog instead of submitting; its positive button dials the support line
                // through IntentUtils.
                double price = Double.parseDouble(orderPriceText.getTag().toString());
                if (price <= 0) {
                    AlertDialog.Builder ad = new AlertDialog.Builder(this);
                    ad.setMessage("下单异常！请联系 400-555-0100");
                    ad.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            IntentUtils.callPhone("4005550100", CarLoadMainActivity.this);
                        }
                    });
                    ad.setNegativeButton("否", null);
                    ad.show();
                } else {
                    // The request already holds the fields from the last price reply; only the
                    // user's basic string is added here.
                    sendCarLoadOrderRequest.setBasicStr(appContext.sharedpreferences.UserBasicStr().get());
                    presenter.SendCarLoadOrder(sendCarLoadOrderRequest);
                }
            }
        } else {
            LoginActivity_.intent(this).startForResult(TextConstant.BUT_LOGIN_REQUEST);
        }
    }

    @Click
    void selectCarType() {
        PopupMenu menu = new PopupMenu(this, carTypeText);
        menu.getMenu().setGroupCheckable(0,true, true);
        int menuIndex = 0;
        final List<String> carTypeList = new ArrayList<>();

        for (GetCarTypeResponse carType : catTypes) {
            menu.getMenu().add(0,menuIndex,menuIndex,carType.getName().toString()).setTitleCondensed(carType.getName());
            carTypeList.add(carType.getType().toString());
            menuIndex++;
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The display name goes on the label and the type code into the tag; updateInfos
                // then re-prices with the new vehicle.
                carTypeText.setText(item.getTitle());
                carTypeText.setTag(carTypeList.get(item.getItemId()));
                updateInfos();
                return false;
            }
        });
        menu.show();
    }

    @Click
    void selectTime() {
        // Only requests the slot lists; the picker dialog opens in onReturnGetOrderTimeInfo.
        presenter.getOrderTimeInfo("01.carload");
    }

    @Click
    void EditOrderWhereFrom() {
        // Opens the sender editor with the current sender; the edited sender returns under
        // BUT_ORDER_SENDFROM_REQUEST.
        CarLoadSendFromActivity_.intent(this).orderSendFromInfo(orderSendFromInfo).startForResult(TextConstant.BUT_ORDER_SENDFROM_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == TextConstant.BUT_ORDER_SENDFROM_REQUEST) {
                orderSendFromInfo = (OrderSendFromInfo) data.getSerializableExtra("SendFromInfo");
                updateInfos();
            } else if (requestCode == TextConstant.BUT_ORDER_SENDTO_REQUEST) {
                OrderSendToInfo info = m_SendToInfos.get(m_curEditIndex);
                OrderSendToInfo info1 = (OrderSendToInfo) data.getSerializableExtra("SendToInfo");
                m_SendToInfos.put(m_curEditIndex, info1);
                updateInfos();
            } else if (requestCode == TextConstant.BUT_LOGIN_REQUEST) {
                Log.e("ss", "登录成功");
                if (appContext.sharedpreferences.UserType().get().equals("TMS")) {

                }
            }
        }
    }

}
