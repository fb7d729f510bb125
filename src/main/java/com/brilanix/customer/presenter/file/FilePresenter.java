/*
 * Checks the server for a newer build and installs it. getUpdateAddress sends the current version
 * code and passes the returned download URL to the view. updateApp downloads the file from that
 * URL, writes it to external storage and checks that its package name and signatures match the
 * installed app. Only then does it start the system installer. Both methods run in the background
 * between showProgress and hideProgress, and updateApp expects the URL that getUpdateAddress
 * delivered.
 */
package com.brilanix.customer.presenter.file;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.interfaces.IUpdateDownLoad;
import com.brilanix.customer.model.request.IsUpdateRequest;
import com.brilanix.customer.model.response.BaseResponse;
import com.brilanix.customer.model.response.IsUpdateResponse;
import com.brilanix.customer.views.iviews.IUpdateAppView;
import com.rennetix.library.core.common.util.LogUtils;
import com.rennetix.library.core.common.util.TimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.rest.RestService;

@EBean
public class FilePresenter {


    public static final String TAG = "FilePresenter";

    @App
    AppContext mAppContext;

    IUpdateAppView iView;

    /**
     * The root URL of this REST client is replaced on every updateApp call, so the client holds
     * state that all downloads share.
     */
    @RestService
    IUpdateDownLoad updateDownLoad;

    public void init(IUpdateAppView iView) {
        this.iView = iView;
    }

    @Background
    public void getUpdateAddress() {
        iView.showProgress();
        try {
            IsUpdateRequest request = new IsUpdateRequest();
            // The version code is sent as a decimal string and read through the static instance
            // rather than the injected field.
            request.setVersion(String.valueOf(AppContext.getInstance().getVersionCode()));

            BaseResponse<IsUpdateResponse> basePublicAddressRequest = mAppContext.getmNetResponse().isUpdate(request);

            if (basePublicAddressRequest.getIsSuccess()) {
                iView.noticeAddressSuccess(basePublicAddressRequest.getData().getDownloadUrl());
            } else {
                // A rejected check is reported as netNoticeSuccess(1), not through setError, and
                // the server's message is not shown.
                iView.netNoticeSuccess(1);
            }
        } catch (Exception e) {
            // This also covers a successful response without data. It is logged, and the view gets
            // no callback apart from hideProgress.
            LogUtils.e(TAG, Log.getStackTraceString(e));
        }
        iView.hideProgress();
    }

    @Background
    public void updateApp(String url) {
        iView.showProgress();
        // The root URL must be set before downFile, which downloads from it.
        updateDownLoad.setRootUrl(url);
        try {
            byte[] res = updateDownLoad.downFile();
            // An empty download is treated as failed; anything else is written and checked.
            if (res != null && res.length > 0) {
                //此时需要提示安装了
                LogUtils.e(TAG, "文件大小" + res.length);


                // The current time is prefixed to the name, so each download gets a new file, for
                // example "<time>_<apk name>". Earlier downloads are never overwritten.
                String fileName = String.format("%s_%s", TimeUtils.getCurrentTimeInLong(), mAppContext.getResources().getString(R.string.name_apk));

                File file = new File(Environment.getExternalStorageDirectory(), fileName);

                FileOutputStream out = new FileOutputStream(file);
                out.write(res);
                out.flush();
                out.close();

                // A file that fails the check is deleted. hideProgress is called here because the
                // early return skips the call at the end of the method.
                if (!isSignedLikeInstalledApp(file)) {
                    file.delete();
                    iView.setError("更新失败");
                    iView.hideProgress();
                    return;
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The intent is started from the application context rather than an activity, and
                // Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file),
                        "application/vnd.android.package-archive");
                mAppContext.startActivity(intent);

            } else {
                iView.setError("更新失败");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, Log.getStackTraceString(e));
            iView.setError("更新失败");
        }
        iView.hideProgress();
    }

    /**
     * Returns true only if the archive parses, declares this app's package name and has signatures
     * that equal the installed package's signatures. A missing archive, a null signature array or
     * an uninstalled package each give false.
     */
    private boolean isSignedLikeInstalledApp(File apk) {
        PackageManager pm = mAppContext.getPackageManager();
        String packageName = mAppContext.getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !packageName.equals(archive.packageName) || archive.signatures == null) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element, in order, so
            // both the count and the order must match.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
