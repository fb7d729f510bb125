/*
 * Shows the user's saved addresses of one address type in a paged pull-to-refresh list, and lets
 * each row be edited, deleted or set as default through the server API. onViewCreated builds the
 * adapter and starts the first load. Refresh and load-more both adjust curPage, write it into the
 * shared request and call getData, which clears the list on page 1 and appends later pages.
 * Editing and adding happen in UserAddressAddEditActivity. A UserAddressAddEditEvent arriving on
 * RxBus brings this list back to page 1, as does a successful set-default.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanix.customer.R;
import com.brilanix.customer.event.UserAddressAddEditEvent;
import com.brilanix.customer.mvp.other.BaseModel;
import com.brilanix.customer.mvp.useraddress.UserAddressModel;
import com.brilanix.customer.parameter.SetDefaultAddressParameter;
import com.brilanix.customer.parameter.UserAddressDeleteParameter;
import com.brilanix.customer.parameter.UserAddressRequest;
import com.brilanix.customer.ui.activitys.other.BaseFragment;
import com.brilanix.customer.utils.AndroidUtils;
import com.brilanix.customer.utils.rxjava.ApiCallback;
import com.brilanix.customer.utils.rxjava.RxBus;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered as its own PullLoadMoreListener, so the list's pull-down calls onRefresh and reaching
 * its end calls onLoadMore.
 */
public class UserAddressFragment extends BaseFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener {

    @Bind(R.id.pullLoadMoreRecyclerView)
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;
    /**
     * Page last requested, starting at 1. It is copied as a string into request before each load
     * and stepped back when a later page fails.
     */
    private int curPage = 1;
    /**
     * One request object is reused for every load; after initView sets its size, basic string and
     * type, only its page changes.
     */
    private UserAddressRequest request;
    private DataAdapter dataAdapter;
    /**
     * Page count from the last successful response, compared with curPage to decide whether more
     * pages remain.
     */
    private int maxpage;
    /**
     * Address type from the fragment arguments, sent with list and set-default requests and passed
     * on to the add/edit screen.
     */
    private String addressType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_address, container, false);
        ButterKnife.bind(this, view);
        pullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) view.findViewById(R.id.pullLoadMoreRecyclerView);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullLoadMoreRecyclerView.setLinearLayout();
        // Shows the refresh spinner for the first load; the callbacks stop it through
        // setPullLoadMoreCompleted.
        pullLoadMoreRecyclerView.setRefreshing(true);
        // The adapter is created and attached before initView starts the first request, because
        // the request's callback writes into dataAdapter.
        dataAdapter = new DataAdapter(mActivity);
        pullLoadMoreRecyclerView.setAdapter(dataAdapter);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(this);
        rxBusObservers();
        initView();
    }

    /**
     * Builds the shared request for page 1 with ten rows per page and the type from the arguments,
     * then loads. The fragment must be created with an arguments bundle, since getArguments()
     * returns null otherwise and this method then throws.
     */
    public void initView() {
        request = new UserAddressRequest();
        request.setPage("" + curPage);
        request.setPageSize("10");
        request.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        addressType = getArguments().getString("AddressType");
        request.setAddrType(addressType);
        getData();
    }

    /**
     * Sends the shared request and merges the answer into the adapter; the caller chooses the page
     * through curPage and request.
     */
    public void getData() {
        addSubscription(apiStores.userAddress(request), new ApiCallback<UserAddressModel>() {
            @Override
            public void onSuccess(UserAddressModel model) {
                // Clear only on the first page so that loaded pages pile up in order; clearData
                // notifies, so an empty first page shows no stale rows.
                if (curPage == 1) {
                    dataAdapter.clearData();
                }
                setPullLoadMoreCompleted(pullLoadMoreRecyclerView);//成功后要停止刷新的状态和滚动loading
                // An empty page adds nothing.
                if (model.getData().size() > 0) {
                    dataAdapter.addData(model.getData());
                }
                // Example: with maxpage 3, pages 1 to 3 each leave hasMore true, and only a
                // curPage of 4 turns it off.
                maxpage = model.getDataMaxPage();
                if (curPage > maxpage) {
                    pullLoadMoreRecyclerView.setHasMore(false);
                } else {
                    pullLoadMoreRecyclerView.setHasMore(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                toastShow(msg);
                // A failed refresh leaves curPage at 1, because it is only stepped back from pages
                // above 1.
                if (curPage > 1) {
                    curPage -= 1;
                }
            }

            @Override
            public void onFinish() {
                setPullLoadMoreCompleted(pullLoadMoreRecyclerView);//结束后要停止刷新的状态和滚动loading
            }
        });
    }

    /**
     * 收到订阅后,刷新数据
     */
    private void rxBusObservers() {
        // Receives every RxBus event on the main thread. Only a UserAddressAddEditEvent matters,
        // and it reloads from page 1 so the list shows the change.
        addSubscription(RxBus.getInstance().
                toObserverable().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; under RxJava's contract this subscriber
                        // receives no further events after onError.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object event) {
                        if (event instanceof UserAddressAddEditEvent) {//如果是地址添加或编辑事件
                            onRefresh();
                        }
                    }
                }));
    }

    /**
     * 设置地址为默认
     */
    public void setDefaultAddress(String id) {
        showProgressDialog();
        SetDefaultAddressParameter parameter = new SetDefaultAddressParameter();
        parameter.setAddrId(id);
        parameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        parameter.setAddrType(addressType);
        addSubscription(apiStores.setDefaultAddress(parameter), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                toastShow("设置成功");
                onRefresh();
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
     * 点击编辑按钮
     */
    public void userAddressEdit(UserAddressModel.DataBean dataBean) {
        Intent intent = new Intent(mActivity, UserAddressAddEditActivity.class);
        intent.putExtra("UserAddressDataBean", dataBean);
        intent.putExtra("AddressType", addressType);
        intent.putExtra("fromType", "fromEdit");
        startActivity(intent);
    }

    /**
     * 点击删除按钮
     */
    public void userAddressDelete(final String id) {
        UserAddressDeleteParameter parameter = new UserAddressDeleteParameter();
        parameter.setAddrId(id);
        parameter.setBasicStr(AndroidUtils.getBasicStr(mActivity));
        addSubscription(apiStores.userAddressDelete(parameter), new ApiCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                toastShow("删除成功");
                // The row is found by its id, since its position may have changed meanwhile.
                List<UserAddressModel.DataBean> list = dataAdapter.getDataBeanList();
                for (int i = 0; i < list.size(); i++) {
                    if (id.equals(list.get(i).getId())) {
                        // Removing through the list that getDataBeanList returns changes the
                        // adapter's own data, so notifyDataSetChanged below is what redraws it;
                        // the break means only the first row with this id is removed.
                        list.remove(i);
                        break;
                    }
                }
                dataAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                toastShow(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 点击添加新地址按钮
     */
    public void addButton() {
        Intent intent = new Intent(mActivity, UserAddressAddEditActivity.class);
        intent.putExtra("AddressType", addressType);
        intent.putExtra("fromType", "fromAdd");
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        curPage = 1;
        request.setPage("" + curPage);
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; getData steps it back if the load fails.
        curPage += 1;
        request.setPage("" + curPage);
        getData();
    }


    /**
     * Holds the rows of all loaded pages in one list, in load order, and binds each to a row whose
     * buttons call back into the fragment.
     */
    class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        /**
         * Owned here but handed out by getDataBeanList, which userAddressDelete edits directly.
         */
        private List<UserAddressModel.DataBean> dataBeanList = new ArrayList<>();
        private Activity activity;

        public DataAdapter(Activity activity) {
            this.activity = activity;
        }

        public List<UserAddressModel.DataBean> getDataBeanList() {
            return dataBeanList;
        }

        /**
         * Appends rather than replaces, so page 2 lands after the rows of page 1.
         */
        public void addData(List<UserAddressModel.DataBean> dataBeanList) {
            this.dataBeanList.addAll(dataBeanList);
            notifyDataSetChanged();
        }

        public void clearData() {
            dataBeanList.clear();
            notifyDataSetChanged();
        }

        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.useraddress_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final UserAddressModel.DataBean dataBean = dataBeanList.get(position);
            // Area, address and detail are joined with no separator; name and mobile are joined by
            // a space.
            holder.tvCityName.setText(dataBean.getAreaName() + dataBean.getAddr() + dataBean.getDetailedAddr());
            holder.tvNameAndMobile.setText(dataBean.getContact() + " " + dataBean.getMobile());
            // A defaultAddr of "Y" shows showMoRen and hides shemoren, and any other value does
            // the reverse, so only non-default rows offer shemoren.
            if (dataBean.getDefaultAddr().equals("Y")) {
                holder.showMoRen.setVisibility(View.VISIBLE);
                holder.shemoren.setVisibility(View.GONE);
            } else {
                holder.showMoRen.setVisibility(View.GONE);
                holder.shemoren.setVisibility(View.VISIBLE);
            }
            holder.bianji.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userAddressEdit(dataBean);
                }
            });
            //点击设默认按钮
            holder.shemoren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDefaultAddress("" + dataBean.getId());
                }
            });
            holder.shanchu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for confirmation first; only the positive button calls
                    // userAddressDelete, and the negative one just closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setMessage("删除地址？");
                    builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            userAddressDelete("" + dataBean.getId());
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataBeanList.size();
        }

        /**
         * Row views filled by ButterKnife.bind in the constructor through the
         * ViewHolder$$ViewBinder, which fails if any id is missing from useraddress_item.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.image)
            ImageView image;
            @Bind(R.id.tvCityName)
            TextView tvCityName;
            @Bind(R.id.tvNameAndMobile)
            TextView tvNameAndMobile;
            @Bind(R.id.showMoRen)
            TextView showMoRen;

            @Bind(R.id.ClickAddress)
            RelativeLayout ClickAddress;
            @Bind(R.id.shanchu)
            Button shanchu;
            @Bind(R.id.bianji)
            Button bianji;
            @Bind(R.id.shemoren)
            Button shemoren;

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
}
