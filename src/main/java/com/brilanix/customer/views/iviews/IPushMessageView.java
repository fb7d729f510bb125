/*
 * Callbacks through which the push-message view receives either the stored messages or an error
 * text.
 */
package com.brilanix.customer.views.iviews;

import com.brilanix.customer.model.realm.PushMessage;
import com.brilanix.customer.views.iviews.base.IBaseView;

import java.util.Collection;

/**
 * 推送消息 接口
 */
public interface IPushMessageView extends IBaseView {
    void onPushListSuccess(Collection<PushMessage> data);

    void onPushListError(String msg);
}
