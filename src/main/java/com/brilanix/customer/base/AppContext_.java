/*
 * Subclass of AppContext that supplies its preference and REST fields and keeps its own static
 * instance. It fills those fields before AppContext.onCreate runs, and reroutes binderAliasAndTags
 * onto the main thread.
 */
package com.brilanix.customer.base;

import android.os.Handler;
import android.os.Looper;

import com.brilanix.customer.interfaces.INetResponse_;
import com.brilanix.customer.interfaces.ISharedPreferences_;

public final class AppContext_
        extends AppContext {

    private static AppContext INSTANCE_;

    private Handler handler_ = new Handler(Looper.getMainLooper());

    public static AppContext getInstance() {
        return INSTANCE_;
    }

    public static void setForTesting(AppContext application) {
        INSTANCE_ = application;
    }

    @Override

    public void onCreate() {
        // Fields are assigned before super.onCreate because AppContext.onCreate writes to
        // sharedpreferences.
        INSTANCE_ = this;
        init_();
        super.onCreate();

    }

    // 初始化 偏好设置与网络请求
    private void init_() {
        sharedpreferences = new ISharedPreferences_(this);
        mNetResponse = new INetResponse_(this);
    }

    @Override
    public void binderAliasAndTags(final String aliasAndTags) {
        // Posts to the main looper and returns at once; the alias call runs later on the UI
        // thread.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                AppContext_.super.binderAliasAndTags(aliasAndTags);
            }

        }
        );
    }
}
