package com.brilanix.customer.presenter.file;

import android.support.annotation.Nullable;

import com.brilanix.customer.model.PushMessageViewModel;
import com.brilanix.customer.model.realm.PushMessage;
import com.rennetix.library.core.common.util.StringUtils;
import com.rennetix.library.core.common.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collection;

import org.androidannotations.annotations.EBean;

/**
 * Mapper class used to transform {@link PushMessage} to {@link PushMessageViewModel} in the
 * presentation layer.
 */
@EBean(scope = EBean.Scope.Singleton)
public class MessageEntityDataMapper {

    /**
     * Transform a Collection of {@link PushMessage} into a Collection of {@link PushMessageViewModel}.
     *
     * @param pushMessageCollection Objects to be transformed.
     * @return List of {@link PushMessageViewModel}.
     */
    public Collection<PushMessageViewModel> transform(Collection<PushMessage> pushMessageCollection) {
        Collection<PushMessageViewModel> pushMessageViewModelCollection;

        // A null input gives an empty list rather than null, so callers can iterate without
        // checking.
        if (pushMessageCollection == null) {
            pushMessageViewModelCollection = new ArrayList<>();
        } else {
            pushMessageViewModelCollection = new ArrayList<>();
            for (PushMessage pushMessage : pushMessageCollection) {
                // Null elements map to null entries, so the output may contain nulls.
                pushMessageViewModelCollection.add(transform(pushMessage));
            }
        }

        return pushMessageViewModelCollection;
    }

    /**
     * Transform a {@link PushMessage} into an {@link PushMessageViewModel}.
     *
     * @param pushMessage Object to be transformed.
     * @return {@link PushMessageViewModel}.
     */
    public PushMessageViewModel transform(@Nullable PushMessage pushMessage) {
        // Returns null for a null input. Otherwise empty message and title become "" and the
        // create time is formatted by TimeUtils.getTime. Handle type, handle number and mobile are
        // not copied.
        PushMessageViewModel pushMessageViewModel = null;

        if (pushMessage == null) {
            pushMessageViewModel = null;
        } else {
            pushMessageViewModel = new PushMessageViewModel();
            pushMessageViewModel.setMessage(StringUtils.isNotEmpty(pushMessage.getMessage()) ? pushMessage.getMessage() : "");
            pushMessageViewModel.setCreateDate(TimeUtils.getTime(pushMessage.getCreateDate()));
            pushMessageViewModel.setHandleTitle(StringUtils.isNotEmpty(pushMessage.getTitle()) ? pushMessage.getTitle() : "");
        }

        return pushMessageViewModel;
    }
}
