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
            shadowOf(Looper.getMainLooper()).idle();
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

    // ---- running a job from the app's own screens

    /** Logs in as the SMS login does (the user allowed the app's permissions), opens the main screen and taps the tab with this label. */
    protected static com.fentetia.refrigeration.ui.MainActivity mainScreen(String mobile, String tab) {
        consented();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CALL_PHONE);
        if (mobile != null) login(mobile);
        com.fentetia.refrigeration.ui.MainActivity main =
                org.robolectric.Robolectric.buildActivity(com.fentetia.refrigeration.ui.MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(main, tab);
        return main;
    }

    /** Waits for the app to start an activity of this type and starts it as Android would. */
    protected static <T extends Activity> T next(Class<T> type) {
        android.content.Intent[] found = new android.content.Intent[1];
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitFor(type.getSimpleName(), () -> {
            for (android.content.Intent i; found[0] == null && (i = app.getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        T activity = org.robolectric.Robolectric.buildActivity(type, found[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The shown view that reads exactly this text (a TextView, or an ImageView described so). */
    protected static View shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                || !(root instanceof TextView) && text.contentEquals(String.valueOf(root.getContentDescription()))) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown view with this text (or the nearest tappable view around it). */
    protected static void tap(View root, String text) {
        View view = shown(root, text);
        if (view == null) fail("nothing shows " + text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps a word in the dialog showing last. */
    protected static void tapInDialog(String text) {
        tap(dialog(), text);
    }

    /** Whether any shown view of the activity reads this text. */
    protected static boolean shows(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text) != null;
    }

    /** Photos on the device (small PNG files) that the image picker lists, through the media provider. */
    protected static void photosOnDevice(int count) {
        java.io.File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM");
        android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[]{"_data"});
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        for (int i = 0; i < count; i++) {
            java.io.File file = new java.io.File(dir, "photo" + i + ".png");
            try {
                java.nio.file.Files.write(file.toPath(), png);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            rows.addRow(new Object[]{file.getAbsolutePath()});
        }
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY,
                new android.content.ContentProvider() {
                    public boolean onCreate() { return true; }
                    public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
                        rows.moveToPosition(-1);
                        return rows;
                    }
                    public String getType(android.net.Uri uri) { return null; }
                    public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
                    public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
                    public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
                });
    }

    /**
     * In the image picker the app opened, taps the first photos (and 完成); the picker posts them, and
     * hands them back to the screen that asked for a result, if given.
     */
    protected static void pickPhotos(int count, Activity resultTo) {
        photosOnDevice(count);
        me.nereo.multi_image_selector.MultiImageSelectorActivity picker = next(me.nereo.multi_image_selector.MultiImageSelectorActivity.class);
        android.widget.GridView grid = find(picker.getWindow().getDecorView(), android.widget.GridView.class);
        waitFor("the photos", () -> grid.getAdapter().getCount() >= count);
        for (int i = 0; i < count; i++) {
            tapItem(grid, i);
        }
        if (picker.getIntent().getIntExtra("select_count_mode", 1) != 0) tap(picker, "完成(" + count + "/" + picker.getIntent().getIntExtra("max_select_count", 9) + ")");
        waitFor("the picked photos", picker::isFinishing);
        if (resultTo != null) {
            shadowOf(resultTo).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The newest record of a backend table. */
    protected static java.util.Map<String, Object> last(java.util.List<java.util.Map<String, Object>> records) {
        if (records.isEmpty()) fail("nothing stored");
        return records.get(records.size() - 1);
    }

    /** Waits for a row (or cell) of a list or grid under root to show this text, and taps it. */
    protected static void tapRow(View root, String text) {
        Object[] row = new Object[2];
        waitFor("a row " + text, () -> rowWith(root, text, row));
        tapItem((android.widget.AdapterView<?>) row[0], (Integer) row[1]);
    }

    private static boolean rowWith(View root, String text, Object[] row) {
        if (root instanceof android.widget.AdapterView && ((android.widget.AdapterView<?>) root).getAdapter() != null) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) root;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (shown(list.getAdapter().getView(i, null, list), text) != null) {
                    row[0] = list;
                    row[1] = i;
                    return true;
                }
            }
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (rowWith(((android.view.ViewGroup) root).getChildAt(i), text, row)) return true;
            }
        }
        return false;
    }

    /** The window of the dialog shown last that still shows, other than a loading spinner. */
    protected static View dialog() {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.app.Dialog d = shown.get(i);
            if (d.isShowing() && !(d instanceof com.fenneren.thirdpartlibrary.common.ui.CustomProgressDialog)) {
                return d.getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog shows");
    }

    /** Taps a row (or cell) of a list or grid. */
    protected static void tapItem(android.widget.AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of this type in the tree. */
    protected static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
