/*
 * Splits the auth string on ';' into resultStatus, result and memo, using PayResult.extractValue
 * for each part. It then splits result on '&' and keeps alipay_open_id, auth_code and result_code.
 * Each field stays null when its part is missing, and every field stays null on a null or empty
 * input.
 */
package com.fentetia.refrigeration.alipay;

import android.text.TextUtils;

/**
 * Parses the string AuthTask.auth returns: resultStatus={..};memo={..};result={..}, where result is
 * an "&"-joined list such as success=true&auth_code=..&result_code=200&alipay_open_id=..&user_id=...
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param removeBrackets strip the double quotes around the values inside result
     */
    public AuthResult(String rawResult, boolean removeBrackets) {
        // An empty or null input returns before any parsing, leaving all six fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = PayResult.extractValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = PayResult.extractValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = PayResult.extractValue(resultParam, "memo");
            }
        }
        // Without a result part there is nothing to split, so the three result fields stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String value : result.split("&")) {
            if (value.startsWith("alipay_open_id")) {
                alipayOpenId = getValue("alipay_open_id=", value, removeBrackets);
            } else if (value.startsWith("auth_code")) {
                authCode = getValue("auth_code=", value, removeBrackets);
            } else if (value.startsWith("result_code")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            }
        }
    }

    /**
     * Cuts the header off by its length, e.g. "result_code=200" with header "result_code=" gives
     * "200"; data is expected to start with the header.
     */
    private static String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        // The length check leaves a lone '"' as it is, while "\"abc\"" becomes abc.
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}"
                + " auth_code=" + authCode + " alipay_open_id=" + alipayOpenId;
    }
}
