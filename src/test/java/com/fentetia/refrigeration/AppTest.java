package com.fentetia.refrigeration;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenneren.api.utils.OkHttpClientManager;
import com.fentetia.backend.StubBackend;
import com.squareup.okhttp.Request;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric with the backend stand-in answering through the proxy setting. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    protected static StubBackend backend;

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = new StubBackend(0);
            backend.start();
        }
        backend.useAsProxy();
    }

    /** Runs the main looper until the condition holds: answers arrive from OkHttp's threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // time passes, as it does while the user waits
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What an OkHttpClientManager callback got. The callback itself must be an anonymous
     * ResultCallback&lt;X&gt; with X written out, since the app reads the answer's type from it.
     */
    public static class Answer<T> {
        public T response;
        public Exception error;
    }

    /** Waits for the answer the app's HttpApiImpl gets from the backend. */
    protected static <T> T await(Answer<T> answer) {
        waitFor("an answer", () -> answer.response != null || answer.error != null);
        if (answer.error != null) throw new AssertionError(answer.error);
        return answer.response;
    }

    /** The privacy choice stored as the dialog's 同意 does, and the app's main-process start. */
    protected static void consented() {
        com.blankj.utilcode.util.SPUtils.getInstance().put("is_first", false);
        BaseApp.getInstance().initAppForMainProcess();
    }

    /** The SMS code the backend wrote to its log for this mobile. */
    protected static String smsCode(String mobile) {
        String code = null;
        for (String line : backend.log()) {
            if (line.startsWith("sms to " + mobile + ":")) code = line.substring(line.lastIndexOf(' ') + 1);
        }
        return code;
    }

    /** Logs in through the app's API as the login screen does, and saves the session. */
    protected static com.fenneren.api.bean.LoginMessage login(String mobile) {
        com.fenneren.api.apicore.HttpApiImpl api = com.fenneren.api.apicore.HttpApiImpl.getApi();
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        Answer<com.fenneren.api.bean.BaseEntity> sms = new Answer<>();
        api.send_sms(mobile, com.fentetia.refrigeration.utils.AppCommonUtils.getToken(mobile, time), time,
                new OkHttpClientManager.ResultCallback<com.fenneren.api.bean.BaseEntity>() {
                    public void onError(Request request, Exception e) { sms.error = e; }
                    public void onResponse(com.fenneren.api.bean.BaseEntity r) { sms.response = r; }
                });
        await(sms);
        Answer<com.fenneren.api.bean.LoginMessage> login = new Answer<>();
        api.user_code_login(mobile, smsCode(mobile), "", new OkHttpClientManager.ResultCallback<com.fenneren.api.bean.LoginMessage>() {
            public void onError(Request request, Exception e) { login.error = e; }
            public void onResponse(com.fenneren.api.bean.LoginMessage r) { login.response = r; }
        });
        com.fenneren.api.bean.LoginMessage message = await(login);
        com.fentetia.refrigeration.utils.UserUtils.saveData(message);
        return message;
    }

    /** The activity the app started last from this one, or null. */
    protected static Class<?> startedBy(Activity activity) {
        android.content.Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : classOf(next.getComponent().getClassName());
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) fail("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in (the app's SMS login) and opens the main screen on its first tab. */
    protected static com.fentetia.refrigeration.ui.MainActivity openMain(String mobile) {
        consented();
        login(mobile);
        allowPermissions();
        com.fentetia.refrigeration.ui.MainActivity main = org.robolectric.Robolectric
                .buildActivity(com.fentetia.refrigeration.ui.MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The shown view whose text is exactly this, or null. */
    protected static TextView findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until a view showing this text is on screen and taps it (its clickable row or parent). */
    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected static void tap(View root, String text) {
        waitFor("\"" + text + "\" shown", () -> findText(root, text) != null);
        tap(findText(root, text));
    }

    /** Waits until this text shows on the screen. */
    protected static void see(Activity activity, String text) {
        waitFor("\"" + text + "\" shown", () -> findText(activity.getWindow().getDecorView(), text) != null);
    }

    /** What the dialog on top shows. */
    protected static View dialog() {
        waitFor("a dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** What the pop-up window on top shows. */
    protected static View popup() {
        waitFor("a pop-up", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    protected static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof android.widget.AdapterView && !v.hasOnClickListeners()) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                break;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen the app started last, as the system would, after checking which it is. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Class<A> expected) {
        waitFor(expected.getSimpleName() + " started", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        A activity = org.robolectric.Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Hands the result a finished screen set back to the screen that started it for one. */
    protected static void returnResult(Activity caller, Activity finished) {
        org.junit.Assert.assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Certifies the logged-in user as a goods owner through the app's API, and caches the user as the app does. */
    protected static void certify() {
        Answer<com.fenneren.api.bean.BaseEntity> done = new Answer<>();
        com.fenneren.api.apicore.HttpApiImpl.getApi().add_goods_owner(picture("card.png"), picture("licence.png"),
                new OkHttpClientManager.ResultCallback<com.fenneren.api.bean.BaseEntity>() {
                    public void onError(Request request, Exception e) { done.error = e; }
                    public void onResponse(com.fenneren.api.bean.BaseEntity r) { done.response = r; }
                });
        await(done);
        com.fentetia.refrigeration.utils.UserUtils.checkCrashLogin(); // as every screen's start does
        com.fentetia.refrigeration.utils.UserUtils.refreshUserInfo();
        waitFor("the certified user", () -> com.fentetia.refrigeration.utils.UserUtils.isAuth());
    }

    /** A small PNG file, as a photo on the device. */
    protected static java.io.File picture(String name) {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getExternalCacheDir(), name);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3399CC);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Puts these photos in the device's gallery (MediaStore), where the image picker lists them. */
    protected static void gallery(java.io.File... photos) {
        Gallery.photos = photos;
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
    }

    /** The device's media store, holding the photos a test put there. */
    public static class Gallery extends android.content.ContentProvider {
        static java.io.File[] photos = {};

        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
            for (java.io.File photo : photos) cursor.addRow(new Object[]{photo.getPath()});
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(android.net.Uri uri) { return null; }
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The first shown view of this type on the screen, or null. */
    protected static <V extends View> V find(View view, Class<V> type) {
        if (!view.isShown()) return null;
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks these many photos in the image picker (its grid) and taps 完成. */
    protected static void pickPhotos(Activity picker, int count) {
        View root = picker.getWindow().getDecorView();
        waitFor("the gallery", () -> find(root, android.widget.GridView.class) != null
                && find(root, android.widget.GridView.class).getChildCount() >= count);
        android.widget.GridView grid = find(root, android.widget.GridView.class);
        for (int i = 0; i < count; i++) grid.performItemClick(grid.getChildAt(i), i, i);
        tap(picker, "完成(" + count + "/" + picker.getIntent().getIntExtra("max_select_count", 9) + ")");
        waitFor("the picked photos", picker::isFinishing);
    }

    /** The user allows every permission the app asks for (camera, storage, microphone, location, phone). */
    protected static void allowPermissions() {
        try {
            android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The list row (the child of its list) that shows this text. */
    protected static View row(Activity activity, String text) {
        see(activity, text);
        View v = findText(activity.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof android.widget.AdapterView) && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the link (a phone number) in the text shown. */
    protected static void tapLink(Activity activity, String text) {
        see(activity, text);
        TextView view = findText(activity.getWindow().getDecorView(), text);
        ((android.text.Spanned) view.getText()).getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the app sent last (a dial, a share...), taken off the queue. */
    protected static android.content.Intent nextIntent() {
        waitFor("an intent", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
