/*
 * Collects a shipment's sender and receiver details and a pickup day and time slot, gets a price
 * quote for them, and submits the order through the presenter. Sender and receiver info arrive as
 * intent extras, from a default-address lookup, or from the two editing screens. Every change goes
 * through updateInfos, which refreshes the labels and, once both parties are named, requests a
 * quote. The quote callback copies all fields into the shared sendScatteredLoadOrderRequest and
 * stores the cost in the price label's tag, which SubmitOrder reads to decide whether sending is
 * allowed. After the server accepts the order, both addresses are saved to a per-user Realm
 * history, and the screen then opens either the order list or payment.
 */
package com.brilanix.customer.views.activitys.aboutOrder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.OrderPayInfo;
import com.brilanix.customer.model.OrderSendFromInfo;
import com.brilanix.customer.model.OrderSendToInfo;
import com.brilanix.customer.model.realm.OrderAddressInfo;
import com.brilanix.customer.model.request.aboutOrder.GetDefaultAddressRequest;
import com.brilanix.customer.model.request.aboutOrder.GetScatteredLoadOrderPriceRequest;
import com.brilanix.customer.model.request.aboutOrder.SendScatteredLoadOrderRequest;
import com.brilanix.customer.model.response.aboutOrder.GetDefaultAddressResponse;
import com.brilanix.customer.model.response.aboutOrder.GetOrderTimeInfoResponse;
import com.brilanix.customer.model.response.aboutOrder.GetScatteredLoadOrderPriceResponse;
import com.brilanix.customer.presenter.aboutOrder.ScatteredLoadMainPresenter;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.utils.ToastUtil;
import com.brilanix.customer.views.activitys.aboutMine.LoginActivity_;
import com.brilanix.customer.views.activitys.aboutMine.MyOrderActivity_;
import com.brilanix.customer.views.iviews.aboutOrder.IScatteredLoadMainView;
import com.rennetix.library.view.wheelview.ArrayWheelAdapter;
import com.rennetix.library.view.wheelview.OnWheelChangedListener;
import com.rennetix.library.view.wheelview.WheelView;
import com.rennetix.library.core.common.util.IntentUtils;
import com.rennetix.library.core.common.util.LogUtils;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * AndroidAnnotations generates a subclass named with a trailing underscore from this class. Other
 * screens start it through that generated class, which injects the extras, views and beans
 * declared below.
 */
@EActivity(R.layout.activity_order_scatteredload_main)

public class ScatteredLoadMainActivity extends BaseActivity implements IScatteredLoadMainView {
    @App
    AppContext appContext;
    @Bean
    ScatteredLoadMainPresenter presenter;
    /**
     * Starts as an empty instance so the name and city checks always have an object to read. An
     * extra of the same name replaces it, and onActivityResult replaces it again after each edit.
     */
    @Extra
    OrderSendFromInfo orderSendFromInfo = new OrderSendFromInfo();
    /**
     * Besides the receiver's address and contact, this object carries the goods description, size,
     * weight, piece count and sign-for way that both the quote and the order use.
     */
    @Extra
    OrderSendToInfo orderSendToInfo = new OrderSendToInfo();
    @ViewById
    TextView SendFromNoInfoLayer;
    @ViewById
    TextView SendFromNameAndMobile;
    @ViewById
    TextView SendFromaddressName;
    @ViewById
    TextView SendToNoInfoLayer;
    @ViewById
    TextView SendToaddressName;
    @ViewById
    TextView SendToNameAndMobile;
    @ViewById
    TextView getOrderTime;
    @ViewById
    TextView orderPriceText;

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    /**
     * Text summary of the goods, rebuilt each time a quote is requested and passed to the payment
     * screen as the payment body.
     */
    private String OrderAllDec;

    /**
     * Filled piece by piece: the quote callback writes addresses, goods and route figures, the
     * time dialog overwrites the date and slot, and SubmitOrder adds the user string just before
     * sending. It is therefore only complete after at least one quote has returned.
     */
    SendScatteredLoadOrderRequest sendScatteredLoadOrderRequest;


    /**
     * Runs after the views are bound. The presenter must be initialised with this view before any
     * request, because every result comes back through the callbacks below.
     */
    @AfterViews
    @Override
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("零担发货", 0, 0, true);
        mProgressDialog = new BCatProgressDialog(this);
        presenter.init(this);
        // The tag holds the last quoted cost as a string. SubmitOrder parses it as a decimal
        // number, so a cost such as "12.5" is accepted. "0" blocks
        // ordering until a price arrives.
        orderPriceText.setTag("0");
        sendScatteredLoadOrderRequest = new SendScatteredLoadOrderRequest();
        //请求数据
        if (!orderSendFromInfo.getCityName().isEmpty()) {
            updateInfos();
        } else {
            //请求默认发货地址数据
            GetDefaultAddressRequest request = new GetDefaultAddressRequest();
            request.setType("01.INIT_ADDR");
            request.setBasicStr(appContext.sharedpreferences.UserBasicStr().get());
            presenter.getDefaultAddress(request);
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
    public void setError(String s) {
        GeneralToast.ok(this, s);
    }

    /**
     * The code is ignored; this screen reacts only to the typed result callbacks.
     */
    @UiThread
    @Override
    public void netNoticeSuccess(int code) {

    }

    /**
     * The activity itself serves as the context for the presenter and for the dialogs built below.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Only a response whose default flag equals "Y" fills the sender. Any other value leaves the
     * sender empty, so the placeholder stays until the user edits it. Coordinates become text
     * through string concatenation.
     */
    @UiThread
    @Override
    public void onReturnUserAddress(GetDefaultAddressResponse info) {
        //设置发货信息
        if(info.getDefaultAddress().equals("Y")){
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
    public void onReturnSendScatteredLoadOrder(String OrderUid) {
        // Runs once the server accepts the order and returns its id. The address history is
        // written first, in one Realm transaction. An exception there is only logged, so a storage
        // failure never blocks the move to the next screen.
        try {
            Realm userRealm = Realm.getDefaultInstance();
            userRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    //保存地址信息
                    String user = appContext.sharedpreferences.UserMobileNum().get();
                    // Holds this user's history rows of one kind (sender rows have IsSendInfo
                    // true), oldest first, because findAllSorted with true sorts CreatTime in
                    // ascending order.
                    RealmResults<OrderAddressInfo> infos = realm.where(OrderAddressInfo.class).equalTo("IsSendInfo", true).equalTo("userUid", user).findAllSorted("CreatTime", true);
                    // The duplicate check matches only on PoiUid and kind, not on user. When a
                    // match exists the stored address is left untouched, including its timestamp.
                    OrderAddressInfo isExist = realm.where(OrderAddressInfo.class).equalTo("IsSendInfo", true).equalTo("PoiUid", orderSendFromInfo.getPoiUid()).findFirst();
                    if (isExist == null) {
                        // At most 20 rows per kind and user are kept. Below that count a new row
                        // is created. At 20, index 0 (the oldest) is overwritten and stamped with
                        // the current time, so it becomes the newest. Example: with 20 saved
                        // senders, a new place replaces the row created earliest, and the count
                        // stays at 20.
                        if (infos.size() < 20) {
                            OrderAddressInfo info = realm.createObject(OrderAddressInfo.class);
                            info.setAreaAddress(orderSendFromInfo.getAreaAddress());
                            info.setAreaCode(orderSendFromInfo.getAreaCode());
                            info.setAreaName(orderSendFromInfo.getAreaName());
                            info.setDetailAddress(orderSendFromInfo.getDetailAddress());
                            info.setIsSendInfo(true);
                            info.setLat(orderSendFromInfo.getLat());
                            info.setLng(orderSendFromInfo.getLng());
                            //保存城市
                            info.setCityName(orderSendFromInfo.getCityName());
                            info.setCityCode(orderSendFromInfo.getCityCode());
                            //用户id
                            info.setUserUid(user);
                            info.setPoiUid(orderSendFromInfo.getPoiUid());
                            info.setCreatTime(System.currentTimeMillis());
                        } else {
                            OrderAddressInfo info = infos.get(0);
                            info.setAreaAddress(orderSendFromInfo.getAreaAddress());
                            info.setAreaCode(orderSendFromInfo.getAreaCode());
                            info.setAreaName(orderSendFromInfo.getAreaName());
                            info.setDetailAddress(orderSendFromInfo.getDetailAddress());
                            info.setIsSendInfo(true);
                            info.setLat(orderSendFromInfo.getLat());
                            info.setLng(orderSendFromInfo.getLng());
                            //保存城市
                            info.setCityName(orderSendFromInfo.getCityName());
                            info.setCityCode(orderSendFromInfo.getCityCode());
                            info.setUserUid(user);
                            info.setPoiUid(orderSendFromInfo.getPoiUid());
                            info.setCreatTime(System.currentTimeMillis());
                        }
                    }

                    // Repeats the procedure for the receiver with IsSendInfo false, reusing the
                    // infos variable for the receiver rows.
                    infos = realm.where(OrderAddressInfo.class).equalTo("IsSendInfo", false).equalTo("userUid", user).findAllSorted("CreatTime", true);
                    OrderAddressInfo isExist1 = realm.where(OrderAddressInfo.class).equalTo("IsSendInfo", false).equalTo("PoiUid", orderSendToInfo.getPoiUid()).findFirst();
                    if (isExist1 == null) {
                        if (infos.size() < 20) {
                            OrderAddressInfo info = realm.createObject(OrderAddressInfo.class);
                            info.setAreaAddress(orderSendToInfo.getAreaAddress());
                            info.setAreaCode(orderSendToInfo.getAreaCode());
                            info.setAreaName(orderSendToInfo.getAreaName());
                            info.setDetailAddress(orderSendToInfo.getDetailAddress());
                            info.setIsSendInfo(false);
                            info.setLat(orderSendToInfo.getLat());
                            info.setLng(orderSendToInfo.getLng());
                            //保存城市
                            info.setCityName(orderSendToInfo.getCityName());
                            info.setCityCode(orderSendToInfo.getCityCode());
                            //用户id
                            info.setUserUid(user);
                            info.setPoiUid(orderSendToInfo.getPoiUid());
                            info.setCreatTime(System.currentTimeMillis());
                        } else {
                            OrderAddressInfo info = infos.get(0);
                            info.setAreaAddress(orderSendToInfo.getAreaAddress());
                            info.setAreaCode(orderSendToInfo.getAreaCode());
                            info.setAreaName(orderSendToInfo.getAreaName());
                            info.setDetailAddress(orderSendToInfo.getDetailAddress());
                            info.setIsSendInfo(false);
                            info.setLat(orderSendToInfo.getLat());
                            info.setLng(orderSendToInfo.getLng());
                            //保存城市
                            info.setCityName(orderSendToInfo.getCityName());
                            info.setCityCode(orderSendToInfo.getCityCode());
                            info.setUserUid(user);
                            info.setPoiUid(orderSendToInfo.getPoiUid());
                            info.setCreatTime(System.currentTimeMillis());
                        }
                    }
                }
            });
            userRealm.close();
        } catch (Exception e) {
            LogUtils.e("onReturnUserInfo", Log.getStackTraceString(e));
        }
        // "TMS" users go straight to the order list with type "0". Everyone else goes to payment,
        // which receives the quoted cost from the price tag, the goods summary as body and the
        // order id as trade id.
        if (appContext.sharedpreferences.UserType().get().equals("TMS")) {
            MyOrderActivity_.intent(this).type("0").start();
        } else {
            OrderPayInfo info = new OrderPayInfo();
            info.setSubject("零担发货");
            info.setPrice(orderPriceText.getTag().toString());
            info.setBody(OrderAllDec);
            info.setTradeId(OrderUid);
            OrderPayMainActivity_.intent(this).orderPayInfo(info).start();
        }
    }

    @UiThread
    @Override
    public void onReturnGetScatteredLoadOrderPrice(GetScatteredLoadOrderPriceResponse response) {
        // Shows the total and keeps the cost in the tag for SubmitOrder's check and for the
        // payment screen. The order request is filled here rather than at submit, so it reflects
        // the addresses and goods as they were at the last quote. Later edits reach it only
        // through a new quote, which updateInfos requests on its own.
        orderPriceText.setText("合计：" + response.getCost() + "元");
        orderPriceText.setTag(response.getCost());
        sendScatteredLoadOrderRequest.setInitCity(orderSendFromInfo.getCityCode());
        sendScatteredLoadOrderRequest.setInitDistrict(orderSendFromInfo.getAreaCode());
        sendScatteredLoadOrderRequest.setInitAddr(orderSendFromInfo.getAreaAddress());
        sendScatteredLoadOrderRequest.setInitArea(orderSendFromInfo.getAreaName());
        sendScatteredLoadOrderRequest.setInitAddrEx(orderSendFromInfo.getDetailAddress());
        sendScatteredLoadOrderRequest.setInitLng(orderSendFromInfo.getLng());
        sendScatteredLoadOrderRequest.setInitLat(orderSendFromInfo.getLat());
        sendScatteredLoadOrderRequest.setInitContact(orderSendFromInfo.getSendFromName());
        sendScatteredLoadOrderRequest.setInitMobile(orderSendFromInfo.getSendFromMobile());
        sendScatteredLoadOrderRequest.setDeliveryDate(orderSendFromInfo.getDeliveryDate());
        sendScatteredLoadOrderRequest.setAgingAsk(orderSendFromInfo.getAgingAsk());
        sendScatteredLoadOrderRequest.setInitPoiId(orderSendFromInfo.getPoiUid());

        sendScatteredLoadOrderRequest.setDestCity(orderSendToInfo.getCityCode());
        sendScatteredLoadOrderRequest.setDestDistrict(orderSendToInfo.getAreaCode());
        sendScatteredLoadOrderRequest.setDestArea(orderSendToInfo.getAreaName());
        sendScatteredLoadOrderRequest.setDestAddr(orderSendToInfo.getAreaAddress());
        sendScatteredLoadOrderRequest.setDestAddrEx(orderSendToInfo.getDetailAddress());
        sendScatteredLoadOrderRequest.setDestLng(orderSendToInfo.getLng());
        sendScatteredLoadOrderRequest.setDestLat(orderSendToInfo.getLat());
        sendScatteredLoadOrderRequest.setDestContact(orderSendToInfo.getSendToName());
        sendScatteredLoadOrderRequest.setDestMobile(orderSendToInfo.getSendToMobile());

        sendScatteredLoadOrderRequest.setDescr(orderSendToInfo.getGoodDec());
        sendScatteredLoadOrderRequest.setTotalCubic(orderSendToInfo.getGoodSize());
        sendScatteredLoadOrderRequest.setTotalWeight(orderSendToInfo.getGoodWeight());
        sendScatteredLoadOrderRequest.setTotalQty(orderSendToInfo.getGoodNum());
        sendScatteredLoadOrderRequest.setSignForWay(orderSendToInfo.getSignForWay());
        sendScatteredLoadOrderRequest.setDestPoiId(orderSendToInfo.getPoiUid());

        // Route figures from the quote (cost, mileage, drive time and the begin and end X/Y
        // values) are passed back to the server unchanged.
        sendScatteredLoadOrderRequest.setPlatCarriage(response.getCost());
        sendScatteredLoadOrderRequest.setDistance(response.getMileage());
        sendScatteredLoadOrderRequest.setTravelTime(response.getDrivetime());
        sendScatteredLoadOrderRequest.setBeginX(response.getX1());
        sendScatteredLoadOrderRequest.setBeginY(response.getY1());
        sendScatteredLoadOrderRequest.setEndX(response.getX2());
        sendScatteredLoadOrderRequest.setEndY(response.getY2());
    }

    // 选择发货时间
    @UiThread
    @Override
    public void onReturnGetOrderTimeInfo(final GetOrderTimeInfoResponse timeInfos) {
        // Builds the pickup picker. The left wheel lists days counted from the server's date. The
        // right wheel lists time slots for the selected day, taken from one of three slot lists in
        // the response.
        Date date = new Date(timeInfos.getDate());
        SimpleDateFormat formatOne = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatTwo = new SimpleDateFormat("MM-dd");
        //生成日期列表
        final List<String> dateList = new ArrayList<String>();
        // Kept index-aligned with dateList. It holds the yyyy-MM-dd form sent to the server, while
        // dateList holds the display labels.
        final List<String> dateTimeList = new ArrayList<String>();
        // i runs from 1 to 30, and the date moves forward one day before each pass after the
        // first. The step goes through whole seconds, so any milliseconds are dropped. Day 1 is
        // added only when today has slots, so the list holds 30 days starting today, or 29
        // starting tomorrow. Example: with today slots, indices 0, 1 and 2 read today, tomorrow
        // and the day after, each with an MM-dd date; from index 3 on, plain yyyy-MM-dd dates
        // follow.
        for (int i = 1; i < 31; i++) {
            if (i > 1) {
                long time = date.getTime() / 1000;
                time += 60 * 60 * 24;
                date.setTime(time * 1000);
            }
            if (timeInfos.getToday().size() > 0 && i == 1) {
                dateList.add("今天" + formatTwo.format(date));
                dateTimeList.add(formatOne.format(date));
            } else if (i == 2) {
                dateList.add("明天" + formatTwo.format(date));
                dateTimeList.add(formatOne.format(date));
            } else if (i == 3) {
                dateList.add("后天" + formatTwo.format(date));
                dateTimeList.add(formatOne.format(date));
            } else if (i != 1) {
                dateList.add(formatOne.format(date));
                dateTimeList.add(formatOne.format(date));
            }
        }
        final String[] StringArray = dateList.toArray(new String[0]);
        //生成时分进度
        final View outerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_wheel, null);
        final WheelView leftWheel = (WheelView) outerView.findViewById(R.id.leftWheel);
        final WheelView rightWheel = (WheelView) outerView.findViewById(R.id.rightWheel);
        // 设置年月日
        leftWheel.setAdapter(new ArrayWheelAdapter<String>(StringArray));
        leftWheel.setVisibleItems(7);
        // rightWheel2 refers to the same wheel object under a second final name.
        final WheelView rightWheel2 = rightWheel;
        rightWheel.setVisibleItems(7);
        final List<String> rightDateList = new ArrayList<String>();
        // Slot list per left index: index 0 uses today's slots if there are any, else the second
        // list. Any other index uses the second list when today has slots, else the third.
        // Example: with today slots, tomorrow and every later day show the second list. After a
        // change, the right wheel selects the middle slot at size/2, e.g. index 3 of 7.
        leftWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The list is cleared and refilled in place, not replaced, because the confirm
                // handler reads the chosen slot from this same list object.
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

        // The initial right-wheel contents follow the rule for left index 0, but the first slot is
        // selected instead of the middle one.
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
        new AlertDialog.Builder(getContext()).setTitle("").setView(outerView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The label shows the display day and slot, while the sender info and the
                        // request get the yyyy-MM-dd day.
                        int leftIndex = leftWheel.getCurrentItem();
                        int rightIndex = rightWheel2.getCurrentItem();
                        getOrderTime.setText(dateList.get(leftIndex) + "  " + rightDateList.get(rightIndex));
                        //二段时间
                        orderSendFromInfo.setDeliveryDate(dateTimeList.get(leftIndex));
                        // The slot code joins characters 0-1 and 6-7 of the slot text, so every
                        // slot text must have at least 8 characters. Example: "08:00-10:00" gives
                        // "08" + "10" = "0810".
                        String time = rightDateList.get(rightIndex).substring(0, 2) + rightDateList.get(rightIndex).substring(6, 8);
                        orderSendFromInfo.setAgingAsk(time);
                        sendScatteredLoadOrderRequest.setDeliveryDate(orderSendFromInfo.getDeliveryDate());
                        sendScatteredLoadOrderRequest.setAgingAsk(orderSendFromInfo.getAgingAsk());
                        // Calling updateInfos here requests a fresh quote with the new date and
                        // slot, provided both parties are already set.
                        updateInfos();
                    }
                }).setNegativeButton("取消", null)
                .show();
    }

    @Click
    void selectTime() {
        // Fetches the available days and slots. The picker opens only when they arrive in
        // onReturnGetOrderTimeInfo.
        presenter.getOrderTimeInfo("02.ltl_rate");// 通过接口获取发货时间
    }

    @Click
    void EditOrderWhereFrom() {
        // The current sender is passed in so the editor starts from it. The edited copy comes back
        // in onActivityResult under the sender request code.
        CarLoadSendFromActivity_.intent(this).orderSendFromInfo(orderSendFromInfo).startForResult(TextConstant.BUT_ORDER_SENDFROM_REQUEST);
    }

    @Click
    void EditOrderWhereTo() {
        ScatteredLoadSendToActivity_.intent(this).orderSendToInfo(orderSendToInfo).startForResult(TextConstant.BUT_ORDER_SENDTO_REQUEST);
    }

    /**
     * resultCode is not checked: any returned Intent replaces the matching info with its
     * serialized extra and refreshes the screen. An edit that returns no Intent leaves the info as
     * it was. Results for the login request code take no action here beyond the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            if (requestCode == TextConstant.BUT_ORDER_SENDFROM_REQUEST) {
                orderSendFromInfo = (OrderSendFromInfo) data.getSerializableExtra("SendFromInfo");
                updateInfos();
            } else if (requestCode == TextConstant.BUT_ORDER_SENDTO_REQUEST) {
                orderSendToInfo = (OrderSendToInfo) data.getSerializableExtra("SendToInfo");
                updateInfos();
            }
        }
    }

    private void updateInfos() {
        // An empty sender name means "no sender yet": the placeholder shows and the address and
        // contact lines hide. The receiver below follows the same rule.
        if (!orderSendFromInfo.getSendFromName().equals("")) {
            SendFromNoInfoLayer.setVisibility(View.GONE);
            SendFromaddressName.setVisibility(View.VISIBLE);
            SendFromNameAndMobile.setVisibility(View.VISIBLE);
            SendFromaddressName.setText(orderSendFromInfo.getCityName() + " " + orderSendFromInfo.getAreaName() + " " + orderSendFromInfo.getAreaAddress() + " " + orderSendFromInfo.getDetailAddress());
            SendFromNameAndMobile.setText(orderSendFromInfo.getSendFromName() + " " + orderSendFromInfo.getSendFromMobile());
        } else {
            SendFromNoInfoLayer.setVisibility(View.VISIBLE);
            SendFromaddressName.setVisibility(View.GONE);
            SendFromNameAndMobile.setVisibility(View.GONE);
        }

        if (!orderSendToInfo.getSendToName().equals("")) {
            SendToNoInfoLayer.setVisibility(View.GONE);
            SendToaddressName.setVisibility(View.VISIBLE);
            SendToNameAndMobile.setVisibility(View.VISIBLE);
            SendToaddressName.setText(orderSendToInfo.getCityName() + " " + orderSendToInfo.getAreaName() + " " + orderSendToInfo.getAreaAddress() + " " + orderSendToInfo.getDetailAddress());
            SendToNameAndMobile.setText(orderSendToInfo.getSendToName() + " " + orderSendToInfo.getSendToMobile());
        } else {
            SendToNoInfoLayer.setVisibility(View.VISIBLE);
            SendToaddressName.setVisibility(View.GONE);
            SendToNameAndMobile.setVisibility(View.GONE);
        }
        //判断发货地和收货地都有了才请求价格
        if (!orderSendFromInfo.getSendFromName().equals("") && !orderSendToInfo.getSendToName().equals("")) {
            GetScatteredLoadOrderPriceRequest request = new GetScatteredLoadOrderPriceRequest();
            request.setAreaCode(orderSendFromInfo.getAreaCode());
            request.setCityCode(orderSendFromInfo.getCityCode());
            request.setInitLng(orderSendFromInfo.getLng());
            request.setInitLat(orderSendFromInfo.getLat());
            request.setDestLat(orderSendToInfo.getLat());
            request.setDestLng(orderSendToInfo.getLng());
            request.setTotalCubic(orderSendToInfo.getGoodSize());
            request.setTotalWeight(orderSendToInfo.getGoodWeight());
            request.setInitCity(orderSendFromInfo.getCityName());
            request.setInitDistrict(orderSendFromInfo.getAreaName());
            request.setDestCity(orderSendToInfo.getCityName());
            request.setDestDistrict(orderSendToInfo.getAreaName());
            request.setDeliveryDate(orderSendFromInfo.getDeliveryDate());
            request.setAgingAsk(orderSendFromInfo.getAgingAsk());

            // Concatenates the labelled volume, weight, piece count and description with no
            // separators between the fields.
            OrderAllDec = "体积：" + orderSendToInfo.getGoodSize() + "重量：" + orderSendToInfo.getGoodWeight() + "件数：" + orderSendToInfo.getGoodNum() + "货物描述：" + orderSendToInfo.getGoodDec();
            presenter.getScatteredLoadOrderPrice(request);
        }
    }

    @Click
    void SubmitOrder() {
        // A user who is not logged in is sent to the login screen. The order is not resent after
        // login, so the user must tap submit again.
        boolean isLogin = appContext.sharedpreferences.IsLogin().get();
        if (isLogin) {
            String baseStr = appContext.sharedpreferences.UserBasicStr().get();
            // The checks run in the order time, sender, receiver. Each shows its own hint and
            // stops at the first missing item.
            if (getOrderTime.getText().equals("")) {
                ToastUtil.show(this, "亲，请选择发货时间哦~~");
            } else if (orderSendFromInfo.getSendFromName().equals("")) {
                ToastUtil.show(this, "亲，请填写发货人信息哦~~");
            } else if (orderSendToInfo.getSendToName().equals("")) {
                ToastUtil.show(this, "亲，请填写收货人信息哦~~");
            } else {
                // The tag must hold numeric text. A value of zero or less, as before any quote,
                // opens a dialog offering a phone call instead of sending. Example: "0" opens the
                // dialog; "35.0" sends.
                double price = Double.parseDouble(orderPriceText.getTag().toString());
                if (price <= 0) {
                    AlertDialog.Builder ad = new AlertDialog.Builder(this);
                    ad.setMessage("下单异常！请联系 400-000-0000");
                    ad.setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            IntentUtils.callPhone("4000000000", ScatteredLoadMainActivity.this);
                        }
                    });
                    ad.setNegativeButton("否", null);
                    ad.show();
                } else {
                    // The user string is set last, so the request carries the login that is
                    // current at submit time.
                    sendScatteredLoadOrderRequest.setBasicStr(baseStr);
                    presenter.sendScatteredLoadOrder(sendScatteredLoadOrderRequest);
                }
            }
        } else {
            LoginActivity_.intent(this).startForResult(TextConstant.BUT_LOGIN_REQUEST);
        }
    }

}
