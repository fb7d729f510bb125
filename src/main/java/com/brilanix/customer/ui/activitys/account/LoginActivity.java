/*
 * Signs a personal or corporate user in, then loads that user's profile before opening the main
 * screen. btnLogin checks the two inputs, fills the request field and hands it to the presenter.
 * userLoginSuccess stores the returned basic string and the submitted credentials in shared
 * preferences, then getUserInfo asks a second presenter for the profile. getUserInfoSuccess saves
 * the profile as a Base64 string of its Java serialization, starts MainActivity and finishes this
 * screen.
 */
package com.brilanix.customer.ui.activitys.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanix.customer.R;
import com.brilanix.customer.mvp.login.LoginModel;
import com.brilanix.customer.mvp.login.LoginPresenter;
import com.brilanix.customer.mvp.login.LoginView;
import com.brilanix.customer.mvp.other.MvpActivity;
import com.brilanix.customer.mvp.userinfo.UserInfoModel;
import com.brilanix.customer.mvp.userinfo.UserInfoPresenter;
import com.brilanix.customer.mvp.userinfo.UserInfoView;
import com.brilanix.customer.parameter.BasicStrParameter;
import com.brilanix.customer.parameter.LoginParameter;
import com.brilanix.customer.ui.activitys.main.MainActivity;
import com.brilanix.customer.utils.AndroidUtils;
import com.wuxiaolong.androidutils.library.LogUtil;
import com.wuxiaolong.androidutils.library.SharedPreferencesUtil;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

public class LoginActivity extends MvpActivity<LoginPresenter> implements LoginView, UserInfoView {
    @Bind(R.id.personButton)
    RadioButton personButton;
    @Bind(R.id.companyButton)
    RadioButton companyButton;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.mobileNum)
    EditText mobileNum;
    @Bind(R.id.passWord)
    EditText passWord;
    @Bind(R.id.btnLogin)
    Button btnLogin;
    @Bind(R.id.btnRegiste)
    TextView btnRegiste;
    @Bind(R.id.btnFindPassword)
    TextView btnFindPassword;
    /**
     * Set by btnLogin and read by userLoginSuccess, so a success callback must follow a btnLogin
     * call or this is still null.
     */
    LoginParameter request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        initToolbarAsHome("登录");

        // Prefills the inputs with the values saved by the last successful login, or with empty
        // strings when none were saved.
        mobileNum.setText(SharedPreferencesUtil.getString(mActivity, "userName", ""));
        passWord.setText(SharedPreferencesUtil.getString(mActivity, "userPassword", ""));

        // The account type must be set here, before initView reads it to pick the hint and input
        // type.
        if (isMember()) {
            personButton.setChecked(true);
        } else {
            companyButton.setChecked(true);
        }

        initView();
    }

    @OnClick({R.id.personButton, R.id.companyButton, R.id.btnLogin, R.id.btnRegiste, R.id.btnFindPassword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personButton:
                // Inside the RadioGroup, checking one button unchecks the other; the inputs are
                // then emptied and the hint and keyboard switched to the new type.
                personButton.setChecked(true);
                LogUtil.d("personButton=" + personButton.isChecked()
                        + ";companyButton=" + companyButton.isChecked());
                mobileNum.setText("");
                passWord.setText("");
                initView();
                break;
            case R.id.companyButton:
                companyButton.setChecked(true);
                LogUtil.d("personButton=" + personButton.isChecked()
                        + ";companyButton=" + companyButton.isChecked());
                mobileNum.setText("");
                passWord.setText("");
                initView();
                break;

            case R.id.btnLogin:
                btnLogin();
                break;
            case R.id.btnRegiste:
                btnRegiste();
                break;
            case R.id.btnFindPassword:
                btnFindPassword();
                break;
            default:
                break;
        }
    }

    private void btnLogin() {
        // Only the first empty field is reported, using its hint as the message; nothing is sent
        // until both fields hold text.
        if (TextUtils.isEmpty(mobileNum.getText().toString())) {
            toastShow(mobileNum.getHint());
        } else if (TextUtils.isEmpty(passWord.getText().toString())) {
            toastShow(passWord.getHint());
        } else {
            request = new LoginParameter();
            if (personButton.isChecked()) {
                request.setUserType("02.member");
            } else {
                request.setUserType("04.corpmember");
            }
            request.setUserName(mobileNum.getText().toString());
            request.setUserPswd(passWord.getText().toString());

            //登录
            mvpPresenter.login(request);
        }
    }

    private void btnRegiste() {
        startActivity(new Intent(mActivity, RegisterActivity.class));
    }

    private void btnFindPassword() {
        startActivity(new Intent(mActivity, FindPasswordActivity.class));
    }

    /**
     * Both branches show the register and find-password links. They differ only in hint and
     * keyboard: a phone keypad for a personal account and full text for a corporate one.
     */
    private void initView() {
        if (personButton.isChecked()) {
            btnRegiste.setVisibility(View.VISIBLE);
            btnFindPassword.setVisibility(View.VISIBLE);

            mobileNum.setHint("请输入手机号");
            mobileNum.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            btnRegiste.setVisibility(View.VISIBLE);
            btnFindPassword.setVisibility(View.VISIBLE);

            mobileNum.setHint("请输入登录账户");
            mobileNum.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    //登录成功
    @Override
    public void userLoginSuccess(LoginModel model) {
        // basicStr is stored before getUserInfo calls AndroidUtils.getBasicStr. The saved name,
        // password and type are the values onCreate prefills next time.
        SharedPreferencesUtil.setString(mActivity, "basicStr", model.getData().getBasicStr());
        SharedPreferencesUtil.setString(mActivity, "userName", request.getUserName());
        SharedPreferencesUtil.setString(mActivity, "userPassword", request.getUserPswd());
        SharedPreferencesUtil.setString(mActivity, "userType", request.getUserType());

        //获取用户信息
        getUserInfo();
    }

    //登录失败
    @Override
    public void userLoginFail(String msg) {
        toastShow(msg);
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        BasicStrParameter request = new BasicStrParameter();
        request.setBasicStr(AndroidUtils.getBasicStr(mActivity));

        // A new presenter is made on each call with this activity as its view, so the result
        // arrives in getUserInfoSuccess or getUserInfoFail.
        UserInfoPresenter userInfoPresenter = new UserInfoPresenter(this);
        userInfoPresenter.getUserInfo(request);
    }

    //获取用户信息成功
    @Override
    public void getUserInfoSuccess(UserInfoModel model) {
        // 将用户信息序列化为Base64字符串后存入SharedPreferences
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // writeObject needs the model to be Serializable. Any exception is printed and the
            // save is skipped, but MainActivity still opens below.
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(model);
            // Base64.DEFAULT wraps its output with line breaks; the output is ASCII, so the
            // default charset of the String constructor leaves it unchanged.
            String userInfo = new String(android.util.Base64.encode(baos.toByteArray(),
                    android.util.Base64.DEFAULT));
            SharedPreferencesUtil.setString(mActivity, "UserInfo", userInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // finish removes the login screen, so pressing back from MainActivity does not return
        // here.
        startActivity(new Intent(mActivity, MainActivity.class));
        finish();
    }

    //获取用户信息失败
    @Override
    public void getUserInfoFail(String msg) {
        toastShow(msg);
    }

    //显示Loading
    @Override
    public void showLoading() {
        showProgressDialog();
    }

    //隐藏Loading
    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }


    /**
     * Builds the login presenter with this activity as its LoginView, so login results come back
     * to userLoginSuccess or userLoginFail.
     */
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }
}
