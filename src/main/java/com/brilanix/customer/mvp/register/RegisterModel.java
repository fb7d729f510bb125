package com.brilanix.customer.mvp.register;

import com.brilanix.customer.mvp.other.BaseModel;

/**
 * Reply of party/apply/register; only the envelope is read.
 */
public class RegisterModel extends BaseModel {
}
