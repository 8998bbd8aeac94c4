/*
 * Movement method that keeps clickable spans in a TextView working while passing taps on plain
 * text to the enclosing layout; one lazily created instance is shared.
 */
package com.fenneren.thirdpartlibrary.common.utils;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

/**
 *
 * 自定义文本点击处理方式
 */
public class CustomLinkMovementMethod extends LinkMovementMethod{

    private static CustomLinkMovementMethod sInstance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result = super.onTouchEvent(widget, buffer, event);

        // 解决点击事件冲突
        // 如果 ACTION_UP 的消息不是由 ClickableSpan 相关方法处理的消息，改为把消息转给 ViewParent 处理
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            // The parent's performClick result becomes the return value, so a parent with no click
            // listener leaves the tap reported as unhandled.
            ViewParent viewParent = widget.getParent();
            if (viewParent instanceof ViewGroup) {
                return ((ViewGroup) widget.getParent()).performClick();
            }
        }
        return result;
    }

    public static CustomLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new CustomLinkMovementMethod();
        }
        return sInstance;
    }
}
