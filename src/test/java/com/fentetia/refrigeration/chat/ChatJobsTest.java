/*
 * Tests the chat hub and group jobs by signing several users in and out on one device and checking
 * what each of them then sees. Each test uses its own block of mobiles so the backend users it
 * creates stay separate from other tests. Contacts have to be added through `addDrivers` before
 * `chatWith` or `createGroup` can find their rows. The helpers build on one another: `createGroup`
 * picks contacts, names the group and waits for the group chat, while `send`, `sendPicture` and
 * `pictureShown` act on or inspect the chat screen. `tapTile`, `tapSwitch` and `badge` reach
 * widgets that have no text to tap.
 */
package com.fentetia.refrigeration.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.fenneren.api.bean.GroupMember;
import com.fentetia.refrigeration.R;
import com.suke.widget.SwitchButton;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.UserInfoOtherActivity;
import com.fentetia.refrigeration.ui.SelectContactMemberActivity;
import com.fentetia.refrigeration.ui.chat.AddGroupInfoActivity;
import com.fentetia.refrigeration.ui.chat.AddNewGroupActivity;
import com.fentetia.refrigeration.ui.chat.ChangeGroupNameActivity;
import com.fentetia.refrigeration.ui.chat.ChangeGroupNoticeActivity;
import com.fentetia.refrigeration.ui.chat.ChatActivity;
import com.fentetia.refrigeration.ui.chat.DelGroupMemberActivity;
import com.fentetia.refrigeration.ui.chat.GroupMemberActivity;
import com.fentetia.refrigeration.ui.chat.GroupSettingActivity;
import com.fentetia.refrigeration.ui.chat.SelectNewGroupManagerActivity;
import com.fentetia.refrigeration.ui.chat.GroupInfoActivity;
import com.fentetia.refrigeration.ui.chat.MyGroupActivity;
import com.fentetia.refrigeration.ui.chat.SearchGroupChatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat hub, one-to-one and group chats, managing, finding, joining and creating groups. */
public class ChatJobsTest extends ChatAppTest {

    @Test
    public void theHubListsContactsAndConversationsAndMineShowsTheUnreadCount() {
        // The driver signs in first so that the backend creates and certifies the user before the
        // manager looks for 林师傅 in the driver list.
        signIn("13948000001", "林师傅", "1");
        Activity hub = chatHub(signIn("13948000002", "黄经理", "2"));
        addDrivers(hub, "林师傅");
        send(chatWith(hub, "林师傅"), "明天有车吗");
        send(chatWith(hub, "林师傅"), "青岛到上海");

        // Signing in again as the driver signs the manager out. After the two messages, the 我的 tab
        // should show a badge of "2".
        MainActivity main = signIn("13948000001", "林师傅", "1");
        tap(screen(main), "我的");
        waitFor("the badge", () -> "2".equals(badge(main)));
        Activity driverHub = chatHub(main);
        tap(screen(driverHub), "单聊");
        tap(listRow(screen(driverHub), "黄经理 (2)"), "黄经理 (2)");
        View chat = screen(open(ChatActivity.class));
        listRow(chat, "明天有车吗");
        listRow(chat, "青岛到上海");
        // A fresh main screen is built after the chat has been read, and its badge must now be
        // hidden, so `badge` returns null.
        MainActivity back = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(screen(back), "我的");
        assertNull(badge(back));
    }

    @Test
    public void chatOneToOneWithTextAndAPictureBothWays() throws Exception {
        signIn("13949000001", "林师傅", "1");
        Activity hub = chatHub(signIn("13949000002", "黄经理", "2"));
        addDrivers(hub, "林师傅");
        ChatActivity chat = chatWith(hub, "林师傅");
        send(chat, "明天有车吗");
        // The picture is shown asynchronously, so the test waits for its bubble instead of
        // checking right away.
        sendPicture(chat);
        waitFor("the picture", () -> pictureShown(screen(chat)));

        Activity driverHub = chatHub(signIn("13949000001", "林师傅", "1"));
        tap(driverHub, "单聊"); // the hub opens on 通信录
        tap(listRow(screen(driverHub), "黄经理 (2)"), "黄经理 (2)");
        ChatActivity reply = open(ChatActivity.class);
        listRow(screen(reply), "明天有车吗");
        // On the receiving side, a picture message shows up as the text "[图片]". `pictureShown`
        // then checks that the image is drawn above that text.
        assertNotNull(listRow(screen(reply), "[图片]"));
        waitFor("the picture", () -> pictureShown(screen(reply)));
        send(reply, "有，9.6米冷藏车");

        Activity hubAgain = chatHub(signIn("13949000002", "黄经理", "2"));
        tap(hubAgain, "单聊");
        tap(listRow(screen(hubAgain), "林师傅 (1)"), "林师傅 (1)");
        listRow(screen(open(ChatActivity.class)), "有，9.6米冷藏车");
    }

    /**
     * The group title counts the creator as well as the picked contacts, so two contacts give
     * "(3人)". The first 创建, with no name typed, must be rejected.
     */
    @Test
    public void createAGroupOfTwoContacts() {
        signIn("13953000001", "林师傅", "1");
        signIn("13953000002", "周师傅", "1");
        Activity hub = chatHub(signIn("13953000003", "黄经理", "2"));
        addDrivers(hub, "林师傅", "周师傅");
        click(screen(hub), R.id.more_function_layout);
        tap(popup(), "添加新群组");
        open(AddNewGroupActivity.class);
        View pick = screen(open(SelectContactMemberActivity.class));
        tap(listRow(pick, "林师傅"), "林师傅");
        tap(listRow(pick, "周师傅"), "周师傅");
        tap(pick, "下一步(2)");
        AddGroupInfoActivity form = open(AddGroupInfoActivity.class);
        tap(screen(form), "创建");
        assertEquals("请输入群聊名称", lastToast());
        type(screen(form), R.id.name_content_et, "青岛冷链车队");
        type(screen(form), R.id.notice_content_et, "每天早上八点报车");
        tap(screen(form), "创建");
        View chat = screen(open(ChatActivity.class));
        waitFor("the group chat", () -> shown(chat, "青岛冷链车队(3人)") != null);
        listRow(chat, "成功创建群聊");
    }

    @Test
    public void chatInAGroupFromMyGroupsAndTheGroupList() {
        signIn("13950000001", "林师傅", "1");
        signIn("13950000002", "周师傅", "1");
        Activity hub = chatHub(signIn("13950000003", "黄经理", "2"));
        addDrivers(hub, "林师傅", "周师傅");
        createGroup(hub, "青岛冷链车队", "林师傅", "周师傅");

        // Here the driver opens the group from 我的群聊. The manager later reaches it from the hub's
        // 群聊 list, so both ways in are covered.
        Activity driverHub = chatHub(signIn("13950000001", "林师傅", "1"));
        tap(screen(driverHub), "我的群聊");
        tap(listRow(screen(open(MyGroupActivity.class)), "青岛冷链车队"), "青岛冷链车队");
        ChatActivity chat = open(ChatActivity.class);
        waitFor("the group chat", () -> shown(screen(chat), "青岛冷链车队(3人)") != null);
        listRow(screen(chat), "成功创建群聊");
        send(chat, "明天两台车");

        Activity managerHub = chatHub(signIn("13950000003", "黄经理", "2"));
        tap(screen(managerHub), "群聊");
        tap(listRow(screen(managerHub), "青岛冷链车队 (1)"), "青岛冷链车队 (1)");
        View managerChat = screen(open(ChatActivity.class));
        listRow(managerChat, "成功创建群聊");
        listRow(managerChat, "明天两台车");
    }

    @Test
    public void manageAGroupThenHandItOverAndLeave() {
        signIn("13951000001", "林师傅", "1");
        signIn("13951000002", "周师傅", "1");
        signIn("13951000003", "吴师傅", "1");
        Activity hub = chatHub(signIn("13951000004", "黄经理", "2"));
        addDrivers(hub, "林师傅", "周师傅", "吴师傅");
        // A second group is created first so that, after leaving, the test can show that only the
        // group that was left has disappeared.
        createGroup(hub, "济南冷链车队", "吴师傅");
        ChatActivity chat = createGroup(hub, "青岛冷链车队", "林师傅", "周师傅");
        // The group's eid is taken from the chat's "userId" extra and used below to query the
        // backend's group record.
        String eid = chat.getIntent().getStringExtra("userId");
        tap(screen(chat), "群资料");
        View info = screen(open(GroupInfoActivity.class));
        waitFor("the group", () -> shown(info, "查看全部群成员(3)") != null);
        tap(info, "群组名称");
        View name = screen(open(ChangeGroupNameActivity.class));
        type(name, R.id.content_et, "冷链二组");
        tap(name, "保存");
        waitFor("the new name", () -> shown(info, "冷链二组") != null);
        tap(info, "群组公告");
        View notice = screen(open(ChangeGroupNoticeActivity.class));
        type(notice, R.id.content_et, "每天八点报车");
        tap(notice, "保存");
        waitFor("the new notice", () -> shown(info, "每天八点报车") != null);

        // The member grid holds both the member tiles and the add and remove tiles, which
        // `tapTile` finds by their function.
        GridView members = find(info, GridView.class);
        tapTile(members, "add");
        View pick = screen(open(SelectContactMemberActivity.class));
        tap(listRow(pick, "吴师傅"), "吴师傅");
        tap(pick, "完成(1)");
        waitFor("four members", () -> shown(info, "查看全部群成员(4)") != null);
        tapTile(members, "sub");
        View remove = screen(open(DelGroupMemberActivity.class));
        tap(listRow(remove, "吴师傅"), "吴师傅");
        tap(remove, "完成(1)");
        waitFor("three members", () -> shown(info, "查看全部群成员(3)") != null);
        tap(info, "查看全部群成员(3)");
        View all = screen(open(GroupMemberActivity.class));
        listRow(all, "林师傅");
        listRow(all, "周师傅");

        tap(info, "群组设置");
        View setting = screen(open(GroupSettingActivity.class));
        tapSwitch(find(setting, SwitchButton.class));
        // Turning the switch on must set is_disturb to "1" on the backend, and the group must also
        // enter the local muted map.
        waitFor("muted", () -> "1".equals(ask("group", "get_group_info", "eid", eid).get("is_disturb").getAsString()));
        assertTrue(com.fentetia.refrigeration.utils.HuanXinHelper.getMyDisturbGroupMap().containsKey(eid));
        ask("group", "del_group_disturb", "gid", ask("group", "get_group_info", "eid", eid).get("id").getAsString()); // unmuted on another phone
        // After the backend change, the user info is refreshed so the local muted map can drop the
        // group.
        com.fentetia.refrigeration.utils.UserUtils.refreshUserInfo();
        waitFor("the group no longer muted here", () -> !com.fentetia.refrigeration.utils.HuanXinHelper.getMyDisturbGroupMap().containsKey(eid));
        tap(setting, "转让群主");
        tap(listRow(screen(open(SelectNewGroupManagerActivity.class)), "林师傅"), "林师傅");
        tap(dialog(), "确定");
        // The grid is refilled some time after the handover, so each check first runs the main
        // looper for 200 ms. The new owner must then be the first tile.
        waitFor("林师傅 manages", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return members.getCount() > 0 && "林师傅".equals(((GroupMember) members.getItemAtPosition(0)).getName());
        });
        tap(info, "群组设置");
        View mine = screen(open(GroupSettingActivity.class));
        // Once ownership has been handed over, this user's settings screen no longer offers 转让群主.
        assertNull(shown(mine, "转让群主"));
        tap(mine, "退出群组");
        tap(dialog(), "确定");
        tap(screen(hub), "群聊");
        listRow(screen(hub), "济南冷链车队");
        // The group was renamed earlier, so its absence is checked under its new name 冷链二组.
        waitFor("the group left gone from 群聊", () -> findPart(screen(hub), "冷链二组") == null);
        tap(screen(hub), "通信录");
        tap(screen(hub), "我的群聊");
        View groups = screen(open(MyGroupActivity.class));
        listRow(groups, "济南冷链车队");
        assertNull(shown(groups, "冷链二组"));
    }

    @Test
    public void findAGroupByNameAndJoinIt() {
        signIn("13952000001", "林师傅", "1");
        Activity hub = chatHub(signIn("13952000002", "黄经理", "2"));
        addDrivers(hub, "林师傅");
        backend.set(uidOf("13952000002"), "company_name", "济南冷链物流公司"); // the creator's company names no group
        createGroup(hub, "青岛冷链车队", "林师傅");

        Activity outsider = chatHub(signIn("13952000003", "吴师傅", "1"));
        click(screen(outsider), R.id.more_function_layout);
        tap(popup(), "搜索群组");
        View search = screen(open(SearchGroupChatActivity.class));
        tap(search, "搜索");
        assertEquals("搜索内容为空", lastToast());
        // "济南" matches only the creator's company name, not any group name.
        search(search, R.id.search_layout, "济南");
        // The test waits for the search answers before asserting, so the absence check cannot pass
        // just because nothing has loaded yet.
        answersArrived();
        assertNull(shown(search, "青岛冷链车队")); // only groups with the words
        search(search, R.id.search_layout, "冷链");
        tap(listRow(search, "青岛冷链车队"), "青岛冷链车队");
        View info = screen(open(GroupInfoActivity.class));
        tap(info, "加入群聊");
        // Joining replaces the join button with 发消息 and brings the count to three: the creator,
        // 林师傅 and the newcomer.
        waitFor("a member", () -> shown(info, "发消息") != null && shown(info, "查看全部群成员(3)") != null);
        tap(info, "发消息");
        ChatActivity chat = open(ChatActivity.class);
        waitFor("the group chat", () -> shown(screen(chat), "青岛冷链车队(3人)") != null);
    }

    /** Taps the group's add ("add") or remove ("sub") tile, which show a picture only. */
    static void tapTile(GridView grid, String function) {
        // The tiles are filled asynchronously, so the looper is run for 200 ms before each check
        // until the grid has items.
        waitFor("the tiles", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return grid.getCount() > 0;
        });
        for (int i = 0; i < grid.getCount(); i++) {
            if (function.equals(((GroupMember) grid.getItemAtPosition(i)).getFunction())) {
                // The tile's child view and index are passed as the clicked view, position and id.
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        // The test fails here if no tile carries the requested function.
        throw new AssertionError("no " + function + " tile");
    }

    /** A finger's tap on a switch. */
    static void tapSwitch(View view) {
        // A down event and an up event 50 ms apart, both at the switch's centre, make a tap that
        // the custom switch handles as a touch.
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // The looper is run for 500 ms so that the switch's change and its callbacks, including
        // any backend request, can happen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** From the hub: 更多功能 ▸ 添加新群组, these contacts picked, the group named and created; its chat shows. */
    static ChatActivity createGroup(Activity hub, String name, String... contacts) {
        click(screen(hub), R.id.more_function_layout);
        tap(popup(), "添加新群组");
        open(AddNewGroupActivity.class);
        View pick = screen(open(SelectContactMemberActivity.class));
        for (String contact : contacts) tap(listRow(pick, contact), contact);
        // The button label carries the number of contacts picked, so two contacts give "下一步(2)".
        tap(pick, "下一步(" + contacts.length + ")");
        AddGroupInfoActivity form = open(AddGroupInfoActivity.class);
        type(screen(form), R.id.name_content_et, name);
        tap(screen(form), "创建");
        ChatActivity chat = open(ChatActivity.class);
        // For example, "青岛冷链车队" with two contacts means waiting for "青岛冷链车队(3人)", since the
        // creator is counted too.
        waitFor("the group chat", () -> shown(screen(chat), name + "(" + (contacts.length + 1) + "人)") != null);
        return chat;
    }

    /** The count shown on the 我的 tab, or null. */
    static String badge(MainActivity main) {
        // The badge is taken as the second child of the view that holds the 我的 label. Its text is
        // returned only while it is visible.
        android.view.ViewGroup tab = (android.view.ViewGroup) shown(screen(main), "我的").getParent();
        View badge = tab.getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? ((TextView) badge).getText().toString() : null;
    }

    /** From the hub's address book: the contact's profile, 聊天. */
    static ChatActivity chatWith(Activity hub, String contact) {
        tap(listRow(screen(hub), contact), contact);
        View profile = screen(open(UserInfoOtherActivity.class));
        // The test waits until 删除联系人 is shown before tapping 聊天, so the profile has finished
        // loading.
        waitFor("the profile", () -> shown(profile, "删除联系人") != null);
        tap(profile, "聊天");
        ChatActivity chat = open(ChatActivity.class);
        // The chat counts as ready once its input field exists, because `send` needs it.
        waitFor("the chat", () -> find(screen(chat), EditText.class) != null);
        return chat;
    }

    /** Types into the chat's input and taps 发送; the message shows in the chat. */
    static void send(Activity chat, String text) {
        // The text is set directly in the input, and `listRow` then waits, scrolling if needed,
        // until the sent bubble appears.
        find(screen(chat), EditText.class).setText(text);
        tap(screen(chat), "发送");
        listRow(screen(chat), text);
    }

    /** + ▸ 相册, and a picture picked in the gallery the app asked. */
    static void sendPicture(Activity chat) throws Exception {
        tap(screen(chat), "+");
        tap(screen(chat), "相册");
        // The app must have started a pick intent for a result. Its reply is delivered below.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A small PNG file is written to app storage so that its Uri can be returned as the picked
        // picture.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "cargo.png");
        Files.write(picture.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        // The pick is answered with RESULT_OK and the file's Uri, just as a gallery would answer.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Whether a bubble of the chat shows a picture above its text. */
    static boolean pictureShown(View root) {
        // Only a shown text view whose text is exactly "[图片]" counts. Index 1 of the compound
        // drawables is the one drawn above the text.
        if (root instanceof TextView && root.isShown() && "[图片]".contentEquals(((TextView) root).getText())) {
            return ((TextView) root).getCompoundDrawables()[1] != null;
        }
        // Other views are searched depth first, and the search stops at the first picture bubble
        // found.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (pictureShown(((android.view.ViewGroup) root).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
