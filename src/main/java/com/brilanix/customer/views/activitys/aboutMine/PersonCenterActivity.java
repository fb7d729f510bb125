/*
 * Personal center screen whose content depends on the login state and user type stored in shared
 * preferences. updateView runs at start and after login or profile results. For type "HPS" it
 * requests the user's info and hides the company entry and hotline; for any other type it requests
 * company info and shows them. The presenter's callbacks, run on the UI thread, cache the
 * responses and fill in the name and avatar. Click handlers open sub-screens, or send a logged-out
 * user to login, and pass on the cached responses.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.request.aboutMine.GetCorpBillAmountRequest;
import com.brilanix.customer.model.request.aboutMine.UserInfoRequest;
import com.brilanix.customer.model.response.aboutMine.CompanyInfoResponse;
import com.brilanix.customer.model.response.aboutMine.GetCorpBillAmountResponse;
import com.brilanix.customer.model.response.aboutMine.UserInfoResponse;
import com.brilanix.customer.presenter.aboutMine.PersonCenterPresenter;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.views.iviews.aboutMine.IPersonCenterView;
import com.rennetix.library.core.common.util.IntentUtils;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;
import com.rennetix.library.view.materialripple.MaterialRippleLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_aboutmine_personcenter)
public class PersonCenterActivity extends BaseActivity implements IPersonCenterView {

    @App
    AppContext appContext;
    @ViewById
    ImageView myImage;
    @ViewById
    TextView myText;
    @ViewById
    MaterialRippleLayout myCompanyClick;
    @ViewById
    TextView callPhone;
    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;
    @Bean
    PersonCenterPresenter mPersonCenterPresenter;
    /**
     * Cached by onReturnUserInfo and onReturnCompanyInfo, and passed to the profile screens on
     * click; each stays null until its callback has run.
     */
    UserInfoResponse userInfo;

    CompanyInfoResponse companyInfo;

    @AfterViews
    @Override
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        initToolBar("我的云帆", 0, 0, true);
        mPersonCenterPresenter.init(this);
        mProgressDialog = new BCatProgressDialog(this);
        // The first screen state comes from shared preferences, not from any intent extras.
        updateView();
    }

    void updateView() {
        // Preferences decide the branch: logged-in "HPS" users are handled as individuals, every
        // other type as a company.
        boolean isLogin = appContext.sharedpreferences.IsLogin().get();
        if (isLogin) {
            String type = appContext.sharedpreferences.UserType().get();
            String basicStr = appContext.sharedpreferences.UserBasicStr().get();
            UserInfoRequest request = new UserInfoRequest();
            request.setBasicStr(basicStr);
            //PersonCenter后台请求用户信息
            if (type.equals("HPS")) {
                // The reply arrives asynchronously in onReturnUserInfo; the visibility and title
                // changes below apply at once.
                mPersonCenterPresenter.getUserInfo(request);
                myCompanyClick.setVisibility(View.GONE);
                callPhone.setVisibility(View.GONE);
                getTitleView().setText("我的云帆");
            } else {
                //后台请求企业信息
                mPersonCenterPresenter.getCompanyInfo(request);
                myCompanyClick.setVisibility(View.VISIBLE);
                callPhone.setVisibility(View.VISIBLE);
                getTitleView().setText("企业中心");
            }
        } else {
            // Logged-out state: the unknown avatar, the field's hint text as the name, and no
            // company or hotline entries.
            myImage.setBackgroundResource(R.mipmap.myhuaxunda_unknown);
            myText.setText(myText.getHint());
            myCompanyClick.setVisibility(View.GONE);
            callPhone.setVisibility(View.GONE);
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
    public void setError(String strErrCode) {
        GeneralToast.ok(this, strErrCode);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @UiThread
    @Override
    public void netNoticeSuccess(int type) {
    }

    @UiThread
    @Override
    public void onReturnUserInfo(UserInfoResponse userInfoResponse) {
        userInfo = userInfoResponse;
        //个人用户后台返回信息后 更新头像和名称
        if(userInfoResponse.getName().isEmpty())
        {
            // An empty name falls back to the mobile number.
            myText.setText(userInfoResponse.getMobile());
        }else {
            myText.setText(userInfoResponse.getName());
        }
        // Only the exact codes "01.MAN" and "02.WOMAN" choose a gendered avatar; any other value
        // shows the unknown one.
        if (userInfoResponse.getSex().equals("01.MAN")) {
            myImage.setBackgroundResource(R.mipmap.myhuaxunda_man);
        } else if (userInfoResponse.getSex().equals("02.WOMAN")) {
            myImage.setBackgroundResource(R.mipmap.myhuaxunda_women);
        } else {
            myImage.setBackgroundResource(R.mipmap.myhuaxunda_unknown);//未知
        }
    }

    @UiThread
    @Override
    public void onReturnCompanyInfo(CompanyInfoResponse companyInfoResponse) {
        companyInfo = companyInfoResponse;
        //企业用户后台返回信息后 更新头像和名称
        myText.setText(companyInfo.getCorpName());
        // Company accounts always get the company avatar.
        myImage.setBackgroundResource(R.mipmap.myhuaxunda_qiye);
    }

    @UiThread
    @Override
    public void onReturnCorpBillAmount(GetCorpBillAmountResponse corpBillAmountResponse) {
        //企业中心
        CorpBillAmountActivity_.intent(this).extra("corpBillAmountResponse", corpBillAmountResponse).start();

    }

    @Click
    void myImage(View v) {
        // The avatar and name fields share this logic: individuals go to MyCenterActivity and
        // companies to CompanyCenter, both returning under BUT_MYCENTER_REQUEST so updateView
        // reruns.
        boolean isLogin = appContext.sharedpreferences.IsLogin().get();
        if (isLogin) {
            String type = appContext.sharedpreferences.UserType().get();
            Log.e("ss", type);

            if (type.equals("HPS")) {
                //个人
                MyCenterActivity_.intent(this)
                        .extra("userInfo", userInfo)
                        .startForResult(TextConstant.BUT_MYCENTER_REQUEST);
            } else {
                //企业
                CompanyCenter_.intent(this).extra("companyInfo", companyInfo).startForResult(TextConstant.BUT_MYCENTER_REQUEST);
            }
        } else {
            // A logged-out tap starts login; onActivityResult then refreshes the screen.
            LoginActivity_.intent(this).startForResult(TextConstant.BUT_LOGIN_REQUEST);
        }
    }

    @Click
    void myText(View v) {
        boolean isLogin = appContext.sharedpreferences.IsLogin().get();
        if (isLogin) {
            String type = appContext.sharedpreferences.UserType().get();
            if (type.equals("HPS")) {
                //个人
                MyCenterActivity_.intent(this)
                        .extra("userInfo", userInfo)
                        .startForResult(TextConstant.BUT_MYCENTER_REQUEST);
            } else {
                //企业
                CompanyCenter_.intent(this).extra("companyInfo", companyInfo).startForResult(TextConstant.BUT_MYCENTER_REQUEST);
            }
        } else {
            LoginActivity_.intent(this).startForResult(TextConstant.BUT_LOGIN_REQUEST);
        }
    }

    //我的企业
    @Click
    void myCompanyClick(View v) {
        // Fetches the bill amount first; the next screen opens only from onReturnCorpBillAmount.
        String basicStr = appContext.sharedpreferences.UserBasicStr().get();
        GetCorpBillAmountRequest corpBillAmountRequest = new GetCorpBillAmountRequest();
        corpBillAmountRequest.setBasicStr(basicStr);
        mPersonCenterPresenter.getCorpBillAmount(corpBillAmountRequest);
    }


    //我的消息跳转
    @Click
    void myMessageClick(View v) {
        // The message, order and address entries all need a login and send logged-out users to the
        // login screen.
        boolean isLogin = appContext.sharedpreferences.IsLogin().get();
        if (isLogin) {
            PushMessageListActivity_.intent(this).start();
        } else {
            LoginActivity_.intent(this).startForResult(TextConstant.BUT_LOGIN_REQUEST);
        }
    }

    //我的订单列表
    @Click
    void myOrderClick() {
        boolean isLogin = appContext.sharedpreferences.IsLogin().get();
        if (isLogin) {
            MyOrderActivity_.intent(this).type("0").start();
        } else {
            LoginActivity_.intent(this).startForResult(TextConstant.BUT_LOGIN_REQUEST);
        }
    }

    @Click
    void UserAddressClick() {
        boolean isLogin = appContext.sharedpreferences.IsLogin().get();
        if (isLogin) {
            UserAddressActivity_.intent(this).type("0").start();
        } else {
            LoginActivity_.intent(this).startForResult(TextConstant.BUT_LOGIN_REQUEST);
        }
    }

    @Click
    void aboutClick(View v) {
        // The about screen opens without a login check.
        AboutHuaxunda_.intent(this).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent leaves the screen as it is. Both known request codes end in
        // updateView, which rereads the login state and type.
        if (data != null) {
            if (requestCode == TextConstant.BUT_LOGIN_REQUEST) {
                data.getStringExtra("user_MobileNum");
                updateView();
            } else if (requestCode == TextConstant.BUT_MYCENTER_REQUEST) {
                data.getIntExtra("type", -1);
                data.getStringExtra("name");
                updateView();
            }
        }
    }

    @Click
    void callPhone() {
        // Asks for confirmation before dialling the service hotline; the negative button has no
        // handler and only closes the dialog.
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setMessage("确认拨打电话:400-555-0100");
        ad.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                IntentUtils.callPhone("4005550100", PersonCenterActivity.this);
            }
        });
        ad.setNegativeButton("否", null);
        ad.show();
    }

}
