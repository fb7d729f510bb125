/*
 * Shows the paged line items of one bill, identified by the checkBillNo extra in the intent.
 * initData builds each request from curPage and hands it to the presenter, and
 * billingDetailSuccess or billingDetailFail completes each round. curPage moves forward only after
 * a successful reply, so it always names the next page to fetch, and onLoadMore compares it with
 * maxpage to decide whether to request at all. A page-1 reply replaces the adapter's rows, and
 * later pages append to them.
 */
package com.brilanix.customer.ui.activitys.mybill;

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
import com.brilanix.customer.mvp.mybill.BillingDetailModel;
import com.brilanix.customer.mvp.mybill.BillingDetailPresenter;
import com.brilanix.customer.mvp.mybill.BillingDetailView;
import com.brilanix.customer.mvp.other.MvpActivity;
import com.brilanix.customer.parameter.BillingDetailParameter;
import com.brilanix.customer.utils.AndroidUtils;
import com.wuxiaolong.androidutils.library.TimeUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyBillOutsInfoActivity extends MvpActivity<BillingDetailPresenter> implements BillingDetailView, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @Bind(R.id.recyclerView)
    PullLoadMoreRecyclerView recyclerView;

    /**
     * The next page to request; it starts at 1 and is raised by one in billingDetailSuccess.
     */
    private int curPage = 1;
    private BillingDetailAdapter billingDetailAdapter;
    private String checkBillNo;
    private BillingDetailParameter billingDetailParameter;
    /**
     * Page count from the latest successful reply; it stays 0 until the first reply arrives.
     */
    private int maxpage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill_outs_info);
        initToolbar("对账单明细");
        recyclerView.setLinearLayout();
        billingDetailAdapter = new BillingDetailAdapter();
        recyclerView.setAdapter(billingDetailAdapter);
        recyclerView.setOnPullLoadMoreListener(this);
        // Must be read before initData, which copies it into each request; a missing extra gives
        // null.
        checkBillNo = getIntent().getStringExtra("checkBillNo");
        // showLoading opens a progress dialog, and hideLoading is the matching call that dismisses
        // it.
        showLoading();
        initData();
    }

    /**
     * A new parameter object is built on every call, so the page sent is always the current
     * curPage, whatever setPage was given just before.
     */
    private void initData() {
        billingDetailParameter = new BillingDetailParameter();
        billingDetailParameter.setPageSize("10");
        billingDetailParameter.setPage(curPage + "");
        billingDetailParameter.setCheckBillNo(checkBillNo);
        billingDetailParameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        mvpPresenter.getBillingDetail(billingDetailParameter);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    protected BillingDetailPresenter createPresenter() {
        return new BillingDetailPresenter(this);
    }

    @Override
    public void billingDetailSuccess(BillingDetailModel model) {
        // Checked before the increment below, so only the reply to page 1 clears the list.
        if (curPage == 1) {
            billingDetailAdapter.clearData();
        }
        recyclerView.setPullLoadMoreCompleted();
        maxpage = model.getDataMaxPage();
        // For example, with maxpage 3, replies to pages 1, 2 and 3 move curPage to 2, 3 and 4,
        // after which onLoadMore stops sending requests. A failed request leaves curPage
        // unchanged, so the next attempt fetches the same page.
        curPage++;
        List<BillingDetailModel.DataBean> dataBeanList = model.getData();
        if (dataBeanList.size() > 0) {
            billingDetailAdapter.addData(dataBeanList);
        }
    }

    @Override
    public void billingDetailFail(String msg) {
        recyclerView.setPullLoadMoreCompleted();
        toastShow(msg);
    }

    @Override
    public void onRefresh() {
        // The page-1 reply then clears the old rows and sets curPage to 2.
        curPage = 1;
        billingDetailParameter.setPage(curPage + "");
        initData();
    }

    @Override
    public void onLoadMore() {
        // curPage already points at the next page after each successful load
        if (curPage > maxpage) {
            // No request is sent past the last page; the load-more state is just ended.
            setPullLoadMoreCompleted(recyclerView);
        } else {
            billingDetailParameter.setPage(curPage + "");
            initData();
        }
    }

    /**
     * Holds the detail rows of all loaded pages in order; addData and clearData each redraw the
     * whole list.
     */
    public class BillingDetailAdapter extends RecyclerView.Adapter<BillingDetailAdapter.ViewHolder> {
        private List<BillingDetailModel.DataBean> dataBeanList = new ArrayList<>();

        public void addData(List<BillingDetailModel.DataBean> dataBeans) {
            this.dataBeanList.addAll(dataBeans);
            this.notifyDataSetChanged();
        }

        public void clearData() {
            this.dataBeanList.clear();
            this.notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.billing_detail_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.billAmount.setText("￥" + dataBeanList.get(position).getBillAmount());
            String finalTime = "";
            if (!TextUtils.isEmpty(dataBeanList.get(position).getCreatedAt())) {
                // createdAt must be a numeric string here or parseDouble throws; an empty or null
                // value skips parsing and leaves the time blank.
                double time = Double.parseDouble(dataBeanList.get(position).getCreatedAt());
                // The number is formatted with the pattern given here.
                finalTime = TimeUtil.unixTimestamp2BeijingTime(time, "yyyy-MM-dd HH:mm:ss");
            }
            holder.createdAt.setText(finalTime);
            holder.billSource.setText(dataBeanList.get(position).getBillSource());
        }

        @Override
        public int getItemCount() {
            return dataBeanList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.billAmount)
            TextView billAmount;
            @Bind(R.id.createdAt)
            TextView createdAt;
            @Bind(R.id.billSource)
            TextView billSource;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
