/*
 * Lists the addresses stored locally in Realm for the partyId in the stored user info, and returns
 * the tapped one to the calling screen. onCreate sets up an empty list, then starts an
 * asynchronous Realm query whose change listener copies the results into the adapter once they
 * load. A row tap copies that address into a UserAddressAddEditParameter, sets it as the RESULT_OK
 * result under USER_ADDRESS_LOCAL and finishes. onDestroy removes the listener and closes the
 * Realm that the query opened.
 */
package com.brilanix.customer.ui.activitys.useraddress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brilanix.customer.R;
import com.brilanix.customer.mvp.userinfo.UserInfoModel;
import com.brilanix.customer.parameter.UserAddressAddEditParameter;
import com.brilanix.customer.realm.UserAddressRealm;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.wuxiaolong.androidutils.library.LogUtil;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用地址,从本地带入
 */
public class UserAddressLocalListActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private DataAdapter dataAdapter;
    /**
     * Opened only when user info is present, so it can still be null in onDestroy.
     */
    private Realm realm;
    /**
     * Kept as a field so its listener can be removed in onDestroy; as a Realm result it updates
     * when the stored data changes.
     */
    private RealmResults<UserAddressRealm> realmResults;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_address_local_list);
        initToolbar("常用地址");
        // The adapter must exist before the query starts, because the change listener writes into
        // dataAdapter.
        initRecyclerView();
        findLocalUserAddress();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        dataAdapter = new DataAdapter();
        recyclerView.setAdapter(dataAdapter);
    }

    private void findLocalUserAddress() {
        UserInfoModel userInfoModel = AndroidUtils.getUserInfo(mActivity);
        // Without stored user info no query runs, so the list stays empty and realm stays null.
        if (userInfoModel == null) {
            toastShow(getString(R.string.serverException));
        } else {
            UserInfoModel.DataBean dataBean= userInfoModel.getData();
            LogUtil.d("findLocalUserAddress");
            realm = Realm.getDefaultInstance();
            // partyId is compared as a string, so the value from the user info is turned into text
            // first.
            realmResults = realm.where(UserAddressRealm.class).equalTo("partyId", ""+dataBean.getPartyId()).findAllAsync();
            //查找是异步进行的,不会立刻返回查找的结果,刚进入时realmResults可能还查询不到数据.
            //所以这里需要添加一个监听,查询回来结果之后,在做相应的处理
            LogUtil.d("isLoaded=" + realmResults.isLoaded());
            // The listener fires once the async query loads and again whenever matching data
            // changes. Each call copies the whole result and replaces the adapter's list, so rows
            // do not pile up.
            realmResults.addChangeListener(new RealmChangeListener<RealmResults<UserAddressRealm>>() {
                @Override
                public void onChange(RealmResults<UserAddressRealm> element) {
                    LogUtil.d("isLoaded=" + realmResults.isLoaded());
                    if (realmResults.isLoaded()) {
                        List<UserAddressRealm> dataList = new ArrayList<>();
                        // Copies into a plain list, but the elements stay Realm-managed objects
                        // and are read only while the Realm is open.
                        for (int i = 0; i < realmResults.size(); i++) {
                            LogUtil.d("getAddr=" + realmResults.get(i).getAddr());
                            dataList.add(realmResults.get(i));
                        }
                        dataAdapter.addData(dataList);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before closing, so no callback reaches a closed Realm.
        if (realmResults != null) {
            realmResults.removeChangeListeners();
        }
        if (realm != null) {
            realm.close();
        }
    }

    class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

        private List<UserAddressRealm> dataList = new ArrayList<>();

        /**
         * Replaces the list with the given one instead of appending, since each call carries the
         * full current result.
         */
        public void addData(List<UserAddressRealm> results) {
            dataList = results;
            notifyDataSetChanged();
        }

        public void clearData() {
            dataList.clear();
        }

        @Override
        public DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_address_local_list_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            UserAddressRealm userAddressRealm = dataList.get(position);
            // City, area and address are joined by spaces; detailedAddr is not shown here but is
            // still passed back on tap.
            holder.addressMsg.setText(userAddressRealm.getCityName() + " " + userAddressRealm.getAreaName() + " " + userAddressRealm.getAddr());
            holder.contactMsg.setText(userAddressRealm.getContact() + " " + userAddressRealm.getMobile());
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
                ButterKnife.bind(this, itemView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition gives the row's current position, which picks the
                        // tapped address.
                        UserAddressRealm userAddressRealm = dataList.get(getLayoutPosition());
                        UserAddressAddEditParameter userAddressAddEditParameter = new UserAddressAddEditParameter();
                        userAddressAddEditParameter.setAddrType(userAddressRealm.getAddrType());
                        userAddressAddEditParameter.setContact(userAddressRealm.getContact());
                        userAddressAddEditParameter.setMobile(userAddressRealm.getMobile());
                        userAddressAddEditParameter.setCityName(userAddressRealm.getCityName());
                        userAddressAddEditParameter.setCityCode(userAddressRealm.getCityCode());
                        userAddressAddEditParameter.setAreaName(userAddressRealm.getAreaName());
                        userAddressAddEditParameter.setAreaCode(userAddressRealm.getAreaCode());
                        userAddressAddEditParameter.setAddr(userAddressRealm.getAddr());
                        userAddressAddEditParameter.setDetailedAddr(userAddressRealm.getDetailedAddr());
                        userAddressAddEditParameter.setPoiId(userAddressRealm.getPoiId());
                        userAddressAddEditParameter.setLng(userAddressRealm.getLng());
                        userAddressAddEditParameter.setLat(userAddressRealm.getLat());
                        userAddressAddEditParameter.setDefaultAddr(userAddressRealm.getDefaultAddr());
                        userAddressAddEditParameter.setId("");
                        Intent intent = new Intent();
                        intent.putExtra("USER_ADDRESS_LOCAL", userAddressAddEditParameter);
                        // The caller reads the USER_ADDRESS_LOCAL extra from this RESULT_OK
                        // intent, and finish then closes the list.
                        mActivity.setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }
    }
}
