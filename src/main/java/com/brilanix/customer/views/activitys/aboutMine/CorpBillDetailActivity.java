/*
 * Shows one bill, named by the enterBillNo extra. initView sends the summary request and the first
 * page of order lines through CorpBillDetailPresenter, which answers through the
 * ICorpBillDetailView callbacks. Each CorpBillDetailResponse line is copied into an
 * UnCheckBillResponse so LinesAdapter can reuse UnCheckBillItemView. The loading, lastPage and
 * curPage fields together keep a page from being requested twice and stop requests after a short
 * page.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.request.aboutMine.CorpBillDetailRequest;
import com.brilanix.customer.model.request.aboutMine.CorpBillDetailTwoRequest;
import com.brilanix.customer.model.response.aboutMine.CorpBillDetailResponse;
import com.brilanix.customer.model.response.aboutMine.CorpBillDetailTwoResponse;
import com.brilanix.customer.model.response.aboutMine.UnCheckBillResponse;
import com.brilanix.customer.presenter.aboutMine.CorpBillDetailPresenter;
import com.brilanix.customer.views.iviews.aboutMine.ICorpBillDetailView;
import com.brilanix.customer.views.viewGroup.UnCheckBillItemView;
import com.brilanix.customer.views.viewGroup.UnCheckBillItemView_;
import com.rennetix.library.core.common.util.TimeUtils;
import com.rennetix.library.view.dialog.GeneralToast;

import java.util.ArrayList;
import java.util.Collection;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 账单详情: the bill's summary (/getDetailsByEnterBillNo) and its order lines
 * (/getContentByenterBillNo, PAGE_SIZE a page, the next page when the list is scrolled to its end).
 */
@EActivity(R.layout.activity_aboutmine_corpbilldetail)
public class CorpBillDetailActivity extends BaseActivity implements ICorpBillDetailView {

    /**
     * Sent as the page size and compared with each reply's size; a reply shorter than this marks
     * the last page.
     */
    static final int PAGE_SIZE = 20;

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    @ViewById
    TextView billAmount;
    @ViewById
    TextView billInfo;
    @ViewById
    ListView dataList;
    @App
    AppContext appContext;
    @Bean
    CorpBillDetailPresenter presenter;

    @Extra
    String enterBillNo;

    /**
     * All lines loaded so far, in page order; LinesAdapter reads this list directly.
     */
    final ArrayList<UnCheckBillResponse> lines = new ArrayList<>();
    LinesAdapter adapter;
    /**
     * Built once in initView and reused, with only its page changing between requests, so initView
     * must run before loadNextPage.
     */
    CorpBillDetailRequest request;
    /**
     * Starts at 1 and names the page the next request asks for.
     */
    int curPage = 1;
    /**
     * True from sending a page request until its reply or an error; onScroll fires repeatedly
     * while the end is visible, and this keeps that to one request.
     */
    boolean loading;
    boolean lastPage;

    @AfterViews
    @Override
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("账单详情", 0, 0, true);
        presenter.init(this);

        adapter = new LinesAdapter();
        dataList.setAdapter(adapter);
        dataList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With an empty list totalItemCount is 0, so the listener requests nothing until
                // the first page has shown rows.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadNextPage();
                }
            }
        });

        // The stored session token is sent with both the summary and the page requests.
        String basicStr = appContext.sharedpreferences.UserBasicStr().get();
        CorpBillDetailTwoRequest summary = new CorpBillDetailTwoRequest();
        summary.setEnterBillNo(enterBillNo);
        summary.setBasicStr(basicStr);
        presenter.getCorpBillDetailTwo(summary);

        request = new CorpBillDetailRequest();
        request.setEnterBillNo(enterBillNo);
        request.setBasicStr(basicStr);
        request.setPageSize(String.valueOf(PAGE_SIZE));
        loadNextPage();
    }

    void loadNextPage() {
        if (loading || lastPage) {
            return;
        }
        // Set before the call so that scroll callbacks arriving during the request are ignored.
        loading = true;
        request.setPage(String.valueOf(curPage));
        presenter.getCorpBillDetailOne(request);
    }

    @UiThread
    @Override
    public void onReturnDetailOne(Collection<CorpBillDetailResponse> listData) {
        loading = false;
        int size = listData == null ? 0 : listData.size();
        // E.g. 20 lines means another page may exist, while 7 lines or a null collection stops
        // further requests; when the total is a multiple of 20, the end is known only after one
        // more request comes back short.
        lastPage = size < PAGE_SIZE;
        // Advanced even on a short or empty reply, where lastPage already blocks any further
        // request.
        curPage++;
        if (listData != null) {
            for (CorpBillDetailResponse line : listData) {
                UnCheckBillResponse row = new UnCheckBillResponse();
                row.setOrderNo(line.getOrderNo());
                row.setCreatedAt(line.getCreatedAt());
                row.setWithCost(line.getWithCost());
                // A missing isOrderNo becomes "" rather than null in the row.
                row.setIsOrder(line.getIsOrderNo() == null ? "" : line.getIsOrderNo());
                lines.add(row);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @UiThread
    @Override
    public void onReturnDetailTwo(CorpBillDetailTwoResponse bill) {
        if (bill == null) {
            return;
        }
        billAmount.setText(bill.getEnterBillAmount());
        // The status reads 已支付 only for the exact value "20.paid"; anything else, including null,
        // reads 未支付.
        billInfo.setText("账单编号：" + bill.getEnterBillNo()
                + "\n账单状态：" + ("20.paid".equals(bill.getEnterBillStatus()) ? "已支付" : "未支付")
                + "\n账期：" + date(bill.getBeginDate()) + " 至 " + date(bill.getEndDate())
                + "\n账单日：" + date(bill.getBillDay())
                + "\n计划结款日：" + date(bill.getPlanPayerDay())
                + "\n订单数量：" + bill.getOrderCount()
                + "\n纯运费：" + bill.getRawAmount()
                + "\n异常分摊：" + bill.getIncAmount()
                + "\n已扣款：" + bill.getSubAmount());
    }

    /**
     * Zero or negative times show as empty text instead of a formatted date.
     */
    static String date(long millis) {
        return millis > 0 ? TimeUtils.getTime(millis, TimeUtils.DATE_FORMAT_DATE) : "";
    }

    @UiThread
    @Override
    public void showProgress() {
        mProgressDialog.show();
    }

    @UiThread
    @Override
    public void hideProgress() {
        mProgressDialog.dismiss();
    }

    @UiThread
    @Override
    public void setError(String message) {
        // Cleared so a failed page is asked for again at the next scroll to the end; curPage was
        // not advanced, so it is the same page.
        loading = false;
        GeneralToast.ok(this, message);
    }

    @Override
    public void netNoticeSuccess(int netStatus) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /** The order lines of the bill, shown like the unbilled orders (a tap opens the order). */
    class LinesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return lines.size();
        }

        @Override
        public UnCheckBillResponse getItem(int position) {
            return lines.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when the list passes one; otherwise builds a new
            // UnCheckBillItemView_ for this activity.
            UnCheckBillItemView view = convertView == null
                    ? UnCheckBillItemView_.build(CorpBillDetailActivity.this) : (UnCheckBillItemView) convertView;
            view.bind(getItem(position));
            return view;
        }
    }
}
