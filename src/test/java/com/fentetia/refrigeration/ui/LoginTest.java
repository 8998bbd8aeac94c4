/*
 * Tests for logging in. A code-based login must save the token to the `login_state` preferences,
 * set it on the API client and open the main screen. Bad input must be refused with a toast for
 * each check in turn. A later launch with the token only on disk must restore the session. A user
 * refresh that arrives after the start screen's 3 s fallback must not open a second main screen.
 * An expired token must clear the session and open the login screen. Most tests call `consented()`
 * first so the privacy dialog does not stand in front of the screen under test.
 */
package com.fentetia.refrigeration.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.LoginMessage;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SMS login, auto-login at the next launch, forced re-login. */
public class LoginTest extends AppTest {

    /**
     * Idles the main looper so that work the login screen posts while opening has run before any
     * field is typed into.
     */
    private View loginScreen() {
        consented();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView();
    }

    @Test
    public void smsLoginSavesTheSessionAndOpensTheMainScreen() {
        View screen = loginScreen();
        type(screen, R.id.edit_getPhone, "13911112222");
        click(screen, R.id.login_getCode);
        waitFor("the SMS code", () -> smsCode("13911112222") != null);
        type(screen, R.id.edit_getCode, smsCode("13911112222"));
        // This ticks the agreement; without it the login is refused, as the last check in
        // `loginRefusesABadPhoneOrCode` shows.
        click(screen, R.id.select_image_view);
        click(screen, R.id.login);
        waitFor("the main screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("login_state", Context.MODE_PRIVATE)
                .getString("User_token", "");
        assertFalse(token.isEmpty());
        // The token saved on disk and the one the API client sends must match, so later calls run
        // as this user.
        assertEquals(token, HttpApiImpl.getApi().getToken());
        assertFalse(CacheUtils.get().getUserId().isEmpty());
    }

    /**
     * The checks run in this order: empty phone when asking for a code, then a short phone, then a
     * missing code, then the unticked agreement. Each input below gets past one check and stops at
     * the next.
     */
    @Test
    public void loginRefusesABadPhoneOrCode() {
        View screen = loginScreen();
        click(screen, R.id.login_getCode);
        assertEquals("手机号码错误，请重新输入", lastToast());
        type(screen, R.id.edit_getPhone, "1391111");
        click(screen, R.id.login);
        assertEquals("手机号码不合法，请重新输入...", lastToast());
        type(screen, R.id.edit_getPhone, "13911113333");
        click(screen, R.id.login);
        assertEquals("验证码不合法，请重新输入...", lastToast());
        type(screen, R.id.edit_getCode, "0000");
        click(screen, R.id.login);
        assertEquals("请勾选同意协议否则将不能继续使用本软件", lastToast());
        // None of the refusals may start another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void nextLaunchWithTheSavedSessionRefreshesTheUserAndOpensTheMainScreen() {
        consented();
        LoginMessage saved = login("13911114444");
        HttpApiImpl.getApi().setToken(null); // a new process: the session is only on disk
        consented();
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        // The guide screen reads the saved session and starts the main screen after the user
        // refresh, so the test polls for it.
        waitFor("the main screen", () -> startedBy(guide) != null);

        assertEquals(MainActivity.class, startedBy(guide));
        // The token that was cleared from memory is back and equals the one saved at login.
        assertEquals(saved.getToken(), HttpApiImpl.getApi().getToken());
        UserInfo user = UserUtils.getCacheUserInfo();
        assertNotNull(user);
        assertEquals("13911114444", user.getMobile());
        assertTrue(UserUtils.isLogin());
    }

    @Test
    public void aRefreshAnsweredAfterTheFallbackOpensNoSecondMainScreen() {
        consented();
        String uid = login("13911116666").getUid();
        HttpApiImpl.getApi().setToken(null);
        consented();
        // The name changed in the backend shows whether the late refresh reached the user cache.
        backend.set(uid, "name", "迟到的刷新");
        GuidePageActivity guide;
        synchronized (backend) { // the backend answers only after the 3 s fallback has run
            guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
            // While the lock is held, the looper is run past 3 s, so the fallback opens the main
            // screen and the guide finishes before any answer comes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        assertTrue(guide.isFinishing());
        waitFor("the late refresh", () -> UserUtils.getCacheUserInfo() != null && "迟到的刷新".equals(UserUtils.getCacheUserInfo().getName()));

        int opened = 0;
        // `getNextStartedActivity` takes each started intent off the queue, so the loop counts all
        // of them. Any screen other than the main one fails the test, and the count must be
        // exactly 1.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            opened++;
        }
        assertEquals(1, opened);
    }

    @Test
    public void anExpiredSessionIsClearedAndTheLoginScreenOpens() {
        consented();
        login("13911115555");
        HttpApiImpl.getApi().setToken("expired");
        // Any authenticated call serves; its callbacks do nothing because the test checks the
        // app-wide handling of the expired token, not this call's result.
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            public void onError(Request request, Exception e) { }
            public void onResponse(UserInfo response) { }
        });
        waitFor("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The token is reset to an empty string, not to null.
        assertEquals("", HttpApiImpl.getApi().getToken());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("login_state", Context.MODE_PRIVATE).getAll().isEmpty());
        assertFalse(UserUtils.isLogin());
    }
}
