/*
 * Lets a user request an SMS verification code and then set a new password for a personal or
 * corporate account. The code button calls getVerifyCode, and a successful reply starts a
 * 60-second countdown that keeps the button disabled. The OK button checks that account, code and
 * new password are filled, then calls findPassword. Both requests take the account type from
 * personButton, report results as toasts and show a progress dialog while the call runs. onDestroy
 * cancels any running countdown so its callbacks stop touching the views.
 */
package com.brilanix.customer.ui.activitys.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanix.customer.R;
import com.brilanix.customer.mvp.other.BaseModel;
import com.brilanix.customer.mvp.verifycode.VerifyCodeModel;
import com.brilanix.customer.parameter.FindPasswordParameter;
import com.brilanix.customer.parameter.VerifyCodeParameter;
import com.brilanix.customer.ui.activitys.other.BaseActivity;
import com.brilanix.customer.utils.rxjava.ApiCallback0;
import com.brilanix.customer.utils.rxjava.SubscriberCallBack;

public class FindPasswordActivity extends BaseActivity {

    @Bind(R.id.account)
    EditText account;
    @Bind(R.id.verityCode)
    EditText verityCode;
    @Bind(R.id.btnReceiveButton)
    Button btnReceiveButton;
    @Bind(R.id.verityCodeRemind)
    TextView verityCodeRemind;
    @Bind(R.id.newPassWord)
    EditText newPassWord;
    @Bind(R.id.btnOk)
    Button btnOk;
    @Bind(R.id.personButton)
    RadioButton personButton;
    /**
     * Held only so onDestroy can cancel it; it stays null until the first successful code request.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpassword);
        // The bound fields are filled here, so no view field may be used before this call.
        ButterKnife.bind(this);

        initToolbar("找回密码");
    }

    @OnClick({R.id.btnOk, R.id.btnReceiveButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                // Fields are checked in screen order and only the first empty one is reported,
                // using its hint as the message; findPassword runs only when all three hold text.
                if (TextUtils.isEmpty(account.getText())) {
                    toastShow(account.getHint());
                } else if (TextUtils.isEmpty(verityCode.getText())) {
                    toastShow(verityCode.getHint());
                } else if (TextUtils.isEmpty(newPassWord.getText())) {
                    toastShow(newPassWord.getHint());
                } else {
                    findPassword();
                }
                break;

            case R.id.btnReceiveButton:
                getVerifyCode();
                break;

            default:
                break;
        }
    }

    /**
     * 找回密码
     */
    private void findPassword() {
        FindPasswordParameter request = new FindPasswordParameter();

        // getVerifyCode makes the same choice, so switching the radio button between requesting a
        // code and submitting sends different user types in the two requests.
        if (personButton.isChecked()) {
            request.setUserType("02.member");
        } else {
            request.setUserType("04.corpmember");
        }

        request.setUserName(account.getText().toString());
        request.setUserPswd(newPassWord.getText().toString());
        request.setVerifyCode(verityCode.getText().toString());

        showProgressDialog();
        addSubscription(apiStores.findPassword(request), new SubscriberCallBack<>(
                new ApiCallback0<BaseModel>() {

                    @Override
                    public void onSuccess(BaseModel model) {
                        // A call that reaches onSuccess can still carry a server-side refusal,
                        // whose message is shown instead; on success the screen stays open.
                        if (model.isIsSuccess()) {
                            toastShow("修改成功");
                        } else {
                            toastShow(model.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        toastShow(msg);
                    }

                    @Override
                    public void onCompleted() {
                        // The dialog shown before the call is dismissed only here, when the
                        // subscriber completes.
                        dismissProgressDialog();
                    }

                }
        ));
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        VerifyCodeParameter request = new VerifyCodeParameter();

        // A personal account sends the input as the mobile number and a corporate one as the user
        // name; the other field is left unset on the request.
        if (personButton.isChecked()) {
            request.setUserType("02.member");
            request.setMobile(account.getText().toString());
        } else {
            request.setUserType("04.corpmember");
            request.setUserName(account.getText().toString());
        }

        request.setSmsType("sms.modifpswd");

        showProgressDialog();
        addSubscription(apiStores.verifyCode(request), new SubscriberCallBack<>(
                new ApiCallback0<VerifyCodeModel>() {

                    @Override
                    public void onSuccess(VerifyCodeModel model) {
                        if (model.isIsSuccess()) {
                            // The countdown starts only on a successful reply, so a refused or
                            // failed request leaves the button enabled for another try.
                            startCountDownTimer(60);
                        } else {
                            toastShow(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        toastShow(msg);
                    }


                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                }
        ));
    }

    /**
     * Disables and greys the button, then counts down one second at a time: with second = 60 the
     * timer runs 60000 ms with a 1000 ms interval. onFinish restores the enabled state, the
     * original label, the background and the primary color.
     */
    private void startCountDownTimer(long second) {
        btnReceiveButton.setEnabled(false);
        btnReceiveButton.setBackgroundResource(R.drawable.background_button_single_disable);
        btnReceiveButton.setTextColor(ActivityCompat.getColor(mActivity, R.color.gray));
        mCountDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59400 ms remaining shows as 59 followed by the
                // seconds string.
                long second = millisUntilFinished / 1000;
                btnReceiveButton.setText(second + getString(R.string.second));
            }

            @Override
            public void onFinish() {
                btnReceiveButton.setEnabled(true);
                btnReceiveButton.setText(R.string.toast_varcode_title);
                btnReceiveButton.setBackgroundResource(R.drawable.background_button_single);
                btnReceiveButton.setTextColor(ActivityCompat.getColor(mActivity, R.color.colorPrimary));
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever requested successfully. cancel stops further onTick and
        // onFinish calls, which would otherwise update the button after the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
