/*
 * Logs a user in with an account and password, switching the form between a person mode and a
 * company mode through two radio buttons. btnLogin checks that both fields are filled and hands a
 * LoginRequest to the presenter. On success, onReturnUserInfo saves the account in Realm, stores
 * mobile and user type in shared preferences, registers an alias and finishes with RESULT_OK.
 * Registration opens for a result, and onActivityResult stores the returned credentials in Realm
 * and fills them into the form. Company mode instead offers a call button whose number comes from
 * that view's tag.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.realm.User;
import com.brilanix.customer.model.request.aboutMine.LoginRequest;
import com.brilanix.customer.model.response.aboutMine.LoginResponse;
import com.brilanix.customer.presenter.aboutMine.LoginPresenter;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.utils.Util;
import com.brilanix.customer.views.iviews.aboutMine.ILoginView;
import com.rennetix.library.core.common.util.IntentUtils;
import com.rennetix.library.core.common.util.LogUtils;
import com.rennetix.library.core.common.util.StringUtils;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;

import io.realm.Realm;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

//我：登录
@EActivity(R.layout.activity_aboutmine_login)
public class LoginActivity extends BaseActivity implements ILoginView {
    @App
    AppContext appContext;

    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    @ViewById
    TextView btnRegiste;

    @ViewById
    TextView btnFindPassword;

    @ViewById
    TextView btnCallCustomer;

    @ViewById
    EditText mobileNum;

    @ViewById
    EditText passWord;

    @ViewById
    RadioButton PersonButton;

    @ViewById
    RadioButton CompanyButton;

    @Bean
    LoginPresenter mLoginPresenter;


    //固定执行方法，初始化View  一
    @AfterViews
    @Override
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("登录", 0, 0, true);
        mProgressDialog = new BCatProgressDialog(this);

        //初始化presenter
        mLoginPresenter.init(this);

        // Applies visibility, hints and input type for whichever radio button the layout starts
        // checked.
        ChangeViewByPersonOrCompany();

        // Both left icons are sized to 24dp converted to pixels; setCompoundDrawables draws
        // nothing unless bounds are set first.
        Drawable d = getResources().getDrawable(R.mipmap.myhuaxunda_1);
        int wh = Util.dip2px(this,24);
        d.setBounds(0,0,wh,wh);
        mobileNum.setCompoundDrawables(d,null,null,null);

        d = getResources().getDrawable(R.mipmap.myhuaxunda_12);
        d.setBounds(0,0,wh,wh);
        passWord.setCompoundDrawables(d,null,null,null);;
    }


    //网络回调方法
    @Override
    @UiThread
    public void showProgress() {
        mProgressDialog.show();
    }

    @Override
    @UiThread
    public void hideProgress() {
        mProgressDialog.dismiss();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    @UiThread
    public void setError(String message) {
        GeneralToast.ok(this, message);
    }

    @Override
    @UiThread
    public void netNoticeSuccess(int obj) {
    }


    //登录验证返回用户信息
    @Override
    @UiThread
    public void onReturnUserInfo(final LoginResponse loginResponse) {

        // An exception while saving is only logged, and then the screen neither sets a result nor
        // finishes.
        try {
            Realm realm_userinfo = Realm.getDefaultInstance();
            // Realm reads and writes run in one transaction, so the user record is updated or
            // created as a whole.
            realm_userinfo.executeTransaction(realm -> {
                String userType;

                // Looks up a record by the typed mobile, so a repeat login updates it instead of
                // adding a second record.
                User user = realm.where(User.class).equalTo("userMobile", mobileNum.getText().toString()).findFirst();
                // User type is "HPS" when the person button is checked and "TMS" otherwise; both
                // the record and the preferences get it.
                if (PersonButton.isChecked()){
                    userType="HPS";
                } else {
                    userType="TMS";
                }

                if (user != null) {
                    user.setPassword(passWord.getText().toString());
                    user.setBasicStr(loginResponse.getBasicStr());
                    user.setUserType(userType);
                } else {
                    //新建
                    User nuser = realm.createObject(User.class);
                    nuser.setUserMobile(mobileNum.getText().toString());
                    nuser.setPassword(passWord.getText().toString());
                    nuser.setBasicStr(loginResponse.getBasicStr());
                    nuser.setUserType(userType);
                }

                // These preference writes happen inside the transaction lambda, before the
                // transaction commits.
                appContext.sharedpreferences.UserMobileNum().put(mobileNum.getText().toString());
                appContext.sharedpreferences.UserType().put(userType);
                //注册别名和标签
                appContext.binderAliasAndTags(mobileNum.getText() + "_HPS");
            });
            // The instance is closed only after executeTransaction returns.
            realm_userinfo.close();

            // RESULT_OK with an empty intent tells the caller that login succeeded.
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception ex) {
            LogUtils.e("onReturnUserInfo", Log.getStackTraceString(ex));
        }
    }


    //一：登录动作
    @Click
    void btnLogin(View view) {

        // Checks run in order, so an empty mobile is reported before an empty password; each toast
        // fills the format with the field's hint, which depends on the mode.
        if (StringUtils.isEmpty(mobileNum.getText().toString())) {
            mobileNum.requestFocus();
            GeneralToast.ok(LoginActivity.this, String.format(getStringById(R.string.error_empty_format), mobileNum.getHint()));
        } else if (StringUtils.isEmpty(passWord.getText().toString())) {
            passWord.requestFocus();
            GeneralToast.ok(LoginActivity.this, String.format(getStringById(R.string.error_empty_format), passWord.getHint()));
        } else {
            // Both modes build the same request from the two fields.
            if (PersonButton.isChecked()) {
                mLoginPresenter.login(new LoginRequest(mobileNum.getText().toString(),passWord.getText().toString()));
            } else {
                 mLoginPresenter.login(new LoginRequest(mobileNum.getText().toString(),passWord.getText().toString()));
            }
        }

    }


    //根据PersonButton/CompanyButton的切换处理相关控件的显示情况
    @Click
    void PersonButton(){
        ChangeViewByPersonOrCompany();
    }
    @Click
    void CompanyButton(){
        ChangeViewByPersonOrCompany();
    }

    /**
     * Person mode shows the register and find-password links, hides the call button and uses a
     * phone keypad for the account; company mode does the reverse and uses a text keyboard.
     */
    void ChangeViewByPersonOrCompany(){
        if (PersonButton.isChecked()) {
            btnRegiste.setVisibility(View.VISIBLE);
            btnFindPassword.setVisibility(View.VISIBLE);
            btnCallCustomer.setVisibility(View.GONE);
            mobileNum.setHint("手机号");
            passWord.setHint("密码");
            mobileNum.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            btnRegiste.setVisibility(View.GONE);
            btnFindPassword.setVisibility(View.GONE);
            btnCallCustomer.setVisibility(View.VISIBLE);
            mobileNum.setHint("账号");
            passWord.setHint("密码");
            mobileNum.setInputType(InputType.TYPE_CLASS_TEXT);//非数字类型
        }
    }

    //二：注册动作
    @Click
    void btnRegiste(View view) {
        // Started for a result, so onActivityResult can receive the new account under the register
        // request code.
        RegisterActivity_.intent(this).startForResult(TextConstant.BUT_REGISTER_REQUEST);
    }


    //三：找回密码动作
    @Click
    void btnFindPassword(View view) {
        // Opens the find-password screen with an empty mobile number preset.
        FindPasswordActivity_.intent(this).mobilePhoneNum("").start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, whatever the request code.
        if (data != null) {
            if (requestCode==TextConstant.BUT_REGISTER_REQUEST)//注册返回
            {
                // The register screen returns its account under "user_id" and its password under
                // "user_password".
                final String user_MobileNum = data.getStringExtra("user_id");
                final String user_password = data.getStringExtra("user_password");

                try {
                    Realm realm_userinfo = Realm.getDefaultInstance();
                    realm_userinfo.executeTransaction(realm -> {
                        // An existing record only gets a new password; a new record gets mobile
                        // and password, and basic string and user type are set later at login.
                        User user = realm.where(User.class).equalTo("userMobile", user_MobileNum).findFirst();


                        if (user != null) {
                            user.setPassword(user_password);
                        } else {
                            //新建
                            User nuser = realm.createObject(User.class);
                            nuser.setUserMobile(user_MobileNum);
                            nuser.setPassword(user_password);
                        }
                    });
                    realm_userinfo.close();
                } catch (Exception ex) {
                    LogUtils.e("onReturnUserInfo", Log.getStackTraceString(ex));
                }
                // The form is filled whether or not the save above succeeded.
                mobileNum.setText(user_MobileNum);
                passWord.setText(user_password);
                GeneralToast.ok(LoginActivity.this, "注册成功");
            }
        }
    }



    @Click
    void btnCallCustomer()
    {
        AlertDialog.Builder ad=new AlertDialog.Builder(this);
        // The phone number comes from the call button's tag, both for the prompt and for the call
        // itself.
        ad.setMessage("确认拨打电话:"+btnCallCustomer.getTag().toString());
        ad.setPositiveButton("是",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
               IntentUtils.callPhone(btnCallCustomer.getTag().toString(),LoginActivity.this);
            }
        });

        // A null listener on the negative button just closes the dialog.
        ad.setNegativeButton("否",null);
        ad.show();
    }
}
