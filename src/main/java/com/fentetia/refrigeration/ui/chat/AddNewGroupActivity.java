package com.fentetia.refrigeration.ui.chat;

import android.content.Intent;
import android.os.Bundle;

import com.fenneren.api.bean.eventbus.CancelSelectContactMemberEvent;
import com.fenneren.api.bean.eventbus.SelectContactMemberEvent;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.ui.SelectContactMemberActivity;

import org.greenrobot.eventbus.Subscribe;

/**
 * Starts a new group chat in two steps: the members are picked on SelectContactMemberActivity,
 * which leaves them in SelectContactMemberEvent's shared map, then AddGroupInfoActivity takes the
 * group name and notice and creates the group. This screen only links the two and has no view of
 * its own; it closes when the member pick is confirmed or abandoned.
 */
public class AddNewGroupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventUtils.register(this);
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, SelectContactMemberActivity.class);
            intent.putExtra("title", "选择群成员");
            intent.putExtra("right_title", "下一步");
            startActivity(intent);
        }
    }

    /**
     * The picker posts this on confirm, after the members are in the shared map.
     */
    @Subscribe
    public void onSelectContactMemberEvent(SelectContactMemberEvent event) {
        startActivity(new Intent(this, AddGroupInfoActivity.class));
        finish();
    }

    @Subscribe
    public void onCancelSelectContactMemberEvent(CancelSelectContactMemberEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
    }
}
