// Stand-in for EaseUI (com.hyphenate.easeui.model.EmojiconExampleGroupData): the example emoticon
// group. Its pictures are not part of this stand-in, so the group is empty.
package com.hyphenate.easeui.model;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

import java.util.ArrayList;

public class EmojiconExampleGroupData {

    private static final EaseEmojiconGroupEntity DATA = new EaseEmojiconGroupEntity(new ArrayList<EaseEmojicon>());

    public static EaseEmojiconGroupEntity getData() {
        return DATA;
    }
}
