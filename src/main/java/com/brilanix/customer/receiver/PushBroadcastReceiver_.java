/*
 * Subclass that, on each broadcast, sets the parent receiver's app context and database presenter
 * fields and then hands the broadcast to the parent.
 */
package com.brilanix.customer.receiver;

import android.content.Context;
import android.content.Intent;

import com.brilanix.customer.base.AppContext_;
import com.brilanix.customer.presenter.file.DataBasePresenter_;

public final class PushBroadcastReceiver_
  extends PushBroadcastReceiver
{

  @Override
  public void onReceive(Context context, Intent intent) {
    // Fields are set before super.onReceive so the parent's handling finds both of them filled.
    init_(context);
    super.onReceive(context, intent);
  }

  private void init_(Context context) {
    mAppContext = AppContext_.getInstance();
    mDataBasePresenter = DataBasePresenter_.getInstance_(context);
  }

}
