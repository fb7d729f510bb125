/*
 * About screen. It sets the toolbar title, and each of its three click handlers opens the web
 * screen with a page address passed through ServerSetting.url and a page title. The extras use the
 * keys in TextConstant. The progress and error callbacks drive a progress dialog and a toast.
 * netNoticeSuccess does nothing here.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.utils.ServerSetting;
import com.brilanix.customer.utils.TextConstant;
import com.brilanix.customer.views.activitys.webView.WebActivity_;
import com.brilanix.customer.views.iviews.base.IBaseView;
import com.rennetix.library.core.common.util.IntentUtils;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_aboutmine_about_huaxunda)
public  class AboutHuaxunda extends BaseActivity implements IBaseView {
  @App
  AppContext appContext;

  @ViewById
  Toolbar toolbar;

  @ViewById
  TextView tvTitle;

  @AfterViews
  @Override
  public void initView() {

    setToolbar(toolbar);
    setTitleView(tvTitle);
    initToolBar("关于示例物流", 0, 0, true);
    // showProgress and hideProgress use this dialog, so it must be created before any progress
    // callback arrives.
    this.mProgressDialog = new BCatProgressDialog(this);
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
  public void netNoticeSuccess(int flag) {

  }

  @Override
  public Context getContext() {
    return this;
  }

  /**
   * With no id given, the handler is bound to the view whose id matches the method name,
   * CompanyIntrodution.
   */
  @Click
  void CompanyIntrodution()
  {
    Intent intent = new Intent(this, WebActivity_.class);
    // The address and title go in as extras under the two TextConstant keys.
    intent.putExtra(TextConstant.WEBSITE_URL_KEY, ServerSetting.url("http://shipperdemo.freight-company.example/page/intro.html"));
    intent.putExtra(TextConstant.TITLE_NAME, "示例物流公司介绍");
    IntentUtils.startActivity(this, intent);
  }

  /**
   * Bound by name to the CompanyAgreement view; it opens the service agreement page.
   */
  @Click
  void CompanyAgreement()
  {
    Intent intent = new Intent(this, WebActivity_.class);
    intent.putExtra(TextConstant.WEBSITE_URL_KEY, ServerSetting.url("http://shipperdemo.freight-company.example/page/protocol.html"));
    intent.putExtra(TextConstant.TITLE_NAME, "示例物流服务协议");
    IntentUtils.startActivity(this, intent);
  }
  /**
   * Bound by name to the CompanyHelp view; it opens the help page.
   */
  @Click
  void CompanyHelp()
  {
    Intent intent = new Intent(this, WebActivity_.class);
    intent.putExtra(TextConstant.WEBSITE_URL_KEY, ServerSetting.url("http://shipperdemo.freight-company.example/page/help.html"));
    intent.putExtra(TextConstant.TITLE_NAME, "示例物流帮助中心");
    IntentUtils.startActivity(this, intent);
  }
}
