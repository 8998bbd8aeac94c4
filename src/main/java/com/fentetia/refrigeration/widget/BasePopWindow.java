package com.fentetia.refrigeration.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fentetia.refrigeration.R;

/**
 * Base for the app's popup windows: full width, as tall as its content, focusable, closed by a tap
 * outside or Back. Subclasses set the content view. Windows that come up from the bottom
 * (fromBottom, the default) slide in; the others appear in place.
 */
public abstract class BasePopWindow extends PopupWindow {

    protected Context mContext;

    public BasePopWindow(Context context) {
        super(context);
        mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for outside taps and Back to dismiss the window.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        if (fromBottom()) {
            setAnimationStyle(R.style.bottom_to_up);
        }
    }

    /**
     * Called from the constructor, so an override must not read subclass fields.
     */
    protected boolean fromBottom() {
        return true;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Shows the window docked at the bottom of the activity's window.
     */
    public void showFromBottom(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
