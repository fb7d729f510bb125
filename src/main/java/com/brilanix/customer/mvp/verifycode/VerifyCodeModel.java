package com.brilanix.customer.mvp.verifycode;

import com.brilanix.customer.mvp.other.BaseModel;

/**
 * Reply of party/apply/verifycode; only the envelope is read.
 */
public class VerifyCodeModel extends BaseModel {
}
