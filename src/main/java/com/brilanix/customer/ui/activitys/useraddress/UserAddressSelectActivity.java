/*
 * Shows a paged list of the user's saved addresses from the server, keeps only those whose city
 * matches the cityName extra, and returns the tapped one to the calling screen. onCreate sets up
 * the pull-to-refresh list, then initView builds one reusable request and getData sends it.
 * onRefresh and onLoadMore only move curPage and call getData again. The callback clears the
 * adapter on page 1, appends the filtered page and turns load-more on or off from the server's
 * page count. A row tap copies its address into a UserAddressAddEditParameter, sets it as the OK
 * result and finishes.
 */
package com.brilanix.customer.ui.activitys.useraddress;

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
import com.brilanix.customer.mvp.useraddress.UserAddressModel;
import com.brilanix.customer.parameter.UserAddressAddEditParameter;
import com.brilanix.customer.parameter.UserAddressRequest;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.AppConstants;
import com.brilanix.customer.utils.rxjava.ApiCallback;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用地址选择页：只列出当前城市的地址，点击后将所选地址返回给上一页
 */
public class UserAddressSelectActivity extends BaseActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    private DataAdapter dataAdapter;

    /**
     * One request is reused for every page, and only its page number changes after initView fills
     * it.
     */
    private UserAddressRequest request;

    /**
     * Page last asked for, starting at 1; onLoadMore raises it before sending and onFailure lowers
     * it again, never below 1.
     */
    private int curPage = 1;
    /**
     * Last page number reported by the server, compared with curPage after each successful
     * response.
     */
    private int maxpage = 0;

    private String addressType;
    /**
     * Only addresses whose city equals this extra are listed; TextUtils.equals treats two nulls as
     * equal, so without the extra only addresses with a null city match.
     */
    private String cityName;
    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_address_select);
        // Must run before the setup below, which uses the bound pullLoadMoreRecyclerView.
        ButterKnife.bind(this);
        initToolbar("常用地址");

        dataAdapter = new DataAdapter();
        pullLoadMoreRecyclerView.setLinearLayout();
        // Shows the refresh indicator for the first load, which initView starts at the end of
        // onCreate.
        pullLoadMoreRecyclerView.setRefreshing(true);
        pullLoadMoreRecyclerView.setAdapter(dataAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);


        initView();
    }

    public void initView() {
        request = new UserAddressRequest();
        request.setPage("" + curPage);
        // Page size goes to the server as a string, like the page number.
        request.setPageSize("10");
        request.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        //1.选择始发地 2.选择目的地 3.选择收货地址
        addressType = getIntent().getStringExtra("AddressType");
        cityName = getIntent().getStringExtra("cityName");
        request.setAddrType(addressType);

        getData();
    }

    public void getData() {

        addSubscription(apiStores.userAddress(request), new ApiCallback<UserAddressModel>() {
            @Override
            public void onSuccess(UserAddressModel model) {
                // Page 1 comes from the first load or from onRefresh, so old rows are dropped
                // before its results are added.
                if (curPage == 1) {
                    dataAdapter.clearData();
                }
                setPullLoadMoreCompleted(pullLoadMoreRecyclerView);

                // A page holds at most the requested 10 addresses but may add fewer or none,
                // because only those in cityName are kept.
                if (model.getData().size() > 0) {
                    List<UserAddressModel.DataBean> dataBeanList = new ArrayList();

                    for (UserAddressModel.DataBean dataBean : model.getData()) {
                        if (TextUtils.equals(cityName, dataBean.getCityName())) {
                            dataBeanList.add(dataBean);
                        }
                    }
                    if (dataBeanList.size() > 0) {
                        dataAdapter.addData(dataBeanList);
                    }
                }

                maxpage = model.getDataMaxPage();
                // Load-more is turned off only once curPage is above the server's maxpage; for
                // example, curPage 3 with maxpage 2 turns it off, while curPage 2 leaves it on.
                if (curPage > maxpage) {
                    pullLoadMoreRecyclerView.setHasMore(false);
                } else {
                    pullLoadMoreRecyclerView.setHasMore(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Undoes the increment from onLoadMore so the next load asks for the same page
                // again; page 1 stays 1.
                if (curPage > 1) {
                    curPage--;
                }
                toastShow(msg);
            }

            @Override
            public void onFinish() {
                // onFailure does not stop the pull or load indicator itself; this call does.
                setPullLoadMoreCompleted(pullLoadMoreRecyclerView);
            }
        });
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSuccess clear the list before the fresh first page is added.
        curPage = 1;
        request.setPage("" + curPage);
        getData();
    }

    @Override
    public void onLoadMore() {
        curPage++;
        request.setPage("" + curPage);
        getData();
    }

    /**
     * Inner class, so its holders can read the activity's addressType and call finish.
     */
    class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        private List<UserAddressModel.DataBean> dataList = new ArrayList<>();

        public DataAdapter() {
        }

        public void addData(List<UserAddressModel.DataBean> results) {
            // Appends after the existing rows, so later pages extend the list;
            // notifyDataSetChanged then redraws every row.
            dataList.addAll(results);
            notifyDataSetChanged();
        }

        public void clearData() {
            dataList.clear();
        }

        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with false uses the parent's layout params without attaching the
            // row, because RecyclerView attaches it itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_address_local_list_item, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(DataAdapter.ViewHolder holder, int position) {
            UserAddressModel.DataBean dataBean = dataList.get(position);
            // Joins city, area, address and detailed address with single spaces on one line.
            holder.addressMsg.setText(dataBean.getCityName() + " " + dataBean.getAreaName() + " " + dataBean.getAddr() + " " +
                    dataBean.getDetailedAddr());
            holder.contactMsg.setText(dataBean.getContact() + " " + dataBean.getMobile());
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.addressMsg)
            TextView addressMsg;
            @Bind(R.id.contactMsg)
            TextView contactMsg;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds addressMsg and contactMsg from the row before the click listener is
                // attached.
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition gives the row's index in dataList as last laid out.
                        UserAddressModel.DataBean dataBean = dataList.get(getLayoutPosition());
                        UserAddressAddEditParameter handleParam = new UserAddressAddEditParameter();
                        //赋值
                        handleParam.setAddrType(addressType);
                        handleParam.setContact(dataBean.getContact());
                        handleParam.setMobile(dataBean.getMobile());
                        handleParam.setCityName(dataBean.getCityName());
                        handleParam.setCityCode(dataBean.getCityCode());
                        handleParam.setAreaName(dataBean.getAreaName());
                        handleParam.setAreaCode(dataBean.getAreaCode());
                        handleParam.setAddr(dataBean.getAddr());
                        handleParam.setDetailedAddr(dataBean.getDetailedAddr());
                        handleParam.setPoiId(dataBean.getPoiId());
                        // Longitude, latitude and id are turned into strings by concatenating them
                        // with an empty string.
                        handleParam.setLng(dataBean.getLng() + "");
                        handleParam.setLat(dataBean.getLat() + "");
                        handleParam.setDefaultAddr(dataBean.getDefaultAddr());
                        handleParam.setId(dataBean.getId() + "");

                        //返回上一页
                        Intent intent = new Intent();
                        intent.putExtra(AppConstants.USER_ADDRESS_LOCAL, handleParam);
                        // The result has to be set before finish so that the calling activity
                        // receives it under the USER_ADDRESS_LOCAL extra.
                        mActivity.setResult(RESULT_OK, intent);
                        finish();


                    }
                });

            }
        }
    }
}
