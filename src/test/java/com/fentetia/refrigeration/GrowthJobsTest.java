/*
 * Drives the 我的 jobs end to end against the stub backend: feedback with a type, text and pictures,
 * the invite code and the invite record, share-to-draw and its daily limit, and the update prompt.
 * signUpWithCode registers friends through the API itself rather than the UI, so the invite record
 * has entries to list. The update test registers this instance on the event bus, so onConfig
 * counts configuration events. It then routes traffic to a second backend built from an edited
 * copy of the reference data, and switches back in a finally block. dialogText reads the newest
 * showing dialog's first TextView.
 */
package com.fentetia.refrigeration;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.LoginMessage;
import com.fenneren.api.bean.eventbus.AppConfigEvent;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.backend.StubBackend;
import com.fentetia.refrigeration.dialog.UpdateTipsDialog;
import com.fentetia.refrigeration.ui.HuoDongActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.aboutme.FeedBackActivity;
import com.fentetia.refrigeration.ui.aboutme.InvitationActivity;
import com.fentetia.refrigeration.ui.aboutme.InvitePrizeActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的: invite, share and draw, feedback; the update prompt. */
public class GrowthJobsTest extends AppTest {

    /**
     * Only onConfig changes this count, and it runs only while the update test has registered this
     * instance.
     */
    private int configs;

    @Subscribe
    public void onConfig(AppConfigEvent event) {
        configs++;
    }

    @Test
    public void feedbackWithATypeTextAndPicturesIsStored() {
        MainActivity main = mainScreen("13920008901", "我的");
        tap(main, "意见反馈");
        FeedBackActivity feedback = next(FeedBackActivity.class);
        tap(feedback, "提交");
        // Submitting with nothing filled in shows the please_complete text in a dialog.
        assertEquals(feedback.getString(R.string.please_complete), dialogText());

        tap(feedback, "问题类型");
        // Picks the second entry of the type list; the stored record later shows it sent as type
        // "2".
        tapItem(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class), 1);
        assertTrue(shows(feedback, "使用问题"));
        ((EditText) feedback.findViewById(R.id.my_advice)).setText("货源列表希望能按温度筛选");
        GridView grid = feedback.findViewById(R.id.grid_view);
        // The last grid cell is the one that starts picking. After two photos are picked the
        // adapter counts 3, so one cell sits beside the two pictures.
        tapItem(grid, grid.getAdapter().getCount() - 1);
        pickPhotos(2, null);
        assertEquals(3, grid.getAdapter().getCount());
        tap(feedback, "提交");

        // The submit is asynchronous, so the test polls until the thanks text replaces the earlier
        // dialog text.
        waitFor("the thanks", () -> feedback.getString(R.string.thank_for_your_advice).equals(dialogText()));
        // The newest submit_question record for this mobile is the one just sent.
        Map<String, Object> stored = last(recordsOf("13920008901", "member/submit_question"));
        assertEquals("货源列表希望能按温度筛选", stored.get("content"));
        assertEquals("2", stored.get("type"));
        assertEquals(2, ((List<?>) stored.get("imgs")).size());
    }

    @Test
    public void theInviteRecordListsTheFriendsWhoSignedUpWithMyCode() {
        MainActivity main = mainScreen("13920008701", "我的");
        tap(main, "邀请有奖");
        InvitePrizeActivity invite = next(InvitePrizeActivity.class);
        String code = ((TextView) invite.findViewById(R.id.invite_code)).getText().toString();
        // The code on screen must be the user's extension_code in the backend data.
        assertEquals(backend.user("13920008701").get("extension_code"), code);
        tap(invite, "邀请微信");
        assertEquals("分享成功", lastToast());
        signUpWithCode("13920008702", code);
        signUpWithCode("13920008703", code);

        tap(invite, "点击查看记录");
        InvitationActivity record = next(InvitationActivity.class);
        // "2人" appears once both sign-ups with this code are counted.
        waitFor("the invitees", () -> shows(record, "2人"));
        assertTrue(shows(record, "13920008702"));
        assertTrue(shows(record, "13920008703"));
    }

    @Test
    public void aShareToMomentsLeadsToTheDrawAndItsResult() {
        MainActivity main = mainScreen("13920008801", "我的");
        tap(main, "分享有奖");
        HuoDongActivity activity = next(HuoDongActivity.class);
        waitFor("the activity", () -> shows(activity, "分享到朋友圈即可抽奖一次"));
        tap(activity, "分享");
        waitFor("the draw", () -> {
            // Each poll advances the main looper by 500 ms, so the draw, which shows for 2 s, ends
            // after about four polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the draw shows for 2 s
            return shows(activity, "再次分享到朋友圈") && activity.findViewById(R.id.prize_result_layout).isShown();
        });
        // The prize on screen must be the one the backend recorded for this user's last reward.
        Map<String, Object> reward = last(recordsOf("13920008801", "activity/reward"));
        assertTrue(shows(activity, String.valueOf(reward.get("prize"))));
        tap(activity, "再次分享到朋友圈");
        // A second share on the same day is refused with the daily-limit toast.
        assertEquals("今日抽奖次数已经用完，明天再来试试吧！", lastToast());
    }

    /** A friend signs up by SMS with this invite code, as the login screen's invite field sends it. */
    private static void signUpWithCode(String mobile, String code) {
        // The time is in seconds, and the same value goes both into the token and into the
        // request.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        Answer<BaseEntity> sms = new Answer<>();
        HttpApiImpl.getApi().send_sms(mobile, AppCommonUtils.getToken(mobile, time), time, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            public void onError(Request request, Exception e) { sms.error = e; }
            public void onResponse(BaseEntity r) { sms.response = r; }
        });
        // The SMS send must be answered before smsCode can supply the code for the sign-up.
        await(sms);
        Answer<LoginMessage> signUp = new Answer<>();
        HttpApiImpl.getApi().user_code_login(mobile, smsCode(mobile), code, new OkHttpClientManager.ResultCallback<LoginMessage>() {
            public void onError(Request request, Exception e) { signUp.error = e; }
            public void onResponse(LoginMessage r) { signUp.response = r; }
        });
        // A status of 1 is the only result accepted as a completed sign-up.
        assertEquals(1, await(signUp).getStatus());
    }

    @Test
    public void theUpdatePromptShowsOnlyWhenTheDataOffersANewerVersion() throws Exception {
        EventUtils.register(this);
        MainActivity main = mainScreen(null, "首页");
        // Waiting for a configuration event proves the default data's config was handled, and that
        // it raised no update prompt.
        waitFor("the configuration", () -> configs > 0);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateTipsDialog);

        // Reads the reference data, raises android_version in member/get_configure to 9.9.9, and
        // writes the result to a temporary file.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/reference.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("member/get_configure").addProperty("android_version", "9.9.9");
        File newer = File.createTempFile("reference", ".json");
        Files.write(newer.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        // The property is set only around the constructor and cleared right after, so no later
        // backend picks up the edited file.
        System.setProperty("backend.data", newer.getPath());
        StubBackend offering = new StubBackend(0);
        System.clearProperty("backend.data");
        offering.start();
        answersArrived(); // no connection to the first backend is in use, so none is pooled after the switch
        // The new backend takes the traffic, and evicting the pool drops any connection left to
        // the first backend.
        offering.useAsProxy();
        ConnectionPool.getDefault().evictAll();
        try {
            // A fresh MainActivity fetches the configuration again, this time from the backend
            // that offers the newer version.
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() instanceof UpdateTipsDialog);
        } finally {
            // Restores the shared backend in the order used for the switch: wait for answers,
            // reroute, evict. Then it stops the second backend, unregisters the event counter and
            // deletes the temporary file.
            answersArrived();
            backend.useAsProxy();
            ConnectionPool.getDefault().evictAll();
            offering.stop();
            EventUtils.unregister(this);
            newer.delete();
        }
        // The dialog object outlives the switch back, so the prompt is still checked after the
        // cleanup.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(((TextView) prompt.findViewById(R.id.message)).getText().toString().startsWith("有新版本更新"));
        tap(prompt.getWindow().getDecorView(), "以后再说");
        assertFalse(prompt.isShowing());
    }

    /**
     * Returns null when there is no dialog, when it is no longer showing, or when it holds no
     * TextView.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), TextView.class);
        return message == null ? null : message.getText().toString();
    }
}
