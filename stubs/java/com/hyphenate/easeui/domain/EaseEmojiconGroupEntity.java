// Stand-in for EaseUI (com.hyphenate.easeui.domain.EaseEmojiconGroupEntity): a group of emoticons.
package com.hyphenate.easeui.domain;

import java.util.ArrayList;
import java.util.List;

public class EaseEmojiconGroupEntity {
    private final List<EaseEmojicon> emojiconList;

    /**
     * Only the emoticon list is kept here; EaseUI's group entity also has an icon, a name and a
     * type.
     */
    public EaseEmojiconGroupEntity(List<EaseEmojicon> emojiconList) {
        this.emojiconList = emojiconList == null ? new ArrayList<EaseEmojicon>() : emojiconList;
    }

    public List<EaseEmojicon> getEmojiconList() {
        return emojiconList;
    }
}
