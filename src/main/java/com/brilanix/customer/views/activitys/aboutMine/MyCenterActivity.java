/*
 * Shows the signed-in user's profile from the userInfo extra, lets the user edit the name and pick
 * a sex, and sends a save request through MyCenterPresenter when the toolbar's back arrow is
 * tapped. A logout request also goes through the presenter. netNoticeSuccess, the view callback
 * for a successful request, hands the request code and current name back to the caller and closes
 * the screen. The presenter must receive this view in initView before any click can use it.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.request.aboutMine.LoginOutRequest;
import com.brilanix.customer.model.request.aboutMine.SaveUserInfoRequest;
import com.brilanix.customer.model.response.aboutMine.UserInfoResponse;
import com.brilanix.customer.presenter.aboutMine.MyCenterPresenter;
import com.brilanix.customer.views.iviews.base.IBaseView;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_aboutmine_mycenter)
public class MyCenterActivity extends BaseActivity implements IBaseView {


    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView tvTitle;

    @ViewById
    RatingBar ratingBar;
    @ViewById
    EditText myCenterName;
    @ViewById
    TextView myCenterMobile;
    @ViewById
    TextView myCenterSex;

    @Bean
    MyCenterPresenter mPresenter;

    /**
     * Index into the dialog's two labels: 0 for "先生", 1 for "女士". It stays 0 when the sex is
     * unset, so the dialog then preselects the first item.
     */
    int select = 0;

    /**
     * Must be supplied by the caller: initView reads its name and sex without null checks, so both
     * must be non-null.
     */
    @Extra("userInfo")
    UserInfoResponse userInfo;
    @ViewById
    ImageView myImage;
    @App
    AppContext appContext;

    @AfterViews
    @Override
    public void initView() {
        setToolbar(toolbar);
        setTitleView(tvTitle);
        this.initToolBar("个人中心", 0, 0, true);

        //Presenter初始化
        mPresenter.init(this);
        // Dialog初始化
        mProgressDialog = new BCatProgressDialog(this);

        myCenterName.setText(userInfo.getName());
        // Puts the cursor after the last character, e.g. at index 4 for a four-character name, so
        // typing appends.
        myCenterName.setSelection(userInfo.getName().length());
        myCenterMobile.setText(userInfo.getMobile());
        if (userInfo.getSex().equals("01.MAN")) {
            myCenterSex.setText("先生");
            myImage.setBackgroundResource(R.mipmap.myhuaxunda_man);
            select = 0;
        } else if (userInfo.getSex().equals("02.WOMAN")) {
            myCenterSex.setText("女士");
            select = 1;
            myImage.setBackgroundResource(R.mipmap.myhuaxunda_women);
        } else {
            myCenterSex.setText("未设置");
            myImage.setBackgroundResource(R.mipmap.myhuaxunda_unknown);
        }
        // The tag holds the server code that the save request sends, while the text holds the
        // display label. For an unrecognised value, the original code is sent back unchanged.
        myCenterSex.setTag(userInfo.getSex());

        // The rating is set only when a score is present; otherwise the bar keeps its layout
        // value.
        if (userInfo.getCreditScore() != null) {
            Float starNum = new Float(userInfo.getCreditScore());
            ratingBar.setRating(starNum);
        }
        // Replaces the default back action: tapping the arrow saves instead of leaving. The screen
        // closes only from netNoticeSuccess.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveUserInfoRequest req = new SaveUserInfoRequest();
                req.setName(myCenterName.getText().toString());
                req.setSex(myCenterSex.getTag().toString());
                req.setBasicStr(appContext.sharedpreferences.UserBasicStr().get());
                mPresenter.saveUserInfo(req);
            }
        });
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
    public void setError(String msg) {
        GeneralToast.ok(this, msg);
    }

    @UiThread
    @Override
    public void netNoticeSuccess(int requestCode) {
        if (requestCode == 0) { // 退出请求，需要设置自动登录为否
            // Clears both stored flags, so neither the login state nor auto-login outlives the
            // logout.
            appContext.sharedpreferences.IsAutoLogin().put(false);
            appContext.sharedpreferences.IsLogin().put(false);
        }
        Intent intent = new Intent();
        // The caller gets "type" to tell logout (0) from other requests, and "name" with the name
        // as currently typed.
        intent.putExtra("type", requestCode);
        intent.putExtra("name", myCenterName.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Click
    void myNameClick() {
        // The field takes focus first so the keyboard targets it; toggleSoftInput toggles, so a
        // second tap can hide the keyboard again.
        myCenterName.requestFocus();
        InputMethodManager imSvc = (InputMethodManager) myCenterName.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        imSvc.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    @Click
    void mySexClick() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择性别");
        final String sex[] = {"先生", "女士"};
        //    设置单选列表项
        builder.setSingleChoiceItems(sex, select, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                select = which;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label, tag and picture change only on confirm. Index 0 maps to "01.MAN" and
                // any other index to "02.WOMAN".
                myCenterSex.setText(sex[select]);
                if (select == 0) {
                    myCenterSex.setTag("01.MAN");
                    myImage.setBackgroundResource(R.mipmap.myhuaxunda_man);
                } else {
                    myCenterSex.setTag("02.WOMAN");
                    myImage.setBackgroundResource(R.mipmap.myhuaxunda_women);
                }
            }
        });
        // Cancel leaves the label and tag as they were.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    @Click
    void myChangePasswordClick() {
        // Hands the displayed mobile number to the password screen as its mobilePhoneNum extra.
        FindPasswordActivity_.intent(this).mobilePhoneNum(myCenterMobile.getText().toString()).start();
    }

    @Click
    void btnLoginOut() {
        // The logout request carries the same stored basic string as the save request.
        String customerBasicStr = appContext.sharedpreferences.UserBasicStr().get();
        LoginOutRequest loginOutRequest = new LoginOutRequest();
        loginOutRequest.setBasicStr(customerBasicStr);
        mPresenter.userLoginOut(loginOutRequest);
    }
}
