/*
 * Shows one transport order and lets the user start paying it: the order number, the freight, the
 * pickup and delivery rows, the status log and a payment summary. initView reads the order number,
 * builds one shared request, and starts the detail load and the log load. When the detail arrives
 * it fills the order rows and sets settlementType. Only then is the payment summary requested,
 * because its layout reads that field. The pay button asks the server for the order's payment
 * state, then either opens OrderPayActivity or posts a MyOrderEvent on RxBus. The bus subscription
 * answers each MyOrderEvent by reloading the detail through the presenter, and
 * myOrderDetailSuccess then repeats the detail-then-payment chain.
 */
package com.brilanix.customer.ui.activitys.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanix.customer.R;
import com.brilanix.customer.event.MyOrderEvent;
import com.brilanix.customer.mvp.myorderdetail.MyOrderDetailModel;
import com.brilanix.customer.mvp.myorderdetail.MyOrderDetailPresenter;
import com.brilanix.customer.mvp.myorderdetail.MyOrderDetailView;
import com.brilanix.customer.mvp.myorderdetail.MyOrderLogModel;
import com.brilanix.customer.mvp.myorderdetail.MyOrderLogPresenter;
import com.brilanix.customer.mvp.myorderdetail.MyOrderLogView;
import com.brilanix.customer.mvp.other.MvpActivity;
import com.brilanix.customer.mvp.payamount.PayAmountModel;
import com.brilanix.customer.mvp.payamount.PayAmountPresenter;
import com.brilanix.customer.mvp.payamount.PayAmountView;
import com.brilanix.customer.mvp.viraccount.PayinfoModel;
import com.brilanix.customer.parameter.MyOrderDetailParameter;
import com.brilanix.customer.parameter.MyScatteredOrderDetailRequest;
import com.brilanix.customer.parameter.PayinfoParameter;
import com.brilanix.customer.ui.activitys.orderpay.OrderPayActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.AppConstants;
import com.brilanix.customer.utils.rxjava.ApiCallback;
import com.brilanix.customer.utils.rxjava.RxBus;
import com.wuxiaolong.androidutils.library.TimeUtil;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 运输订单详情
 */
public class MyOrderDetailActivity extends MvpActivity<MyOrderDetailPresenter> implements MyOrderDetailView, MyOrderLogView, PayAmountView {

    /**
     * The bound fields below stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.orderId)
    TextView orderId;
    @Bind(R.id.orderPrice)
    TextView orderPrice;
    /**
     * Holds one inflated row per log entry and is cleared before each fill.
     */
    @Bind(R.id.orderLogLayout)
    LinearLayout orderLogLayout;
    /**
     * Holds a single payment-summary row, which is replaced on each fill.
     */
    @Bind(R.id.payamountLayout)
    LinearLayout payamountLayout;
    @Bind(R.id.sendAgainButton)
    Button sendAgainButton;
    /**
     * Visible only while the order's pay status is unpaid or partly unpaid; initInfo decides this
     * on every detail load.
     */
    @Bind(R.id.payButton)
    Button payButton;
    /**
     * Pickup rows, one for each entry of the detail's inits list.
     */
    @Bind(R.id.startInfoLayout)
    LinearLayout startInfoLayout;
    /**
     * Delivery rows, one for each entry of the detail's dests list.
     */
    @Bind(R.id.endInfoLayout)
    LinearLayout endInfoLayout;
    /**
     * The order number taken from the launching intent's "id" extra. It is null if the extra is
     * absent, and it is sent as it stands in every request.
     */
    String orderIdStr;
    /**
     * Set by initInfo from the detail response and read by payamountLayout, so the payment summary
     * must be drawn after the detail. While it is still null, the summary takes the
     * agreement-payment branch.
     */
    String settlementType;
    /**
     * Built once in initView and reused by the log load, the payment lookup and each refresh
     * triggered by the bus.
     */
    MyScatteredOrderDetailRequest request;

    /**
     * The layout must be set before ButterKnife.bind so the views exist. Binding must come before
     * initView, which uses sendAgainButton at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_orderdetail);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The presenter gets this activity as its view, and its detail results come back through
     * myOrderDetailSuccess and myOrderDetailFail.
     */
    @Override
    protected MyOrderDetailPresenter createPresenter() {
        return new MyOrderDetailPresenter(this);
    }

    public void initView() {
        initToolbar("订单详情");
        // 再次发货 belongs to generation A's order detail, which shares this layout.
        sendAgainButton.setVisibility(View.GONE);
        orderIdStr = getIntent().getStringExtra("id");
        request = new MyScatteredOrderDetailRequest();
        request.setOrderNo(orderIdStr);
        request.setBasicStr(AndroidUtils.getBasicStr(mActivity));

        // The first detail load calls apiStores directly. Later reloads go through mvpPresenter.
        myOrderDetail();

        // A separate presenter that uses this activity as its MyOrderLogView. Its results are
        // handled by myOrderLogSuccess and myOrderLogFail, apart from the detail chain.
        MyOrderLogPresenter myorderLogPresenter = new MyOrderLogPresenter(this);
        myorderLogPresenter.myOrderLog(request);

        // Subscribes after request is built, because each event reuses request.
        rxBusObservers();
    }

    /**
     * 获取订单详情
     */
    private void myOrderDetail() {
        // Unlike the shared request, this call sends its own parameter object. That object carries
        // a fixed version string plus the same order number and basic string.
        MyOrderDetailParameter parameter = new MyOrderDetailParameter();
        parameter.setVersion("v2.0.2");
        parameter.setOrderNo(orderIdStr);
        parameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        addSubscription(apiStores.myOrderDetail(parameter), new ApiCallback<MyOrderDetailModel>() {
            @Override
            public void onSuccess(MyOrderDetailModel model) {
                MyOrderDetailModel.DataBean databean = model.getData();
                // initInfo must run before payAmount. It stores settlementType, and
                // payamountLayout reads that to choose between the online and agreement layouts.
                initInfo(databean);
                payAmount();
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

    /**
     * 查询付款信息
     */
    private void payAmount() {
        // Uses the shared request, and is reached only after a successful detail load.
        addSubscription(apiStores.payAmount(request), new ApiCallback<PayAmountModel>() {
            @Override
            public void onSuccess(PayAmountModel model) {
                PayAmountModel.DataBean dataBean = model.getData();
                payamountLayout(dataBean);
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

    /**
     * 订阅订单更改事件
     */
    private void rxBusObservers() {
        // Events are delivered on the main thread so the refresh can update views. The
        // subscription is registered through addSubscription, just like the API calls.
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object event) {
                        // Other bus events are ignored. getPayinfo posts MyOrderEvent when an
                        // order turns out to be closed, expired or already paid, so the screen
                        // reloads and the pay button can hide.
                        if (event instanceof MyOrderEvent) {
                            mvpPresenter.myOrderDetail(request);
                        }
                    }
                })
        );
    }

    /**
     * 订单流转信息
     */
    private void orderLogLayout(List<MyOrderLogModel.DataBean> dataBeanList) {
        // Cleared first so that a second log result replaces the rows instead of adding to them.
        // An empty list leaves the section blank.
        orderLogLayout.removeAllViews();
        for (int i = 0; i < dataBeanList.size(); i++) {
            MyOrderLogModel.DataBean entity = dataBeanList.get(i);
            View infoView = LayoutInflater.from(this).inflate(R.layout.item_orderdetail_info, null);
            TextView status = (TextView) infoView.findViewById(R.id.Status);
            TextView time = (TextView) infoView.findViewById(R.id.time);
            TextView info = (TextView) infoView.findViewById(R.id.info);

            status.setText(entity.getOrderStatus());
            // txAt is parsed with Long.valueOf, so it must be a numeric string or a
            // NumberFormatException is thrown. It is then formatted as yyyy-MM-dd HH:mm:ss.
            time.setText(TimeUtil.unixTimestamp2BeijingTime(Long.valueOf(entity.getTxAt()), "yyyy-MM-dd HH:mm:ss"));
            info.setText(entity.getContent());
            // Only the first entry's status uses FontBgColor. With three entries, row 0's status
            // is highlighted and rows 1 and 2 are all gray. Time and content are gray in every
            // row.
            if (i == 0) {
                status.setTextColor(getResources().getColor(R.color.FontBgColor));
                info.setTextColor(getResources().getColor(R.color.gray));
                time.setTextColor(getResources().getColor(R.color.gray));
            } else {
                status.setTextColor(getResources().getColor(R.color.gray));
                info.setTextColor(getResources().getColor(R.color.gray));
                time.setTextColor(getResources().getColor(R.color.gray));
            }
            orderLogLayout.addView(infoView);
        }
    }

    /**
     * 显示付款信息
     */
    private void payamountLayout(PayAmountModel.DataBean dataBean) {
        // After this call the section always holds exactly one summary row.
        payamountLayout.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.item_orderdetail_moneyinfo, null);
        TextView fukuanfangshi = (TextView) view.findViewById(R.id.fukuanfangshi);
        TextView allMoney = (TextView) view.findViewById(R.id.allMoney);
        TextView payedMoney = (TextView) view.findViewById(R.id.payedMoney);
        TextView nopayedMoney = (TextView) view.findViewById(R.id.nopayedMoney);

        // When settlementType matches the first ORDER_PAY_TYPE entry, the summary shows online
        // payment with paid and unpaid amounts. Any other or missing value shows agreement payment
        // with the total only.
        if (!TextUtils.isEmpty(settlementType) && TextUtils.equals(settlementType, AppConstants.ORDER_PAY_TYPE[0])) {
            fukuanfangshi.setText("付款方式：在线付款");
            payedMoney.setVisibility(View.VISIBLE);
            nopayedMoney.setVisibility(View.VISIBLE);
        } else {
            fukuanfangshi.setText("付款方式：协议付款");
            payedMoney.setVisibility(View.GONE);
            nopayedMoney.setVisibility(View.GONE);
        }
        // The amounts are concatenated as returned. The paid and unpaid texts are set even when
        // those views are hidden.
        allMoney.setText("总费用：" + dataBean.getFreight() + "元");
        payedMoney.setText("已付金额：" + dataBean.getPaidAmount() + "元");
        nopayedMoney.setText("未付金额：" + dataBean.getPayAmount() + "元");
        payamountLayout.addView(view);
    }

    /**
     * 订单详情
     */
    private void initInfo(MyOrderDetailModel.DataBean databean) {
        // Stored here for payamountLayout, which is why the payment summary is always requested
        // after this method.
        settlementType = databean.getSettlementType();
        orderId.setText("订单号：" + databean.getOrderNo());
        orderPrice.setText("运费金额：" + databean.getPlatCarriage() + "元");
        String deliveryType = databean.getDeliveryType();//运输类型
        String sendType = databean.getSendType();//送货方式

        //发货地
        List<MyOrderDetailModel.DataBean.InitsBean> initBeanList = databean.getInits();
        // Cleared so that a refresh replaces the rows instead of adding to them.
        startInfoLayout.removeAllViews();
        endInfoLayout.removeAllViews();
        // One row per pickup. The cargo block on pickup rows is filled only when sendType is
        // 02.multitake.
        for (MyOrderDetailModel.DataBean.InitsBean entity : initBeanList) {
            View view = LayoutInflater.from(this).inflate(R.layout.orderdetail_item_info, null);
            TextView address = (TextView) view.findViewById(R.id.Address);
            TextView name = (TextView) view.findViewById(R.id.Name);
            TextView mobile = (TextView) view.findViewById(R.id.Mobile);
            LinearLayout multipleLayout = null;
            TextView shixiao = null, tiji = null, zhongliang = null, jianshu = null, miaoshu = null, chexing = null, daishou = null, huidanyaoqiu = null, huidanzhuangtai = null;
            name.setText("姓名：" + entity.getInitContact());
            mobile.setText("电话：" + entity.getInitMobile());
            address.setText("发货地址：" + entity.getInitAddr() + " " + entity.getInitAddrEx());
            if (TextUtils.equals(sendType, "02.multitake")) {
                multipleLayout = (LinearLayout) view.findViewById(R.id.multipleLayout);
                shixiao = (TextView) view.findViewById(R.id.shixiao);
                tiji = (TextView) view.findViewById(R.id.tiji);
                zhongliang = (TextView) view.findViewById(R.id.zhongliang);
                jianshu = (TextView) view.findViewById(R.id.jianshu);
                miaoshu = (TextView) view.findViewById(R.id.miaoshu);
                chexing = (TextView) view.findViewById(R.id.chexing);
                daishou = (TextView) view.findViewById(R.id.daishou);
                huidanyaoqiu = (TextView) view.findViewById(R.id.huidanyaoqiu);
                huidanzhuangtai = (TextView) view.findViewById(R.id.huidanzhuangtai);

                multipleLayout.setVisibility(View.VISIBLE);
                // takeTime must be a numeric string for Long.valueOf. The formatted date is
                // followed by the aging text.
                shixiao.setText("提货时效：" + TimeUtil.unixTimestamp2BeijingTime(Long.valueOf(entity.getTakeTime()), "yyyy-MM-dd") + " " + entity.getAgingAsk());
                // On pickup rows this branch sets only the visibility of the volume and weight
                // views; their text is left as the layout provides it.
                if (TextUtils.equals(deliveryType, "02.ltl_rate")) {
                    tiji.setVisibility(View.VISIBLE);
                    zhongliang.setVisibility(View.VISIBLE);
                } else {
                    tiji.setVisibility(View.GONE);
                    zhongliang.setVisibility(View.GONE);
                }
                jianshu.setText("总件数：" + entity.getQty() + "件");
                miaoshu.setText("货物描述：" + entity.getDescr());
                // The vehicle-type line is hidden in every detailed row.
                chexing.setVisibility(View.GONE);
                // equals is called on getAgentFlag and getReceiptFlag, so both must be non-null.
                // "Y" selects the amount or the receipt count; any other value selects the
                // fallback text.
                if (entity.getAgentFlag().equals("Y")) {
                    daishou.setText(entity.getAgentFeeType() + "：" + entity.getAgentAmount() + "元");
                } else {
                    daishou.setText("代收贷款：无");
                }
                if (entity.getReceiptFlag().equals("Y")) {
                    huidanyaoqiu.setText("回单要求：" + entity.getReceiptNum() + "张 " + entity.getSignWay());
                } else {
                    huidanyaoqiu.setText("回单要求：");
                }
                // An empty receipt status leaves the layout's own text in place.
                if (!TextUtils.isEmpty(entity.getReceiptStatus())) {
                    huidanzhuangtai.setText("回单状态：" + entity.getReceiptStatus());
                }
            }
            startInfoLayout.addView(view);
        }

        //收货地
        List<MyOrderDetailModel.DataBean.DestsBean> destsBeanList = databean.getDests();
        // Delivery rows mirror pickup rows, but here the cargo block appears only for 01.onetake.
        // So for a given sendType the block shows on one side, and on neither side when sendType
        // matches neither value.
        for (MyOrderDetailModel.DataBean.DestsBean entity : destsBeanList) {
            View view = LayoutInflater.from(this).inflate(R.layout.orderdetail_item_info, null);
            TextView address = (TextView) view.findViewById(R.id.Address);
            TextView name = (TextView) view.findViewById(R.id.Name);
            TextView mobile = (TextView) view.findViewById(R.id.Mobile);
            LinearLayout multipleLayout = null;
            TextView shixiao = null, tiji = null, zhongliang = null, jianshu = null, miaoshu = null, chexing = null, daishou = null, huidanyaoqiu = null, huidanzhuangtai = null;
            name.setText("姓名：" + entity.getDestContact());
            mobile.setText("电话：" + entity.getDestMobile());
            address.setText("收货地址：" + entity.getDestAddr() + " " + entity.getDestAddrEx());
            if (TextUtils.equals(sendType, "01.onetake")) {
                multipleLayout = (LinearLayout) view.findViewById(R.id.multipleLayout);
                shixiao = (TextView) view.findViewById(R.id.shixiao);
                tiji = (TextView) view.findViewById(R.id.tiji);
                zhongliang = (TextView) view.findViewById(R.id.zhongliang);
                jianshu = (TextView) view.findViewById(R.id.jianshu);
                miaoshu = (TextView) view.findViewById(R.id.miaoshu);
                chexing = (TextView) view.findViewById(R.id.chexing);
                daishou = (TextView) view.findViewById(R.id.daishou);
                huidanyaoqiu = (TextView) view.findViewById(R.id.huidanyaoqiu);
                huidanzhuangtai = (TextView) view.findViewById(R.id.huidanzhuangtai);

                multipleLayout.setVisibility(View.VISIBLE);
                shixiao.setText("提货时效：" + TimeUtil.unixTimestamp2BeijingTime(Long.valueOf(entity.getTakeTime()), "yyyy-MM-dd") + " " + entity.getAgingAsk());
                // For deliveryType 02.ltl_rate, volume in m³ and weight in kg are filled in and
                // shown.
                if (TextUtils.equals(deliveryType, "02.ltl_rate")) {
                    tiji.setText("货物体积：" + entity.getCubic() + "m³");
                    zhongliang.setText("货物重量：" + entity.getWeight() + "kg");
                    tiji.setVisibility(View.VISIBLE);
                    zhongliang.setVisibility(View.VISIBLE);
                } else {
                    tiji.setVisibility(View.GONE);
                    zhongliang.setVisibility(View.GONE);
                }
                jianshu.setText("总件数：" + entity.getQty() + "件");
                miaoshu.setText("货物描述：" + entity.getDescr());
                chexing.setVisibility(View.GONE);
                if (entity.getAgentFlag().equals("Y")) {
                    daishou.setText(entity.getAgentFeeType() + "：" + entity.getAgentAmount() + "元");
                } else {
                    daishou.setText("代收贷款：无");
                }
                if (entity.getReceiptFlag().equals("Y")) {
                    huidanyaoqiu.setText("回单要求：" + entity.getReceiptNum() + "张 " + entity.getSignWay());
                } else {
                    huidanyaoqiu.setText("回单要求：");
                }
                if (!TextUtils.isEmpty(entity.getReceiptStatus())) {
                    huidanzhuangtai.setText("回单状态：" + entity.getReceiptStatus());
                }
            }
            endInfoLayout.addView(view);
        }

        //未支付(01.unpaid)、部分支付(04.partunpaid)可进行付款
        if (TextUtils.equals("01.unpaid", databean.getPayStatus()) || TextUtils.equals("04.partunpaid", databean.getPayStatus())) {
            payButton.setVisibility(View.VISIBLE);
        } else {
            payButton.setVisibility(View.GONE);
        }
    }

    /**
     * Bus-triggered reloads land here. As with the first load, the payment summary is requested
     * only after initInfo has set settlementType, this time through a new PayAmountPresenter.
     */
    @Override
    public void myOrderDetailSuccess(MyOrderDetailModel model) {
        MyOrderDetailModel.DataBean databean = model.getData();
        initInfo(databean);

        PayAmountPresenter payAmountPresenter = new PayAmountPresenter(this);
        payAmountPresenter.payAmount(request);
    }

    @Override
    public void myOrderDetailFail(String msg) {
        toastShow(msg);
    }

    /**
     * Redraws the log section from the returned list, replacing any earlier rows.
     */
    @Override
    public void myOrderLogSuccess(MyOrderLogModel model) {
        List<MyOrderLogModel.DataBean> dataBeanList = model.getData();
        orderLogLayout(dataBeanList);
    }

    @Override
    public void myOrderLogFail(String msg) {
        toastShow(msg);
    }

    /**
     * Result of the PayAmountPresenter started in myOrderDetailSuccess. It is drawn with the same
     * method as the direct payAmount call, so both paths give an identical summary.
     */
    @Override
    public void payAmountSuccess(PayAmountModel model) {
        PayAmountModel.DataBean dataBean = model.getData();
        payamountLayout(dataBean);
    }

    @Override
    public void payAmountFail(String msg) {
        toastShow(msg);
    }


    /**
     * The loading callbacks do nothing. getPayinfo shows and hides the progress dialog itself.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Reached through the ViewBinder's debounced listener.
     */
    @OnClick(R.id.payButton)
    public void onClick() {
        getPayinfo();
    }

    /**
     * 查询支付信息
     */
    public void getPayinfo() {
        // Shown here and dismissed in onFinish whatever the outcome.
        showProgressDialog();
        PayinfoParameter parameter = new PayinfoParameter();
        parameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        parameter.setVersion("v2.0.1");
        parameter.setOrderNo(orderIdStr);

        addSubscription(apiStores.payinfo(parameter), new ApiCallback<PayinfoModel>() {
            @Override
            public void onSuccess(PayinfoModel model) {
                // Codes 01, 02 and 05 mean the order can't be paid now: each shows a toast and
                // posts a MyOrderEvent, which makes rxBusObservers reload the detail. Codes 03 and
                // 04 both open the payment screen. Any other code does nothing beyond closing the
                // dialog.
                String code = model.getCode();
                if (TextUtils.equals(code, "01.order_close")) {
                    toastShow("订单已关闭");
                    RxBus.getInstance().post(new MyOrderEvent());
                } else if (TextUtils.equals(code, "02.order_timeout")) {
                    toastShow("订单失效");
                    RxBus.getInstance().post(new MyOrderEvent());
                } else if (TextUtils.equals(code, "03.order_noexist_pay")) {
                    toOrderPay(model);
                } else if (TextUtils.equals(code, "04.order_exist_unpay")) {
                    toOrderPay(model);
                } else if (TextUtils.equals(code, "05.order_exist_pay")) {
                    toastShow("订单已支付");
                    RxBus.getInstance().post(new MyOrderEvent());
                }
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

    /**
     * Passes the order number, the whole payinfo result and a fromType of MyOrder to
     * OrderPayActivity. PayinfoModel must be one of the types putExtra accepts, such as
     * Serializable or Parcelable.
     */
    private void toOrderPay(PayinfoModel model) {
        startActivity(new Intent(mActivity, OrderPayActivity.class)
                .putExtra("orderNo", orderIdStr)
                .putExtra("PayinfoModel", model)
                .putExtra("fromType", "MyOrder")
        );
    }

}
