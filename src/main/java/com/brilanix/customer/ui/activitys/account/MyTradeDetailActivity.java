/*
 * Shows the user's trade log as a paged list that can be pulled down to reload and pulled up to
 * fetch more. onCreate binds the views, attaches the adapter and listener, and then loads page 1.
 * onRefresh and onLoadMore change the shared page counter and call getMyTradeDetail. Its callback
 * clears the adapter for page 1, appends the returned rows, and uses the reported max page to
 * decide whether more can be loaded. A failed load rolls the page back, so the counter matches the
 * rows already shown.
 */
package com.brilanix.customer.ui.activitys.account;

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
import com.brilanix.customer.mvp.viraccount.TradeLogModel;
import com.brilanix.customer.parameter.TradeLogParameter;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.rxjava.ApiCallback;
import com.wuxiaolong.androidutils.library.TimeUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyTradeDetailActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    @Bind(R.id.recyclerView)
    PullLoadMoreRecyclerView recyclerView;

    private TradeLogAdapter tradeLogAdapter;

    /**
     * One-based number of the page being requested. Only onRefresh, onLoadMore and the failure
     * rollback change it.
     */
    private int page = 1;
    /**
     * Page count reported by the server on the latest successful load.
     */
    private int maxpage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trade_detail);
        ButterKnife.bind(this);

        initToolbar("交易明细");

        recyclerView.setLinearLayout(); //设置RecyclerView样式为LinearLayout
        tradeLogAdapter = new TradeLogAdapter();
        recyclerView.setAdapter(tradeLogAdapter);
        recyclerView.setOnPullLoadMoreListener(this);

        getMyTradeDetail();
    }

    public void getMyTradeDetail() {
        TradeLogParameter tradeLogParameter = new TradeLogParameter();
        tradeLogParameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        // The page number is sent as a string, with ten rows per request, along with the basic
        // string from AndroidUtils.
        tradeLogParameter.setPage(page+"");
        tradeLogParameter.setPageSize("10");
        addSubscription(apiStores.tradeLog(tradeLogParameter), new ApiCallback<TradeLogModel>() {
            @Override
            public void onSuccess(TradeLogModel model) {
                // Only a page-1 load replaces the list. clearData does not notify the view, so it
                // relies on addData just below to refresh it.
                if (page == 1) {
                    tradeLogAdapter.clearData();
                }
                tradeLogAdapter.addData(model.getData());

                maxpage = model.getDataMaxPage();
                // For example, with maxpage 3, loading more is turned off only after page 4 loads.
                // On pages 1 to 3 it stays on.
                if (page > maxpage) {
                    recyclerView.setHasMore(false);//没有更多数据了
                } else {
                    recyclerView.setHasMore(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Page 1 is never rolled back, so a failed first load or refresh leaves page at 1
                // rather than 0.
                if (page > 1) {
                    page--;
                }
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                // Ends the list's refresh or load-more indicator once the request is over.
                recyclerView.setPullLoadMoreCompleted();
            }
        });

    }

    @Override
    public void onRefresh() {//下拉刷新
        // Resetting to 1 makes the success callback clear the old rows before it adds the fresh
        // ones.
        page = 1;
        getMyTradeDetail();
    }

    @Override
    public void onLoadMore() {//上拉加载
        // page is raised before the request and is put back on failure, so the next pull retries
        // that page.
        page++;
        getMyTradeDetail();
    }

    class TradeLogAdapter extends RecyclerView.Adapter<TradeLogAdapter.ViewHolder> {
        private List<TradeLogModel.DataBean> dataBeanList = new ArrayList<>();

        public void addData(List<TradeLogModel.DataBean> dataBeanList) {
            this.dataBeanList.addAll(dataBeanList);
            notifyDataSetChanged();
        }

        public void clearData() {
            dataBeanList.clear();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trade_log_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The amount is shown with a currency-sign prefix.
            holder.tradeAmount.setText("\uffe5" + dataBeanList.get(position).getTradeAmount());
            holder.summary.setText(dataBeanList.get(position).getSummary());

            String finalTime = "";
            // The value is turned into a string before the empty check and the parse. An empty
            // created-at value leaves the time text blank.
            if (!TextUtils.isEmpty("" + dataBeanList.get(position).getCreatedAt())) {
                double time = Double.parseDouble("" + dataBeanList.get(position).getCreatedAt());
                finalTime = TimeUtil.unixTimestamp2BeijingTime(time, "yyyy-MM-dd HH:mm:ss");
            }
            holder.createdAt.setText(finalTime);
        }

        @Override
        public int getItemCount() {
            return dataBeanList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tradeAmount)
            TextView tradeAmount;
            @Bind(R.id.createdAt)
            TextView createdAt;
            @Bind(R.id.summary)
            TextView summary;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
