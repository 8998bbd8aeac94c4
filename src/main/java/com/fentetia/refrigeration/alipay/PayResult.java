/*
 * Splits the pay string on ';' and stores the value of each resultStatus, result and memo part.
 * The static extractValue, which AuthResult also uses, does the cutting.
 */
package com.fentetia.refrigeration.alipay;

import android.text.TextUtils;

/**
 * Parses the string PayTask.pay returns, of the form
 * resultStatus={9000};memo={...};result={...}. Missing parts stay null.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = extractValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = extractValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = extractValue(resultParam, "memo");
            }
        }
    }

    /**
     * The text between "key={" and the last "}", e.g. "9000" from "resultStatus={9000}".
     */
    static String extractValue(String content, String key) {
        String prefix = key + "={";
        // Returns null when the part lacks "key={", e.g. "memo=abc".
        int start = content.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        // The last '}' is used, so braces inside the value stay: "result={a{b}}" gives "a{b}".
        int end = content.lastIndexOf("}");
        // With no closing brace after the value, the rest of the part is returned, e.g.
        // "memo={abc" gives "abc".
        if (end < start) {
            return content.substring(start);
        }
        return content.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
