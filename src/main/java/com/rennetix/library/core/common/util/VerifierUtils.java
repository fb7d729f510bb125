/*
 * Normalises possibly missing values to defaults through one eagerly created shared instance: null
 * or empty strings become "", a null Long becomes 0 and a null Date becomes "", while a non-empty
 * string can get a task-name prefix.
 */
package com.rennetix.library.core.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VerifierUtils {

    private static VerifierUtils ourInstance = new VerifierUtils();

    public static VerifierUtils getInstance() {
        return ourInstance;
    }

    private VerifierUtils() {
    }

    public String verifierString(String target) {
        String result = "";
        if (!StringUtils.isEmpty(target)) {
            result = target;
        }
        return result;
    }

    /**
     * When both are non-empty, target "A" with taskName "B:" gives "B:A"; a non-empty target with
     * an empty taskName gives target alone; an empty target gives "" whatever taskName holds.
     */
    public String verifierString(String target, String taskName) {
        String result = "";
        if (StringUtils.isNotEmpty(target) && StringUtils.isNotEmpty(taskName)) {
            result = String.format("%s%s", taskName, target);
        } else {
            if (!(StringUtils.isNotEmpty(target) && StringUtils.isEmpty(taskName))) {
                result = "";
            } else {
                result = target;
            }
        }
        return result;
    }

    //验证date 格式
    public String verifierDate(Date target, SimpleDateFormat defaultDateFormat) {
        String result = "";
        // A null date returns "" without touching the format, and otherwise defaultDateFormat
        // alone decides the output.
        if (!TimeUtils.isNull(target)) {
            result = TimeUtils.dateTimeToString2(target, defaultDateFormat);
        }
        return result;
    }

    public Long verifierLong(Long target) {
        Long result;
        if (target == null) {
            result = 0L;
        } else {
            result = target;
        }
        return result;
    }

}
