/*
 * Shows the logged-in user's stored messages in a vertical list with the newest first, and deletes
 * single messages on request. onCreate sends a user with no stored info to LoginActivity and
 * finishes. Otherwise it builds the list and calls initData. initData opens a Realm and starts an
 * asynchronous query filtered by the user's partyId, and its change listener copies each result
 * set into the adapter. onNewIntent clears the adapter and runs the query again. The adapter calls
 * deleteData with a list position, which relies on the adapter's list and realmResults sharing one
 * order. onDestroy removes the listeners and closes the Realm.
 */
package com.brilanix.customer.ui.activitys.messagecenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.brilanix.customer.R;
import com.brilanix.customer.mvp.userinfo.UserInfoModel;
import com.brilanix.customer.realm.MessageCenterRealm;
import com.brilanix.customer.ui.activitys.account.LoginActivity;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.wuxiaolong.androidutils.library.LogUtil;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:消息中心
 */

public class MessageCenterActivity extends BaseActivity {
    /**
     * Filled in by the binder's bind method and set back to null by its unbind.
     */
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stays null when onCreate redirected to login, because initRecyclerView never runs in that
     * case.
     */
    private MessageCenterAdapter messageCenterAdapter;
    /**
     * Opened in initData and closed in onDestroy; deleteData runs its transaction on this
     * instance.
     */
    private Realm realm;
    /**
     * Live, asynchronously loaded results. Index i here is the same message as index i in the
     * adapter, because the listener copies them in order.
     */
    private RealmResults<MessageCenterRealm> realmResults;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);

        initToolbar(getString(R.string.messageCenter));

        // Messages are filtered by the user's partyId, so without user info the list cannot be
        // built; the user is sent to login before anything is set up.
        UserInfoModel userInfoModel = AndroidUtils.getUserInfo(mActivity);
        if (userInfoModel == null) {
            startActivity(new Intent(mActivity, LoginActivity.class));
            finish();
        } else {
            initRecyclerView();
            initData();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The adapter is null if onCreate went to login, hence the check before clearing.
        if (messageCenterAdapter != null) {
            messageCenterAdapter.clearData();
        }
        initData();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        messageCenterAdapter = new MessageCenterAdapter(mActivity);
        recyclerView.setAdapter(messageCenterAdapter);
    }

    private void initData() {
        UserInfoModel userInfoModel = AndroidUtils.getUserInfo(mActivity);
        if (userInfoModel == null) {
            toastShow(getString(R.string.serverException));
        } else {
            UserInfoModel.DataBean dataBean = userInfoModel.getData();

            realm = Realm.getDefaultInstance();
            // Adding "" turns the partyId into its string form, for example 42 becomes "42", so it
            // can be compared with the stored string field.
            realmResults = realm.where(MessageCenterRealm.class)
                    .equalTo("partyId", dataBean.getPartyId() + "")
                    .findAllSortedAsync("createTime", Sort.DESCENDING); //越晚到的短的信息放到前面显示

            // The listener fires when the async query completes and again whenever matching rows
            // change, and each time it rebuilds the whole list.
            realmResults.addChangeListener(new RealmChangeListener<RealmResults<MessageCenterRealm>>() {
                @Override
                public void onChange(RealmResults<MessageCenterRealm> element) {
                    LogUtil.d("isLoaded=" + realmResults.isLoaded()); //这里的realmResults和element是同一个对象
                    // Guards against reading the results before the asynchronous query has
                    // finished loading.
                    if (realmResults.isLoaded()) {
                        // A fresh list is handed over because addData replaces the adapter's list
                        // instead of appending to it.
                        List<MessageCenterRealm> messageCenterList = new ArrayList<>();
                        for (int i = 0; i < realmResults.size(); i++) {
                            messageCenterList.add(realmResults.get(i));
                        }
                        messageCenterAdapter.addData(messageCenterList);
                    }
                }
            });
        }
    }

    /**
     * Deletes the message at a list position from both Realm and the adapter's list. The position
     * must index the same message in both; for example, 0 is the newest message in each.
     */
    public void deleteData(final int position) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The exception is caught inside execute, so executeTransaction still commits any
                // deletion that already happened, and a failure toast is shown.
                try {
                    //删除数据库
                    realmResults.deleteFromRealm(position);
                    //删除集合数据
                    messageCenterAdapter.getMessageCenterList().remove(position);
                    messageCenterAdapter.notifyDataSetChanged();
                    toastShow("删除成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    toastShow("删除失败");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields stay null if initData never ran, as after a redirect to login. The listeners
        // are removed before the Realm is closed.
        if (realmResults != null) {
            realmResults.removeChangeListeners();
        }
        if (realm != null) {
            realm.close();
        }
    }
}
