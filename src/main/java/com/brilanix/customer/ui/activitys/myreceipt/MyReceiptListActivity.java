/*
 * Shows receipt tasks as a pull-to-refresh, load-more list of ten rows per page. onCreate binds
 * views, subscribes to RxBus, sets the title and adapter, then requests page 1. Refresh, load-more
 * and any MyReceiptListEvent all lead to receiptList, which sends the shared page counter to
 * apiStores.receiptTasks. Its callback clears rows on page 1, appends the returned rows, and
 * decides from the reported max page whether load-more stays on. DataAdapter renders each row and
 * opens MyReceiptDetailActivity from a row's sure view.
 */
package com.brilanix.customer.ui.activitys.myreceipt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanix.customer.R;
import com.brilanix.customer.event.MyReceiptListEvent;
import com.brilanix.customer.mvp.model.ReceiptTasksModel;
import com.brilanix.customer.parameter.ReceiptTasksParameter;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.RxBus;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.wuxiaolong.androidutils.library.TimeUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyReceiptListActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {


    @Bind(R.id.recyclerView)
    PullLoadMoreRecyclerView recyclerView;
    private DataAdapter dataAdapter;
    /**
     * Page to request next, starting at 1. onRefresh resets it, onLoadMore advances it and
     * onFailure steps it back. The callback reads it to choose between replacing and appending
     * rows.
     */
    private int page = 1;
    /**
     * Last page number reported by a successful response, compared with page to switch load-more
     * on or off.
     */
    private int maxpage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_receipt_list);
        // Must follow setContentView so that recyclerView exists before initRecyclerView uses it.
        ButterKnife.bind(this);

        // Subscribed before the first request, so a MyReceiptListEvent posted later reloads the
        // list from page 1.
        rxBusObservers();

        // Only the toolbar title depends on the account type; the list request is the same for
        // both.
        if (isMember()){
            initToolbar("我的回单");
        }else {
            initToolbar("企业回单");
        }
        initRecyclerView();

        receiptList();

    }

    private void initRecyclerView() {
        recyclerView.setLinearLayout();
        recyclerView.setOnPullLoadMoreListener(this);
        dataAdapter = new DataAdapter();
        recyclerView.setAdapter(dataAdapter);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the success callback clear the adapter first, so a refresh replaces the
        // rows instead of appending to them.
        page = 1;
        receiptList();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request and put back if the request fails, so the next pull asks
        // for the same page.
        page++;
        receiptList();
    }

    private void receiptList() {
        ReceiptTasksParameter receiptTasksParameter = new ReceiptTasksParameter();
        receiptTasksParameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));

        receiptTasksParameter.setPage(page + "");
        // Page size is fixed at ten rows, and both page and size are sent as strings.
        receiptTasksParameter.setPageSize("10");
        addSubscription(apiStores.receiptTasks(receiptTasksParameter), new SubscriberCallBack(new ApiCallback0<ReceiptTasksModel>() {
            @Override
            public void onSuccess(ReceiptTasksModel model) {
                if (model.isIsSuccess()) {
                    // Only page 1 clears rows; later pages append, for example page 2 adds rows 11
                    // to 20 after the first ten.
                    if (page == 1) {
                        dataAdapter.clearData();
                    }
                    dataAdapter.addData(model.getData());

                    // Load-more turns off only once page exceeds maxpage: with maxpage 3, pages 1
                    // to 3 keep it on and page 4 turns it off.
                    maxpage = model.getDataMaxPage();
                    if (page > maxpage){
                        recyclerView.setHasMore(false);
                    }else {
                        recyclerView.setHasMore(true);
                    }

                }else {
                    // A failed result leaves the list unchanged and is handled as a failed request.
                    onFailure(0, model.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed page-1 request leaves page at 1 instead of dropping it to 0; the
                // message is shown as a toast in both cases.
                if (page > 1) {
                    page--;
                }
                toastShow(msg);
            }

            @Override
            public void onCompleted() {
                // Stops the refresh or load-more indicator for this request.
                recyclerView.setPullLoadMoreCompleted();
            }
        }));
    }

    /**
     * Rxbus订阅
     */
    private void rxBusObservers() {
        // Events are delivered on the main thread so that onRefresh can touch the adapter and
        // views; event types other than MyReceiptListEvent are ignored.
        addSubscription(RxBus.getInstance().toObserverable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError this subscriber receives no further events, so later
                        // MyReceiptListEvent posts no longer refresh the list.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object event) {
                        if (event instanceof MyReceiptListEvent) {
                            onRefresh();
                        }

                    }
                }));
    }



    class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
        /**
         * Backing rows for the list; only addData and clearData change them, and each change is
         * followed by a full notifyDataSetChanged.
         */
        private List<ReceiptTasksModel.DataBean> dataBeanList = new ArrayList<>();

        public void addData(List<ReceiptTasksModel.DataBean> dataBeanList1) {
            // ArrayList.addAll throws on a null argument, so the response data must be a non-null
            // list.
            dataBeanList.addAll(dataBeanList1);
            LogUtil.d("addData");
            notifyDataSetChanged();
        }

        public void clearData() {
            dataBeanList.clear();
            notifyDataSetChanged();
        }

        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_receipt_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DataAdapter.ViewHolder holder, int position) {
            // position indexes dataBeanList directly, which holds because getItemCount reports
            // that list's size.
            final ReceiptTasksModel.DataBean dataBean = dataBeanList.get(position);
            //单据号
            holder.receiptNo.setText(dataBean.getReceiptNo());
            //单据状态
            holder.receiptStatus.setText(dataBean.getReceiptStatus());
            // TextUtils.equals accepts null, so a row with no status hides sure. Both branches are
            // needed because a recycled holder keeps its previous row's visibility.
            if (TextUtils.equals("待确认",dataBean.getReceiptStatus())){
                holder.sure.setVisibility(View.VISIBLE);
            }else {
                holder.sure.setVisibility(View.GONE);
            }
            //描述
            holder.descr.setText(dataBean.getDescr());
            //创建时间
            String takeTime = TimeUtil.unixTimestamp2BeijingTime(dataBean.getCreatedAt(), "yyyy-MM-dd");
            holder.createdAt.setText(takeTime);
            //司机名字
            holder.driverName.setText(dataBean.getDriverName()+" "+dataBean.getDriverMobile());

            //打开回单详情
            holder.sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.startActivity(new Intent(mActivity,MyReceiptDetailActivity.class)
                            .putExtra("receiptNo",dataBean.getReceiptNo()));
                }
            });


        }

        @Override
        public int getItemCount() {
            return dataBeanList.size();
        }


        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.receiptNo)
            TextView receiptNo;
            @Bind(R.id.createdAt)
            TextView createdAt;
            @Bind(R.id.descr)
            TextView descr;
            @Bind(R.id.driverName)
            TextView driverName;
            @Bind(R.id.receiptStatus)
            TextView receiptStatus;
            @Bind(R.id.sure)
            TextView sure;


            /**
             * Binding happens once per holder, so onBindViewHolder only has to set each view's
             * contents.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }
    }
}
