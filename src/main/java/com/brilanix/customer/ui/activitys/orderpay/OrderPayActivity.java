/*
 * Lets a user settle one order by account balance, Alipay or WeChat Pay. onCreate reads the order
 * number and an optional payinfo model from the intent, then loads the balance. It then either
 * fetches payment info from the server or reuses the model, locking the choice to the earlier
 * channel when the server reports the order was already sent to pay. Tapping a method row selects
 * one of three flags, and the pay button turns those flags into a channel string and posts it with
 * the order and pay numbers. The payment then completes by balance, through the WeChat SDK, or
 * through an Alipay task on a background thread whose success comes back as a PaySuccessEvent on
 * RxBus and ends in the same paySuccess exit as a balance payment.
 */
package com.brilanix.customer.ui.activitys.orderpay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.brilanix.customer.R;
import com.brilanix.customer.event.MyOrderEvent;
import com.brilanix.customer.event.PaySuccessEvent;
import com.brilanix.customer.mvp.viraccount.PayModel;
import com.brilanix.customer.mvp.viraccount.PayinfoModel;
import com.brilanix.customer.mvp.viraccount.VirAccountModel;
import com.brilanix.customer.parameter.BasicStrParameter;
import com.brilanix.customer.parameter.PayParameter;
import com.brilanix.customer.parameter.PayinfoParameter;
import com.brilanix.customer.ui.activitys.myorder.MyOrderListActivity;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.rxjava.ApiCallback;
import com.brilanix.customer.utils.rxjava.RxBus;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wuxiaolong.androidutils.library.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description: 订单支付
 */
public class OrderPayActivity extends BaseActivity {

    @Bind(R.id.orderPrice)
    TextView orderPrice;
    @Bind(R.id.balance)
    TextView balance;
    @Bind(R.id.balanceLayout)
    LinearLayout balanceLayout;
    @Bind(R.id.zhifubaoLayout)
    LinearLayout zhifubaoLayout;//支付宝支付
    @Bind(R.id.weixinLayout)
    LinearLayout weixinLayout;

    @Bind(R.id.payClick)
    Button payClick;


    /**
     * Compared against "MyOrder" in paySuccess to choose between posting an event and opening the
     * order list.
     */
    private String fromType; //MyOrder
    private String orderNo;
    /**
     * payNo and payAmount both come from payinfo data, taken either from the intent's model or
     * from the getPayinfo response; pay sends payNo to the server.
     */
    private String payNo;
    private String payAmount;
    private PayinfoModel payinfoModel;


    @Bind(R.id.balanceRadioImage)
    ImageView balanceRadioImage;
    @Bind(R.id.zhifubaopayRadioImage)
    ImageView zhifubaopayRadioImage; //支付宝支付
    @Bind(R.id.weixinRadioImage)
    ImageView weixinRadioImage;

    /**
     * At most one of these three flags is true at a time, since every change goes through
     * initRadioImage first. Balance starts selected to match the default payChannel.
     */
    boolean balanceRadio = true;
    boolean zhifubaopayRadio;//支付宝支付
    boolean weixinRadio;

    // 微信支付
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";// 微信appid
    /**
     * Created in pay only when WeChat is chosen, then used by weixinPay to send the request.
     */
    private IWXAPI api;

    /**
     * The default matches balanceRadio's initial true; getIsChecked overwrites it just before each
     * pay request.
     */
    private String payChannel = "04.virbalance"; //01.alipay

    /**
     * Both amounts stay 0 until their responses parse; while both are 0, the balance check in pay
     * passes.
     */
    private double mUsableAmount = 0; //用户余额
    private double mPayAmount = 0; //应该支付的款项



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(OrderPayActivity.this);
        initToolbar("去支付");

        fromType = getIntent().getStringExtra("fromType");
        orderNo = getIntent().getStringExtra("orderNo");
        payinfoModel = (PayinfoModel) getIntent().getSerializableExtra("PayinfoModel");
        LogUtil.d("payinfoModel="+payinfoModel);

        // Subscribed before any payment can start, so a PaySuccessEvent posted from the Alipay
        // result is caught here.
        rxBusObservers();

        getVirAccount();

        // Without a model from the intent, the amount and payNo come from the server. Otherwise
        // the model's data fills them directly, and Double.valueOf throws if payAmount is not
        // numeric.
        if(payinfoModel==null){
            getPayinfo();
        }else {
            payAmount = payinfoModel.getData().getPayAmount();
            mPayAmount = Double.valueOf(payAmount);
            payNo = payinfoModel.getData().getPayNo();
            orderPrice.setText(payAmount);
            //获取订单支付情况
            String code = payinfoModel.getCode(); // 04.order_exist_unpay
            LogUtil.d("payinfoModel code="+code);
            // For an order already submitted for payment, the other methods' rows are disabled and
            // the radio state is reset to the earlier channel, so a tap cannot switch away. With
            // any other channel value, including null, nothing is locked and balance stays
            // selected.
            if( TextUtils.equals(code,"04.order_exist_unpay") ){//此订单已经请求过支付
                toastShow("只能选择上次支付方式支付");
                if(payinfoModel.getData().getPayChannel()!=null && TextUtils.equals("01.alipay",payinfoModel.getData().getPayChannel())){
                    balanceLayout.setEnabled(false);
                    weixinLayout.setEnabled(false);
                    initRadioImage();
                    zhifubaopayRadio = true;
                    zhifubaopayRadioImage.setImageResource(R.mipmap.select1);
                }else if(payinfoModel.getData().getPayChannel()!=null && TextUtils.equals("02.wechatpay",payinfoModel.getData().getPayChannel())){
                    balanceLayout.setEnabled(false);
                    zhifubaoLayout.setEnabled(false);
                    initRadioImage();
                    weixinRadio = true;
                    weixinRadioImage.setImageResource(R.mipmap.select1);
                }
            }
        }
    }

    /**
     * A row tap clears all three flags and images, then marks the tapped one; only the pay button
     * triggers network work.
     */
    @OnClick({R.id.balanceLayout, R.id.zhifubaoLayout, R.id.weixinLayout, R.id.payClick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.balanceLayout://账户余额
                initRadioImage();
                balanceRadio=true;
                balanceRadioImage.setImageResource(R.mipmap.select1);
                break;
            case R.id.zhifubaoLayout:
                initRadioImage();
                zhifubaopayRadio=true;
                zhifubaopayRadioImage.setImageResource(R.mipmap.select1);
                break;
            case R.id.weixinLayout:
                initRadioImage();
                weixinRadio=true;
                weixinRadioImage.setImageResource(R.mipmap.select1);
                break;

            case R.id.payClick:
                pay();
                break;

            default:
                break;
        }
    }

    /**
     * Resets all three flags and shows the unselected image on each; callers set one flag right
     * after.
     */
    private void initRadioImage() {
        balanceRadio = false;
        zhifubaopayRadio = false;
        weixinRadio = false;
        balanceRadioImage.setImageResource(R.mipmap.select0);
        zhifubaopayRadioImage.setImageResource(R.mipmap.select0);
        weixinRadioImage.setImageResource(R.mipmap.select0);
    }

    /**
     * The checks run in order, so if several flags were true the last match would win. For
     * example, balance and WeChat both true gives "02.wechatpay".
     */
    private void getIsChecked(){
        if(balanceRadio){
            payChannel ="04.virbalance";
        }
        if(zhifubaopayRadio){
            payChannel ="01.alipay";
        }
        if(weixinRadio){
            payChannel ="02.wechatpay";
        }
    }


    /**
     * 用户账户金额接口
     */
    public void getVirAccount() {
        // The parsed usable amount in mUsableAmount is what pay compares against. If this call
        // fails, it stays 0, so balance payment is refused for any positive price.
        BasicStrParameter basicStrParameter = new BasicStrParameter();
        basicStrParameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        addSubscription(apiStores.virAccount(basicStrParameter),
                new ApiCallback<VirAccountModel>() {
                    @Override
                    public void onSuccess(VirAccountModel model) {
                        balance.setText(model.getData().getUsableAmount());
                        mUsableAmount = Double.valueOf(model.getData().getUsableAmount());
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

    public void getPayinfo() {
        // The progress dialog shown here is closed in onFinish.
        showProgressDialog();
        PayinfoParameter parameter = new PayinfoParameter();
        parameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        parameter.setOrderNo(orderNo);
        parameter.setVersion("v2.0.1");
        addSubscription(apiStores.payinfo(parameter),
                new ApiCallback<PayinfoModel>() {
                    @Override
                    public void onSuccess(PayinfoModel model) {
                        payAmount = model.getData().getPayAmount();
                        mPayAmount = Double.valueOf(payAmount);
                        payNo = model.getData().getPayNo();
                        orderPrice.setText(payAmount);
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


    private void pay() {
        // The comparison is strict: a price of 50.0 against a balance of 30.0 stops here, while
        // 50.0 against 50.0 goes on. The other methods skip this check.
        if (balanceRadio && mPayAmount > mUsableAmount) {
            toastShow("余额不足");
            return;
        }
        if (weixinRadio) {
            // The WeChat API is registered and the client is checked before any dialog or request,
            // so a missing WeChat app stops the payment with no server call.
            api = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID);
            api.registerApp(WEIXIN_APP_ID);
            LogUtil.d("isWXAppInstalled="+api.isWXAppInstalled());
            if (!api.isWXAppInstalled()) {
                toastShow("支付需要安装微信客户端");
                return;
            }
        }
        showProgressDialog();

        // The channel is derived from the flags only at this point, so the request carries
        // whichever row is selected when the button is tapped.
        getIsChecked();
        PayParameter parameter = new PayParameter();
        parameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        parameter.setOrderNo(orderNo);
        parameter.setPayNo(payNo);
        parameter.setPayChannel(payChannel);
        addSubscription(apiStores.pay(parameter),
                new ApiCallback<PayModel>() {
                    @Override
                    public void onSuccess(PayModel model) {
                        // For balance, the server call is itself the payment, so success goes
                        // straight to paySuccess. For WeChat and Alipay, the response data is the
                        // payload handed to the matching SDK, with Alipay taken whenever neither
                        // other flag is set when the response arrives.
                        if (balanceRadio) {
                            paySuccess();
                        } else if (weixinRadio) {
                            weixinPay(model.getData());
                        } else {
                            alipay(model.getData());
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
     * Tags the message that alipay sends back from its worker thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The Handler is created with the activity on the main thread, so handleMessage runs there and
     * may show toasts. A non-success result shows the memo and leaves the screen open.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderPayActivity.this.mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                        // Success is relayed through RxBus rather than calling paySuccess here;
                        // rxBusObservers picks it up on the main thread.
                        RxBus.getInstance().post(new PaySuccessEvent());
                    } else {
                        Toast.makeText(OrderPayActivity.this.mActivity, payResult.getMemo(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * PayTask.pay blocks until the Alipay flow returns, so it runs on a new thread and hands its
     * raw result string back through mHandler.
     */
    private void alipay(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this.mActivity);
                String result = alipay.pay(orderInfo, true);

                String version = alipay.getVersion();

                Log.i("OrderPay", result + ",version=" + version);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Expects data to be a JSON object with appid, partnerid, prepayid, noncestr, timestamp,
     * package and sign. getString throws JSONException when any key is missing; that is caught
     * here, and no request is sent. Relies on the api created earlier in pay.
     */
    private void weixinPay(String data) {
        LogUtil.d("data="+data);
        try {
            JSONObject json = new JSONObject(data);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            req.extData = "app data";
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The activity finishes either way. Coming from the order list, an event lets that screen
     * respond; otherwise a fresh order list is opened first.
     */
    private void paySuccess() {
        //此次如果不是从"我的订单"界面过来，最终是跳转至"我的订单"
        if (TextUtils.equals("MyOrder", fromType)) {
            RxBus.getInstance().post(new MyOrderEvent());
        } else {
            Intent intent = new Intent();
            intent.setClass(mActivity, MyOrderListActivity.class);
            mActivity.startActivity(intent);
        }
        finish();
    }

    /**
     * Subscribes for the activity's lifetime through addSubscription. Only PaySuccessEvent is
     * acted on and other bus events are ignored; delivery on the main thread lets paySuccess start
     * an activity and finish.
     */
    private void rxBusObservers() {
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
                        if (event instanceof PaySuccessEvent) {
                            paySuccess();
                        }
                    }
                }));
    }
}
