/*
 * Screen for cancelling an order. On start it asks the presenter for the list of closing causes,
 * and the reply replaces closedCauseList. Tapping the cause field builds a popup from that list,
 * and picking an item stores its display name as the field text and its code in the field tag. The
 * OK button sends a scattered-order or a car-order cancel request, chosen by the type extra. It
 * sends the free-text reason and the tag code with it. On success the screen returns RESULT_OK and
 * closes.
 */
package com.brilanix.customer.views.activitys.aboutMine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brilanix.customer.R;
import com.brilanix.customer.base.AppContext;
import com.brilanix.customer.base.BaseActivity;
import com.brilanix.customer.model.request.BasicStrRequest;
import com.brilanix.customer.model.request.aboutMine.CancelMyCarOrderRequset;
import com.brilanix.customer.model.request.aboutMine.CancelMyScatteredOrderRequest;
import com.brilanix.customer.model.response.aboutMine.GetOrderClosedCauseResponse;
import com.brilanix.customer.presenter.aboutMine.CancelOrderPresenter;
import com.brilanix.customer.views.iviews.aboutMine.ICancelOrderView;
import com.rennetix.library.view.dialog.BCatProgressDialog;
import com.rennetix.library.view.dialog.GeneralToast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_aboutmine_cancelorder)
public class CancelOrderActivity extends BaseActivity implements ICancelOrderView {
  @App
  AppContext appContext;

  @ViewById
  Toolbar toolbar;

  @ViewById
  TextView tvTitle;

  @Bean
  CancelOrderPresenter presenter;

  @ViewById
  TextView cancelCause;

  @ViewById
  EditText reason;

  @Extra
  String orderId;

  /**
   * Holds 0 for a scattered order and 1 for a car order; any other value makes btnOk send nothing.
   */
  @Extra
  int type;

  /**
   * Starts empty, so opening the popup before the causes arrive shows an empty menu.
   */
  Collection<GetOrderClosedCauseResponse> closedCauseList = new ArrayList<GetOrderClosedCauseResponse>();

  @AfterViews
  @Override
  public void initView() {
    setToolbar(toolbar);
    setTitleView(tvTitle);
    initToolBar("取消原因", 0, 0, true);
    presenter.init(this);
    mProgressDialog = new BCatProgressDialog(this);


    BasicStrRequest request = new BasicStrRequest();
    request.setBasicStr(appContext.sharedpreferences.UserBasicStr().get());
    // The reply comes back later through onReturnOrderClosedCause.
    presenter.getOrderClosedCause(request);
    // Default cause code, so btnOk has a code to send even if the user never opens the menu.
    cancelCause.setTag("03.NoShipper");
  }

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
  @UiThread
  public void setError(String message) {
    GeneralToast.ok(this, message);
  }

  @Override
  @UiThread
  public void netNoticeSuccess(int flag) {
    Intent intent = new Intent();
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  @UiThread
  public void onReturnOrderClosedCause(Collection<GetOrderClosedCauseResponse> response)
  {
    // The list object from the presenter is kept as it is, not copied.
    closedCauseList = response;
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Click
  void cancelCause()
  {
    PopupMenu popup = new PopupMenu(this, cancelCause);
    popup.getMenu().setGroupCheckable(0,true,true);
    // Each item's id and order equal its position, which is also its code's index in typeList. For
    // causes [A, B], picking B gives id 1, and typeList.get(1) is B's code.
    int menuIndex = 0;
    final List<String> typeList = new ArrayList<String>();
    for (GetOrderClosedCauseResponse info : closedCauseList) {
      popup.getMenu().add(0, menuIndex, menuIndex, info.getName().toString()).setTitleCondensed(info.getName());
      typeList.add(info.getCode().toString());
      menuIndex++;
    }
    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            cancelCause.setText(item.getTitle());
            // The tag, not the text, holds the code that btnOk sends.
            cancelCause.setTag(typeList.get(item.getItemId()));
            return false;
        }
    });

    popup.show();
  }

  @Click
  void btnOk()
  {
    if (type == 0) {
      CancelMyScatteredOrderRequest request = new CancelMyScatteredOrderRequest();
      request.setBasicStr(appContext.sharedpreferences.UserBasicStr().get());
      request.setOrderNo(orderId);
      // The reason is sent as typed, even when empty.
      request.setClosedReason(reason.getText().toString());
      // Sends the picked code, or "03.NoShipper" if nothing was picked.
      request.setClosedType(cancelCause.getTag().toString());
      presenter.cancelMyScatteredOrder(request);
    }
    else if(type == 1){
      CancelMyCarOrderRequset request = new CancelMyCarOrderRequset();
      request.setBasicStr(appContext.sharedpreferences.UserBasicStr().get());
      // Car orders send the same orderId extra, but as a waybill number.
      request.setWaybillNo(orderId);
      request.setClosedReason(reason.getText().toString());
      request.setClosedType(cancelCause.getTag().toString());
      presenter.cancelMyCarOrder(request);
    }
  }
}
