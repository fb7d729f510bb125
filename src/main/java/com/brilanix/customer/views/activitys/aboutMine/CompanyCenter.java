/*
 * Company details screen. initView copies six fields of the company record passed in the
 * "companyInfo" extra into text views. The logout button sends a logout request built from the
 * stored user basic string through the presenter. In netNoticeSuccess, a flag of 0 clears the
 * auto-login and login flags in shared preferences. Every flag then returns RESULT_OK and closes
 * the screen.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.request.aboutMine.LoginOutRequest;
import com.brilanix.customer.model.response.aboutMine.CompanyInfoResponse;
import com.brilanix.customer.presenter.aboutMine.CompanyCenterPresenter;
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

@EActivity(R.layout.activity_aboutmine_companycenter)
public  class CompanyCenter extends BaseActivity implements IBaseView {
  @App
  AppContext appContext;

  @Bean
  CompanyCenterPresenter mPresenter;

  @ViewById
  Toolbar toolbar;

  @ViewById
  TextView tvTitle;

  @ViewById
  TextView companyName;

  @ViewById
  TextView companyID;

  @ViewById
  TextView companyAddress;

  @ViewById
  TextView companyMobile;

  @ViewById
  TextView companyOpenAddress;

  @ViewById
  TextView companyAccount;

  /**
   * initView reads this record without a null check, so the extra must be supplied when starting
   * the screen.
   */
  @Extra("companyInfo")
  CompanyInfoResponse companyInfo;
  @AfterViews
  @Override
  public void initView() {

    setToolbar(toolbar);
    setTitleView(tvTitle);
    initToolBar("公司信息", 0, 0, true);
    mPresenter.init(this);
    this.mProgressDialog = new BCatProgressDialog(this);

    companyName.setText(companyInfo.getCorpName());
    // The tax code is shown in companyID and the deposit bank in companyOpenAddress.
    companyID.setText(companyInfo.getTaxCode());
    companyAddress.setText(companyInfo.getAddress());
    companyMobile.setText(companyInfo.getTel());
    companyOpenAddress.setText(companyInfo.getDepositBank());
    companyAccount.setText(companyInfo.getBankAccount());
  }

  @Override
  @UiThread
  public void showProgress() {
      this.mProgressDialog.show();
  }

  @Override
  @UiThread
  public void hideProgress() {
      this.mProgressDialog.dismiss();
  }

  @Override
  @UiThread
  public void setError(String message) {
    GeneralToast.ok(this, message);
  }

  @Override
  @UiThread
  public void netNoticeSuccess(int flag)
  {
    // Only flag 0 clears the stored login state; any other flag still returns RESULT_OK and closes
    // the screen.
    if (flag ==0){
      appContext.sharedpreferences.IsAutoLogin().put(false);
      appContext.sharedpreferences.IsLogin().put(false);
    }
    Intent intent = new Intent();
    setResult(RESULT_OK, intent);
    finish();
  }


  @Override
  public Context getContext() {
    return this;
  }

  @Click
  void btnLoginOut()
  {
    String basicStr = appContext.sharedpreferences.UserBasicStr().get();
    LoginOutRequest request = new LoginOutRequest();
    request.setBasicStr(basicStr);
    // The result arrives later through netNoticeSuccess or setError.
    mPresenter.userLoginOut(request);
  }
}
