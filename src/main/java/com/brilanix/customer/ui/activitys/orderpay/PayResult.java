package com.brilanix.customer.ui.activitys.orderpay;

import android.text.TextUtils;

/**
 * The answer of an Alipay payment, a text of the form
 * {@code resultStatus={9000};memo={...};result={...}} ("9000" = paid).
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // A null or empty answer leaves all three fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // A value may itself hold ';' or braces, so the text is cut only before the next key.
        for (String resultParam : rawResult.split(";(?=(resultStatus|memo|result)=\\{)")) {
            // A part with an unknown key is ignored. A repeated key keeps its last value.
            if (resultParam.startsWith("resultStatus={")) {
                resultStatus = valueOf(resultParam, "resultStatus");
            } else if (resultParam.startsWith("memo={")) {
                memo = valueOf(resultParam, "memo");
            } else if (resultParam.startsWith("result={")) {
                result = valueOf(resultParam, "result");
            }
        }
    }

    /**
     * The text between "key={" and the last "}".
     */
    private String valueOf(String content, String key) {
        // "resultStatus={9000}": the prefix is 14 characters and the last "}" is at 18, so the
        // value is substring(14, 18) = "9000".
        String prefix = key + "={";
        int end = content.lastIndexOf("}");
        // With no closing brace after the prefix (lastIndexOf gives -1), the rest of the part is
        // taken. "memo={}" gives "".
        if (end < prefix.length()) {
            return content.substring(prefix.length());
        }
        return content.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
