/*
 * Personal center callbacks, each handing the view one response object: user info, company info or
 * bill amount. They are separate methods, so each part can be delivered on its own.
 */
package com.brilanix.customer.views.iviews.aboutMine;

import com.brilanix.customer.model.response.aboutMine.CompanyInfoResponse;
import com.brilanix.customer.model.response.aboutMine.GetCorpBillAmountResponse;
import com.brilanix.customer.model.response.aboutMine.UserInfoResponse;
import com.brilanix.customer.views.iviews.base.IBaseView;

public interface IPersonCenterView extends IBaseView {
    void onReturnUserInfo(UserInfoResponse userInfoResponse);

    void onReturnCompanyInfo(CompanyInfoResponse companyInfoResponse);

    void onReturnCorpBillAmount(GetCorpBillAmountResponse corpBillAmountResponse);
}
