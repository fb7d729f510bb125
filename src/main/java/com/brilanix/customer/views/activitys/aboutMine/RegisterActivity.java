/*
 * Registration screen. The user enters a mobile number, requests an SMS verification code, types
 * the code and a password, accepts the service agreement and submits. The presenter reports back
 * through netNoticeSuccess: type 0 after the code request starts a countdown on the code button,
 * and type 1 after registration returns the number and password to the caller and closes the
 * screen. Errors show a toast and re-enable the code button. The shared isFinished flag stops the
 * mobile-number watcher from re-enabling the button while a countdown runs.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.Menu;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.request.aboutMine.RegisterAndFindPasswordRequest;
import com.brilanix.customer.model.request.aboutMine.VerifyMobileEntity;
import com.brilanix.customer.presenter.aboutMine.RegisterPresenter;
import com.brilanix.customer.utils.ServerSetting;
import com.brilanix.customer.views.activitys.webView.WebActivity_;
import com.brilanix.customer.views.iviews.aboutMine.IRegisterView;
import com.rennetix.library.core.common.util.IntentUtils;
import com.rennetix.library.core.common.util.RegexUtils;
import com.rennetix.library.core.common.util.StringUtils;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 用户注册
 */
@EActivity(R.layout.activity_aboutmine_register)
public class RegisterActivity extends BaseActivity implements IRegisterView {

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    @ViewById
    EditText VerityCode;
    @ViewById
    EditText UserMobile;
    @ViewById
    EditText PassWord;
    @ViewById
    CheckBox ckAgree;
    @ViewById
    Button btnReceiveButton;
    @App
    AppContext appContext;
    @Bean
    RegisterPresenter mRegisterPresenter;
    /**
     * Text for the progress dialog. It is set just before each presenter request, so showProgress
     * shows the message that matches that request.
     */
    String toastMsg = null;
    /**
     * Countdown start in seconds, static and so shared across instances. It begins at 59 and is
     * set to 5 when a countdown ends, so later countdowns in the same process run from 5.
     */
    static int minute = 59;
    /**
     * True while no countdown is running.
     */
    boolean isFinished = true;

    @AfterViews
    @Override
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("注册", Menu.NONE, Menu.NONE, true);
        mProgressDialog = new BCatProgressDialog(this);
        mRegisterPresenter.init(this);
    }

    @UiThread
    @Override
    public void showProgress() {
        mProgressDialog.setMessage(toastMsg).show();
    }

    @UiThread
    @Override
    public void hideProgress() {
        mProgressDialog.dismiss();
    }

    @UiThread
    @Override
    public void setError(String message) {
        GeneralToast.ok(this, message);
        setReceiveButtonEnable(true);
    }

    @UiThread
    @Override
    public void showNetError(String msg){
        GeneralToast.ok(this, msg);
        setReceiveButtonEnable(true);
    }

    @UiThread
    @Override
    public void netNoticeSuccess(int type) {
        // For type 1, the entered mobile number and password go back to the calling activity with
        // RESULT_OK under "user_id" and "user_password".
        if (type == 0) {//获取验证码
            roundMinute();
        } else if (type == 1) {
            //返回用户名
            Intent intent = new Intent();
            intent.putExtra("user_id", UserMobile.getText().toString());
            intent.putExtra("user_password", PassWord.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
    @AfterTextChange
    void UserMobile(Editable editable) {
        // The check only runs for non-empty input and only when no countdown is active. The button
        // is then enabled exactly when RegexUtils accepts the trimmed text as a mobile number, and
        // clearing the field leaves the button as it was.
        if (!StringUtils.isEmpty(editable.toString().trim()) && isFinished) {
            setReceiveButtonEnable(RegexUtils.isMobileNo(editable.toString().trim()));
        }
    }

    /**
     * Runs off the UI thread. It counts i from minute down to 0 and sleeps one second before each
     * step, so a start of 59 takes 60 seconds. Each value is posted to the UI thread. An
     * interrupted sleep prints the trace and skips that step's update.
     */
    @Background
    public void roundMinute() {
        isFinished = false;
        for (int i = RegisterActivity.minute; i >= 0; i--) {
            try {
                Thread.sleep(1000);
                doRoundMinuteUiThread(i);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @UiThread
    public void doRoundMinuteUiThread(int minute) {
        // At 0 the button gets back its original text from its tag and is re-enabled, and the
        // static start is set to 5. Any other value shows the remaining seconds through the
        // receive_sms_format string.
        if (minute == 0) {
            isFinished = true;
            btnReceiveButton.setText(btnReceiveButton.getTag().toString());
            setReceiveButtonEnable(true);
            RegisterActivity.minute = 5;
        } else {
            btnReceiveButton.setText(String.format(getStringById(R.string.receive_sms_format), minute));
        }
    }

    @Click
    void btnReceiveButton() {
        if (validEditText(UserMobile, getStringById(R.string.error_empty_format))) {
            // The button is disabled right away so the code cannot be requested twice. setError or
            // showNetError re-enable it on failure, and the end of the countdown re-enables it on
            // success.
            setReceiveButtonEnable(false);
            toastMsg = getStringById(R.string.toast_varcode_title);
            VerifyMobileEntity entity = new VerifyMobileEntity(UserMobile.getText().toString().trim());
            mRegisterPresenter.getMobileVerifyCode(entity);
        }
    }

    void setReceiveButtonEnable(boolean enable) {
        btnReceiveButton.setEnabled(enable);
        if (enable) {
            btnReceiveButton.setTextAppearance(this, R.style.TextView_White_Small);
            btnReceiveButton.setBackgroundResource(R.drawable.background_button_single);
        } else {
            btnReceiveButton.setTextAppearance(this, R.style.TextView_Silver_Small_Disable);
            btnReceiveButton.setBackgroundResource(R.drawable.background_button_single_disable);
        }
    }

    @Click
    void ckAgree() {
        // The agreement page opens only when the click leaves the box checked. Unchecking opens
        // nothing.
        if (ckAgree.isChecked()) {
            Intent intent = new Intent(this, WebActivity_.class);
            intent.putExtra("website_url_key", ServerSetting.url("http://www.company.example/xieyi/readme.html"));
            intent.putExtra("title_name","示例物流服务协议");
            IntentUtils.startActivity(this, intent);
        }
    }

    @Click
    void btnRegister() {
        // Fields are checked in order: mobile, code, password, agreement. The first failure
        // focuses that control and shows a toast naming its hint or label, and nothing is sent.
        if (StringUtils.isEmpty(UserMobile.getText().toString())) {
            UserMobile.requestFocus();
            GeneralToast.ok(this, String.format(getStringById(R.string.error_empty_format), UserMobile.getHint()));
        } else if (StringUtils.isEmpty(VerityCode.getText().toString())) {
            VerityCode.requestFocus();
            GeneralToast.ok(this, String.format(getStringById(R.string.error_empty_format), VerityCode.getHint()));
        } else if (StringUtils.isEmpty(PassWord.getText().toString())) {
            PassWord.requestFocus();
            GeneralToast.ok(this, String.format(getStringById(R.string.error_empty_format), PassWord.getHint()));
        } else if (!ckAgree.isChecked()) {
            ckAgree.requestFocus();
            GeneralToast.ok(this, String.format(getStringById(R.string.error_select_format), ckAgree.getText()));
        } else {
            toastMsg = getStringById(R.string.loading_message);
            // The request takes its arguments in the order mobile number, password, verification
            // code.
            mRegisterPresenter.userRegister(new RegisterAndFindPasswordRequest(UserMobile.getText().toString(),PassWord.getText().toString(),VerityCode.getText().toString()));
        }
    }


}
