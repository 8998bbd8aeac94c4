/*
 * Long-press menu for a chat message: onCreate picks a menu layout from the message type and its
 * call and expression attributes, and hides the forward and recall entries. It then wires each
 * button it finds to ContextMenuListener. Each button's handler calls the listener and then
 * dismisses the dialog. setMessage must be called before the dialog is first shown, because
 * onCreate reads the message. A touch that no child view consumes closes the dialog.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;

public class ContextMenuDialog extends AlertDialog {

    private EMMessage message;
    private ContextMenuListener mMenuListener;

    public void setMessage(EMMessage message) {
        this.message = message;
    }

    public void setMenuListener(ContextMenuListener menuListener) {
        this.mMenuListener = menuListener;
    }

    public ContextMenuDialog(Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null message here throws, so the message must be set before show().
        EMMessage.Type type = message.getType();
        if (type == EMMessage.Type.TXT) {
            // Video and voice call records reuse the location menu layout.
            if (message.getBooleanAttribute("is_video_call", false) || message.getBooleanAttribute("is_voice_call", false)) {
                setContentView(R.layout.em_context_menu_for_location);
            } else {
                // Large expression messages get the image menu instead of the text menu.
                if (message.getBooleanAttribute("em_is_big_expression", false)) {
                    setContentView(R.layout.em_context_menu_for_image);
                } else {
                    setContentView(R.layout.em_context_menu_for_text);
                }
            }
        } else if (type == EMMessage.Type.LOCATION) {
            setContentView(R.layout.em_context_menu_for_location);
        } else if (type == EMMessage.Type.IMAGE) {
            setContentView(R.layout.em_context_menu_for_image);
        } else if (type == EMMessage.Type.VOICE) {
            setContentView(R.layout.em_context_menu_for_voice);
        } else if (type == EMMessage.Type.VIDEO) {
            setContentView(R.layout.em_context_menu_for_video);
        } else if (type == EMMessage.Type.FILE) {
            // File messages reuse the location layout; other types set no layout, so the lookups
            // below find nothing.
            setContentView(R.layout.em_context_menu_for_location);
        }
        // Hidden regardless of layout; its listener is still attached below, but a GONE view
        // cannot be tapped.
        View mForwardView = findViewById(R.id.forward);
        if (mForwardView != null)
            mForwardView.setVisibility(View.GONE);

        View mRecallView = findViewById(R.id.recall);
        if (mRecallView != null)
            mRecallView.setVisibility(View.GONE);

        // With no listener the menu still appears, but its buttons do nothing.
        if (mMenuListener == null)
            return;

        setOnClickListener(R.id.copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuListener.copy();
                dismiss();
            }
        });
        setOnClickListener(R.id.delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuListener.delete();
                dismiss();
            }
        });
        setOnClickListener(R.id.forward, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuListener.forward();
                dismiss();
            }
        });
        setOnClickListener(R.id.recall, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuListener.recall();
                dismiss();
            }
        });
    }

    /**
     * Skips ids the chosen layout lacks, since the layouts contain different buttons.
     */
    private void setOnClickListener(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null)
            view.setOnClickListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes, such as taps outside the buttons, close the menu
        // and are consumed.
        dismiss();
        return true;
    }

    public interface ContextMenuListener {
        void copy();

        void delete();

        void forward();

        void recall();
    }
}
