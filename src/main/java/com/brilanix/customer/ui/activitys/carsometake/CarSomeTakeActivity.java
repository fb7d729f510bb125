/*
 * Collects one pickup address, a pickup time and one destination for an order with delivery type
 * "02.ltl_rate" and send type "01.onetake", quotes its price and submits it. Choosing a start
 * address stores it and asks the server for a channel number from its city and district codes. The
 * time picker needs that channel number, and the end-address picker needs the start address. Each
 * returned result and the channel response call orderPrice, which only sends a request once all
 * four inputs are present. submitOrder validates the same state, posts the order, and opens either
 * the payment screen or the order list depending on the online-payment radio.
 */
package com.brilanix.customer.ui.activitys.carsometake;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanix.customer.R;
import com.brilanix.customer.mvp.caralltake.CarAllTakeModel;
import com.brilanix.customer.mvp.channelno.ChannelNoModel;
import com.brilanix.customer.mvp.orderprice.OrderPriceModel;
import com.brilanix.customer.mvp.userinfo.UserInfoModel;
import com.brilanix.customer.parameter.AddEndAddressParameter;
import com.brilanix.customer.parameter.AddStartAddressParameter;
import com.brilanix.customer.parameter.CarAllTakeParameter;
import com.brilanix.customer.parameter.ChannelNoParameter;
import com.brilanix.customer.parameter.OrderPriceParameter;
import com.brilanix.customer.ui.activitys.caralltake.AddEndAddressActivity;
import com.brilanix.customer.ui.activitys.caralltake.AddStartAddressActivity;
import com.brilanix.customer.ui.activitys.caralltake.SelectTimeActivity;
import com.brilanix.customer.ui.activitys.myorder.MyOrderListActivity;
import com.brilanix.customer.ui.activitys.orderpay.OrderPayActivity;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.AppConstants;
import com.brilanix.customer.utils.rxjava.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class CarSomeTakeActivity extends BaseActivity {

    @Bind(R.id.startAddress)
    TextView startAddress;
    @Bind(R.id.startAddressLayout)
    LinearLayout startAddressLayout;
    @Bind(R.id.orderTime)
    TextView orderTime;
    @Bind(R.id.orderTimeLayout)
    LinearLayout orderTimeLayout;
    @Bind(R.id.tishiText)
    TextView tishiText;
    @Bind(R.id.endAddress)
    TextView endAddress;
    @Bind(R.id.viewList)
    LinearLayout viewList;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.radioOnline)
    RadioButton radioOnline;
    @Bind(R.id.radioProtocol)
    RadioButton radioProtocol;
    @Bind(R.id.payGroup)
    RadioGroup payGroup;
    @Bind(R.id.orderPriceText)
    TextView orderPriceText;
    @Bind(R.id.submitOrder)
    TextView submitOrder;

    /**
     * Stays null until the start-address picker returns. It gates the end-address picker, the
     * price request and submission.
     */
    private AddStartAddressParameter addStartAddressParameter;
    /**
     * Filled from the time picker's result. The left value is sent as the take time, the right
     * value as the aging requirement, and the day is used only in the displayed text.
     */
    private String selectTimeLeftValue;
    private String selectTimeRightValue;
    private String selectTimeDay;
    private AddEndAddressParameter addEndAddressParameter;
    /**
     * Stays "" until a price response arrives. It is only shown, never sent with the order.
     */
    private String orderPrice = "";
    /**
     * Stays "" until the channel lookup succeeds. While it is empty, time selection is refused and
     * no price is requested.
     */
    private String channelNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_some_take);
        ButterKnife.bind(this);
        // The pay-method group is visible only for a non-member whose stored creditFlag is exactly
        // "Y". Otherwise it is hidden, but submitOrder still reads radioOnline's checked state to
        // choose the settlement type.
        if (!isMember()) {
            UserInfoModel userInfoModel = AndroidUtils.getUserInfo(mActivity);
            UserInfoModel.DataBean data = userInfoModel.getData();
            String creditFlag = data.getCreditFlag();
            if (TextUtils.equals("Y", creditFlag)) {
                payGroup.setVisibility(View.VISIBLE);
            } else {
                payGroup.setVisibility(View.GONE);
            }
        } else {//会员
            payGroup.setVisibility(View.GONE);
        }
        initToolbar("零担发货");
        endAddress.setHint("运到哪里？");
    }

    private void toAddStartAddressActivity() {
        Intent intent = new Intent(mActivity, AddStartAddressActivity.class);
        intent.putExtra("delivery_Type", "02.ltl_rate");//传入参数
        intent.putExtra("multipleCarry", false);
        // Passes the current start parameter, which is null the first time, so the picker receives
        // any earlier choice.
        intent.putExtra("AddStartAddressParameter", addStartAddressParameter);
        startActivityForResult(intent, AppConstants.ADD_START_ADDRESS_REQUEST_CODE);
    }

    private void toAddEndAddressActivity() {
        // The end-address picker is given the start address's city and district codes, so it
        // cannot open before a start address exists.
        if (addStartAddressParameter == null) {
            toastShow("请先填写发货信息");
        } else {
            Intent intent = new Intent(mActivity, AddEndAddressActivity.class);
            intent.putExtra("fromPage", "零担发货");
            intent.putExtra("AddEndAddressParameter", addEndAddressParameter);
            intent.putExtra("delivery_Type", "02.ltl_rate");
            intent.putExtra("initCityCode", addStartAddressParameter.getInitCityCode());
            intent.putExtra("initDistrictCode", addStartAddressParameter.getInitDistrictCode());
            // channelNo can still be "" here if the channel lookup has not returned yet.
            intent.putExtra("ChannelNo", channelNo);
            intent.putExtra("multipleSend", true);
            startActivityForResult(intent, AppConstants.ADD_END_ADDRESS_REQUEST_CODE);
        }
    }

    /**
     * The ids listed here must match the four views given click listeners in the view binder. A
     * click on any other view is ignored by the switch.
     */
    @OnClick({R.id.startAddressLayout, R.id.orderTimeLayout, R.id.endAddressLayout, R.id.submitOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startAddressLayout:
                toAddStartAddressActivity();
                break;

            case R.id.orderTimeLayout:
                selectOrderTime();
                break;

            case R.id.endAddressLayout:
                toAddEndAddressActivity();
                break;

            case R.id.submitOrder:
                submitOrder();
                break;
        }
    }

    private void selectOrderTime() {
        // A start address alone is not enough: the channel number only exists after the channel
        // request started by handleAddStartAddress succeeds.
        if (TextUtils.isEmpty(channelNo)) {
            toastShow("请先填写发货信息");
        } else {
            startActivityForResult(
                    new Intent(mActivity, SelectTimeActivity.class).putExtra("ChannelNo", channelNo).putExtra("fromPage", "零担发货"), AppConstants.SELECT_TIME_REQUEST_CODE);
        }
    }

    public void orderPrice() {
        // Called after the start address's channel lookup, the time result and the end-address
        // result, in whatever order they come. Only the call that finds all four inputs set sends
        // a request; earlier calls do nothing and show nothing.
        if (addStartAddressParameter != null && !TextUtils.isEmpty(channelNo) && !TextUtils.isEmpty(selectTimeLeftValue) && addEndAddressParameter != null) {
            OrderPriceParameter orderPriceParameter = new OrderPriceParameter();
            orderPriceParameter.setChannelNo(channelNo);
            orderPriceParameter.setVehicleLcl("02.ltl_rate");
            orderPriceParameter.setSendType("01.onetake");
            orderPriceParameter.setTakeTime(selectTimeLeftValue);
            // These empty values are overwritten below with the end address's cubic and weight.
            orderPriceParameter.setCubic("");
            orderPriceParameter.setWeight("");
            List<OrderPriceParameter.InitsBean> inits = new ArrayList<>();
            OrderPriceParameter.InitsBean initsBean = new OrderPriceParameter.InitsBean();
            initsBean.setInitLat(addStartAddressParameter.getInitLat());
            initsBean.setInitLng(addStartAddressParameter.getInitLng());
            inits.add(initsBean);
            List<OrderPriceParameter.DestsBean> dests = new ArrayList<>();
            OrderPriceParameter.DestsBean destsBean = new OrderPriceParameter.DestsBean();
            destsBean.setDestLat(addEndAddressParameter.getLat());
            destsBean.setDestLng(addEndAddressParameter.getLng());
            dests.add(destsBean);
            orderPriceParameter.setInits(inits);
            orderPriceParameter.setDests(dests);
            orderPriceParameter.setCubic(addEndAddressParameter.getCubic());
            orderPriceParameter.setWeight(addEndAddressParameter.getWeight());
            // Each request carries the basicStr returned by AndroidUtils.getBasicStr for this
            // activity.
            orderPriceParameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));//string  basicStr
            addSubscription(apiStores.orderPrice(orderPriceParameter), new ApiCallback<OrderPriceModel>() {
                @Override
                public void onSuccess(OrderPriceModel model) {
                    // The cost is turned into text by concatenation. For example, a cost of 120.5
                    // gives orderPrice "120.5", which the label then shows with its prefix and
                    // suffix.
                    orderPrice = model.getData().getCost() + "";
                    orderPriceText.setText("合计：" + orderPrice + "元");
                }

                @Override
                public void onFailure(int code, String msg) {
                    toastShow(msg);
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    private void submitOrder() {
        // Checks run in order: start address with channel number, then the displayed time text,
        // then the end address. The first check that fails shows its toast and nothing is sent.
        if (addStartAddressParameter == null || TextUtils.isEmpty(channelNo)) {
            toastShow("请填写发货信息");
        } else if (TextUtils.isEmpty(orderTime.getText())) {
            toastShow("请选择发货时间");
        } else if (addEndAddressParameter == null) {
            toastShow("请填写收货信息");
        } else {
            CarAllTakeParameter carAllTakeParameter = new CarAllTakeParameter();
            carAllTakeParameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
            carAllTakeParameter.setVersion("v2.0.2");
            // Index 0 of ORDER_PAY_TYPE is used when online payment is checked, index 1 otherwise,
            // including when the pay group is hidden.
            if (radioOnline.isChecked()) {
                carAllTakeParameter.setSettlementType(AppConstants.ORDER_PAY_TYPE[0]);
            } else {
                carAllTakeParameter.setSettlementType(AppConstants.ORDER_PAY_TYPE[1]);
            }
            carAllTakeParameter.setOrderSource("02.app");
            carAllTakeParameter.setDeliveryType("02.ltl_rate");
            carAllTakeParameter.setTakeTime(selectTimeLeftValue);
            carAllTakeParameter.setAgingAsk(selectTimeRightValue);
            carAllTakeParameter.setSendType("01.onetake");
            // The order holds exactly one sender entry built from the start address and one
            // receiver entry built from the end address.
            CarAllTakeParameter.SkuDetailListBean skuDetailListBean = new CarAllTakeParameter.SkuDetailListBean();

            List<CarAllTakeParameter.SkuDetailListBean.FhfBean> fhfBeanList = new ArrayList<>();
            CarAllTakeParameter.SkuDetailListBean.FhfBean fhfEntity = new CarAllTakeParameter.SkuDetailListBean.FhfBean();
            fhfEntity.setInitCityCode(addStartAddressParameter.getInitCityCode());
            fhfEntity.setInitCity(addStartAddressParameter.getInitCity());
            fhfEntity.setInitDistrict(addStartAddressParameter.getInitDistrict());
            fhfEntity.setInitDistrictCode(addStartAddressParameter.getInitDistrictCode());
            fhfEntity.setInitAddr(addStartAddressParameter.getInitAddr());
            fhfEntity.setInitAddrEx(addStartAddressParameter.getInitAddrEx());
            fhfEntity.setInitLat(addStartAddressParameter.getInitLat());
            fhfEntity.setInitLng(addStartAddressParameter.getInitLng());
            fhfEntity.setInitPoiId(addStartAddressParameter.getInitPoiId());
            fhfEntity.setInitContact(addStartAddressParameter.getInitContact());
            fhfEntity.setInitMobile(addStartAddressParameter.getInitMobile());
            fhfEntity.setInitTelArea("");
            fhfEntity.setInitTel("");
            fhfBeanList.add(fhfEntity);
            skuDetailListBean.setFhf(fhfBeanList);

            List<CarAllTakeParameter.SkuDetailListBean.ShfBean> shfEntities = new ArrayList<>();
            CarAllTakeParameter.SkuDetailListBean.ShfBean shfEntity = new CarAllTakeParameter.SkuDetailListBean.ShfBean();
            shfEntity.setDestCity(addEndAddressParameter.getCityName());
            shfEntity.setDestCityCode(addEndAddressParameter.getCityCode());
            shfEntity.setDestDistrict(addEndAddressParameter.getAreaName());
            shfEntity.setDestDistrictCode(addEndAddressParameter.getAreaCode());
            shfEntity.setDestAddr(addEndAddressParameter.getAddr());
            shfEntity.setDestAddrEx(addEndAddressParameter.getDetailedAddr());
            shfEntity.setDestLat(addEndAddressParameter.getLat());
            shfEntity.setDestLng(addEndAddressParameter.getLng());
            shfEntity.setDestPoiId(addEndAddressParameter.getPoiId());
            shfEntity.setDestContact(addEndAddressParameter.getSendToName());
            shfEntity.setDestMobile(addEndAddressParameter.getSendToMobile());
            shfEntity.setDestTelArea("");
            shfEntity.setDestTel("");
            shfEntity.setName(addEndAddressParameter.getSendToDec());
            shfEntity.setCubic(addEndAddressParameter.getCubic());
            shfEntity.setWeight(addEndAddressParameter.getWeight());
            shfEntity.setQty(addEndAddressParameter.getSendToNum());
            shfEntity.setDescr(addEndAddressParameter.getSendToDec());
            shfEntity.setImageIDs(addEndAddressParameter.getImageIDs());
            // An empty sign-for count sends receipt flag "N" with no count or sign way. Any other
            // value sends "Y" together with the count and the chosen sign way.
            if (addEndAddressParameter.getSendToSignforNum().equals("")) {
                shfEntity.setReceiptFlag("N");
            } else {
                shfEntity.setReceiptFlag("Y");
                shfEntity.setReceiptNum(addEndAddressParameter.getSendToSignforNum());
                shfEntity.setSignWay(addEndAddressParameter.getSendToSignforwayValue());
            }
            // The agent amount works the same way: empty sends "N", otherwise "Y" with the amount
            // and the fee type.
            if (addEndAddressParameter.getAgentAmount().equals("")) {
                shfEntity.setAgentFlag("N");
            } else {
                shfEntity.setAgentFlag("Y");
                shfEntity.setAgentAmount(addEndAddressParameter.getAgentAmount());
                shfEntity.setAgentFeeType(addEndAddressParameter.getAgentFlagLayerValue());
            }
            shfEntities.add(shfEntity);
            skuDetailListBean.setShf(shfEntities);

            carAllTakeParameter.setSkuDetailList(skuDetailListBean);

            addSubscription(apiStores.carAllTake(carAllTakeParameter), new ApiCallback<CarAllTakeModel>() {
                @Override
                public void onSuccess(CarAllTakeModel model) {
                    // Online payment opens the payment screen with the returned order number.
                    // Otherwise a toast is shown and the order list opens. In both cases this
                    // screen finishes, so going back does not return to the submitted form.
                    if (radioOnline.isChecked()) {
                        startActivity(new Intent(mActivity, OrderPayActivity.class).putExtra("orderNo", model.getData().getOrderNo()));
                    } else {
                        toastShow("下单成功");
                        Intent intent = new Intent();
                        intent.setClass(mActivity, MyOrderListActivity.class);
                        mActivity.startActivity(intent);
                    }
                    finish();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // On failure the form stays as it is, so the user can submit again.
                    toastShow(msg);
                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled picker leaves the earlier state and text
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == AppConstants.ADD_START_ADDRESS_REQUEST_CODE) {
                handleAddStartAddress(data);
            }
            if (requestCode == AppConstants.SELECT_TIME_REQUEST_CODE) {
                selectTimeDay = data.getStringExtra("SelectTimeDay");
                selectTimeLeftValue = data.getStringExtra("SelectTimeLeftValue");
                selectTimeRightValue = data.getStringExtra("SelectTimeRightValue");
                // The display joins day, left value and right value with single spaces.
                // submitOrder later checks that this text is not empty.
                orderTime.setText(selectTimeDay + " " + selectTimeLeftValue + " " + selectTimeRightValue);
                orderPrice();
            }
            if (requestCode == AppConstants.ADD_END_ADDRESS_REQUEST_CODE) {
                handleAddEndAddress(data);
            }
        }
    }

    private void handleAddStartAddress(Intent data) {
        // A new start address replaces the old one and starts a new channel lookup. Until that
        // returns, channelNo keeps its previous value.
        addStartAddressParameter = (AddStartAddressParameter) data.getSerializableExtra("AddStartAddressParameter");
        String text = addStartAddressParameter.getInitCity() + " " + addStartAddressParameter.getInitDistrict() + " " + addStartAddressParameter.getInitAddr() + " " + addStartAddressParameter.getInitContact() + " " + addStartAddressParameter.getInitMobile();
        startAddress.setText(text);
        getChannelNo(addStartAddressParameter);

    }

    /**
     * Asks the server for the channel number matching the start address's city and district codes.
     * On success it stores the number and retries the price quote. On failure it only shows the
     * message, and channelNo keeps its previous value.
     */
    private void getChannelNo(AddStartAddressParameter addStartAddressParameter) {
        ChannelNoParameter channelNoParameter = new ChannelNoParameter();
        channelNoParameter.setCity(addStartAddressParameter.getInitCityCode());
        channelNoParameter.setArea(addStartAddressParameter.getInitDistrictCode());
        addSubscription(apiStores.channelNo(channelNoParameter), new ApiCallback<ChannelNoModel>() {
            @Override
            public void onSuccess(ChannelNoModel model) {
                channelNo = model.getData().getChannelNo();
                orderPrice();
            }

            @Override
            public void onFailure(int code, String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void handleAddEndAddress(Intent data) {
        addEndAddressParameter = (AddEndAddressParameter) data.getSerializableExtra("AddEndAddressParameter");
        // City, area, address and detailed address are joined with no separator. Contact name and
        // mobile follow, each after a space.
        String text = addEndAddressParameter.getCityName() + addEndAddressParameter.getAreaName() + addEndAddressParameter.getAddr() + addEndAddressParameter.getDetailedAddr() + " " + addEndAddressParameter.getSendToName() + " " + addEndAddressParameter.getSendToMobile();
        endAddress.setText(text);
        // The price is requested again because the destination, cubic and weight may have changed.
        orderPrice();
    }
}
