/*
 * Shows a popup menu 200dp wide whose three rows open the add-friend, add-group and group-search
 * screens after a chat permission check. The constructor inflates and binds the layout, and
 * onDismiss unbinds it.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.DpUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.chat.AddNewFriendActivity;
import com.fentetia.refrigeration.ui.chat.AddNewGroupActivity;
import com.fentetia.refrigeration.ui.chat.SearchGroupChatActivity;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.BasePopWindow;

public class ContactFunctionWindow extends BasePopWindow implements PopupWindow.OnDismissListener {
    public ContactFunctionWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.window_contact_function_layout, null);
        setContentView(view);
        setWidth(DpUtils.dp2px(200, context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binds against the inflated view, because the popup itself is neither an activity nor a
        // view that ButterKnife can search.
        ButterKnife.bind(this, view);
        setOnDismissListener(this);
    }

    public void onViewClicked(View view) {
        // When the check fails, the menu just closes and opens nothing.
        if (!UserUtils.chatCheckAuthVip()) {
            dismiss();
            return;
        }
        // Screens are started from the current foreground activity that CustomActivityManager
        // reports, not from the context given to the constructor.
        Activity context = CustomActivityManager.getScreenManager().currentActivity();
        switch (view.getId()) {
            case R.id.add_new_friend_layout:
                context.startActivity(new Intent(context, AddNewFriendActivity.class));
                break;
            case R.id.add_new_group_layout:
                context.startActivity(new Intent(context, AddNewGroupActivity.class));
                break;
            case R.id.search_group_layout:
                context.startActivity(new Intent(context, SearchGroupChatActivity.class));
                break;
        }
        // Any tap that passes the check also closes the menu after starting its screen.
        dismiss();
    }

    @Override
    public void onDismiss() {
        ButterKnife.unbind(this);
    }
}
