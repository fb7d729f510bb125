/*
 * Subclass that fills the interceptor's app context and context fields and routes showError onto
 * the main thread. getInstance_ builds a new instance on every call. rebind swaps the context and
 * fills the fields again.
 */
package com.brilanix.customer.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brilanix.customer.base.AppContext_;

public final class CustomerHttpRequsetInterceptor_
  extends CustomerHttpRequsetInterceptor
{

  private Context context_;
  /**
   * Bound to the main looper, so runnables posted by showError run on the UI thread whatever
   * thread calls it.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());

  private CustomerHttpRequsetInterceptor_(Context context) {
    context_ = context;
    init_();
  }

  public static CustomerHttpRequsetInterceptor_ getInstance_(Context context) {
    return new CustomerHttpRequsetInterceptor_(context);
  }

  private void init_() {
    appContext = AppContext_.getInstance();
    context = context_;
  }

  public void rebind(Context context) {
    context_ = context;
    // Runs the field setup again so the parent's context field follows the new context.
    init_();
  }

  @Override
  public void showError(final String errError) {
    handler_.post(new Runnable() {


      @Override
      public void run() {
        CustomerHttpRequsetInterceptor_.super.showError(errError);
      }
    });
  }

}
