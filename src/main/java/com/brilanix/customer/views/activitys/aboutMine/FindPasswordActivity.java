/*
 * Serves two flows, chosen by whether the mobilePhoneNum extra is empty: resetting a forgotten
 * password with an SMS code, or changing it with the old password for a fixed mobile number.
 * initView lays out the screen for the chosen mode and binds the presenter. The buttons check the
 * input and hand requests to FindPasswordPresenter, which answers through the IRegisterView
 * callbacks. A type 0 success starts a 60-second countdown on the code button. The error callbacks
 * and onDestroy read countDownTimer to decide whether to re-enable that button or cancel the
 * timer.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.request.aboutMine.ChangPasswordRequest;
import com.brilanix.customer.model.request.aboutMine.RegisterAndFindPasswordRequest;
import com.brilanix.customer.model.request.aboutMine.VerifyMobileEntity;
import com.brilanix.customer.presenter.aboutMine.FindPasswordPresenter;
import com.brilanix.customer.views.iviews.aboutMine.IRegisterView;
import com.rennetix.library.core.common.util.RegexUtils;
import com.rennetix.library.core.common.util.StringUtils;
import com.rennetix.library.view.dialog.GeneralToast;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Find (reset) the password with an SMS code, or, when a mobile number is given (from the profile
 * screen), change it with the old password.
 */
@EActivity(R.layout.activity_aboutmine_findpassword)
public class FindPasswordActivity extends BaseActivity implements IRegisterView {

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    @ViewById
    EditText UserMobile;
    @ViewById
    View codeLayout;
    @ViewById
    EditText VerityCode;
    @ViewById
    Button btnReceiveButton;
    @ViewById
    View oldPasswordLayout;
    @ViewById
    EditText OldPassWord;
    @ViewById
    EditText PassWord;
    @App
    AppContext appContext;
    @Bean
    FindPasswordPresenter mPresenter;

    /** "" to find the password by SMS code; the user's mobile to change it. */
    @Extra
    String mobilePhoneNum;

    /**
     * startCountDown sets this and onFinish clears it. While it is non-null a countdown is
     * running, so the code button must stay disabled.
     */
    CountDownTimer countDownTimer;

    /**
     * Read by initView and btnOk. A null or "" extra selects the SMS reset flow; any other text
     * selects the change flow.
     */
    boolean isChangePassword() {
        return StringUtils.isNotEmpty(mobilePhoneNum);
    }

    @AfterViews
    @Override
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar(isChangePassword() ? "修改密码" : "找回密码", 0, 0, true);
        mPresenter.init(this);
        // In change mode the number is fixed and no SMS code is needed, so the code row is hidden
        // and the old-password row shown. Reset mode is the reverse.
        if (isChangePassword()) {
            UserMobile.setText(mobilePhoneNum);
            UserMobile.setEnabled(false);
            codeLayout.setVisibility(View.GONE);
            oldPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            codeLayout.setVisibility(View.VISIBLE);
            oldPasswordLayout.setVisibility(View.GONE);
        }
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
        GeneralToast.ok(this, message);
        // Re-enables the code button after a failed request only when no countdown is running. For
        // example, a reset submit that fails during the countdown leaves the button disabled.
        btnReceiveButton.setEnabled(countDownTimer == null);
    }

    @UiThread
    @Override
    public void showNetError(String msg) {
        GeneralToast.ok(this, msg);
        btnReceiveButton.setEnabled(countDownTimer == null);
    }

    /** 0 code sent, 1 password changed, 2 password reset. */
    @UiThread
    @Override
    public void netNoticeSuccess(int type) {
        // Type 0 answers getMobileVerifyCode; the button disabled in btnReceiveButton stays
        // disabled until the countdown ends. Types 1 and 2 close the screen, and any other value
        // does nothing.
        if (type == 0) {
            startCountDown();
        } else if (type == 1) {
            GeneralToast.ok(this, "密码修改成功");
            finish();
        } else if (type == 2) {
            GeneralToast.ok(this, "密码重置成功");
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    void startCountDown() {
        // Counts 60 000 ms in 1 000 ms steps. onTick shows the whole seconds left through
        // receive_sms_format, so 42 500 ms left shows 42.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnReceiveButton.setText(String.format(getStringById(R.string.receive_sms_format), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                // Restores the label from the button's tag, so the layout must give
                // btnReceiveButton a tag holding its text. A null tag would throw here.
                btnReceiveButton.setText(btnReceiveButton.getTag().toString());
                btnReceiveButton.setEnabled(true);
            }
        }.start();
    }

    @Click
    void btnReceiveButton() {
        String mobile = UserMobile.getText().toString().trim();
        // Only 11 digits starting with 1 then 3-9 pass. The button is disabled before the request,
        // so another tap cannot send a second request while this one is pending.
        if (!RegexUtils.isMobileNo(mobile)) {
            UserMobile.requestFocus();
            GeneralToast.ok(this, "请输入正确的手机号");
            return;
        }
        btnReceiveButton.setEnabled(false);
        mPresenter.getMobileVerifyCode(new VerifyMobileEntity(mobile));
    }

    @Click
    void btnOk() {
        // The && chains stop at the first field that fails validEditText. The mobile number and
        // code are trimmed before sending, but the old and new passwords are sent exactly as
        // typed.
        String format = getStringById(R.string.error_empty_format);
        if (isChangePassword()) {
            if (validEditText(OldPassWord, format) && validEditText(PassWord, format)) {
                ChangPasswordRequest request = new ChangPasswordRequest();
                request.setBasicStr(appContext.sharedpreferences.UserBasicStr().get());
                request.setOldPswd(OldPassWord.getText().toString());
                request.setNewPswd(PassWord.getText().toString());
                mPresenter.userChangePassword(request);
            }
        } else if (validEditText(UserMobile, format) && validEditText(VerityCode, format)
                && validEditText(PassWord, format)) {
            mPresenter.userResetPassword(new RegisterAndFindPasswordRequest(UserMobile.getText().toString().trim(),
                    PassWord.getText().toString(), VerityCode.getText().toString().trim()));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so that onTick and onFinish do not touch the button after
        // the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
