// Stand-in for EaseUI (com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu): the emoticon panel of
// the chat input, built in code: one tappable entry per emoticon of the groups added. Hidden while
// it has no emoticon.
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

public class EaseEmojiconMenu extends LinearLayout {

    private EaseEmojiconMenuListener listener;

    public EaseEmojiconMenu(Context context) {
        this(context, null);
    }

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setVisibility(GONE);
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    public void addEmojiconGroup(EaseEmojiconGroupEntity group) {
        if (group == null) {
            return;
        }
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (final EaseEmojicon emojicon : group.getEmojiconList()) {
            TextView item = new TextView(getContext());
            // Each entry here is a plain TextView showing the identity code; EaseUI's panel
            // instead pages each group's emoticon icons in a grid, with a tab bar to switch
            // groups.
            item.setText(emojicon.getIdentityCode());
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onExpressionClicked(emojicon);
                    }
                }
            });
            addView(item);
        }
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);
    }
}
