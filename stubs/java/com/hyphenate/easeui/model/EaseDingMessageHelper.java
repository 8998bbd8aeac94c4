// Stand-in for EaseUI (com.hyphenate.easeui.model.EaseDingMessageHelper): group read-receipt ("ding")
// records, kept per message id in memory.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseDingMessageHelper {

    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    /** message id -> accounts that acknowledged it */
    private final Map<String, List<String>> ackUsers = new HashMap<>();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /** Drops the records of a deleted message. */
    public synchronized void delete(EMMessage message) {
        if (message != null) {
            ackUsers.remove(message.getMsgId());
        }
    }
}
