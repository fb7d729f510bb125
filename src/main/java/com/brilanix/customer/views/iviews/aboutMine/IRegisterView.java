/*
 * Registration view hook for showing a network error message.
 */
package com.brilanix.customer.views.iviews.aboutMine;

import com.brilanix.customer.views.iviews.base.IBaseView;

public interface IRegisterView extends IBaseView {
    void showNetError( String msg );
}
