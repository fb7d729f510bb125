/*
 * Stores push messages in the default Realm and reads back, for a view, the ones saved under the
 * mobile number held in shared preferences. The two addPushMessage overloads each create one
 * record inside a transaction on a background thread. queryPushMessage runs on the caller's
 * thread, keeps its results in a field and hands them to the view. Only the query uses the view,
 * so messages can be saved without calling init.
 */
package com.brilanix.customer.presenter.file;

import android.util.Log;

import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.model.PushMessageViewModel;
import com.brilanix.customer.model.realm.PushMessage;
import com.brilanix.customer.views.iviews.IPushMessageView;
import com.rennetix.library.core.common.util.LogUtils;
import com.rennetix.library.core.common.util.TimeUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

@EBean
public class DataBasePresenter {


    public static final String TAG = "DataBasePresenter";

    @App
    AppContext mAppContext;

    IPushMessageView iPushMessageView;

    /**
     * The transaction callback cannot assign a local variable of the enclosing method, so the
     * results are written to this field and read after the transaction. The field keeps the last
     * query's results between calls.
     */
    RealmResults<PushMessage> pushMessageRealmResults;

    public void init(IPushMessageView iPushMessageView) {
        this.iPushMessageView = iPushMessageView;
    }

    @Background
    public void addPushMessage(final String msg) {

        try {
            // Each call opens its own Realm instance on the background thread and closes it once
            // the transaction has finished.
            Realm userRealm = Realm.getDefaultInstance();
            userRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    PushMessage pushMessage = realm.createObject(PushMessage.class);
                    pushMessage.setMessage(msg);
                    // The record gets the current time and the mobile number stored in
                    // preferences. That number is the key queryPushMessage filters on.
                    pushMessage.setCreateDate(TimeUtils.getCurrentTimeInLong());
                    pushMessage.setMobile(mAppContext.sharedpreferences.UserMobileNum().get());
                }
            });

            userRealm.close();
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }

    }

    @Background
    public void addPushMessage(final PushMessageViewModel basePushEntity) {

        try {
            Realm userRealm = Realm.getDefaultInstance();
            userRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // In this overload the date, mobile number, title and handle fields all come
                    // from the incoming model, not from the clock or the preferences.
                    PushMessage pushMessage = realm.createObject(PushMessage.class);
                    pushMessage.setMessage(basePushEntity.getMessage());
                    pushMessage.setTitle(basePushEntity.getHandleTitle());
                    pushMessage.setHandleType(basePushEntity.getHandleType());
                    Long time = new Long(basePushEntity.getCreateDate());
                    pushMessage.setCreateDate(time);
                    pushMessage.setMobile(basePushEntity.getMobile());
                    pushMessage.setHandleNo(basePushEntity.getHandleNo());
                }
            });

            userRealm.close();
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }

    }

    public void queryPushMessage() {

        iPushMessageView.showProgress();
        try {
            Realm userRealm = Realm.getDefaultInstance();
            userRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Only messages saved under the number currently stored in preferences match,
                    // so messages saved under another number stay in Realm but are not returned.
                    pushMessageRealmResults = realm.where(PushMessage.class).equalTo("mobile", mAppContext.sharedpreferences.UserMobileNum().get()).findAll();
                    pushMessageRealmResults.sort("createDate", false);
                }
            });

            // An empty result is reported the same way as an exception, with
            // onPushListError("error"). The view cannot tell "no messages" from a failure.
            if (pushMessageRealmResults != null && pushMessageRealmResults.size() >= 1) {
                iPushMessageView.onPushListSuccess(pushMessageRealmResults);
            } else {
                iPushMessageView.onPushListError("error");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            iPushMessageView.onPushListError("error");
        }


        // Reached on every path, because exceptions are caught above.
        iPushMessageView.hideProgress();
    }
}
