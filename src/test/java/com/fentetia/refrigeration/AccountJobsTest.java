/*
 * Drives the app's 我的 tab under Robolectric as a user would, through the helpers of AppTest. Each
 * test logs a different mobile in by SMS, opens MainActivity on that tab, and taps texts on
 * screens and dialogs. It then checks the backend's log and stored user map, the session and user
 * that UserUtils caches, and the screens the app asked to start. next() takes intents off the
 * application's queue of started activities, so screens are awaited in the order the app opens
 * them.
 */
package com.fentetia.refrigeration;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fentetia.refrigeration.ui.LoginActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.PlatformUserProtocolActivity;
import com.fentetia.refrigeration.ui.SelectAuthTypeActivity;
import com.fentetia.refrigeration.ui.WeChatContactActivity;
import com.fentetia.refrigeration.ui.WebViewActivity;
import com.fentetia.refrigeration.ui.aboutme.CertificationActivity;
import com.fentetia.refrigeration.ui.aboutme.UserInfoActivity;
import com.fentetia.refrigeration.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的: certification, profile, log out, delete the account, contact us, agreement and policy. */
public class AccountJobsTest extends AppTest {

    @Test
    public void logOutEndsTheSessionAndShowsTheLoggedOutMainScreen() {
        // Each test uses its own mobile, so the backend, which is kept across tests, holds no
        // earlier state for this user.
        MainActivity main = mainScreen("13920000601", "我的");
        // Waits until the loaded user's phone shows on 我的 before tapping anything there.
        waitFor("my phone", () -> shows(main, "13920000601"));
        tap(main, "退出登录");
        // The first tap only opens a dialog; its own 退出登录 confirms the logout.
        tapInDialog("退出登录");

        // The local session is already gone, while the server's logout arrives later from OkHttp's
        // threads, hence the waitFor.
        assertFalse(UserUtils.isLogin());
        waitFor("the server logout", () -> backend.log().contains("logout 13920000601"));
        // Logging out starts a fresh MainActivity, whose 我的 tab offers 登录 / 注册 instead of the
        // phone.
        MainActivity loggedOut = next(MainActivity.class);
        tap(loggedOut, "我的");
        assertTrue(shows(loggedOut, "登录 / 注册"));
        tap(loggedOut, "登录 / 注册");
        next(LoginActivity.class);
    }

    @Test
    public void deletingTheAccountRemovesTheUserAndOpensLogin() {
        MainActivity main = mainScreen("13920000701", "我的");
        waitFor("my phone", () -> shows(main, "13920000701"));
        tap(main, "注销账号");
        tapInDialog("确定注销");

        // Unlike logging out, deleting the account goes straight to LoginActivity.
        next(LoginActivity.class);
        assertFalse(UserUtils.isLogin());
        waitFor("the account deleted", () -> backend.log().contains("user 13920000701 deleted"));
    }

    @Test
    public void contactUsDialsTheServiceLineAndCopiesTheWeChatId() {
        MainActivity main = mainScreen("13920000901", "我的");
        tap(main, "联系客服");
        tapInDialog("电话联系客服：13800000000");
        Intent dial;
        // Other activities may have been started first, so the loop drops intents off the queue
        // until it reaches an ACTION_DIAL one.
        do {
            dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction()));
        assertEquals("tel:13800000000", dial.getDataString()); // the number shown

        // The contact dialog is opened again for the WeChat choice.
        tap(main, "联系客服");
        tapInDialog("微信");
        WeChatContactActivity wechat = next(WeChatContactActivity.class);
        tap(wechat, "复制");
        // The copied id is read back as the first item of the system clipboard's primary clip.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wechat_contact_example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", lastToast());
    }

    @Test
    public void theAgreementAndThePolicyOpenFromMineAndFromLogin() throws Exception {
        MainActivity main = mainScreen("13920000911", "我的");
        // Both links are parts of this one TextView, so they are tapped as clickable spans rather
        // than as views.
        TextView links = main.findViewById(R.id.platform_user_protocol_tv);
        tapLink(links, "《隐私政策》");
        WebViewActivity policy = next(WebViewActivity.class);
        assertTrue(shows(policy, "隐私政策"));
        // After this check, the same address is fetched over HTTP, which the backend answers
        // through the proxy setting, to check the page's text.
        assertEquals("http://www.app-host.example/Disclaimer.html",
                shadowOf((android.webkit.WebView) policy.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(new String(new java.net.URL("http://www.app-host.example/Disclaimer.html").openStream().readAllBytes(), "UTF-8").contains("我们仅收集提供服务所需的信息"));

        // The link text is built from the app_name resource, so it follows whatever that string
        // holds.
        tapLink(links, "《" + main.getString(R.string.app_name) + "平台用户协议》");
        PlatformUserProtocolActivity agreement = next(PlatformUserProtocolActivity.class);
        // The agreement's text arrives from a request, so it is awaited rather than asserted at
        // once.
        waitFor("the agreement", () -> String.valueOf(((TextView) agreement.findViewById(R.id.content_tv)).getText()).contains("注册即表示您同意"));

        HttpApiImpl.getApi().setToken(null);
        UserUtils.exitApp();
        // Built directly rather than through next(), so this screen is not among those closed
        // after the test.
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        tapLink(login.findViewById(R.id.platform_user_protocol_tv), "《" + main.getString(R.string.app_name) + "平台用户协议》");
        next(PlatformUserProtocolActivity.class);
    }

    @Test
    public void aDriverGetsCertifiedWithTheLicencePhotos() {
        MainActivity main = mainScreen("13920000401", "我的");
        tap(main, "我的认证");
        tap(next(SelectAuthTypeActivity.class), "车主认证");
        CertificationActivity form = next(CertificationActivity.class);
        type(form.getWindow().getDecorView(), R.id.name_et, "张师傅");
        tap(form, "提交");
        // With only a name filled in, the first missing item reported is the driving licence.
        assertEquals("驾驶证不能为空", lastToast());

        // Each slot opens the image picker; with no result target, pickPhotos relies on the picker
        // posting the photo back to the form.
        for (int slot : new int[]{R.id.jia_shi_zheng_iv, R.id.xing_shi_zheng_iv, R.id.shen_fen_zheng_iv}) { // 驾驶证, 行驶证, 身份证
            click(form.getWindow().getDecorView(), slot);
            pickPhotos(1, null);
        }
        type(form.getWindow().getDecorView(), R.id.car_number_et, "鲁A12345");
        // Car length and car type are picked in one dialog: a row of lengths, a row of types, then
        // 确定.
        tap(form, "车辆车长");
        tapRow(dialog(), "9.6");
        tapRow(dialog(), "冷藏车");
        tapInDialog("确定");
        tap(form, "提交");

        // A successful submit finishes the form; the backend's stored user map is then read
        // directly.
        waitFor("the screen closed", form::isFinishing);
        Map<String, Object> me = backend.user("13920000401");
        assertEquals("1", me.get("is_auth"));
        assertEquals("张师傅", me.get("truename"));
        assertEquals("鲁A12345", me.get("plate_number"));
        // The app's cached user and the 我的 page catch up later, once the app refreshes the user.
        waitFor("the certified user", () -> "1".equals(UserUtils.getCacheUserInfo().getIs_auth()));
        waitFor("the certified name on 我的", () -> shows(main, "张师傅"));
    }

    @Test
    public void aStationGetsCertifiedWithItsCompany() {
        MainActivity main = mainScreen("13920000402", "我的");
        tap(main, "我的认证");
        tap(next(SelectAuthTypeActivity.class), "货主认证");
        CertificationActivity form = next(CertificationActivity.class);
        type(form.getWindow().getDecorView(), R.id.name_et, "李站长");
        type(form.getWindow().getDecorView(), R.id.company_name_et, "青岛冷链配送站");
        tap(form, "提交");
        // A station needs either an ID card or a company licence; the licence alone is enough
        // here.
        assertEquals("身份证和企业执照必选其一", lastToast());
        click(form.getWindow().getDecorView(), R.id.station_pic); // 企业执照
        pickPhotos(1, null);
        tap(form, "提交");

        waitFor("the screen closed", form::isFinishing);
        Map<String, Object> me = backend.user("13920000402");
        assertEquals("1", me.get("is_auth"));
        assertEquals("青岛冷链配送站", me.get("company_name"));
        assertEquals("2", me.get("role_id")); // a station, listed in 配货站通讯录
    }

    @Test
    public void aCertifiedStationChangesItsAvatarAndLicence() {
        // Logs in before any screen opens, so the backend's record can be edited into a certified
        // station first; mainScreen with null then skips a second login.
        consented();
        login("13920000501");
        Map<String, Object> me = backend.user("13920000501");
        me.put("is_auth", "1"); // the review passed
        me.put("role_id", "2");
        me.put("company_name", "青岛冷链配送站");
        MainActivity main = mainScreen(null, "我的");
        waitFor("my phone", () -> shows(main, "13920000501"));
        // Tapping the phone on 我的 opens the profile.
        tap(main, "13920000501");
        UserInfoActivity profile = next(UserInfoActivity.class);
        waitFor("my company", () -> shows(profile, "青岛冷链配送站"));

        tap(profile, "更换头像");
        pickPhotos(1, null);
        // The device's photos are named photo0.png onward, so the stored avatar path ends with the
        // first one.
        waitFor("the avatar stored", () -> String.valueOf(me.get("photo")).endsWith("photo0.png"));
        tap(profile, "公司图片");
        pickPhotos(1, null);
        // The licence upload ends with the 修改成功 toast; only then is its stored path checked.
        waitFor("the licence stored", () -> "修改成功".equals(lastToast()));
        assertTrue(String.valueOf(me.get("business_license")).endsWith("photo0.png"));
        waitFor("the new avatar in my profile", () -> String.valueOf(UserUtils.getCacheUserInfo().getPhoto()).endsWith("photo0.png"));
    }

    /** Taps the link (a clickable part of the text) that reads this. */
    private static void tapLink(TextView view, String text) {
        // The cast requires the TextView to hold spanned text; a plain String here throws
        // ClassCastException.
        Spanned spanned = (Spanned) view.getText();
        // Looks at every ClickableSpan for the one whose covered characters equal text exactly.
        // Its onClick runs as a tap would, and the main looper then runs whatever the click
        // posted.
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(text)) {
                span.onClick(view);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // No span matched, so the message quotes the whole text for comparison.
        throw new AssertionError("no link " + text + " in " + spanned);
    }
}
