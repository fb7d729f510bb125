package com.brilanix.customer.mvp.useraddress;

import com.brilanix.customer.mvp.other.BaseModel;

/**
 * Reply of party/addr/handle; only the envelope is read.
 */
public class UserAddressAddEditModel extends BaseModel {
}
