/*
 * Robolectric tests that drive the contacts side of the chat hub from end to end. Each test signs
 * in the other users first, then signs in the acting user and works from the hub that chatHub
 * returns for that sign-in. Screens are reached by tapping labels or view ids and fetched with
 * open, and results are checked through toasts, shown texts and list rows. Answers arrive
 * asynchronously, so waitFor polls for them. Order matters: a contact must exist before it can be
 * tagged, searched, remarked or removed.
 */
package com.fentetia.refrigeration.chat;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.PublicRoleMemberContactsActivity;
import com.fentetia.refrigeration.ui.SearchContactMemberActivity;
import com.fentetia.refrigeration.ui.SelectAuthTypeActivity;
import com.fentetia.refrigeration.ui.SetRemarkAndLabelActivity;
import com.fentetia.refrigeration.ui.contact.AddTagFromUserInfoActivity;
import com.fentetia.refrigeration.ui.shop.UserShopDetailActivity;
import com.fentetia.refrigeration.ui.shop.UserZhuanXianDetailActivity;
import com.fentetia.refrigeration.ui.SelectContactMemberActivity;
import com.fentetia.refrigeration.ui.TagManagerActivity;
import com.fentetia.refrigeration.ui.contact.AddNewTagActivity;
import com.fentetia.refrigeration.ui.contact.SettingTagActivity;
import com.fentetia.refrigeration.ui.contact.UpdateTagNameActivity;
import com.fentetia.refrigeration.ui.UserInfoOtherActivity;
import com.fentetia.refrigeration.ui.chat.AddFriendSearchActivity;
import com.fentetia.refrigeration.ui.chat.AddNewFriendActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Friends, the address book, contact tags and another user's profile. */
public class ContactsJobsTest extends ChatAppTest {

    @Test
    public void addAFriendFoundByPhone() {
        // The user to be found is registered first. The acting user is signed in last, and only
        // that result goes to chatHub.
        signIn("13954000002", "周老板", "2");
        Activity hub = chatHub(signIn("13954000001", "吴经理", "2"));
        click(screen(hub), R.id.more_function_layout);
        tap(popup(), "添加新好友");
        tap(screen(open(AddNewFriendActivity.class)), "搜索");
        View search = screen(open(AddFriendSearchActivity.class));
        // A seven-digit entry is refused with a toast. A full number that has no account brings up
        // the invite option instead, as the next search shows.
        search(search, R.id.content_et, "1395400");
        assertEquals("请输入正确的手机号", lastToast());
        search(search, R.id.content_et, "13954009999");
        // The invite row appears only after the search answer, so the test polls for it rather
        // than asserting at once.
        waitFor("the invitations", () -> shown(search, "邀请微信好友") != null);
        tap(search, "邀请微信好友");
        assertEquals("分享成功", lastToast());
        // A registered number opens that user's profile rather than the invite list.
        search(search, R.id.content_et, "13954000002");
        UserInfoOtherActivity profile = open(UserInfoOtherActivity.class);
        tap(screen(profile), "添加到通讯录为好友");
        // The button turning into 删除联系人 marks the add as done. The toast is checked only after
        // that, since it comes with the answer.
        waitFor("删除联系人", () -> shown(screen(profile), "删除联系人") != null);
        assertEquals("添加好友成功", lastToast());
        assertEquals("13954000002", ((android.widget.TextView) profile.findViewById(R.id.phone_tv)).getText().toString());
    }

    @Test
    public void addDriversFromTheDriverListAndFindThemInTheAddressBook() {
        // The third argument is the role: the two drivers use "1" and the acting user "2", which
        // fits the role_id note in a later test.
        signIn("13955000001", "赵师傅", "1");
        signIn("13955000002", "钱师傅", "1");
        Activity hub = chatHub(signIn("13955000003", "孙经理", "2"));
        tap(screen(hub), "司机通讯录");
        View drivers = screen(open(PublicRoleMemberContactsActivity.class));
        for (String driver : new String[]{"赵师傅", "钱师傅"}) {
            tap(listRow(drivers, driver), "添加");
            // The row's 添加 button turns into 已添加 once the add is answered.
            waitFor(driver + " added", () -> shown(listRow(drivers, driver), "已添加") != null);
            listRow(screen(hub), driver); // the address book shows each new contact
        }
        // This is checked again after the loop, so the first contact must still be in the address
        // book after the second add.
        listRow(screen(hub), "赵师傅");
        tap(screen(hub), "搜索");
        View search = screen(open(SearchContactMemberActivity.class));
        // The single character must match only one of the two contacts, as the assertNull on the
        // other name checks.
        search(search, R.id.input_layout, "钱");
        listRow(search, "钱师傅");
        assertNull(shown(search, "赵师傅"));
        tap(listRow(search, "钱师傅"), "钱师傅");
        UserInfoOtherActivity profile = open(UserInfoOtherActivity.class);
        // The profile loads the relation asynchronously. Seeing 删除联系人 means it has loaded and the
        // user is a contact.
        waitFor("the profile", () -> shown(screen(profile), "删除联系人") != null);
        // A driver contact's profile shows the plate and the car length.
        assertNotNull(shown(screen(profile), "鲁B0002 9.6米"));
    }

    @Test
    public void makeATagOfTwoContactsRenameItTakeOneOffAndDeleteIt() {
        signIn("13956000001", "郑师傅", "1");
        signIn("13956000002", "王师傅", "1");
        Activity hub = chatHub(signIn("13956000003", "冯经理", "2"));
        // Both drivers become contacts first, so they can be picked as members in the picker
        // below.
        addDrivers(hub, "郑师傅", "王师傅");
        tap(screen(hub), "标签");
        TagManagerActivity tags = open(TagManagerActivity.class);
        tap(screen(tags), "添加标签");
        AddNewTagActivity add = open(AddNewTagActivity.class);
        type(screen(add), R.id.tag_name_et, "冷链司机");
        tap(screen(add), "保存");
        // Saving with a name but no members is refused with a toast.
        assertEquals("请选择成员", lastToast());
        tap(screen(add), "添加成员");
        View pick = screen(open(SelectContactMemberActivity.class));
        tap(listRow(pick, "郑师傅"), "郑师傅");
        tap(listRow(pick, "王师傅"), "王师傅");
        // The done button carries the picked count, so its label reads 完成(2) after two picks.
        tap(pick, "完成(2)");
        listRow(screen(add), "郑师傅");
        listRow(screen(add), "王师傅");
        tap(screen(add), "保存");
        // The add screen finishing is the sign that the save is done.
        waitFor("the tag saved", add::isFinishing);
        answersArrived();
        pullToRefresh(screen(tags)); // the list reloaded after the tag and after its members: the first answer may land last
        // The tag row shows the member count in brackets, here 2.
        tap(listRow(screen(tags), "冷链司机(2)"), "冷链司机(2)");

        SettingTagActivity setting = open(SettingTagActivity.class);
        // Tapping the tag's name on its settings screen opens the rename screen.
        tap(screen(setting), "冷链司机");
        UpdateTagNameActivity rename = open(UpdateTagNameActivity.class);
        type(screen(rename), R.id.content_et, "常用司机");
        tap(screen(rename), "保存");
        waitFor("the new name", () -> shown(screen(setting), "常用司机") != null);
        View member = listRow(screen(setting), "王师傅");
        // A left swipe reveals the row's delete button, and a confirm dialog follows the tap.
        swipeLeft(member);
        tap(member, "删除");
        tap(dialog(), "删除");
        // Both the count header and the missing row are required, since either one could update
        // first.
        waitFor("one member left", () -> shown(screen(setting), "标签成员(1)") != null && shown(screen(setting), "王师傅") == null);
        listRow(screen(setting), "郑师傅");
        // Finishing the settings screen returns to the tag list, which must now show the new name
        // with a count of one.
        setting.finish();

        View renamed = listRow(screen(tags), "常用司机(1)");
        // Deleting a tag from the list needs no dialog tap here, unlike removing a member.
        swipeLeft(renamed);
        tap(renamed, "删除");
        waitFor("the tag gone", () -> shown(screen(tags), "常用司机(1)") == null);
    }

    @Test
    public void followRemarkAndTagAContactSeeTheirShopAndLinesCallAndRemoveThem() {
        signIn("13957000001", "李师傅", "1");
        Activity hub = chatHub(signIn("13957000002", "陈经理", "2"));
        // The driver is made a contact first, and the profile is opened from the hub's
        // address-book row.
        addDrivers(hub, "李师傅");
        tap(listRow(screen(hub), "李师傅"), "李师傅");
        UserInfoOtherActivity profile = open(UserInfoOtherActivity.class);
        View info = screen(profile);
        tap(info, "点击关注");
        waitFor("取消关注", () -> shown(info, "取消关注") != null);
        // After one follow, on an account that was just signed in, the fan count reads 1.
        assertEquals("1", ((TextView) profile.findViewById(R.id.fan_count_tv)).getText().toString());
        assertEquals(0, profile.findViewById(R.id.grid_view).getHeight() + profile.findViewById(R.id.user_works_grid_view).getHeight()); // no pictures, no blank room
        assertEquals("李师傅", ((TextView) profile.findViewById(R.id.user_name_tv)).getText().toString()); // no remark: their name
        assertEquals("司机", ((TextView) profile.findViewById(R.id.role_name_tv)).getText().toString()); // role_id 1
        tap(info, "删除联系人");
        // The dialog names the contact. 取消 keeps them, so the later steps still find a contact.
        assertNotNull(shown(dialog(), "确定将联系人李师傅从人脉中删除吗？"));
        tap(dialog(), "取消");

        tap(info, "设置备注标签");
        SetRemarkAndLabelActivity remark = open(SetRemarkAndLabelActivity.class);
        tap(screen(remark), "设置标签");
        AddTagFromUserInfoActivity tags = open(AddTagFromUserInfoActivity.class);
        for (String tag : new String[]{"老司机", "青岛"}) {
            // Each tag is typed into tag_layout's own content_et and committed with the IME done
            // action. The main looper is idled so the tag is added before the next one is typed.
            TextView input = (TextView) tags.findViewById(R.id.tag_layout).findViewById(R.id.content_et);
            input.setText(tag);
            input.onEditorAction(EditorInfo.IME_ACTION_DONE);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(screen(tags), "保存");
        // Saving the tag screen returns to the remark screen, which then lists the chosen tags.
        waitFor("the tags chosen", () -> shown(screen(remark), "青岛") != null);
        type(screen(remark), R.id.content_et, "老李");
        tap(screen(remark), "保存");
        // The remark and the tags joined by a comma must both show. The name then appears only
        // with the 用户名： prefix.
        scrollUntil(info, "the remark", () -> shown(info, "老李") != null && shown(info, "老司机,青岛") != null);
        assertNotNull(shown(info, "用户名：李师傅"));

        tap(info, "查看店铺");
        View shop = screen(open(UserShopDetailActivity.class));
        waitFor("the shop", () -> shown(shop, "李师傅的动态") != null);
        tap(info, "他的专线");
        View lines = screen(open(UserZhuanXianDetailActivity.class));
        // The poster has published no lines, so the count header reads 全部专线（0）.
        waitFor("the lines", () -> shown(lines, "李师傅的专线车辆") != null && shown(lines, "全部专线（0）") != null);

        tap(info, "拨打电话");
        waitFor("the dialer", () -> {
            // The call is checked through the data URI of the next started activity, which must be
            // tel: followed by the contact's number.
            android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && "tel:13957000001".equals(String.valueOf(next.getData()));
        });
        tap(info, "删除联系人");
        tap(dialog(), "删除");
        // The add button coming back confirms the contact was removed.
        waitFor("no longer a contact", () -> shown(info, "添加到通讯录为好友") != null);
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void anUncertifiedUserIsSentToCertificationFromTheHub() {
        // Signed in with no name and no role, the same add-friend entry leads to the auth-type
        // screen instead of AddNewFriendActivity.
        Activity hub = chatHub(signIn("13954000003", null, null));
        click(screen(hub), R.id.more_function_layout);
        tap(popup(), "添加新好友");
        assertNotNull(open(SelectAuthTypeActivity.class));
    }
}
