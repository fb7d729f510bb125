/*
 * Shows the signed-in user's saved addresses of one type in a pull-to-refresh list and loads them
 * from the presenter five per page. initView wires up the list and builds one reusable request
 * from the stored basic string and the "type" argument, then asks for page 1. The answer comes
 * back through onReturnUserAddressList, which appends rows and moves the page held in both curPage
 * and the request forward. Pulling the header reloads from page 1 and pulling the footer asks for
 * the next page. Adding or editing opens the send-from screen, and the list reloads from page 1
 * when that screen returns.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.OrderSendFromInfo;
import com.brilanix.customer.model.request.aboutMine.DeleteAddressRequest;
import com.brilanix.customer.model.request.aboutMine.SetUserDefaultAddressRequest;
import com.brilanix.customer.model.request.aboutMine.UserAddressRequest;
import com.brilanix.customer.model.response.aboutMine.UserAddressResponse;
import com.brilanix.customer.presenter.aboutMine.UserAddressListFragPressenter;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.views.activitys.aboutOrder.CarLoadSendFromActivity_;
import com.brilanix.customer.views.iviews.aboutMine.IUserAddressListFragView;
import com.brilanix.customer.views.viewGroup.UserAddressItemView;
import com.brilanix.customer.views.viewGroup.UserAddressItemView_;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;
import com.rennetix.library.view.pulltorefresh.PullToRefreshBase;
import com.rennetix.library.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Collection;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("ResourceType")
@EFragment(R.layout.layout_list_no_tools)
public class UserAddressListFrag extends Fragment implements PullRefreshCallback, IUserAddressListFragView {

    @Bean
    UserAddressListFragPressenter presenter;
    @ViewById
    PullToRefreshListView mPullRefreshListView;
    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    /**
     * Next page to request, starting at 1. It is always written into request as well, so the two
     * stay equal.
     */
    int curPage = 1;
    @App
    AppContext mAppContext;
    /**
     * Set to this fragment in initView; the list's refresh listener sends header and footer pulls
     * through it.
     */
    PullRefreshCallback mPullRefreshCallback;
    /**
     * Page count last reported by the server, parsed in onReturnUserAddressList; it is 0 until the
     * first answer.
     */
    int maxpage;
    ListAdapter adapter;
    /**
     * Becomes true on the first answer or error and is never reset, so only the very first pulls
     * are dropped.
     */
    private boolean loadComplete; //首次下拉刷新做标记
    private BCatProgressDialog mProgressDialog;
    /**
     * One request object shared by first load, refresh and load-more; only its page field changes
     * between calls.
     */
    private UserAddressRequest request;
    /**
     * Address type from the fragment arguments. It is sent with the list, set-default and edit
     * requests.
     */
    String type;

    @AfterViews
    @Override
    public void initView() {
        // Must come before any presenter call, because the presenter reports results back through
        // this view.
        presenter.init(this);
        mProgressDialog = new BCatProgressDialog(getActivity());
        adapter = new ListAdapter();
        // Starts with an empty mutable list so getCount is 0 and later pages can be appended with
        // addAll.
        adapter.with(getContext()).withEmptyData(new ArrayList<UserAddressResponse>());
        // BOTH enables header and footer pulls, which the listener tells apart with isHeaderShown
        // and isFooterShown.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setAdapter(adapter);
        mPullRefreshCallback = this;
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulls made before the first answer or error arrives are ignored.
                if (!loadComplete) {
                    return;
                }
                String label = DateUtils.formatDateTime(getActivity(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE |
                                DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                if (mPullRefreshCallback != null) {
                    if (mPullRefreshListView.isHeaderShown()) {
                        mPullRefreshCallback.onRefresh();
                    } else if (mPullRefreshListView.isFooterShown()) {
                        mPullRefreshCallback.onLoadMore();
                    }
                }
            }
        });
        request = new UserAddressRequest();
        request.setPage("" + curPage);
        request.setPageSize("5");
        String basicStr = mAppContext.sharedpreferences.UserBasicStr().get();
        request.setBasicStr(basicStr);
        Bundle bundle = getArguments();
        // The fragment must be created with an arguments bundle; if the "type" key is absent,
        // getString gives null and null is sent as the type.
        type = bundle.getString("type");
        request.setAddressType(type);
        presenter.getUserAddress(request);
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
        GeneralToast.ok(getActivity(), message);
        // An error also stops the pull spinner and lets later pulls through, the same as a
        // successful answer.
        setLoadComplete();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @UiThread
    @Override
    public void netNoticeSuccess(int type) {
        // Any successful notice, whatever its type, reloads the list from page 1, for example
        // after setting a default or deleting an address.
        onRefresh();
    }

    @UiThread
    @Override
    public void onLoadMore() {
        // curPage is the next page to fetch, so after pages 1 to 3 of a 3-page list curPage is 4,
        // 4 > 3, and only the spinner is stopped.
        if (curPage > maxpage) {
            setLoadComplete();
        } else {
            presenter.getUserAddress(request);
        }
    }

    @Override
    public void onRefresh() {
        // true swaps in a fresh empty list so the reloaded page 1 is not appended to the old rows.
        adapter.setArrayList(new ArrayList<UserAddressResponse>(), true);
        curPage = 1;
        request.setPage("" + curPage);
        presenter.getUserAddress(request);
    }

    @UiThread
    @Override
    public void onReturnUserAddressList(Collection<UserAddressResponse> mList, String maxPage, String maxCount) {
        setLoadComplete();
        // Advances the page only after an answer, so a failed request is retried with the same
        // page on the next pull.
        curPage += 1;
        request.setPage("" + curPage);
        // Both counts arrive as strings and are parsed with Integer, so a non-numeric value throws
        // NumberFormatException here.
        maxpage = new Integer(maxPage);
        int count = new Integer(maxCount);
        if (count > 0) {
            // When the count is 0 nothing is added, so rows cleared by onRefresh stay cleared.
            // mList must really be an ArrayList or the cast fails.
            adapter.setArrayList((ArrayList<UserAddressResponse>) mList);
        }
    }


    /**
     * Called on every answer and every error. It closes the header or footer spinner and opens the
     * gate checked in the refresh listener.
     */
    void setLoadComplete() {
        loadComplete = true;
        mPullRefreshListView.onRefreshComplete();
    }

    @Background
    public void shezhimoren(String id) {
        SetUserDefaultAddressRequest request = new SetUserDefaultAddressRequest();
        request.setBasicStr(mAppContext.sharedpreferences.UserBasicStr().get());
        request.setAddressType(type);
        request.setAddressId(id);
        presenter.setUserDefaultAddress(request);
    }

    public void bianji(UserAddressResponse info) {
        OrderSendFromInfo orderSendFromInfo = new OrderSendFromInfo();
        orderSendFromInfo.setType(type);
        Integer id = new Integer(info.getId());
        orderSendFromInfo.setEditAddressId(id.toString());
        orderSendFromInfo.setDefaultFlag(info.getDefaultAddress());
        orderSendFromInfo.setIsUserAddressEdit(true);
        orderSendFromInfo.setPoiUid(info.getPoiId());
        orderSendFromInfo.setAreaAddress(info.getAddress());
        orderSendFromInfo.setAreaCode(info.getAreaCode());
        orderSendFromInfo.setAreaName(info.getAreaName());
        orderSendFromInfo.setCityCode(info.getCityCode());
        orderSendFromInfo.setCityName(info.getCityName());
        Double lat = new Double(info.getLat());
        orderSendFromInfo.setLat(lat.toString());
        orderSendFromInfo.setLng("" + info.getLng());
        orderSendFromInfo.setSendFromMobile(info.getTel());
        orderSendFromInfo.setSendFromName(info.getContact());
        orderSendFromInfo.setDetailAddress(info.getDetailedAddress());
        // The edit screen opens for a result so that onActivityResult can reload the list when it
        // returns.
        CarLoadSendFromActivity_.intent(this)
                .orderSendFromInfo(orderSendFromInfo)
                .startForResult(TextConstant.BUT_USER_ADDRESS_EDIT_REQUEST);
    }

    @UiThread
    @Background
    public void shanchu(String id) {
        // Deleting sends only the basic string and the address id, without the address type.
        DeleteAddressRequest request = new DeleteAddressRequest();
        request.setBasicStr(mAppContext.sharedpreferences.UserBasicStr().get());
        request.setAddressId(id);
        presenter.deleteAddress(request);
    }

    public void addButton() {
        // An empty edit id with default flag "N" makes the send-from screen start a new address
        // instead of editing one.
        OrderSendFromInfo orderSendFromInfo = new OrderSendFromInfo();
        orderSendFromInfo.setType(type);
        orderSendFromInfo.setEditAddressId("");
        orderSendFromInfo.setDefaultFlag("N");
        orderSendFromInfo.setIsUserAddressEdit(true);
        CarLoadSendFromActivity_.intent(this).orderSendFromInfo(orderSendFromInfo).startForResult(TextConstant.BUT_USER_ADDRESS_EDIT_REQUEST);
    }

    //    增加地址后需要刷新列表
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult == ", requestCode + "");
        // The list reloads for this request code whatever the resultCode or data is, so a
        // cancelled edit reloads too.
        switch (requestCode) {
            case TextConstant.BUT_USER_ADDRESS_EDIT_REQUEST:
                onRefresh();
                break;
        }

    }

    /**
     * Holds the rows for the list. with must be called before the adapter is attached, because
     * getView builds rows from the stored context.
     */
    public class ListAdapter extends BaseAdapter {
        private ArrayList<UserAddressResponse> tArrayList;
        private Context mContext;

        public ListAdapter with(Context mContext) {
            this.mContext = mContext;
            return this;
        }

        public ListAdapter withEmptyData(ArrayList<UserAddressResponse> tArrayList) {
            this.tArrayList = tArrayList;
            return this;
        }

        public void setArrayList(ArrayList<UserAddressResponse> array) {
            setArrayList(array, false);
        }

        /**
         * When isNew is true the given list replaces the current reference; otherwise its rows are
         * appended to the current list, which therefore must be mutable.
         */
        public void setArrayList(ArrayList<UserAddressResponse> array, boolean isNew) {
            if (isNew)
                this.tArrayList = array;
            else
                this.tArrayList.addAll(array);
            notifyDataSetChanged();
        }

        public Context getContext() {
            return mContext;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            UserAddressItemView itemView;
            // Reuses convertView when it is given, which relies on every row in this list being a
            // UserAddressItemView.
            if (convertView == null) {
                itemView = UserAddressItemView_.build(getContext());
            } else {
                itemView = (UserAddressItemView) convertView;
            }
            // Each row is handed this fragment so the row view can reach the fragment's public
            // address actions.
            itemView.bind(getItem(position), UserAddressListFrag.this);
            return itemView;
        }

        @Override
        public int getCount() {
            // A null or empty list both report 0 rows.
            return tArrayList != null && tArrayList.size() >= 1 ? tArrayList.size() : 0;
        }

        @Override
        public UserAddressResponse getItem(int position) {
            return tArrayList != null && tArrayList.size() >= 1 ? tArrayList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
