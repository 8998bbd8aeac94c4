package com.fentetia.refrigeration.chat;

import android.app.Activity;
import android.view.View;

import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.PublicRoleMemberContactsActivity;
import com.fentetia.refrigeration.ui.SearchContactMemberActivity;
import com.fentetia.refrigeration.ui.SelectAuthTypeActivity;
import com.fentetia.refrigeration.ui.UserInfoOtherActivity;
import com.fentetia.refrigeration.ui.chat.AddFriendSearchActivity;
import com.fentetia.refrigeration.ui.chat.AddNewFriendActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** J54-J57: friends, the address book, contact tags and another user's profile. */
public class ContactsJobsTest extends ChatAppTest {

    @Test
    public void j54AddAFriendFoundByPhone() {
        signIn("13954000002", "周老板", "2");
        Activity hub = chatHub(signIn("13954000001", "吴经理", "2"));
        click(screen(hub), R.id.more_function_layout);
        tap(popup(), "添加新好友");
        tap(screen(opened(AddNewFriendActivity.class)), "搜索");
        View search = screen(opened(AddFriendSearchActivity.class));
        search(search, R.id.content_et, "1395400");
        assertEquals("请输入正确的手机号", lastToast());
        search(search, R.id.content_et, "13954000002");
        UserInfoOtherActivity profile = opened(UserInfoOtherActivity.class);
        tap(screen(profile), "添加到通讯录为好友");
        waitFor("删除联系人", () -> shown(screen(profile), "删除联系人") != null);
        assertEquals("添加好友成功", lastToast());
        assertEquals("13954000002", ((android.widget.TextView) profile.findViewById(R.id.phone_tv)).getText().toString());
    }

    @Test
    public void j55AddDriversFromTheDriverListAndFindThemInTheAddressBook() {
        signIn("13955000001", "赵师傅", "1");
        signIn("13955000002", "钱师傅", "1");
        Activity hub = chatHub(signIn("13955000003", "孙经理", "2"));
        tap(screen(hub), "司机通讯录");
        View drivers = screen(opened(PublicRoleMemberContactsActivity.class));
        for (String driver : new String[]{"赵师傅", "钱师傅"}) {
            tap(row(drivers, driver), "添加");
            waitFor(driver + " added", () -> shown(row(drivers, driver), "已添加") != null);
        }
        row(screen(hub), "赵师傅");
        row(screen(hub), "钱师傅");
        tap(screen(hub), "搜索");
        View search = screen(opened(SearchContactMemberActivity.class));
        search(search, R.id.input_layout, "钱");
        row(search, "钱师傅");
        assertNull(shown(search, "赵师傅"));
        tap(row(search, "钱师傅"), "钱师傅");
        UserInfoOtherActivity profile = opened(UserInfoOtherActivity.class);
        waitFor("the profile", () -> shown(screen(profile), "删除联系人") != null);
        assertNotNull(shown(screen(profile), "鲁B0002 9.6米"));
    }

    @Test
    public void anUncertifiedUserIsSentToCertificationFromTheHub() {
        Activity hub = chatHub(signIn("13954000003", null, null));
        click(screen(hub), R.id.more_function_layout);
        tap(popup(), "添加新好友");
        assertNotNull(opened(SelectAuthTypeActivity.class));
    }
}
