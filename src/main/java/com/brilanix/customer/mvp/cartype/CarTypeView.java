/*
 * Vehicle-type callbacks; CarTypePresenter calls only the result pair, never the loading methods.
 */
package com.brilanix.customer.mvp.cartype;

public interface CarTypeView {
    void getCarTypeSuccess(CarTypeModel model);

    void getCarTypeFail(String msg);

    void showLoading();

    void hideLoading();
}
