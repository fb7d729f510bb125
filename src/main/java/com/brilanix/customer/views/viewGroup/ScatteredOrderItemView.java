/*
 * Shows one scattered-order row. bind copies the order number, creation time, goods description
 * and destination contact into the text views, and keeps the carriage price, description and sNo
 * for a later payment. updateButtonAndStatue then fills the status line and decides whether the
 * pay and cancel buttons show, based on the stored user type and the pay status. The click
 * handlers open the order detail, start the payment screen or hand cancellation to the owning list
 * fragment. bind must run before any click, because the handlers read the fields and the orderId
 * text that it sets.
 */
package com.brilanix.customer.views.viewGroup;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.OrderPayInfo;
import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderSearchResponse;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.views.activitys.aboutMine.MyOrderDetailActivity_;
import com.brilanix.customer.views.activitys.aboutMine.MyScatteredOrderListFrag;
import com.brilanix.customer.views.activitys.aboutOrder.OrderPayMainActivity_;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_scattered_orderinfo)
public class ScatteredOrderItemView extends LinearLayout {

    @App
    AppContext appContext;

    /**
     * Owning list fragment, set by bind. cancelOrder calls back into it, so a click before bind
     * would reach a null reference.
     */
    MyScatteredOrderListFrag frag;

    @ViewById
    TextView orderGoodDec;

    @ViewById
    TextView orderContactAndTel;

    @ViewById
    TextView orderDateTime;
    @ViewById
    TextView cancelOrder;
    @ViewById
    TextView orderStatus;
    @ViewById
    TextView orderId;
    @ViewById
    TextView payOrder;

    /**
     * Kept from bind for payOrder: sNo becomes the trade id, price the amount and goodDec the body
     * of the payment request.
     */
    private String sNo;
    private String price;
    private String goodDec;

    public ScatteredOrderItemView(Context context) {
        super(context);
        this.context = context;
    }

    Context context;

    public void bind(MyScatteredOrderSearchResponse info, MyScatteredOrderListFrag frag) {
        sNo = info.getsNo();
        this.frag = frag;
        orderId.setText(info.getOrderNo());

        // createDate is parsed as epoch milliseconds, and a non-numeric value throws
        // NumberFormatException. The pattern formats in the device's default time zone.
        Date date = new Date(Long.parseLong(info.getCreateDate()));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        orderDateTime.setText(format.format(date));

        orderGoodDec.setText(info.getDescr());
        orderContactAndTel.setText(info.getDestContact() + " " + info.getDestMobile());

        price = info.getPlatCarriage();
        goodDec = info.getDescr();

        updateButtonAndStatue(info.getOrderStatus(), info.getPayStatus());
    }


    /**
     * Builds the status text from two code strings. A state code outside the five cases leaves its
     * label empty, and a null code makes the switch throw. For user type TMS only the order label
     * shows and both buttons are hidden. For other users the line reads order label, a bar, then
     * pay label; for example, 01.AUDITED with 20.paid gives the audited label and the paid label,
     * with both buttons hidden.
     */
    void updateButtonAndStatue(String orderState, String payStatus) {
        String longinType = appContext.sharedpreferences.UserType().get();
        String orderSta="";
        switch (orderState) {
            case "00.NEW":
                orderSta="新建";
                break;
            case "01.AUDITED":
                orderSta="待配载";
                break;
            case "03.DELIVERING":
                orderSta="运输中";
                break;
            case "04.FINISHED":
                orderSta="已完成";
                break;
            case "100.CLOSED":
                orderSta="已关闭";
                break;
        }
        String paySta="";
        if (longinType.equals("TMS")) {
            orderStatus.setText(orderSta);
            payOrder.setVisibility(GONE);
            cancelOrder.setVisibility(GONE);
        } else {
            switch (payStatus)
            {
                case "10.waitPay":
                    paySta="待支付";
                    break;
                case "20.paid":
                    paySta="已支付";
                    break;
                case "30.waitRefund":
                    paySta="待退款";
                    break;
                case "40.refund":
                    paySta="已退款";
                    break;
                case "50.close":
                    paySta="关闭";
                    break;
            }
            // Only an unpaid order (10.waitPay) offers pay and cancel. Every other pay status,
            // known or not, hides both.
            if (payStatus.equals("10.waitPay")) {
                payOrder.setVisibility(VISIBLE);
                cancelOrder.setVisibility(VISIBLE);
            } else {
                payOrder.setVisibility(GONE);
                cancelOrder.setVisibility(GONE);
            }
            orderStatus.setText(orderSta + " | " +paySta );
        }

    }

    /**
     * orderDetail and itemInfo open the same detail screen with type 0, using the order number
     * shown in orderId rather than sNo.
     */
    @Click
    void orderDetail() {
        MyOrderDetailActivity_.intent(getContext()).mType(0).id(orderId.getText().toString()).start();
    }

    @Click
    void itemInfo() {
        MyOrderDetailActivity_.intent(getContext()).mType(0).id(orderId.getText().toString()).start();
    }

    @Click
    void payOrder() {
        OrderPayInfo info = new OrderPayInfo();
        info.setPrice(price);
        info.setSubject("零担发货");
        info.setBody(goodDec);
        info.setTradeId(sNo);
        // The request code lets the hosting screen match the result returned by the payment
        // activity.
        OrderPayMainActivity_.intent(getContext()).orderPayInfo(info).startForResult(TextConstant.BUT_ORDER_PAY_REQUEST);
    }

    @Click
    void cancelOrder() {
        // Cancellation is delegated to the fragment with the displayed order number; this view
        // changes no state itself.
        frag.cancelOrder(orderId.getText().toString());
    }
}
