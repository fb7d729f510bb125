/*
 * Shows the detail page of one order, either a scattered order (type 0) or a whole-truck waybill
 * (type 1), and starts a repeat order or a rating from it. The caller sets the type with initType
 * and hands over the matching response through initScatteredDetailInfo or initCarDetailInfo before
 * the views are bound. initView then fills the header, appends log rows, a sender block and the
 * receiver blocks to infoList, and decides whether the rating button shows. At its end it calls
 * initSendAgainInfo, which copies the addresses and goods into the send-info fields that the two
 * click handlers pass on. The fields orderNo and isOrder carry the order key from initView to
 * pingjiaButton.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.OrderSendFromInfo;
import com.brilanix.customer.model.OrderSendToInfo;
import com.brilanix.customer.model.response.aboutMine.MyCarOrderDetailResponse;
import com.brilanix.customer.model.response.aboutMine.MyScatteredOrderDetailResponse;
import com.brilanix.customer.views.activitys.aboutOrder.CarLoadMainActivity_;
import com.brilanix.customer.views.activitys.aboutOrder.PingjiaActivity_;
import com.brilanix.customer.views.activitys.aboutOrder.ScatteredLoadMainActivity_;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * AndroidAnnotations builds a MyOrderDetailFrag_ subclass that inflates this layout, injects the
 * annotated fields and wires the click methods, so that subclass is the one to create.
 */
@EFragment(R.layout.layout_orderdetail)
public class MyOrderDetailFrag extends Fragment {
    @App
    AppContext mAppContext;

    /**
     * Only the response that matches mType is read; the other one may stay null.
     */
    private MyCarOrderDetailResponse mCarDetailInfo;
    private MyScatteredOrderDetailResponse mScatteredDetailInfo;

    /**
     * Container that initView appends every log row, sender block and receiver block to, in that
     * order.
     */
    @ViewById
    LinearLayout infoList;
    @ViewById
    TextView orderId;
    @ViewById
    TextView orderMil;
    @ViewById
    TextView orderPrice;

    @ViewById
    Button pingjiaButton;

    /**
     * Filled by initSendAgainInfo and sent, unchanged, to the new-order screen by sendAgainButton.
     */
    OrderSendFromInfo orderSendFromInfo = new OrderSendFromInfo();
    OrderSendToInfo orderSendToInfo = new OrderSendToInfo();
    /**
     * Truck orders only: one entry per destination, keyed by its position in the response list,
     * starting at 0.
     */
    HashMap<Integer, OrderSendToInfo> m_SendToInfos = new HashMap<>();
    private int mType;      // 0 = 零担    1 = 整车

    /**
     * Set by initView and read by pingjiaButton, so a rating started before the views are set up
     * would carry null.
     */
    String orderNo;
    String isOrder;     // Y  表示零担订单  否则为整车

    /**
     * Must run before the views are bound, because initView reads mType then; without the call the
     * int default 0 selects the scattered branch.
     */
    public void initType(int type) {
        mType = type;
    }

    /**
     * Needed when the type is 1, since initView and initSendAgainInfo dereference this response in
     * that branch.
     */
    public void initCarDetailInfo(MyCarOrderDetailResponse CarDetailInfo) {
        mCarDetailInfo = CarDetailInfo;
    }

    /**
     * Needed when the type is 0, for the same reason as the truck response.
     */
    public void initScatteredDetailInfo(MyScatteredOrderDetailResponse ScatteredDetailInfo) {
        mScatteredDetailInfo = ScatteredDetailInfo;
    }

    /**
     * Runs once the injected views exist. Any type other than 0 or 1 fills nothing, leaves orderNo
     * null and still calls initSendAgainInfo, which then also does nothing.
     */
    @AfterViews
    public void initView() {
        if (mType == 0) {
            orderNo = mScatteredDetailInfo.getOrderNo();
            isOrder = "Y";
            orderId.setText("订单号：" + mScatteredDetailInfo.getOrderNo());
            orderMil.setText("里程预计：" + mScatteredDetailInfo.getDistance() + "公里");
            orderPrice.setText("费用合计：" + mScatteredDetailInfo.getPlatCarriage()+ "元");

            // Log entries are shown in response order. For example, with three logs the first row
            // is highlighted and the other two are grey.
            for (int i = 0; i < mScatteredDetailInfo.getLogs().size(); i++) {
                MyScatteredOrderDetailResponse.LogsEntity entity = mScatteredDetailInfo.getLogs().get(i);
                View infoView = LayoutInflater.from(getActivity()).inflate(R.layout.item_orderdetail_info, null);
                TextView status, Time, info;
                status = (TextView)infoView.findViewById(R.id.Status);
                Time = (TextView)infoView.findViewById(R.id.Time);
                info = (TextView)infoView.findViewById(R.id.info);

                // Treats the log time as epoch milliseconds.
                Date date=new Date(entity.getLogTime());
                // SimpleDateFormat uses the device time zone, so 0 ms shows as 1970-01-01 00:00:00
                // only on a UTC device.
                SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                status.setText(entity.getOrderStatus());
                Time.setText(sdf.format(date));
                info.setText(entity.getLogInfo());

                // Each row holds two marker views, and exactly one of them is visible.
                View select = (View)infoView.findViewById(R.id.order_select);
                View normal = (View)infoView.findViewById(R.id.order_normal);

                // Only the first entry gets the accent colour and the selected marker; later
                // entries are grey with the normal marker.
                if (i == 0) {
                    status.setTextColor(getResources().getColor(R.color.FontBgColor));
                    info.setTextColor(getResources().getColor(R.color.gray));
                    Time.setTextColor(getResources().getColor(R.color.gray));
                    select.setVisibility(View.VISIBLE);
                    normal.setVisibility(View.GONE);
                } else {
                    status.setTextColor(getResources().getColor(R.color.gray));
                    info.setTextColor(getResources().getColor(R.color.gray));
                    Time.setTextColor(getResources().getColor(R.color.gray));

                    select.setVisibility(View.GONE);
                    normal.setVisibility(View.VISIBLE);
                }

                infoList.addView(infoView);
            }

            // The sender block goes after all log rows, because infoList stacks children in the
            // order they are added.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_orderdetail_sendfrom_info, null);
            TextView address, nameAndMobile;
            address = (TextView) view.findViewById(R.id.address);
            nameAndMobile = (TextView) view.findViewById(R.id.nameAndMobile);
            address.setText(mScatteredDetailInfo.getInitAddr()+ " " + mScatteredDetailInfo.getInitAddrEx());
            nameAndMobile.setText(mScatteredDetailInfo.getInitContact()+ " " + mScatteredDetailInfo.getInitTel());
            infoList.addView(view);

            // A scattered order has exactly one receiver, so one receiver block is built from
            // fields at the top level of the response.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.item_orderdetail_sendto_info, null);
            TextView address1, nameAndMobile1, tiji,zhongliang,jianshu,miaoshu,huidan,kuaidiqiye,kuaididanhao,qianshoushijian;
            address1 = (TextView) view.findViewById(R.id.address);
            nameAndMobile1 = (TextView) view.findViewById(R.id.nameAndMobile);
            tiji = (TextView) view.findViewById(R.id.tiji);
            zhongliang = (TextView) view.findViewById(R.id.zhongliang);
            jianshu = (TextView) view.findViewById(R.id.jianshu);
            miaoshu = (TextView) view.findViewById(R.id.miaoshu);
            huidan = (TextView) view.findViewById(R.id.huidan);
            kuaidiqiye = (TextView) view.findViewById(R.id.kuaidiqiye);
            kuaididanhao = (TextView) view.findViewById(R.id.kuaididanhao);
            qianshoushijian = (TextView) view.findViewById(R.id.qianshoushijian);

            address1.setText(mScatteredDetailInfo.getDestAddr() + " " + mScatteredDetailInfo.getDestAddrEx());
            nameAndMobile1.setText(mScatteredDetailInfo.getDestContact()+ " " + mScatteredDetailInfo.getDestTel());
            tiji.setText("货物体积：" + mScatteredDetailInfo.getTotalCubic() + "m³");
            zhongliang.setText("货物重量：" + mScatteredDetailInfo.getTotalWeight() + "kg");
            jianshu.setText("总件数：" + mScatteredDetailInfo.getTotalQty() + "件");
            miaoshu.setText("货物描述：" + mScatteredDetailInfo.getDescr());
            huidan.setText("回单状态：" + getHuiDanStatus(mScatteredDetailInfo.getReceiptStatus()));
            kuaidiqiye.setText("快递企业：" + mScatteredDetailInfo.getExprcessCorp());
            kuaididanhao.setText("快递单号："+mScatteredDetailInfo.getExprcessNo());
            // An empty receipt time leaves the label without a date instead of formatting a time.
            if(mScatteredDetailInfo.getReceiptTime().isEmpty()){
                qianshoushijian.setText("签收时间：");
            }
            else   {
                // The receipt time arrives as a string of epoch milliseconds, as in the truck-load
                // branch.
                Date date = new Date(new Long(mScatteredDetailInfo.getReceiptTime()));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                qianshoushijian.setText("签收时间：" + sdf.format(date));
            }
            infoList.addView(view);

            // The rating button shows only for this exact, case-sensitive status string; any other
            // status hides it.
            if (mScatteredDetailInfo.getOrderStatus().equals("04.FINISHED")) {
                pingjiaButton.setVisibility(View.VISIBLE);
            } else {
                pingjiaButton.setVisibility(View.GONE);
            }

        } else if (mType == 1) {
            // Truck orders are keyed by the waybill number, and the "N" flag tells the rating
            // screen which kind of key it gets.
            orderNo = mCarDetailInfo.getWaybillNo();
            isOrder = "N";
            orderId.setText("订单号：" + mCarDetailInfo.getWaybillNo());
            orderMil.setText("里程预计：" + mCarDetailInfo.getDistance() + "公里");
            orderPrice.setText("费用合计：" + mCarDetailInfo.getPlatCarriage()+ "元");

            for (int i = 0; i < mCarDetailInfo.getLogs().size(); i++) {
                MyCarOrderDetailResponse.LogsEntity entity = mCarDetailInfo.getLogs().get(i);
                View infoView = LayoutInflater.from(getActivity()).inflate(R.layout.item_orderdetail_info, null);
                TextView status, Time, info;
                status = (TextView)infoView.findViewById(R.id.Status);
                Time = (TextView)infoView.findViewById(R.id.Time);
                info = (TextView)infoView.findViewById(R.id.info);

                Date date=new Date(entity.getLogTime());
                SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                status.setText(entity.getWaybillStatus());
                Time.setText(sdf.format(date));
                info.setText(entity.getLogInfo());
                // The same colour rule as the scattered branch applies, but the select and normal
                // markers are not touched, so they keep whatever the item layout defines.
                if (i == 0) {
                    status.setTextColor(getResources().getColor(R.color.FontBgColor));
                    info.setTextColor(getResources().getColor(R.color.gray));
                    Time.setTextColor(getResources().getColor(R.color.gray));
                } else {
                    status.setTextColor(getResources().getColor(R.color.gray));
                    info.setTextColor(getResources().getColor(R.color.gray));
                    Time.setTextColor(getResources().getColor(R.color.gray));
                }

                infoList.addView(infoView);
            }

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_orderdetail_sendfrom_info, null);
            TextView address, nameAndMobile;
            address = (TextView) view.findViewById(R.id.address);
            nameAndMobile = (TextView) view.findViewById(R.id.nameAndMobile);
            address.setText(mCarDetailInfo.getInitAddr()+ " " + mCarDetailInfo.getInitAddrEx());
            nameAndMobile.setText(mCarDetailInfo.getInitContact()+ " " + mCarDetailInfo.getInitTel());
            infoList.addView(view);

            // One receiver block per destination, in the order getDests returns them; an empty
            // list adds none.
            for (MyCarOrderDetailResponse.DestsEntity entity : mCarDetailInfo.getDests()) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_orderdetail_sendto_info, null);
                TextView address1,nameAndMobile1,tiji,zhongliang,jianshu,miaoshu,huidan,kuaidiqiye,kuaididanhao,qianshoushijian;
                address1 = (TextView) view.findViewById(R.id.address);
                nameAndMobile1 = (TextView) view.findViewById(R.id.nameAndMobile);
                tiji = (TextView) view.findViewById(R.id.tiji);
                zhongliang = (TextView) view.findViewById(R.id.zhongliang);
                jianshu = (TextView) view.findViewById(R.id.jianshu);
                miaoshu = (TextView) view.findViewById(R.id.miaoshu);
                huidan = (TextView) view.findViewById(R.id.huidan);
                kuaidiqiye = (TextView) view.findViewById(R.id.kuaidiqiye);
                kuaididanhao = (TextView) view.findViewById(R.id.kuaididanhao);
                qianshoushijian = (TextView) view.findViewById(R.id.qianshoushijian);

                address1.setText(entity.getDestAddr() + " " + entity.getDestAddrEx());
                nameAndMobile1.setText(entity.getDestContact() + " " + entity.getDestTel());
                // Volume and weight rows are hidden for truck destinations; only piece count and
                // description are shown.
                tiji.setVisibility(View.GONE);
                zhongliang.setVisibility(View.GONE);
                jianshu.setText("总件数：" + entity.getTotalQty() + "件");
                miaoshu.setText("货物描述：" + entity.getDescr());
                huidan.setText("回单状态：" + getHuiDanStatus(entity.getReceiptStatus()));
                kuaidiqiye.setText("快递企业：" + entity.getExprcessCorp());
                kuaididanhao.setText("快递单号："+entity.getExprcessNo());

                if(entity.getReceiptTime().isEmpty()){
                    qianshoushijian.setText("签收时间：");
                }
                else {
                    // Same epoch-millisecond parsing as the scattered branch, with the same
                    // exception on a non-numeric string.
                    Long tim = new Long(entity.getReceiptTime());
                    Date date = new Date(tim);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    qianshoushijian.setText("签收时间：" + sdf.format(date));
                }

                infoList.addView(view);
            }

            // Same finished-status check as the scattered branch, read from the waybill status.
            if (mCarDetailInfo.getWaybillStatus().equals("04.FINISHED")) {
                pingjiaButton.setVisibility(View.VISIBLE);
            } else {
                pingjiaButton.setVisibility(View.GONE);
            }
        }

        // Called last so that the send-again data is ready before either click handler can run.
        initSendAgainInfo();
    }

    /**
     * Copies the displayed order into the structures the new-order screens take. Numeric codes and
     * coordinates become strings through "" + value, so a city code of 310100 is stored as
     * "310100".
     */
    void initSendAgainInfo() {
        if (mType == 0) {
            // The scattered branch fills one sender and one receiver.
            orderSendFromInfo.setCityName(mScatteredDetailInfo.getInitCityName());
            orderSendFromInfo.setCityCode(""+mScatteredDetailInfo.getInitCity());
            orderSendFromInfo.setAreaAddress(mScatteredDetailInfo.getInitAddr());
            orderSendFromInfo.setAreaCode(""+mScatteredDetailInfo.getInitDistrict());
            orderSendFromInfo.setDetailAddress(mScatteredDetailInfo.getInitAddrEx());
            orderSendFromInfo.setSendFromName(mScatteredDetailInfo.getInitContact());
            orderSendFromInfo.setSendFromMobile(mScatteredDetailInfo.getInitTel());
            orderSendFromInfo.setLng(""+mScatteredDetailInfo.getInitLng());
            orderSendFromInfo.setLat(""+mScatteredDetailInfo.getInitLat());
            orderSendFromInfo.setPoiUid(mScatteredDetailInfo.getInitPoiId());
            orderSendFromInfo.setAreaName(mScatteredDetailInfo.getInitDistrictName());

            orderSendToInfo.setCityName(mScatteredDetailInfo.getDestCityName());
            orderSendToInfo.setCityCode("" + mScatteredDetailInfo.getDestCity());
            orderSendToInfo.setAreaAddress(mScatteredDetailInfo.getDestAddr());
            orderSendToInfo.setDetailAddress(mScatteredDetailInfo.getDestAddrEx());
            orderSendToInfo.setAreaCode("" + mScatteredDetailInfo.getDestDistrict());
            orderSendToInfo.setSendToName(mScatteredDetailInfo.getDestContact());
            orderSendToInfo.setSendToMobile(mScatteredDetailInfo.getDestTel());
            orderSendToInfo.setGoodDec(mScatteredDetailInfo.getDescr());
            orderSendToInfo.setGoodNum(mScatteredDetailInfo.getTotalQty());
            orderSendToInfo.setPoiUid(mScatteredDetailInfo.getDestPoiId());
            orderSendToInfo.setLat(""+mScatteredDetailInfo.getDestLat());
            orderSendToInfo.setLng(""+mScatteredDetailInfo.getDestLng());
            orderSendToInfo.setAreaName(mScatteredDetailInfo.getDestDistrictName());
            orderSendToInfo.setGoodSize(mScatteredDetailInfo.getTotalCubic());
            orderSendToInfo.setGoodWeight(mScatteredDetailInfo.getTotalWeight());
            orderSendToInfo.setSignForWay(mScatteredDetailInfo.getSignForWay());
        } else if (mType == 1) {
            orderSendFromInfo.setCityName(mCarDetailInfo.getInitCityName());
            orderSendFromInfo.setCityCode("" + mCarDetailInfo.getInitCity());
            orderSendFromInfo.setAreaAddress(mCarDetailInfo.getInitAddr());
            orderSendFromInfo.setAreaCode("" + mCarDetailInfo.getInitDistrict());
            orderSendFromInfo.setDetailAddress(mCarDetailInfo.getInitAddrEx());
            orderSendFromInfo.setSendFromName(mCarDetailInfo.getInitContact());
            orderSendFromInfo.setSendFromMobile(mCarDetailInfo.getInitTel());
            orderSendFromInfo.setLng("" + mCarDetailInfo.getInitLng());
            orderSendFromInfo.setLat("" + mCarDetailInfo.getInitLat());
            orderSendFromInfo.setPoiUid(mCarDetailInfo.getInitPoiId());
            orderSendFromInfo.setAreaName(mCarDetailInfo.getInitDistrictName());
            // Only the truck sender carries a car type, taken from the vehicle length.
            orderSendFromInfo.setCarType(mCarDetailInfo.getVehicleLength());

            // Keys restart at 0 on every call, so a repeat call overwrites entries under the same
            // positions. For example, two destinations give keys 0 and 1.
            int index = 0;
            for (MyCarOrderDetailResponse.DestsEntity entity : mCarDetailInfo.getDests()) {
                OrderSendToInfo info = new OrderSendToInfo();
                Integer integer = new Integer(index);
                info.setCityName(entity.getDestCityName());
                info.setCityCode("" + entity.getDestCity());
                info.setAreaAddress(entity.getDestAddr());
                info.setAreaCode("" + entity.getDestDistrict());
                info.setDetailAddress(entity.getDestAddrEx());
                info.setSendToName(entity.getDestContact());
                info.setSendToMobile(entity.getDestTel());
                info.setGoodDec(entity.getDescr());
                info.setGoodNum(entity.getTotalQty());
                info.setPoiUid(entity.getDestPoiId());
                info.setLat(""+entity.getDestLat());
                info.setLng(""+entity.getDestLng());
                info.setAreaName(entity.getDestDistrictName());
                info.setGoodSize("" + entity.getTotalCubic());
                info.setGoodWeight("" + entity.getTotalWeight());
                info.setSignForWay(entity.getSignForWay());
                m_SendToInfos.put(integer, info);
                index++;
            }
        }
    }

    /**
     * Bound by AndroidAnnotations to the view whose id matches the method name. The scattered
     * screen gets a single receiver, and the truck screen gets the whole position map.
     */
    @Click
    void sendAgainButton() {
        if (mType == 0) {
                    ScatteredLoadMainActivity_.intent(this).orderSendToInfo(orderSendToInfo).orderSendFromInfo(orderSendFromInfo).start();
                } else if (mType == 1) {
                    CarLoadMainActivity_.intent(this).orderSendFromInfo_extra(orderSendFromInfo).sendToInfos(m_SendToInfos).start();
                }
    }

    /**
     * orderNo and isOrder come from initView; the button is visible only for finished orders, so
     * this is normally reached only then.
     */
    @Click
    void pingjiaButton() {
        PingjiaActivity_.intent(this).orderNo(orderNo).isOrder(isOrder).start();
    }

    /**
     * Turns a receipt-status code into display text. A null code gives an empty string.
     */
    private String getHuiDanStatus(String Status){
        String strStatus = "";
        if (Status != null){
            // Two groups of codes reuse the same number prefixes (for example, two codes start
            // with "01."), so a match needs the full string, not just the prefix.
            switch (Status){
                case "01.toBeConfirmed":
                    strStatus = "待确认";
                    break;
                case "02.confirmed":
                    strStatus = "已确认";
                    break;
                case "03.signIn":
                    strStatus = "待重签";
                    break;
                case "01.toBeRecovered":
                    strStatus = "待回收";
                    break;
                case "02.forDelivery":
                    strStatus = "待派送";
                    break;
                case "03.toBeReturned":
                    strStatus = "待退回";
                    break;
                case "04.haveDelivery":
                    strStatus = "已派送";
                    break;
                case "05.recycling":
                    strStatus = "已回收";
                    break;
                case "06.hadReceipt":
                    strStatus = "已回单";
                    break;
                default:
                    // unknown codes are shown as they are
                    strStatus = Status;
                    break;
            }
            return strStatus;
        }
        return strStatus;
    }
}
