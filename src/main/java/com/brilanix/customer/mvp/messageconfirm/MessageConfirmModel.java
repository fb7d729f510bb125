package com.brilanix.customer.mvp.messageconfirm;

import com.brilanix.customer.mvp.other.BaseModel;

/**
 * Reply of bill/comm/messageconfirm; only the envelope is read.
 */
public class MessageConfirmModel extends BaseModel {
}
