/*
 * Shares one static, insertion-ordered map of ContactsMember by String key across all callers;
 * clear() empties it for everyone, and re-putting a key keeps its first position.
 */
package com.fenneren.api.bean.eventbus;

import com.fenneren.api.bean.ContactsMember;

import java.util.LinkedHashMap;
import java.util.Map;

public class SelectContactMemberEvent {
    private static Map<String, ContactsMember> selectContactMemberMap = new LinkedHashMap<>() ;

    public static Map<String, ContactsMember> getSelectContactMemberMap() {
        return selectContactMemberMap;
    }

    public static void clear() {
        selectContactMemberMap.clear();
    }

}
