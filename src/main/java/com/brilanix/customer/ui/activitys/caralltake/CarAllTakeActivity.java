/*
 * Builds and submits a whole-vehicle shipping order. A dialog that cannot be cancelled first fixes
 * the delivery mode. Pickup addresses come next: each save starts a channel-number lookup, car
 * type and time stay refused until that number arrives, and drop-offs stay refused until one
 * pickup exists. The address and time editors are separate screens started for a result, and
 * onActivityResult stores their data in two lists and in rows on screen. Each input change calls
 * orderPrice, which quotes only once every input is present, and submitOrder checks the same
 * inputs, maps both lists into the order request and then leaves for payment or the order list.
 */
package com.brilanix.customer.ui.activitys.caralltake;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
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
import com.brilanix.customer.mvp.cartype.CarTypeModel;
import com.brilanix.customer.mvp.channelno.ChannelNoModel;
import com.brilanix.customer.mvp.orderprice.OrderPriceModel;
import com.brilanix.customer.mvp.userinfo.UserInfoModel;
import com.brilanix.customer.parameter.AddEndAddressParameter;
import com.brilanix.customer.parameter.AddStartAddressParameter;
import com.brilanix.customer.parameter.CarAllTakeParameter;
import com.brilanix.customer.parameter.CarTypeParameter;
import com.brilanix.customer.parameter.ChannelNoParameter;
import com.brilanix.customer.parameter.OrderPriceParameter;
import com.brilanix.customer.ui.activitys.myorder.MyOrderListActivity;
import com.brilanix.customer.ui.activitys.orderpay.OrderPayActivity;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.AppConstants;
import com.brilanix.customer.utils.rxjava.ApiCallback;
import com.wuxiaolong.androidutils.library.LogUtil;

import java.util.ArrayList;
import java.util.List;

//整车发货
public class CarAllTakeActivity extends BaseActivity {
    /**
     * These views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.startAddress)
    TextView startAddress;
    @Bind(R.id.startAddressLayout)
    LinearLayout startAddressLayout;
    @Bind(R.id.carTypeText)
    TextView carTypeText;
    @Bind(R.id.carTypeLayout)
    LinearLayout carTypeLayout;
    @Bind(R.id.orderTime)
    TextView orderTime;
    @Bind(R.id.orderTimeLayout)
    LinearLayout orderTimeLayout;
    @Bind(R.id.tishiText)
    TextView tishiText;
    @Bind(R.id.endAddressLayout)
    LinearLayout endAddressLayout;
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
    @Bind(R.id.endAddress)
    TextView endAddress;
    @Bind(R.id.addAddressText)
    TextView addAddressText;
    @Bind(R.id.endAddressItem)
    View endAddressItem;
    @Bind(R.id.startAddressItem)
    View startAddressItem;

    /**
     * The vehicle type ID taken from the chosen popup item's condensed title; while it is empty,
     * pricing is skipped and submit is refused.
     */
    private String carTypeValue = "";
    /**
     * Set by the channel-number lookup after a pickup address is saved; while it is empty, the car
     * type and time pickers refuse to open.
     */
    private String channelNo = "";
    /**
     * The last quoted cost as text, the same value shown in orderPriceText.
     */
    private String orderPrice = "";

    /**
     * Car types from the most recent getCarType response; when null, setPopupMenu adds no items.
     */
    private List<CarTypeModel.DataBean> carTypeDataBeen;
    /**
     * Saved pickup and drop-off entries in on-screen order; each row's view ID equals its index
     * here, which is how an edit finds the entry to replace.
     */
    private List<AddStartAddressParameter> mAddStartAddressList = new ArrayList<>();
    private List<AddEndAddressParameter> mAddEndAddressList = new ArrayList<>();

    /**
     * Values returned by SelectTimeActivity: the day is only displayed, the left value is sent as
     * take time and the right value as aging ask.
     */
    private String selectTimeDay, selectTimeLeftValue, selectTimeRightValue;
    /**
     * City and district codes of the first pickup entry, refreshed on every pickup add or edit and
     * passed to the address editors; null until the first pickup is saved.
     */
    private String fristInitCityCode, fristDistrictCode;
    //默认整车送货方式
    private boolean multipleSend = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_all_take);
        initToolbar(getString(R.string.carAllTake));
        ButterKnife.bind(this);

        // Members never see the payment choice; other users see it only when their stored credit
        // flag is "Y".
        if (!isMember()) {
            UserInfoModel userInfoModel = AndroidUtils.getUserInfo(mActivity);
            UserInfoModel.DataBean dataBean = userInfoModel.getData();
            String creditFlag = dataBean.getCreditFlag();
            if (TextUtils.equals("Y", creditFlag)) {
                payGroup.setVisibility(View.VISIBLE);
            } else {
                payGroup.setVisibility(View.GONE);
            }
        } else {
            payGroup.setVisibility(View.GONE);
        }
        // Opens the mode dialog; the hints below are set while it is showing.
        initView();
        startAddress.setHint("货在哪里？");
        endAddress.setHint("运到哪里？");
    }

    private void initView() {
        // Because the dialog cannot be cancelled, multipleSend always reflects an explicit pick
        // before any address can be added. Item 0 keeps multipleSend true and labels the
        // extra-address button for drop-offs; item 1 sets it false and labels the button for
        // pickups.
        new AlertDialog.Builder(this).setTitle("选择方式").setItems(
                new String[]{getString(R.string.multipleSend), getString(R.string.oneSend)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            multipleSend = true;
                            addAddressText.setText(R.string.addEndAddressText);
                        } else {
                            multipleSend = false;
                            addAddressText.setText(R.string.addStartAddressText);
                        }
                    }
                }).setCancelable(false).show();
    }

    //添加发货地址，选择车型弹框，选择收货方地址
    @OnClick({R.id.startAddressItem, R.id.carTypeLayout, R.id.orderTimeLayout, R.id.endAddressItem, R.id.addEndAddresslayout, R.id.submitOrder})
    public void onClick(View view) {
        // Both clickable rows and the extra-address button land here and are told apart only by
        // view ID.
        switch (view.getId()) {
            case R.id.startAddressItem:
                toAddStartAddressActivity();
                break;
            case R.id.carTypeLayout:
                // The car type list is fetched by channel number, so it waits for the lookup
                // started by the first saved pickup.
                if (TextUtils.isEmpty(channelNo)) {
                    toastShow("请先填写发货信息");
                    return;
                }
                getCarType();
                break;
            case R.id.orderTimeLayout:
                if (TextUtils.isEmpty(channelNo)) {
                    toastShow("请先填写发货信息");
                    return;
                }
                // The chosen slot returns in onActivityResult under SELECT_TIME_REQUEST_CODE; the
                // channel number goes along so the time screen gets the same channel used for
                // pricing.
                startActivityForResult(new Intent(mActivity, SelectTimeActivity.class).putExtra("ChannelNo", channelNo).putExtra("fromPage", "整车发货"), AppConstants.SELECT_TIME_REQUEST_CODE);
                break;
            case R.id.endAddressItem:
                toAddEndAddressActivity();
                break;
            case R.id.addEndAddresslayout:
                // The single placeholder rows hide after their first add, so this button is the
                // only way to add a second drop-off when multipleSend is true, or a second pickup
                // when it is false.
                if (multipleSend) {
                    toAddEndAddressActivity();
                } else {
                    toAddStartAddressActivity();
                }
                break;
            case R.id.submitOrder:
                submitOrder();
                break;
            default:
                break;
        }
    }

    //获取车型数据
    private void getCarType() {
        // The popup opens only from onSuccess, anchored to carTypeText; a failure shows the server
        // message and no menu.
        showProgressDialog();
        CarTypeParameter carTypeParameter = new CarTypeParameter();
        carTypeParameter.setChannelNo(channelNo);
        addSubscription(apiStores.getCarType(carTypeParameter), new ApiCallback<CarTypeModel>() {
            @Override
            public void onSuccess(CarTypeModel model) {
                carTypeDataBeen = model.getData();
                setPopupMenu(carTypeText, AppConstants.FLAG_CAR_TYPE);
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

    //添加发货地址
    private void toAddStartAddressActivity() {
        // multipleCarry is always the inverse of multipleSend, matching submitOrder, which reads
        // goods fields from pickups only when multipleSend is false. In that mode the first
        // pickup's city code is passed along, and it is null while no pickup has been saved.
        Intent intent = new Intent(mActivity, AddStartAddressActivity.class);
        intent.putExtra("delivery_Type", "01.carload");
        if (multipleSend) {
            intent.putExtra("multipleCarry", false);
        } else {
            intent.putExtra("multipleCarry", true);
            intent.putExtra("fristInitCityCode", fristInitCityCode);
        }
        startActivityForResult(intent, AppConstants.ADD_START_ADDRESS_REQUEST_CODE);
    }

    //保存过的地址编辑
    private void toAddStartAddressActivityByEdit(AddStartAddressParameter parameter, int position) {
        // Passes the stored entry and its index; the editor's result carries the index back as
        // startAddressPosition, so handleAddStartAddress replaces the entry instead of appending a
        // new one.
        Intent intent = new Intent(mActivity, AddStartAddressActivity.class);
        intent.putExtra("AddStartAddressParameter", parameter);
        intent.putExtra("delivery_Type", "01.carload");
        intent.putExtra("startAddressPosition", position);
        intent.putExtra("initCityCode", parameter.getInitCityCode());
        intent.putExtra("initDistrictCode", parameter.getInitDistrictCode());
        if (multipleSend) {
            intent.putExtra("multipleCarry", false);
        } else {
            intent.putExtra("multipleCarry", true);
            intent.putExtra("fristInitCityCode", fristInitCityCode);
        }
        startActivityForResult(intent, AppConstants.ADD_START_ADDRESS_REQUEST_CODE);
    }

    //添加到货地址
    private void toAddEndAddressActivity() {
        // Drop-offs need a pickup first, since the editor is seeded with the first pickup's city
        // and district codes.
        if (mAddStartAddressList.size() == 0) {
            toastShow("请先填写发货信息");
        } else {
            Intent intent = new Intent(mActivity, AddEndAddressActivity.class);
            intent.putExtra("delivery_Type", "01.carload");
            intent.putExtra("initCityCode", fristInitCityCode);
            intent.putExtra("initDistrictCode", fristDistrictCode);
            if (multipleSend) {
                intent.putExtra("multipleSend", true);
            } else {
                intent.putExtra("multipleSend", false);
            }
            startActivityForResult(intent, AppConstants.ADD_END_ADDRESS_REQUEST_CODE);
        }
    }

    //保存过的到货地址编辑
    private void toAddEndAddressActivityByEdit(AddEndAddressParameter addEndAddressParameter, int position, String areaCode) {
        // Same as a new drop-off, plus the stored entry and its index, so the result replaces that
        // entry in handleAddEndAddress.
        Intent intent = new Intent(mActivity, AddEndAddressActivity.class);
        intent.putExtra("AddEndAddressParameter", addEndAddressParameter);
        intent.putExtra("endAddressPosition", position);
        intent.putExtra("delivery_Type", "01.carload");
        intent.putExtra("initCityCode", fristInitCityCode);
        intent.putExtra("initDistrictCode", fristDistrictCode);
        if (multipleSend) {
            intent.putExtra("multipleSend", true);
        } else {
            intent.putExtra("multipleSend", false);
        }
        startActivityForResult(intent, AppConstants.ADD_END_ADDRESS_REQUEST_CODE);
    }

    //获取订单价格
    public void orderPrice() {
        // Returns silently until all five inputs are set, and is called after each of them
        // changes, so the quote appears as soon as the last one arrives. Example: with a car type
        // and a time chosen but no drop-off, no request is made; saving the drop-off then triggers
        // it.
        if (mAddStartAddressList.size() > 0 && !TextUtils.isEmpty(channelNo) && !TextUtils.isEmpty(carTypeValue)
                && !TextUtils.isEmpty(selectTimeLeftValue) && mAddEndAddressList.size() > 0) {
            OrderPriceParameter orderPriceParameter = new OrderPriceParameter();
            orderPriceParameter.setChannelNo(channelNo);
            orderPriceParameter.setVehicleLcl("01.carload");
            // The send type follows the mode: 01.onetake when multipleSend is true, 02.multitake
            // otherwise. submitOrder uses the same mapping, so the quote and the order agree.
            if (multipleSend) {
                orderPriceParameter.setSendType("01.onetake");
            } else {
                orderPriceParameter.setSendType("02.multitake");
            }
            orderPriceParameter.setVehicleTypeId(carTypeValue);
            orderPriceParameter.setTakeTime(selectTimeLeftValue);
            orderPriceParameter.setCubic("");
            orderPriceParameter.setWeight("");
            // Only coordinates are sent for pricing, one entry per saved address in list order.
            List<OrderPriceParameter.InitsBean> inits = new ArrayList<>();
            for (AddStartAddressParameter addStartAddressParameter : mAddStartAddressList) {
                OrderPriceParameter.InitsBean initsBean = new OrderPriceParameter.InitsBean();
                initsBean.setInitLat(addStartAddressParameter.getInitLat());
                initsBean.setInitLng(addStartAddressParameter.getInitLng());
                inits.add(initsBean);
            }
            List<OrderPriceParameter.DestsBean> dests = new ArrayList<>();
            for (AddEndAddressParameter addEndAddressParameter : mAddEndAddressList) {
                OrderPriceParameter.DestsBean destsBean = new OrderPriceParameter.DestsBean();
                destsBean.setDestLat(addEndAddressParameter.getLat());
                destsBean.setDestLng(addEndAddressParameter.getLng());
                dests.add(destsBean);
            }
            orderPriceParameter.setInits(inits);
            orderPriceParameter.setDests(dests);
            orderPriceParameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
            // No progress dialog is shown for pricing; on failure only a toast appears and the
            // earlier total stays on screen.
            addSubscription(apiStores.orderPrice(orderPriceParameter), new ApiCallback<OrderPriceModel>() {
                @Override
                public void onSuccess(OrderPriceModel model) {
                    // Concatenating with an empty string turns the cost into text whatever its
                    // numeric type.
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

    //提交订单
    private void submitOrder() {
        // The pickup list and channel number are checked together first. After that, car type,
        // time and drop-off are checked in that order, and only the first missing one is reported.
        if (mAddStartAddressList.size() != 0 && !TextUtils.isEmpty(channelNo)) {
            if (TextUtils.isEmpty(carTypeValue)) {
                toastShow("请选择车型");
            } else if (TextUtils.isEmpty(orderTime.getText())) {
                toastShow("请选择发货时间");
            } else if (mAddEndAddressList.size() == 0) {
                toastShow("请添加一个收货方");
            } else {
                CarAllTakeParameter carAllTakeParameter = new CarAllTakeParameter();
                carAllTakeParameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
                carAllTakeParameter.setVersion("v2.0.2");
                // When radioOnline is checked, index 0 of ORDER_PAY_TYPE is used; in every other
                // case, index 1.
                if (radioOnline.isChecked()) {
                    carAllTakeParameter.setSettlementType(AppConstants.ORDER_PAY_TYPE[0]);
                } else {
                    carAllTakeParameter.setSettlementType(AppConstants.ORDER_PAY_TYPE[1]);
                }
                carAllTakeParameter.setOrderSource("02.app");
                carAllTakeParameter.setDeliveryType("01.carload");
                carAllTakeParameter.setTakeTime(selectTimeLeftValue);
                carAllTakeParameter.setAgingAsk(selectTimeRightValue);
                if (multipleSend) {
                    carAllTakeParameter.setSendType("01.onetake");
                } else {
                    carAllTakeParameter.setSendType("02.multitake");
                }
                carAllTakeParameter.setVehicleId(carTypeValue);
                CarAllTakeParameter.SkuDetailListBean skuDetailListBean = new CarAllTakeParameter.SkuDetailListBean();
                List<CarAllTakeParameter.SkuDetailListBean.FhfBean> fhfBeanList = new ArrayList<>();
                // One pickup entry is built per saved pickup in list order. Goods, receipt and
                // collection fields are filled only when multipleSend is false, matching the goods
                // fields the pickup editor is told to collect.
                for (AddStartAddressParameter addStartAddressParameter : mAddStartAddressList) {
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
                    if (!multipleSend) {
                        fhfEntity.setName(addStartAddressParameter.getName());
                        fhfEntity.setDescr(addStartAddressParameter.getDescr());
                        fhfEntity.setQty(addStartAddressParameter.getQty());
                        fhfEntity.setCubic("");
                        fhfEntity.setWeight("");
                        //增值服务
                        if (addStartAddressParameter.getSignWayValue().equals("")){
                            fhfEntity.setReceiptFlag("N");
                        } else {
                            fhfEntity.setReceiptFlag("Y");
                            fhfEntity.setReceiptNum(addStartAddressParameter.getReceiptNum());
                            fhfEntity.setSignWay(addStartAddressParameter.getSignWayValue());
                        }
                        // Collection works the same way: an empty amount sends flag N, and any
                        // other amount sends flag Y with that amount and its fee type.
                        if (addStartAddressParameter.getAgentAmount().equals("")){
                            fhfEntity.setAgentFlag("N");
                        } else {
                            fhfEntity.setAgentFlag("Y");
                            fhfEntity.setAgentAmount(addStartAddressParameter.getAgentAmount());
                            fhfEntity.setAgentFeeType(addStartAddressParameter.getAgentFeeTypeValue());
                        }
                        fhfEntity.setImageIDs(addStartAddressParameter.getImageIDs());
                    }
                    fhfBeanList.add(fhfEntity);
                }
                skuDetailListBean.setFhf(fhfBeanList);
                List<CarAllTakeParameter.SkuDetailListBean.ShfBean> shfEntities = new ArrayList<>();
                // One drop-off entry is built per saved drop-off in list order, with goods and
                // service fields filled only when multipleSend is true.
                for (AddEndAddressParameter addEndAddressParameter : mAddEndAddressList) {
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
                    if (multipleSend) {
                        // Name and description are both taken from getSendToDec.
                        shfEntity.setName(addEndAddressParameter.getSendToDec());
                        shfEntity.setCubic("");
                        shfEntity.setWeight("");
                        shfEntity.setQty(addEndAddressParameter.getSendToNum());
                        shfEntity.setDescr(addEndAddressParameter.getSendToDec());
                        //回单增值服务,回单次数
                        shfEntity.setImageIDs(addEndAddressParameter.getImageIDs());
                        if (addEndAddressParameter.getSendToSignforNum().equals("")) {
                            shfEntity.setReceiptFlag("N");
                        } else {
                            shfEntity.setReceiptFlag("Y");
                            shfEntity.setReceiptNum(addEndAddressParameter.getSendToSignforNum());
                            shfEntity.setSignWay(addEndAddressParameter.getSendToSignforwayValue());
                        }
                        if (addEndAddressParameter.getAgentAmount().equals("")) {
                            shfEntity.setAgentFlag("N");
                        } else {
                            shfEntity.setAgentFlag("Y");
                            shfEntity.setAgentAmount(addEndAddressParameter.getAgentAmount());
                            shfEntity.setAgentFeeType(addEndAddressParameter.getAgentFlagLayerValue());
                        }
                    }
                    shfEntities.add(shfEntity);
                }
                skuDetailListBean.setShf(shfEntities);
                carAllTakeParameter.setSkuDetailList(skuDetailListBean);

                // The screen closes after any success: an online payment opens the payment screen
                // with the new order number, and other settlement shows a toast and the order
                // list. A failure keeps the form intact so the user can resubmit.
                addSubscription(apiStores.carAllTake(carAllTakeParameter), new ApiCallback<CarAllTakeModel>() {
                    @Override
                    public void onSuccess(CarAllTakeModel model) {
                        if (radioOnline.isChecked()) {
                            startActivity(new Intent(mActivity, OrderPayActivity.class).putExtra("orderNo",
                                    model.getData().getOrderNo()));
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
                        toastShow(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
            }
        } else {
            toastShow("请填写发货信息");
        }
    }

    //选择车型泡泡
    private void setPopupMenu(final View view, final int flag) {
        // The themed wrapper only restyles the popup; the menu still anchors to the given view.
        Context wrapper = new ContextThemeWrapper(mActivity, R.style.PopupMenuStyle);
        PopupMenu popupMenu = new PopupMenu(wrapper, view);
        // Only FLAG_CAR_TYPE adds items, so any other flag, or a null list, shows an empty menu.
        if (flag == AppConstants.FLAG_CAR_TYPE && carTypeDataBeen != null) {
            for (int i = 0; i < carTypeDataBeen.size(); i++) {
                CarTypeModel.DataBean dataBean = carTypeDataBeen.get(i);
                // loadMax is parsed as a number and divided by 1000 for the title, so "5000"
                // appears as 5.0. Non-numeric text throws NumberFormatException here.
                double d = Double.parseDouble(carTypeDataBeen.get(i).getLoadMax()) / 1000D;
                String tagTitle = dataBean.getVanType() + dataBean.getVehicleLength() + "米" + " 载重≤" + d + "吨"
                        + " 容积≤" + dataBean.getCubicMax() + "方";
                // Each item's ID is its list index, and its condensed title carries the car type
                // ID, so the click handler recovers the ID from the item alone.
                popupMenu.getMenu().add(0, i, 0, tagTitle).setTitleCondensed(carTypeDataBeen.get(i).getId());
            }
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                LogUtil.d(item.getTitle() + "," + item.getTitleCondensed());
                if (flag == AppConstants.FLAG_CAR_TYPE) {
                    carTypeText.setText(item.getTitle());
                    // The ID becomes carTypeValue and pricing is retried at once, since a car type
                    // is one of its inputs.
                    carTypeValue = item.getTitleCondensed() + "";
                    orderPrice();
                }
                return true;
            }
        });
        popupMenu.show();
    }

    //获取ChannelNo
    private void getChannelNo(AddStartAddressParameter addStartAddressParameter) {
        // The codes come from the address just saved, not from the first pickup, so saving or
        // editing any pickup replaces channelNo with that address's channel.
        ChannelNoParameter channelNoParameter = new ChannelNoParameter();
        channelNoParameter.setCity(addStartAddressParameter.getInitCityCode());
        channelNoParameter.setArea(addStartAddressParameter.getInitDistrictCode());
        addSubscription(apiStores.channelNo(channelNoParameter), new ApiCallback<ChannelNoModel>() {
            @Override
            public void onSuccess(ChannelNoModel model) {
                channelNo = model.getData().getChannelNo();
                // Pricing is retried on success, which is how pickup changes reach the quote.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor returns another result code, so nothing is changed.
        if (resultCode == RESULT_OK) {
//添加发货地址
            if (requestCode == AppConstants.ADD_START_ADDRESS_REQUEST_CODE) {
                handleAddStartAddress(data);
            }
//添加收货地址
            if (requestCode == AppConstants.ADD_END_ADDRESS_REQUEST_CODE) {
                handleAddEndAddress(data);
            }
//选择时间
            if (requestCode == AppConstants.SELECT_TIME_REQUEST_CODE) {
                selectTimeDay = data.getStringExtra("SelectTimeDay");
                selectTimeLeftValue = data.getStringExtra("SelectTimeLeftValue");
                selectTimeRightValue = data.getStringExtra("SelectTimeRightValue");
                // The display joins day, left and right values with single spaces.
                orderTime.setText(selectTimeDay + " " + selectTimeLeftValue + " " + selectTimeRightValue);
                orderPrice();
            }
        }
    }

    //    有发货地址
    private void handleAddStartAddress(Intent data) {
        // The default of -1 marks a newly added entry; any other value is the index of an edited
        // one.
        final AddStartAddressParameter addStartAddressParameter = (AddStartAddressParameter) data.getSerializableExtra("AddStartAddressParameter");
        int startAddressPosition = data.getIntExtra("startAddressPosition", -1);
        LogUtil.d("startAddressPosition=" + startAddressPosition);

        if (startAddressPosition == -1) {
//第一次添加
            startAddressItem.setVisibility(View.GONE);
            View view = View.inflate(mActivity, R.layout.start_address_item, null);
            // The ID is the index the entry is about to take in mAddStartAddressList: with two
            // pickups saved, the new row gets ID 2, and clicking it reopens the editor with
            // position 2.
            view.setId(mAddStartAddressList.size());
            TextView startAddress = (TextView) view.findViewById(R.id.startAddress);
            String text = addStartAddressParameter.getInitCity() + " " + addStartAddressParameter.getInitDistrict() + " "
                    + addStartAddressParameter.getInitAddr() + " " + addStartAddressParameter.getInitContact() + " "
                    + addStartAddressParameter.getInitMobile();
            startAddress.setText(text);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toAddStartAddressActivityByEdit(addStartAddressParameter, view.getId());
                }
            });

            // The row is added and the entry appended in the same step, so child order and list
            // order advance together.
            startAddressLayout.addView(view);
            mAddStartAddressList.add(addStartAddressParameter);
            // Recomputed from index 0 on every add, so the editors always get the first pickup's
            // codes.
            fristInitCityCode = mAddStartAddressList.get(0).getInitCityCode();
            fristDistrictCode = mAddStartAddressList.get(0).getInitDistrictCode();
//            获取ChannelNo
            getChannelNo(addStartAddressParameter);
        } else {
//编辑
            mAddStartAddressList.remove(startAddressPosition);
            mAddStartAddressList.add(startAddressPosition, addStartAddressParameter);
            fristInitCityCode = mAddStartAddressList.get(0).getInitCityCode();
            fristDistrictCode = mAddStartAddressList.get(0).getInitDistrictCode();
            getChannelNo(addStartAddressParameter);
            // The row is found by the same index used in the list, relabelled, and given a new
            // listener so a later click edits the updated entry rather than the object captured
            // when the row was first added.
            View view = startAddressLayout.getChildAt(startAddressPosition);
            view.setId(startAddressPosition);
            TextView startAddress = (TextView) view.findViewById(R.id.startAddress);
            String text = addStartAddressParameter.getInitCity() + " " + addStartAddressParameter.getInitDistrict() + " "
                    + addStartAddressParameter.getInitAddr() + " " + addStartAddressParameter.getInitContact() + " "
                    + addStartAddressParameter.getInitMobile();
            startAddress.setText(text);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toAddStartAddressActivityByEdit(addStartAddressParameter, view.getId());
                }
            });
        }
    }

    //    有收货地址
    private void handleAddEndAddress(Intent data) {
        final AddEndAddressParameter addEndAddressParameter = (AddEndAddressParameter) data.getSerializableExtra("AddEndAddressParameter");
        int endAddressPosition = data.getIntExtra("endAddressPosition", -1);
        // Drop-offs follow the same new-or-edit handling as pickups, keyed by endAddressPosition.
        if (endAddressPosition == -1) {
//第一次添加
            endAddressItem.setVisibility(View.GONE);
            View view = View.inflate(mActivity, R.layout.end_address_item, null);
            // As with pickups, the row's ID is the entry's future list index, and it comes back as
            // endAddressPosition when the row is edited.
            view.setId(mAddEndAddressList.size());
            TextView endAddress = (TextView) view.findViewById(R.id.endAddress);
            String text = addEndAddressParameter.getCityName() + " " + addEndAddressParameter.getAreaName() + " "
                    + addEndAddressParameter.getAddr() + " " + addEndAddressParameter.getSendToName() + " "
                    + addEndAddressParameter.getSendToMobile();
            endAddress.setText(text);
            final String areaCode = addEndAddressParameter.getAreaCode();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toAddEndAddressActivityByEdit(addEndAddressParameter, view.getId(), areaCode);
                }
            });

            endAddressLayout.addView(view);
            mAddEndAddressList.add(addEndAddressParameter);
        } else {
//编辑
            mAddEndAddressList.remove(endAddressPosition);
            mAddEndAddressList.add(endAddressPosition, addEndAddressParameter);
            View view = endAddressLayout.getChildAt(endAddressPosition);
            view.setId(endAddressPosition);
            TextView endAddress = (TextView) view.findViewById(R.id.endAddress);
            String text = addEndAddressParameter.getCityName() + " " + addEndAddressParameter.getAreaName() + " "
                    + addEndAddressParameter.getAddr() + " " + addEndAddressParameter.getSendToName() + " "
                    + addEndAddressParameter.getSendToMobile();
            final String areaCode = addEndAddressParameter.getAreaCode();
            endAddress.setText(text);

            // Replacing the listener makes the next click open the editor with the updated entry.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toAddEndAddressActivityByEdit(addEndAddressParameter, view.getId(), areaCode);
                }
            });
        }
        // This runs for both new and edited drop-offs; pickup changes reach pricing through
        // getChannelNo instead.
        orderPrice();
    }
}
