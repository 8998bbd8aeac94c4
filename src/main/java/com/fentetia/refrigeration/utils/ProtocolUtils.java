package com.fentetia.refrigeration.utils;

import android.text.Html;

/**
 * Turns the agreement text the server sends into plain text for a TextView.
 */
public class ProtocolUtils {

    /**
     * Escaped line breaks ("\n" written as two characters) become real ones. Text with HTML tags
     * is rendered to plain text, keeping paragraph and line breaks. Null gives "".
     */
    public static String getProtocolContent(String content) {
        if (content == null) {
            return "";
        }
        String text = content.replace("\\r\\n", "\n").replace("\\n", "\n");
        if (text.contains("<") && text.contains(">")) {
            // Html drops plain newlines, so they are turned into <br> first.
            text = Html.fromHtml(text.replace("\r\n", "\n").replace("\n", "<br>")).toString();
        }
        return text.trim();
    }
}
