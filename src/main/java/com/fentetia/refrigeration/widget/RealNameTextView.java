/*
 * A badge text view that shows whether the user is verified. setRealName picks the text and the
 * background. A click on the unverified badge opens SelectAuthTypeActivity from the current
 * activity. The view starts in the verified state until a caller changes it.
 */
package com.fentetia.refrigeration.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.SingleClickUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.SelectAuthTypeActivity;

/**
 * func: 用于显示是否实名认证
 */

public class RealNameTextView extends AppCompatTextView implements View.OnClickListener {

    private boolean isRealName = false;

    public RealNameTextView(Context context) {
        this(context, null);
    }

    public RealNameTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealNameTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        // Starts as verified, so a badge whose state is never set shows the verified look and
        // ignores clicks.
        setRealName(true);

        setOnClickListener(this);
    }

    public void setRealName(boolean isRealName) {
        this.isRealName = isRealName;
        // The text color is white in both states; only the background and the text differ.
        setTextColor(getResources().getColor(R.color.white_color));

        if (!isRealName) {
            setBackgroundResource(R.drawable.real_name_shape);
            setText("未认证");
        } else {
            setBackgroundResource(R.drawable.not_real_name_shape);
            setText("已认证");
        }
    }

    public void setRealName(String real_name) {
        // Only exactly "1" means verified; null, empty or any other string, for example "0" or
        // "true", shows unverified.
        if ((!TextUtils.isEmpty(real_name) && "1".equals(real_name))) {
            setRealName(true);
        } else {
            setRealName(false);
        }
    }

    @Override
    public void onClick(View v) {

        // A click for which SingleClickUtils.doubleClick returns true is dropped.
        if (SingleClickUtils.doubleClick(v)) {
            return;
        }

        if (!isRealName) {
            // The activity is started from the one CustomActivityManager reports as current, not
            // from this view's context.
            Activity activity = CustomActivityManager.getScreenManager().currentActivity();
            activity.startActivity(new Intent(activity, SelectAuthTypeActivity.class));
        }
    }
}
