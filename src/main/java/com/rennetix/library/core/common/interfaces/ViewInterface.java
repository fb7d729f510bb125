package com.rennetix.library.core.common.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * View 实体类装配接口
 */

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface ViewInterface {
}
