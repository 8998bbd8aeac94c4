// Stand-in for EaseUI (com.hyphenate.easeui.utils.EaseUserUtils): sender profiles. A message's sender
// is read from the "name" attribute the app stamps on messages and remembered by account id.
package com.hyphenate.easeui.utils;

import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

public class EaseUserUtils {

    private static final Map<String, EaseUser> USERS = new HashMap<>();

    /** The profile last seen for that account, or null. */
    public static synchronized EaseUser getUserInfo(String username) {
        return username == null ? null : USERS.get(username);
    }

    /** The sender of the message, named from its "name" attribute when it has one. */
    public static synchronized EaseUser getUserInfo(EMMessage message) {
        if (message == null) {
            return null;
        }
        String from = message.getFrom();
        EaseUser user = from == null ? null : USERS.get(from);
        if (user == null) {
            user = new EaseUser(from);
        }
        String name = message.getStringAttribute("name", null);
        if (!TextUtils.isEmpty(name)) {
            user.setNickname(name);
            if (from != null) {
                USERS.put(from, user);
            }
        }
        return user;
    }
}
