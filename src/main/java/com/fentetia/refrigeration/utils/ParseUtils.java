package com.fentetia.refrigeration.utils;

import android.widget.EditText;

/**
 * Number parsing that never throws: blank or malformed input gives 0.
 */
public class ParseUtils {

    public static double parseDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The EditText's trimmed text as a double; 0 when empty or not a number.
     */
    public static double parseEtDouble(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return 0;
        }
        return parseDouble(editText.getText().toString());
    }

    /**
     * Also accepts decimal text, which is truncated: "2.0" gives 2.
     */
    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        String trimmed = value.trim();
        try {
            return Integer.parseInt(trimmed);
        } catch (NumberFormatException e) {
            return (int) parseDouble(trimmed);
        }
    }
}
