/*
 * One callback that hands the view a version number string.
 */
package com.brilanix.customer.views.iviews;

import com.brilanix.customer.views.iviews.base.IBaseView;

public interface IUpdateAppView extends IBaseView {

    void noticeAddressSuccess(String versionNo);
}
