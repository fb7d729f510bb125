/*
 * Callbacks ChannelNoPresenter drives: a result or failure message, plus loading toggles.
 */
package com.brilanix.customer.mvp.channelno;

public interface ChannelNoView {
    void channelNoSuccess(ChannelNoModel model);
    void channelNoFail(String msg);

    void showLoading();

    void hideLoading();
}
