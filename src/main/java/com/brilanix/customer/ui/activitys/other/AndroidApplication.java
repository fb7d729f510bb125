/*
 * Runs once per process start to set global state: logging through LogUtil is switched off, a
 * default Realm configuration is installed for later default-instance calls, and CrashHandlerUtil
 * is initialised with this context and a crash message.
 */
package com.brilanix.customer.ui.activitys.other;

import android.app.Application;

import com.wuxiaolong.androidutils.library.CrashHandlerUtil;
import com.wuxiaolong.androidutils.library.LogUtil;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class AndroidApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        LogUtil.setLog(false);

        //Realm配置
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder(this).build();
        Realm.setDefaultConfiguration(realmConfiguration);

        CrashHandlerUtil crashHandlerUtil = CrashHandlerUtil.getInstance();
        crashHandlerUtil.init(this);
        crashHandlerUtil.setCrashTip("很抱歉，程序出现异常，即将退出！");
    }
}
