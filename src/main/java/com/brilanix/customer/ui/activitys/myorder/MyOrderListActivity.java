/*
 * Shows orders in a paged, pull-to-refresh list and lets each order be paid, cancelled or opened
 * in detail. Every page is fetched by myOrderList with one shared request object whose page number
 * follows curPage: onRefresh resets it to 1 and the adapter is cleared when that reply arrives,
 * onLoadMore advances it, and a failed load steps it back. Each row derives its status text, and
 * whether the pay and cancel buttons show, from the order's status and pay status codes. Paying
 * first asks the server for pay info, then either opens the pay screen or posts a MyOrderEvent on
 * the RxBus. This activity subscribes to that bus and answers the event by reloading from page 1,
 * and it also reloads when a started activity returns result data.
 */
package com.brilanix.customer.ui.activitys.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanix.customer.R;
import com.brilanix.customer.event.MyOrderEvent;
import com.brilanix.customer.mvp.myorderlist.MyOrderListModel;
import com.brilanix.customer.mvp.viraccount.PayinfoModel;
import com.brilanix.customer.parameter.MyOrderSearchRequest;
import com.brilanix.customer.parameter.PayinfoParameter;
import com.brilanix.customer.ui.activitys.orderpay.OrderPayActivity;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.rxjava.ApiCallback;
import com.brilanix.customer.utils.rxjava.RxBus;
import com.wuxiaolong.androidutils.library.TimeUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyOrderListActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    PullLoadMoreRecyclerView recyclerView;
    /**
     * Page to ask for next; it starts at 1 and is moved only by onRefresh, onLoadMore and the
     * rollback in onFailure.
     */
    private int curPage = 1;//当前页
    /**
     * Last page the server reported, replaced on each successful reply and compared with curPage
     * to switch load-more on or off.
     */
    private int maxpage;//最大页
    /**
     * Built once in initView and reused for every page, with only its page field changing between
     * calls, so initView must run before any refresh or load-more.
     */
    private MyOrderSearchRequest request;
    private DataAdapter dataAdapter;

    /**
     * ButterKnife.bind must come before the list setup because recyclerView stays null until it is
     * bound; the bus subscription is registered before initView makes the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_list);
        ButterKnife.bind(this);

        //注册事件总线
        rxBusObservers();
        recyclerView.setLinearLayout();
        dataAdapter = new DataAdapter();
        recyclerView.setAdapter(dataAdapter);
        // The list's pull and scroll-to-end gestures call back into onRefresh and onLoadMore of
        // this activity.
        recyclerView.setOnPullLoadMoreListener(this);

        initView();
    }

    /**
     * Titles the screen by isMember, then builds the request for page 1 with ten orders per page
     * and the value from AndroidUtils.getBasicStr, and loads the first page.
     */
    public void initView() {

        if (isMember()) {
            initToolbar("我的订单");
        } else {
            initToolbar("企业订单");
        }

        request = new MyOrderSearchRequest();
        request.setPage("" + curPage);
        request.setPageSize("10");
        request.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        myOrderList();
    }

    /**
     * Fetches the page named by curPage; the page is rewritten on every call, so refresh and
     * load-more only need to change curPage before calling. onFinish hands the list to
     * setPullLoadMoreCompleted so its refresh or load-more indicator can end.
     */
    private void myOrderList() {
        request.setPage("" + curPage);
        addSubscription(apiStores.myOrderList(request),
                new ApiCallback<MyOrderListModel>() {
                    @Override
                    public void onSuccess(MyOrderListModel model) {
                        // Clearing only once the page-1 reply arrives keeps the old rows on screen
                        // while a refresh is in flight; replies for later pages append.
                        if (curPage == 1) {
                            dataAdapter.clearData();
                        }
                        // An empty page adds no rows but still updates maxpage and the load-more
                        // flag below.
                        if (model.getData().size() > 0) {
                            dataAdapter.addData(model.getData());
                        }
                        maxpage = model.getDataMaxPage();
                        // Example: with maxpage 3, pages 1 to 3 keep load-more enabled. After an
                        // empty page 4 arrives, curPage is 4, so it is turned off. curPage is
                        // rolled back on a failed load-more, so the next one asks for the same page.
                        if (curPage > maxpage) {
                            recyclerView.setHasMore(false);
                        } else {
                            recyclerView.setHasMore(true);
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Undoes the increment made by onLoadMore so the next load-more asks for
                        // the same page again; a failed page-1 load has nothing to undo and keeps
                        // curPage at 1.
                        if (curPage > 1) {
                            curPage--;
                        }
                        toastShow(msg);
                    }

                    @Override
                    public void onFinish() {
                        setPullLoadMoreCompleted(recyclerView);
                    }
                });
    }

    /**
     * Listens to every object posted on the RxBus and reacts only to MyOrderEvent, by reloading
     * from page 1. Delivery is moved to the main thread because onRefresh ends up changing the
     * adapter, and the subscription is registered through addSubscription like the API calls.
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
                        if (event instanceof MyOrderEvent) {
                            onRefresh();
                        }
                    }
                }));
    }

    /**
     * Starts over from page 1; the rows already shown stay until the reply arrives and clears
     * them.
     */
    @Override
    public void onRefresh() {
        curPage = 1;
        myOrderList();
    }

    /**
     * Moves to the next page before asking; if that request fails, onFailure steps curPage back.
     */
    @Override
    public void onLoadMore() {
        curPage++;
        myOrderList();
    }

    /**
     * startActivityResult回调方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries an Intent triggers a reload, whatever the requestCode or
        // resultCode; a result without data leaves the list unchanged.
        if (data != null) {
            Log.e("order", "closeRetrun");
            onRefresh();
        }
    }

    /**
     * Keeps the orders of all loaded pages in one list in arrival order, so position n is the n-th
     * order across pages; addData and clearData each redraw the whole list.
     */
    class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        private List<MyOrderListModel.DataBean> dataBeanList = new ArrayList<>();

        /**
         * Appends without checking for orders already present, so the caller decides when to
         * clear.
         */
        public void addData(List<MyOrderListModel.DataBean> dataBeanList) {
            this.dataBeanList.addAll(dataBeanList);
            notifyDataSetChanged();
        }

        public void clearData() {
            dataBeanList.clear();
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false so RecyclerView attaches the row itself while the
            // parent's layout params still apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final MyOrderListModel.DataBean dataBean = dataBeanList.get(position);
            holder.orderId.setText(dataBean.getOrderNo());
            // createdAt is parsed with Long.valueOf, so a value that is not a decimal integer
            // throws NumberFormatException during binding; the number is read as a Unix timestamp
            // and shown as yyyy-MM-dd HH:mm:ss.
            holder.orderDateTime.setText(TimeUtil.unixTimestamp2BeijingTime(Long.valueOf(dataBean.getCreatedAt()), "yyyy-MM-dd HH:mm:ss"));
            List<MyOrderListModel.DataBean.SkuInfoBean> skuInfoList = dataBean.getSkuInfo();
            // A recycled holder still carries the sku rows of the order it showed before, so they
            // are removed before this order's rows are added.
            holder.skuInfoLayout.removeAllViews();
            for (int i = 0; i < skuInfoList.size(); i++) {
                View view = View.inflate(mActivity, R.layout.skuinfo_item, null);
                TextView name = (TextView) view.findViewById(R.id.name);
                TextView descr = (TextView) view.findViewById(R.id.descr);
                TextView line = (TextView) view.findViewById(R.id.line);
                // The divider is hidden for the first sku so lines appear only between entries;
                // three skus, for example, give dividers above the second and third.
                if (i == 0) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
                // The name view shows the sku's descr, while the descr view shows the contact and
                // the mobile joined by one space.
                name.setText(skuInfoList.get(i).getDescr());
                descr.setText(skuInfoList.get(i).getDestContact() + " " + skuInfoList.get(i).getDestMobile());
                holder.skuInfoLayout.addView(view);
            }

            updateButtonAndStatue(holder, dataBean);

            // Listeners are set again on every bind so a recycled row acts on the order it now
            // shows; dataBean is final so these anonymous classes can capture it.
            holder.payOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pay does not open the pay screen directly; getPayinfo checks the order with
                    // the server first.
                    getPayinfo(dataBean.getOrderNo());
                }
            });
            holder.orderDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, MyOrderDetailActivity.class);
                    // Both the detail and the cancel screen receive the order number under the key
                    // id.
                    intent.putExtra("id", dataBean.getOrderNo());
                    mActivity.startActivity(intent);
                }
            });
            holder.cancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(mActivity, CancelOrderActivity.class);
                    intent.putExtra("id", dataBean.getOrderNo());
                    mActivity.startActivity(intent);
                }
            });
        }

        /**
         * Hides both action buttons first and shows them only in the states that allow them, so a
         * recycled row never keeps a button from its previous order. Order status is mapped in two
         * steps, code to index and then index to label; an unknown code leaves the index at -1,
         * which matches no case, so the status text stays empty.
         */
        private void updateButtonAndStatue(ViewHolder holder, MyOrderListModel.DataBean dataBean) {

            holder.payOrder.setVisibility(View.GONE);
            holder.cancelOrder.setVisibility(View.GONE);
            String orderSta = "";
            int i = -1;
            String orderState = dataBean.getOrderStatus();
            // Switching on a String throws NullPointerException when getOrderStatus returns null;
            // the pay status below is checked for null first.
            switch (orderState) {
                case "01.new":// 新建
                    i = 0;
                    break;
                case "02.pending":// 待审核
                    i = 1;
                    break;
                case "03.repending":// 待重审
                    i = 2;
                    break;
                case "04.loading":// 待配载
                    i = 3;
                    break;
                case "05.loaded":// 已配载
                    i = 4;
                    break;
                case "06.sent":// 已派车
                    i = 5;
                    break;
                case "07.somearrived":// 部分到车
                    i = 6;
                    break;
                case "08.arrived":// 已到车
                    i = 7;
                    break;
                case "09.somepicked":// 部分提货
                    i = 8;
                    break;
                case "10.picked":// 已提货
                    i = 9;
                    break;
                case "11.somesigned":// 部分签收
                    i = 10;
                    break;
                case "12.signed":// 已签收
                    i = 11;
                    break;
                case "13.finished":// 已完成
                    i = 12;
                    break;
                case "14.canceled":// 已取消
                    i = 13;
                    break;
                case "15.closed":// 已关闭
                    i = 14;
                    break;
            }

            // Cancel shows only for 01.new, 02.pending and 04.loading (indexes 0, 1 and 3);
            // 03.repending and every later state keep it hidden.
            switch (i) {
                case 0:
                    orderSta = "新建";
                    holder.cancelOrder.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    orderSta = "待审核";
                    holder.cancelOrder.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    orderSta = "待重审";
                    break;
                case 3:
                    orderSta = "待配载";
                    holder.cancelOrder.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    orderSta = "已配载";
                    break;
                case 5:
                    orderSta = "已派车";
                    break;
                case 6:
                    orderSta = "部分到车";
                    break;
                case 7:
                    orderSta = "已到车";
                    break;
                case 8:
                    orderSta = "部分提货";
                    break;
                case 9:
                    orderSta = "已提货";
                    break;
                case 10:
                    orderSta = "部分签收";
                    break;
                case 11:
                    orderSta = "已签收";
                    break;
                case 12:
                    orderSta = "已完成";
                    break;
                case 13:
                    orderSta = "已取消";
                    break;
                case 14:
                    orderSta = "已关闭";
                    break;
            }

            String paySta = "";
            i = -1;
            // When pay status is null, paySta stays empty and the pay button stays hidden, so only
            // the order label is shown.
            if (dataBean.getPayStatus() != null) {
                String payStatus = dataBean.getPayStatus();
                switch (payStatus) {

                    case "01.unpaid":// 未支付
                        i = 0;
                        break;
                    case "02.paid":// 已支付
                        i = 1;
                        break;
                    case "03.payment":// 支付中
                        i = 2;
                        break;
                    case "04.partunpaid":// 部分支付
                        i = 3;
                        break;
                    case "05.canceled":// 已作废
                        i = 4;
                        break;
                }

                // Pay shows only for 01.unpaid and 04.partunpaid; any other non-null code that is
                // not listed above falls through to default and is labelled 协议支付.
                switch (i) {
                    case 0:
                        paySta = "|未支付";
                        holder.payOrder.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        paySta = "|已支付";
                        break;
                    case 2:
                        paySta = "|支付中";
                        break;
                    case 3:
                        paySta = "|部分支付";
                        holder.payOrder.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        paySta = "|已作废";
                        break;
                    default:
                        paySta = "|协议支付";
                        break;
                }
            }

            // Example: 01.new with 01.unpaid shows 新建|未支付 with both buttons visible, while
            // 13.finished with a null pay status shows only 已完成.
            holder.orderStatus.setText(orderSta + paySta);
        }

        @Override
        public int getItemCount() {
            return dataBeanList.size();
        }

        /**
         * Its fields are filled by ButterKnife.bind in the constructor, so they are set before
         * onBindViewHolder first uses the holder.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.orderId)
            TextView orderId;
            @Bind(R.id.orderDateTime)
            TextView orderDateTime;
            @Bind(R.id.skuInfoLayout)
            LinearLayout skuInfoLayout;
            @Bind(R.id.orderStatus)
            TextView orderStatus;
            @Bind(R.id.payOrder)
            TextView payOrder;
            @Bind(R.id.cancelOrder)
            TextView cancelOrder;
            @Bind(R.id.orderDetail)
            TextView orderDetail;
            @Bind(R.id.itemInfo)
            LinearLayout itemInfo;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }

    }

    /**
     * Asks the server whether the order can be paid, with a progress dialog shown until onFinish.
     * Codes 03.order_noexist_pay and 04.order_exist_unpay open the pay screen with the returned
     * model; 01.order_close, 02.order_timeout and 05.order_exist_pay show a message and post
     * MyOrderEvent, which reaches rxBusObservers and reloads the list from page 1; any other code
     * leaves the list and the screen as they are.
     */
    public void getPayinfo(String orderId) {
        showProgressDialog();
        PayinfoParameter parameter = new PayinfoParameter();
        parameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        parameter.setVersion("v2.0.1");
        parameter.setOrderNo(orderId);
        addSubscription(apiStores.payinfo(parameter), new ApiCallback<PayinfoModel>() {
            @Override
            public void onSuccess(PayinfoModel model) {
                String code = model.getCode();
                if (TextUtils.equals(code, "01.order_close")) {
                    toastShow("订单已关闭");
                    RxBus.getInstance().post(new MyOrderEvent());
                } else if (TextUtils.equals(code, "02.order_timeout")) {
                    toastShow("订单失效");
                    RxBus.getInstance().post(new MyOrderEvent());
                } else if (TextUtils.equals(code, "03.order_noexist_pay")) {
                    //无账单，没费用
                    toOrderPay(model, orderId);
                } else if (TextUtils.equals(code, "04.order_exist_unpay")) {
                    //有未支付账单
                    toOrderPay(model, orderId);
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
     * Passes the order number, the whole PayinfoModel and fromType MyOrder as extras, so
     * PayinfoModel must be Serializable or Parcelable to fit in the Intent. It is started with
     * startActivity rather than for a result, so returning from it does not reach
     * onActivityResult.
     */
    private void toOrderPay(PayinfoModel model, String orderId) {
        startActivity(new Intent(mActivity, OrderPayActivity.class)
                .putExtra("orderNo", orderId)
                .putExtra("PayinfoModel", model)
                .putExtra("fromType", "MyOrder"));
    }

}
