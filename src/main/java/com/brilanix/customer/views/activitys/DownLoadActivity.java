/*
 * Screen that asks the user to install an update. On Android 6.0 and later it first checks
 * write-storage permission. If the permission is missing it requests it, and it shows the update
 * dialog only once the permission has been granted. Otherwise it shows the dialog at once. Tapping
 * the update button asks the presenter for the update address, which comes back through
 * noticeAddressSuccess and is passed to updateApp. Presenter errors show a failure toast and log
 * the user out.
 */
package com.brilanix.customer.views.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.presenter.file.FilePresenter;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.views.iviews.IUpdateAppView;
import com.rennetix.library.core.common.util.StringUtils;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity(R.layout.activity_view_pager)
public class DownLoadActivity extends BaseActivity implements IUpdateAppView, ActivityCompat.OnRequestPermissionsResultCallback {

    @App
    AppContext appContext;

    @Bean
    FilePresenter filePresenter;

    @Override
    @AfterViews
    public void initView() {
        // Created before the presenter is initialised, because showProgress and hideProgress use
        // this dialog without a null check.
        this.mProgressDialog = new BCatProgressDialog(this);
        filePresenter.init(this);
        // On versions before 6.0 the permission is granted at install, so the dialog opens
        // directly.
        if(canMakeSmores()){
            //判断是否已经拥有了权限
            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //若没有读写文件的权限，则向系统请求权限
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        TextConstant.WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
            }else {
                createAlertDialg();
            }
        }else{
            createAlertDialg();
        }



    }

    public boolean canMakeSmores()
    {
        //判断是否是是android6.0以上的系统
        return(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    private void createAlertDialg(){
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setTitle("软件更新");
        ad.setMessage("发现新版本，请您及时更新！");
        ad.setPositiveButton("更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                // Only starts the address lookup; the result arrives later through
                // noticeAddressSuccess.
                filePresenter.getUpdateAddress();
            }
        });
        // The back key and outside taps cannot close the dialog; the only button is the update
        // button.
        ad.setCancelable(false);
        ad.show();
    }


    @Override
    @UiThread
    public void showProgress() {
        this.mProgressDialog.setMessage("更新中...").show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where the dialog was never created.
        if (this.mProgressDialog != null) {
            this.mProgressDialog.dismiss();
        }
    }

    @Override
    @UiThread
    public void hideProgress() {
        this.mProgressDialog.dismiss();
    }

    @Override
    @UiThread
    public void setError(String message) {
        // A null or empty message is ignored. Any other message shows a fixed failure toast,
        // whatever its text, and then logs the user out.
        if (StringUtils.isNotEmpty(message)) {
            GeneralToast.ok(this, "更新失败");
            appContext.logout();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    @UiThread
    public void netNoticeSuccess(int flag) {

    }

    @Override
    @UiThread
    public void noticeAddressSuccess(String dlgTitle) {
        // The string from the presenter is passed to updateApp unchanged.
        filePresenter.updateApp(dlgTitle);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or an empty result array, as when the request is cancelled, leaves the update
        // dialog unshown.
        if (requestCode == TextConstant.WRITE_EXTERNAL_STORAGE_REQUEST_CODE
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createAlertDialg();
        }
    }

}
