/*
 * Application object holding process-wide state: a static self-reference, a list of live
 * activities, and the annotated REST and preference fields. On start it sets up the default Realm
 * database, resets the stored session and starts JPush. BaseActivity registers each activity
 * through getInstance().addActivity, so exit and logout can finish them all, clear preferences and
 * kill the process.
 */
package com.brilanix.customer.base;

import android.app.Activity;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.brilanix.customer.R;
import com.brilanix.customer.interfaces.INetResponse;
import com.brilanix.customer.interfaces.ISharedPreferences_;
import com.brilanix.customer.ui.activitys.other.AndroidApplication;
import com.rennetix.library.core.common.util.LogUtils;
import com.rennetix.library.core.common.util.PackageUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import org.androidannotations.annotations.EApplication;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.rest.RestService;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EApplication
public class AppContext extends AndroidApplication {
    private static AppContext context;
    /**
     * Created only by getInstance. onCreate calls getInstance, so the list exists once the
     * application has started.
     */
    private static LinkedList<Activity> activityList;
    private final static String TAG = "JPush";

    @RestService
    INetResponse mNetResponse;

    @Pref
    public ISharedPreferences_ sharedpreferences;

    public INetResponse getmNetResponse() {
        return mNetResponse;
    }

    /**
     * Returns the instance stored by onCreate and makes sure activityList exists. The second null
     * check covers a context that onCreate set before any list was created.
     */
    public static synchronized AppContext getInstance() {
        if (context == null) {
            context = new AppContext();
            activityList = new LinkedList();
        }
        if (activityList == null) {
            activityList = new LinkedList();
        }
        return context;
    }

    public void addActivity(Activity activity) {
        // Drops activities that are finishing or being recreated for a configuration change before
        // adding the new one. It deletes through the iterator's remove so the loop can delete
        // while walking the list.
        Iterator<Activity> it = AppContext.activityList.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            if (a.isFinishing() || a.isChangingConfigurations()) {
                it.remove();
            }
        }
        AppContext.activityList.add(activity);
    }

    RealmConfiguration realmConfiguration;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        realmConfiguration = new RealmConfiguration
                .Builder(context)
                .name(getString(R.string.app_database))
                .schemaVersion(1)
                .migration(new Migration())
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
        // Clears the saved session id and login flag on every process start, so each launch begins
        // logged out.
        AppContext.getInstance().sharedpreferences.SessionId().put("");
        AppContext.getInstance().sharedpreferences.IsLogin().put(false);
        initJpush();
    }

    public int getVersionCode() {
        // Falls back to 1 when the package lookup throws.
        int versionCode = 1;
        try {
            versionCode = PackageUtils.getVersionCode(this);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public void initJpush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * Shared by binderAliasAndTags and logout, and it only logs. Code 0 is logged at info, 6002 as
     * a timeout at info, and any other code at error.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    String logs = "Set tag and alias success";
                    LogUtils.i(TAG, logs);
                    break;

                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    LogUtils.i(TAG, logs);
                    logs = "No network";
                    LogUtils.i(TAG, logs);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    LogUtils.e(TAG, logs);
                    break;

            }
        }

    };

    @UiThread
    public void binderAliasAndTags(String aliasAndTags) {
        JPushInterface.setAliasAndTags(getApplicationContext(), aliasAndTags, null, mAliasCallback);
    }

    public void logout() {
        // Sends an empty alias through the shared callback before exit tears the process down.
        JPushInterface.setAliasAndTags(getApplicationContext(), "", null, mAliasCallback);
        exit();
    }
    public void exit() {
        // Preferences are cleared and activities finished before killProcess, because nothing
        // after that call runs.
        sharedpreferences.clear();
        finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void finishAll() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }
}
