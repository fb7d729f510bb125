/*
 * A list row for one whole-vehicle order. bind fills in the waybill number, creation time,
 * combined order and payment status, and one block per destination. It also keeps the price, trade
 * number and joined goods descriptions for the pay action. Taps open the detail screen, start
 * payment, or hand cancellation to the owning fragment, so bind must run before any of them.
 */
package com.brilanix.customer.views.viewGroup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.OrderPayInfo;
import com.brilanix.customer.model.response.aboutMine.MyCarOrderSearchResponse;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.views.activitys.aboutMine.MyCarOrderListFrag;
import com.brilanix.customer.views.activitys.aboutMine.MyOrderDetailActivity_;
import com.brilanix.customer.views.activitys.aboutOrder.OrderPayMainActivity_;
import com.rennetix.library.core.common.util.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_car_orderinfo)
public class CarOrderItemView extends  LinearLayout{

    Context context;
    @ViewById
    TextView orderId;
    @ViewById
    TextView orderDateTime;
    @ViewById
    TextView orderStatus;
    @ViewById
    LinearLayout destList;
    @ViewById
    TextView payOrder;
    @ViewById
    TextView cancelOrder;
    @App
    AppContext appContext;

    private String sNo;
    private String price;
    private String goodDec;
    private MyCarOrderListFrag frag;

    public CarOrderItemView(Context context) {
        super(context);
        this.context = context;
    }

    public void bind(MyCarOrderSearchResponse info, ViewGroup parent, MyCarOrderListFrag frag){

            sNo = info.getsNo();
        this.frag = frag;
        price = info.getPlatCarriage();
        orderId.setText(info.getWaybillNo());
        // createDate is read as epoch milliseconds, so "0" gives the 1970 epoch instant formatted
        // in the device time zone; a non-numeric value throws NumberFormatException.
        Date date = new Date(Long.parseLong(info.getCreateDate()));
        SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        String orderDate =  sdf.format(date);
        orderDateTime.setText(orderDate);
        updateButtonAndStatue(info.getWaybillStatus(),info.getPayStatus());
        // Clearing first stops destinations from an earlier bind of this row from piling up.
        destList.removeAllViews();

        goodDec = "";
        for (int i = 0;i < info.getOrders().size();i++){
            MyCarOrderSearchResponse.OrdersEntity entity = (MyCarOrderSearchResponse.OrdersEntity) info.getOrders().get(i);
            TextView tvDest = new TextView(getContext());
            tvDest.setText(entity.getDescr());
            tvDest.setTextColor(getResources().getColor(R.color.FontColor));
            // Every added TextView shares this one LayoutParams object taken from the orderId
            // view, so changing it would affect all of them and the waybill label.
            LinearLayout.LayoutParams params = (LayoutParams) orderId.getLayoutParams();
            tvDest.setLayoutParams(params);
            int padding =  DensityUtils.dip2px(getContext(),10);
            tvDest.setPadding(padding,padding,padding,padding);
            destList.addView(tvDest);

            TextView tvContact = new TextView(getContext());
            tvContact.setLayoutParams(params);
            tvContact.setPadding(padding,0,0,padding);
            tvContact.setTextColor(getResources().getColor(R.color.FontColor));
            tvContact.setText(entity.getDestContact()+" "+ entity.getDestMobile());
            destList.addView(tvContact);

            // 加入line
            if (i < info.getOrders().size() - 1){
                View line = new View(getContext());
                LinearLayout.LayoutParams lineparams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,5);
                lineparams.setMargins(DensityUtils.dip2px(getContext(),20),0,0,0);
                line.setLayoutParams(lineparams);
                line.setPadding(padding, 0, 0, 0);
                line.setBackground(getResources().getDrawable(R.drawable.line_xuxian));
                // The dashed background is drawn through a software layer instead of hardware
                // acceleration.
                line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                destList.addView(line);
            }

            // Descriptions are joined with no separator, so "steel" and "wood" become "steelwood",
            // which later becomes the payment body.
            goodDec = goodDec + entity.getDescr();

        }

    }

    /**
     * 刷新界面
     */
    void  updateButtonAndStatue(String orderState,String payStatus){
        // A null user type throws NullPointerException here, and a null order or pay status throws
        // when its switch runs.
        String loginType = appContext.sharedpreferences.UserType().get();
        String orderError = "";
        // An unknown order code leaves the status label empty.
        switch (orderState){
            case "00.NEW":
                orderError = "新建";
                break;
            case "01.ISSEND":
                orderError = "派车中";
                break;
            case "02.WAIT":
                orderError = "待运输";
                break;
            case "03.DELIVERING":
                orderError = "运输中";
                break;
            case "04.FINISHED":
                orderError = "已完成";
                break;
            case "100.CLOSED":
                orderError = "已关闭";
                break;
            default:
                break;
        }

        // For the TMS user type only the order status shows and both buttons stay hidden; the
        // payment status is ignored.
        if (loginType.equals("TMS")){
            // tms有不同的状态码
            orderStatus.setText(orderError);
            payOrder.setVisibility(GONE);
            cancelOrder.setVisibility(GONE);
        }else{
            //按照文档整合 显示信息进行转换
            String payPrice = "";
            switch (payStatus){
                case "10.waitPay":
                    payPrice = "待支付";
                    break;
                case "20.paid":
                    payPrice = "已支付";
                    break;
                case "30.waitRefund":
                    payPrice = "待退款";
                    break;
                case "40.refund":
                    payPrice = "已退款";
                    break;
                case "50.close":
                    payPrice = "关闭";
                    break;
                default:
                    break;
            }
            // 处理支付逻辑部分
            if (payStatus.equals("10.waitPay")){
                payOrder.setVisibility(VISIBLE);
                cancelOrder.setVisibility(VISIBLE);
            }else{
                payOrder.setVisibility(GONE);
                cancelOrder.setVisibility(GONE);
            }

            orderStatus.setText(orderError + " | "+payPrice);
        }
    }

    /**
     * Both the detail tap and the row tap open the detail screen with type 1 and the waybill
     * number read back from the orderId label.
     */
    @Click
    void orderDetail(){
        // 获取到当前对象的数据并进行跳转的操作
        MyOrderDetailActivity_.intent(getContext()).mType(1).id(orderId.getText().toString()).start();
    }

    @Click
    void itemInfo(){
        // 获取到当前对象的数据并进行跳转的操作
        MyOrderDetailActivity_.intent(getContext()).mType(1).id(orderId.getText().toString()).start();
    }

    @Click
    void payOrder(){
        // Payment uses the price, trade number and descriptions saved by the last bind; the result
        // comes back under BUT_ORDER_PAY_REQUEST.
        OrderPayInfo info = new OrderPayInfo();
        info.setPrice(price);
        info.setSubject("整车发货");
        info.setBody(goodDec);
        info.setTradeId(sNo);
        OrderPayMainActivity_.intent(context).orderPayInfo(info).startForResult(TextConstant.BUT_ORDER_PAY_REQUEST);
    }
    /**
     * Cancellation goes to the fragment passed to bind, keyed by the waybill number shown in the
     * row.
     */
    @Click
    void cancelOrder(){
        // 取消订单
        frag.cancelOrder(orderId.getText().toString());
    }

}
