package com.fentetia.refrigeration.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.LoginActivity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.utils.UserUtils;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the chat and contacts jobs: users signed in through the app's SMS login, screens opened as the app opens them. */
abstract class ChatAppTest extends AppTest {

    /**
     * Signs in through the login screen, leaves the main screen showing and waits until the app
     * holds the user and is on chat. Another user signed in before is signed out first, as 退出登录
     * does. With a name, the user is one the platform has certified under that name, in that role
     * (1 driver, 2 distribution station); without, an uncertified one.
     */
    static MainActivity signIn(String mobile, String name, String role) {
        consented();
        if (UserUtils.isLogin()) UserUtils.exitApp();
        CustomActivityManager.getScreenManager().finishAllActivity();
        closeAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CALL_PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View login = screen(show(Robolectric.buildActivity(LoginActivity.class)));
        type(login, R.id.edit_getPhone, mobile);
        int sent = backend.log().size();
        click(login, R.id.login_getCode);
        waitFor("the SMS code", () -> backend.log().subList(sent, backend.log().size()).stream().anyMatch(l -> l.startsWith("sms to " + mobile)));
        type(login, R.id.edit_getCode, smsCode(mobile));
        click(login, R.id.select_image_view);
        click(login, R.id.login);
        waitFor("the login", () -> uid(mobile) != null && uid(mobile).equals(com.fenneren.api.cache.CacheUtils.get().getUserId()));
        if (name != null) {
            for (String[] f : new String[][]{{"is_auth", "1"}, {"truename", name}, {"role_id", role},
                    {"plate_number", "鲁B" + mobile.substring(7)}, {"vehicle_length", "9.6"}}) {
                backend.set(uidOf(mobile), f[0], f[1]);
            }
        }
        MainActivity main = open(MainActivity.class);
        waitFor("the user on chat", () -> UserUtils.getCacheUserInfo() != null
                && mobile.equals(UserUtils.getCacheUserInfo().getMobile())
                && UserUtils.getCacheUserInfo().getEid().equals(EMClient.getInstance().getCurrentUser()));
        return main;
    }

    /** The uid the backend gave this mobile (it makes the user at the first login). */
    static String uidOf(String mobile) {
        if (uid(mobile) == null) fail("no user " + mobile);
        return uid(mobile);
    }

    private static String uid(String mobile) {
        for (String line : backend.log()) {
            if (line.startsWith("new user " + mobile + " uid ")) return line.substring(line.lastIndexOf(' ') + 1);
        }
        return null;
    }

    /** From the main screen: 我的 ▸ 我的消息, the chat hub. */
    static Activity chatHub(MainActivity main) {
        tap(screen(main), "我的");
        tap(screen(main), "我的消息");
        return open(com.fentetia.refrigeration.ui.chat.ChatListActivity.class);
    }

    /** The screens shown, so that they can be closed as the app's do (paused, stopped, destroyed). */
    private static final List<ActivityController<?>> SHOWN = new ArrayList<>();

    private static <T extends Activity> T show(ActivityController<T> screen) {
        SHOWN.add(screen);
        T activity = screen.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next screen of this type that the app asked to open, created and shown. */
    static <T extends Activity> T open(Class<T> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            for (Intent i; found[0] == null && (i = app.getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return show(Robolectric.buildActivity(type, found[0]));
    }

    @After
    public void closeScreens() {
        closeAll();
    }

    /** Closes every screen shown, newest first (a user signing out leaves no screen running; nor does a test). */
    static void closeAll() {
        for (int i = SHOWN.size() - 1; i >= 0; i--) {
            try {
                SHOWN.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // destroyed by the app before
            }
        }
        SHOWN.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list under root that shows this text (waiting for it, scrolling the lists as a finger does). */
    static View listRow(View root, String text) {
        View[] found = new View[1];
        try {
            waitFor("a row " + text, () -> {
                if ((found[0] = rowWith(root, text)) == null) swipeUp(root);
                drawn(root.getRootView());
                return found[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " in " + texts(root));
        }
        return found[0];
    }

    /** Swipes a list row to the left, as a finger does to open its menu. */
    static void swipeLeft(View row) {
        View list = (View) row.getParent();
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 10;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x - 400, y, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** From the hub's address book: 司机通讯录, 添加 on each of these drivers. */
    static void addDrivers(Activity hub, String... names) {
        tap(screen(hub), "司机通讯录");
        Activity list = open(com.fentetia.refrigeration.ui.PublicRoleMemberContactsActivity.class);
        for (String driver : names) {
            tap(listRow(screen(list), driver), "添加");
            waitFor(driver + " added", () -> shown(listRow(screen(list), driver), "已添加") != null);
            listRow(screen(hub), driver); // the address book has reloaded before the next add reloads it again
        }
        list.finish();
    }

    private static View rowWith(View root, String text) {
        if (root instanceof AdapterView) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shown(((ViewGroup) root).getChildAt(i), text) != null) return ((ViewGroup) root).getChildAt(i);
            }
        } else if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = rowWith(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Presses the keyboard's search key in this input. */
    static void search(View root, int id, String text) {
        type(root, id, text);
        ((TextView) root.findViewById(id)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
