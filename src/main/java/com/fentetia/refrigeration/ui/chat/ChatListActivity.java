/*
 * Shows the chat list by placing a ChatUserFragment in the container of the shared contact-list
 * layout; all the list behaviour lives in that fragment.
 */
package com.fentetia.refrigeration.ui.chat;

import android.os.Bundle;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.ChatUserFragment;

public class ChatListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        addFragment(R.id.content_container, new ChatUserFragment());
    }

}
