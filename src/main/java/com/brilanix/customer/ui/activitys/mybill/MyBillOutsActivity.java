/*
 * Shows a paged list of bills and opens the detail screen for a tapped row. onCreate sets up the
 * list and adapter, then requests page 1 through the presenter with a single reusable
 * BillingParameter; refresh and load-more only change its page and call the presenter again.
 * Results come back through myBillOutsSuccess or myBillOutsFail, which share curPage with the
 * listeners: load-more advances it before the request, failure rolls it back, and a page-1 reply
 * replaces the rows instead of appending to them.
 */
package com.brilanix.customer.ui.activitys.mybill;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanix.customer.R;
import com.brilanix.customer.mvp.mybill.MyBillOutsModel;
import com.brilanix.customer.mvp.mybill.MyBillOutsPresenter;
import com.brilanix.customer.mvp.mybill.MyBillOutsView;
import com.brilanix.customer.mvp.other.MvpActivity;
import com.brilanix.customer.parameter.BillingParameter;
import com.brilanix.customer.utils.AndroidUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyBillOutsActivity extends MvpActivity<MyBillOutsPresenter> implements MyBillOutsView, PullLoadMoreRecyclerView.PullLoadMoreListener {
    @Bind(R.id.recyclerView)
    PullLoadMoreRecyclerView recyclerView;
    /**
     * Page number of the most recent request, starting at 1.
     */
    private int curPage = 1;
    /**
     * Page count from the latest successful reply, compared with curPage to decide whether
     * load-more stays enabled.
     */
    private int maxpage;
    private DataAdapter dataAdapter;
    private BillingParameter parameter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bill_outs);
        // The toolbar shows one of two titles depending on isMember().
        if (isMember()) {
            initToolbar("我的账单");
        } else {
            initToolbar("企业账单");
        }

        recyclerView.setLinearLayout();
        dataAdapter = new DataAdapter();
        recyclerView.setAdapter(dataAdapter);
        recyclerView.setOnPullLoadMoreListener(this);
        // This parameter object lives for the whole activity; later requests change only its page,
        // so basicStr, payFlag and pageSize stay as set here.
        parameter = new BillingParameter();
        parameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        parameter.setPage(curPage + "");
        parameter.setPayFlag("0");
        parameter.setPageSize("10");
        mvpPresenter.myBillOuts(parameter);
    }

    @Override
    protected MyBillOutsPresenter createPresenter() {
        return new MyBillOutsPresenter(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void myBillOutsSuccess(MyBillOutsModel model) {
        // The list is cleared only on success, so a failed refresh keeps the rows already on
        // screen.
        if (curPage == 1) {
            dataAdapter.clearData();
        }
        // Called on success as well as on failure, so the list leaves its loading state either
        // way.
        setPullLoadMoreCompleted(recyclerView);
        maxpage = model.getDataMaxPage();
        // With maxpage 3, the reply for page 3 still leaves has-more on because 3 > 3 is false;
        // the next load-more asks for page 4, and only that reply turns it off.
        if (curPage > maxpage) {
            recyclerView.setHasMore(false);
        } else {
            recyclerView.setHasMore(true);
        }
        // An empty page adds nothing, but a page-1 reply has already cleared the list above.
        if (model.getData().size() > 0) {
            dataAdapter.addData(model.getData());
        }
    }

    @Override
    public void myBillOutsFail(String msg) {
        setPullLoadMoreCompleted(recyclerView);
        // Undoes the advance made in onLoadMore so the next load-more retries the same page;
        // curPage never drops below 1.
        if (curPage > 1) {
            curPage = curPage - 1;
        }
        toastShow(msg);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success handler clear the list before it adds the new first
        // page.
        curPage = 1;
        parameter.setPage(curPage + "");
        mvpPresenter.myBillOuts(parameter);
    }

    @Override
    public void onLoadMore() {
        // curPage moves forward before the request and is rolled back in myBillOutsFail if the
        // request fails.
        curPage = curPage + 1;
        parameter.setPage(curPage + "");
        mvpPresenter.myBillOuts(parameter);
    }

    class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
        /**
         * Rows from every loaded page in arrival order; adapter positions index straight into this
         * list.
         */
        private List<MyBillOutsModel.DataBean> dataBeanList = new ArrayList<>();

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.billAmount)
            TextView billAmount;
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.createdAt)
            TextView createdAt;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is looked up by getLayoutPosition() at click time, so it follows
                        // the data as currently laid out. The extra key checkBillNo must match
                        // what MyBillOutsInfoActivity reads, and + "" turns the value into a
                        // String.
                        mActivity.startActivity(new Intent(mActivity, MyBillOutsInfoActivity.class)
                                .putExtra("checkBillNo", dataBeanList.get(getLayoutPosition()).getCheckBillNo() + ""));
                    }
                });

            }
        }

        public void addData(List<MyBillOutsModel.DataBean> dataBeanList) {
            this.dataBeanList.addAll(dataBeanList);
            notifyDataSetChanged();
        }

        /**
         * Notifies at once, so an empty page 1 leaves no stale rows on screen.
         */
        public void clearData() {
            this.dataBeanList.clear();
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_bill_outs_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.billAmount.setText("￥" + dataBeanList.get(position).getCheckBillAmount());
            // Keeps the first ten characters of checkBillDay, which must be at least that long or
            // substring throws.
            holder.createdAt.setText(dataBeanList.get(position).getCheckBillDay().substring(0, 10));
            // Appending an empty string shows a null corpName as the text null.
            holder.name.setText(dataBeanList.get(position).getCorpName() + "");
        }

        @Override
        public int getItemCount() {
            return dataBeanList.size();
        }
    }
}
