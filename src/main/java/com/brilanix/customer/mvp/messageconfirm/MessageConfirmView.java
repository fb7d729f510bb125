/*
 * Callbacks the message-confirm screen implements: loading toggles, success with the response and
 * the bill it concerns, and failure with a text message.
 */
package com.brilanix.customer.mvp.messageconfirm;

import com.brilanix.customer.mvp.mainmodel.BillMessageModel;

public interface MessageConfirmView
{

    void showLoading();

    void hideLoading();

    void messageConfirmSuccess(MessageConfirmModel model,BillMessageModel billMessageModel);

    void messageConfirmFail(String message);

}
