/*
 * Subclass that runs each of the three address operations on a BackgroundExecutor task by calling
 * the matching super method, so callers return at once. The network call and view callbacks then
 * happen on the executor's thread. getInstance_ is the only way to build one, and its constructor
 * loads the application singleton into mAppContext. rebind swaps the context and reloads that
 * singleton. The view must still be attached through init before any request.
 */
package com.brilanix.customer.presenter.aboutMine;

import android.content.Context;

import com.brilanix.customer.model.request.aboutMine.DeleteAddressRequest;
import com.brilanix.customer.model.request.aboutMine.SetUserDefaultAddressRequest;
import com.brilanix.customer.model.request.aboutMine.UserAddressRequest;

import org.androidannotations.api.BackgroundExecutor;

public final class UserAddressListFragPressenter_
    extends UserAddressListFragPressenter
{

    private Context context_;

    private UserAddressListFragPressenter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a separate instance; nothing ties two calls together.
     */
    public static UserAddressListFragPressenter_ getInstance_(Context context) {
        return new UserAddressListFragPressenter_(context);
    }

    /**
     * Sets the network client field read by all three base methods.
     */
    private void init_() {
        mAppContext = com.brilanix.customer.base.AppContext_.getInstance();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void getUserAddress(final UserAddressRequest request) {
        // Queues the load; the caller's thread does not wait for the list.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    UserAddressListFragPressenter_.super.getUserAddress(request);
                } catch (Throwable e) {
                    // Throwables escaping the base method, such as from showProgress, go to the
                    // default uncaught handler instead of ending the worker silently.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void deleteAddress(final DeleteAddressRequest request) {
        // Same wrapping as getUserAddress; because each call is a separate task, a delete and a
        // default change can be in flight together.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    UserAddressListFragPressenter_.super.deleteAddress(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    public void setUserDefaultAddress(final SetUserDefaultAddressRequest request) {
        // Same wrapping as getUserAddress.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    UserAddressListFragPressenter_.super.setUserDefaultAddress(request);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
