package com.fentetia.refrigeration;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fentetia.refrigeration.utils.UserUtils;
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
        screens.clear(); // those of an earlier test belong to its application, which is gone
    }

    /**
     * ButterKnife's click debouncer turns itself back on by a post to the view clicked; a view an
     * earlier test left without a window never runs it, and every bound click after it would be lost.
     */
    @Before
    public void bindersTakeClicks() {
        clicksTakenAgain();
    }

    /** What the debouncer's own post does on a device before the user's next tap. */
    protected static void clicksTakenAgain() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /** Taps the view with this id, scrolled into sight as a user would. */
    protected static void click(View root, int id) {
        drawn(root.getRootView());
        if (root.findViewById(id) != null) intoSight(root.findViewById(id));
        for (int i = 0; i < 20 && (root.findViewById(id) == null || !onScreen(root.findViewById(id))); i++) {
            swipeUp(root); // scrolled out of a list: the user scrolls back to it
            shadowOf(Looper.getMainLooper()).idle();
        }
        View view = root.findViewById(id);
        String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        if (view == null) fail("no view " + name);
        if (!onScreen(view)) fail(name + " has no room on screen (" + view.getWidth() + "x" + view.getHeight() + ")");
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- Driving the app's screens as a user does (added for the logistics and job-ad tests)

    /** The screens a test opened (mainScreen, opened, next), closed when the next user logs in and when the test ends. */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    /** Logs in by SMS as login() does, opens the main screen and waits until it holds this user. */
    protected static com.fentetia.refrigeration.ui.MainActivity mainScreen(String mobile) {
        consented();
        closeApp();
        String uid = login(mobile).getUid();
        UserLoaded loaded = new UserLoaded();
        org.greenrobot.eventbus.EventBus.getDefault().register(loaded);
        org.robolectric.android.controller.ActivityController<com.fentetia.refrigeration.ui.MainActivity> controller =
                org.robolectric.Robolectric.buildActivity(com.fentetia.refrigeration.ui.MainActivity.class).setup();
        screens.add(controller);
        // MainActivity loads the user; its UserInfoChangeEvent closes the certification screens if they open first
        waitFor("the user " + mobile, () -> loaded.user != null && uid.equals(loaded.user.getUid()));
        org.greenrobot.eventbus.EventBus.getDefault().unregister(loaded);
        return controller.get();
    }

    /** Hears the user the app loaded. */
    public static class UserLoaded {
        volatile UserInfo user;

        @org.greenrobot.eventbus.Subscribe
        public void on(com.fenneren.api.bean.eventbus.UserInfoChangeEvent event) {
            user = UserUtils.getCacheUserInfo();
        }
    }

    /** Every screen the tests opened is closed, as when the user leaves the app. */
    protected static void closeApp() {
        for (org.robolectric.android.controller.ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        screens.clear();
        try { // screens other tests opened and left behind no longer answer the app's events, as in a new process
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager.getScreenManager().finishAllActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The screen the app asked to open (the next one of this type), created and shown. */
    protected static <T extends Activity> T opened(Class<T> type) {
        waitFor(type.getSimpleName(), () -> {
            android.content.Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) return true;
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return false;
        });
        android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<T> controller = org.robolectric.Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        T activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A screen that finished, taken down as Android does (then it no longer takes the app's events). */
    protected static void destroyed(Activity finished) {
        for (java.util.Iterator<org.robolectric.android.controller.ActivityController<?>> it = screens.iterator(); it.hasNext(); ) {
            org.robolectric.android.controller.ActivityController<?> screen = it.next();
            if (screen.get() == finished) {
                screen.pause().stop().destroy();
                it.remove();
            }
        }
    }

    // ---- running a job from the app's own screens

    /** Logs in as the SMS login does (the user allowed the app's permissions), opens the main screen and taps the tab with this label. */
    protected static com.fentetia.refrigeration.ui.MainActivity mainScreen(String mobile, String tab) {
        consented();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CALL_PHONE);
        if (mobile != null) login(mobile);
        com.fentetia.refrigeration.ui.MainActivity main = track(
                org.robolectric.Robolectric.buildActivity(com.fentetia.refrigeration.ui.MainActivity.class).setup()).get();
        // MainActivity loads the user; its UserInfoChangeEvent closes the certification screens if they open first
        if (mobile != null) waitFor("the user " + mobile, () -> UserUtils.getCacheUserInfo() != null && mobile.equals(UserUtils.getCacheUserInfo().getMobile()));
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
        T activity = track(org.robolectric.Robolectric.buildActivity(type, found[0]).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static <A extends Activity> org.robolectric.android.controller.ActivityController<A> track(
            org.robolectric.android.controller.ActivityController<A> screen) {
        screens.add(screen);
        return screen;
    }

    /** Closes the screens the test opened, so none of them still listens for events in the next test. */
    @org.junit.After
    public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished by the app itself
            }
        }
        screens.clear();
    }

    /** The shown view whose text is this, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view that reads exactly this text (a TextView, or an ImageView described so), with room on screen for it. */
    protected static View shown(View root, String text) {
        return reading(root, text, true);
    }

    private static View reading(View root, String text, boolean onScreen) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if ((root instanceof TextView && text.contentEquals(((TextView) root).getText())
                || !(root instanceof TextView) && text.contentEquals(String.valueOf(root.getContentDescription())))
                && (!onScreen || onScreen(root))) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = reading(group.getChildAt(i), text, onScreen);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Whether a user sees this view: some of it is on screen, and a text of its has the room it
     * takes (a line at least in sight, all its lines inside its own box), so a squeezed control fails.
     */
    protected static boolean onScreen(View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(seen)) return false;
        if (!(view instanceof TextView) || ((TextView) view).length() == 0) return true;
        TextView text = (TextView) view;
        android.text.Layout layout = text.getLayout();
        return layout != null && layout.getEllipsisCount(layout.getLineCount() - 1) == 0 && seen.height() >= text.getLineHeight()
                && (text instanceof android.widget.EditText || text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom() >= layout.getHeight());
    }

    /** The screen drawn as in a moment's frames: a page flip or scroll under way (moved on as views draw) comes to its end. */
    protected static void drawn(View view) {
        view.computeScroll();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) drawn(((android.view.ViewGroup) view).getChildAt(i));
        }
        if (!(view.getParent() instanceof View)) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
    }

    /** A view partly out of its list or page, scrolled into sight as a user does. */
    private static void intoSight(View view) {
        if (onScreen(view)) return;
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        drawn(view.getRootView());
    }

    /** A user's moment between two taps. */
    protected static void aMoment() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        clicksTakenAgain();
    }

    private static final java.util.Map<View, Long> lastTaps = new java.util.WeakHashMap<>();

    /** The app ignores a second tap on a view within 600 ms of real time (SingleClickUtils): a user waits that long. */
    private static void notTwiceAtOnce(View view) {
        Long last = lastTaps.get(view);
        long wait = last == null ? 0 : last + 650 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        lastTaps.put(view, System.currentTimeMillis());
    }

    /** Taps the view with this id after a moment. */
    protected static void press(View root, int id) {
        aMoment();
        if (root.findViewById(id) != null) notTwiceAtOnce(root.findViewById(id));
        click(root, id);
    }

    /** Swipes the lists under root, as a user looks for something, until it shows. */
    protected static void scrollUntil(View root, String what, BooleanSupplier found) {
        long end = System.currentTimeMillis() + 15000;
        while (!found.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("no " + what + ": " + texts(root));
            swipeUp(root);
            drawn(root.getRootView());
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the shown text: its own click, the row of the list it is in, or the nearest clickable view holding it. */
    protected static void tap(View root, String text) {
        aMoment();
        drawn(root.getRootView());
        View partly = reading(root, text, false);
        if (partly != null) intoSight(partly);
        scrollUntil(root, "\"" + text + "\" on screen", () -> shown(root, text) != null);
        View view = shown(root, text);
        while (view != null) {
            if (view.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                break;
            }
            if (view.hasOnClickListeners()) {
                notTwiceAtOnce(view);
                view.performClick();
                break;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) fail("nothing to tap at \"" + text + "\"");
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window of the dialog or popup shown last (past a loading spinner, to the dialog it covers). */
    protected static View dialog() {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0 && dialog instanceof com.fenneren.thirdpartlibrary.common.ui.CustomProgressDialog; i--) {
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof com.fenneren.thirdpartlibrary.common.ui.CustomProgressDialog)) dialog = shown.get(i);
        }
        if (popup != null && popup.isShowing() && (dialog == null || !dialog.isShowing())) return popup.getContentView().getRootView();
        if (dialog == null) fail("no dialog");
        return dialog.getWindow().getDecorView();
    }

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The device's media store (its provider) answers every query with these rows, of this MIME type. */
    protected static void mediaStoreLists(android.database.MatrixCursor rows, String type) {
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY,
                new android.content.ContentProvider() {
                    public boolean onCreate() { return true; }
                    public android.database.Cursor query(android.net.Uri uri, String[] p, String s, String[] a, String o) {
                        rows.moveToPosition(-1);
                        return rows;
                    }
                    public String getType(android.net.Uri uri) { return type; }
                    public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
                    public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
                    public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
                });
    }

    /** Pictures in the device's gallery, which the app's image picker lists. */
    protected static void galleryHasPictures(int count) throws java.io.IOException {
        java.io.File dir = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
        dir.mkdirs();
        android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
        for (int i = 0; i < count; i++) {
            java.io.File file = new java.io.File(dir, "photo" + i + ".png");
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
            image.setRGB(i % 8, 0, 0xFF8800);
            javax.imageio.ImageIO.write(image, "png", file);
            rows.addRow(new Object[]{file.getAbsolutePath()});
        }
        mediaStoreLists(rows, "image/png");
    }

    /** In the image picker the app opened: taps the first pictures (and 完成 when it takes several). */
    protected static void pickPictures(int count) {
        me.nereo.multi_image_selector.MultiImageSelectorActivity picker = opened(me.nereo.multi_image_selector.MultiImageSelectorActivity.class);
        android.widget.GridView grid = find(screen(picker), android.widget.GridView.class);
        waitFor("the gallery", () -> grid.getCount() >= count);
        for (int i = 0; i < count; i++) {
            grid.performItemClick(null, i, i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!picker.isFinishing() && findText(screen(picker), "完成(" + count + "/" + picker.getIntent().getIntExtra("max_select_count", 9) + ")") != null) {
            tap(screen(picker), "完成(" + count + "/" + picker.getIntent().getIntExtra("max_select_count", 9) + ")");
        }
        waitFor("the picked pictures", picker::isFinishing);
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
        mediaStoreLists(rows, null);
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

    /** Waits until every request the app sent is answered and the answers' work on the screen is done. */
    protected static void answersArrived() {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (callsInFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for the answers");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static int callsInFlight() {
        try {
            java.lang.reflect.Field instance = OkHttpClientManager.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            Object manager = instance.get(null);
            if (manager == null) return 0;
            java.lang.reflect.Field client = OkHttpClientManager.class.getDeclaredField("mOkHttpClient");
            client.setAccessible(true);
            com.squareup.okhttp.Dispatcher dispatcher = ((com.squareup.okhttp.OkHttpClient) client.get(manager)).getDispatcher();
            return dispatcher.getRunningCallCount() + dispatcher.getQueuedCallCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The window of the last showing dialog that shows this text (other dialogs, e.g. a pay SDK's, may show later). */
    protected static View dialogShowing(String text) {
        View[] found = new View[1];
        waitFor("a dialog showing " + text, () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && shown(d.getWindow().getDecorView(), text) != null) found[0] = d.getWindow().getDecorView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The records of a backend table that the user with this mobile made, oldest first. */
    protected static java.util.List<java.util.Map<String, Object>> recordsOf(String mobile, String table) {
        synchronized (backend) {
            Object uid = backend.user(mobile).get("uid");
            java.util.List<java.util.Map<String, Object>> mine = new java.util.ArrayList<>();
            for (java.util.Map<String, Object> r : backend.records(table)) {
                if (String.valueOf(uid).equals(String.valueOf(r.get("uid")))) mine.add(r);
            }
            return mine;
        }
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
                if (reading(list.getAdapter().getView(i, null, list), text, false) != null) {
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

    /** Taps a row (or cell) of a list or grid. */
    protected static void tapItem(android.widget.AdapterView<?> list, int position) {
        if (!onScreen(list)) fail("no room on screen for the list " + list + " (" + list.getWidth() + "x" + list.getHeight() + ")");
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view of this type under root, or null. */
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

    /**
     * On the certification choice the app opened (SelectAuthTypeActivity): certifies as a driver
     * (车主: name, three licence photos, plate, car length and type) or as a shipper (货主: name and
     * an ID photo), submits, and waits until the app holds the user as certified.
     */
    protected static void certify(boolean driver) throws java.io.IOException {
        answersArrived(); // a user refresh still under way would close the certification screens when it lands
        galleryHasPictures(3);
        Activity choice = opened(com.fentetia.refrigeration.ui.SelectAuthTypeActivity.class);
        press(screen(choice), driver ? R.id.to_auth_driver_role_layout : R.id.to_auth_goods_role_layout);
        View form = screen(opened(com.fentetia.refrigeration.ui.aboutme.CertificationActivity.class));
        type(form, R.id.name_et, driver ? "李师傅" : "王老板");
        if (driver) {
            for (int id : new int[]{R.id.jia_shi_zheng_iv, R.id.xing_shi_zheng_iv, R.id.shen_fen_zheng_iv}) {
                press(form, id);
                pickPictures(1);
            }
            type(form, R.id.car_number_et, "鲁B12345");
            press(form, R.id.car_length_layout);
            tap(dialog(), "9.6");
            tap(dialog(), "冷藏车");
            press(dialog(), R.id.select_ok_layout);
        } else {
            press(form, R.id.station_pic);
            pickPictures(1);
        }
        press(form, R.id.static_submit);
        waitFor("the certification", () -> "1".equals(UserUtils.getCacheUserInfo().getIs_auth()) && choice.isFinishing());
    }

    /** The backend's answer to a call made with the current session (to read what it stored). */
    protected static com.google.gson.JsonObject ask(String c, String m, String... fieldsAndValues) {
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL("http://app.example/?c=" + c + "&m=" + m)
                    .openConnection(new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", backend.port())));
            http.setDoOutput(true);
            StringBuilder form = new StringBuilder("token=" + com.fenneren.api.apicore.HttpApiImpl.getApi().getToken());
            for (int i = 0; i + 1 < fieldsAndValues.length; i += 2) {
                form.append('&').append(fieldsAndValues[i]).append('=').append(java.net.URLEncoder.encode(fieldsAndValues[i + 1], "UTF-8"));
            }
            http.getOutputStream().write(form.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            try (java.io.InputStream in = http.getInputStream()) {
                return com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown texts under root (for failure messages). */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        if (root instanceof TextView && root.isShown()) sb.append(((TextView) root).getText()).append('|');
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) root).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Scrolls each list under root a little further, as a user's swipe does (back to the top after its end). */
    protected static void swipeUp(View root) {
        if (root instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) root;
            if (list.canScrollVertically(1) || list.canScrollHorizontally(1)) list.scrollBy(list.getWidth() / 2, list.getHeight() / 2);
            else list.scrollToPosition(0);
        } else if (root instanceof android.widget.AbsListView) {
            android.widget.AbsListView list = (android.widget.AbsListView) root;
            if (list.canScrollList(1)) list.scrollListBy(list.getHeight() / 2);
            else list.setSelection(0);
        } else if (root instanceof android.widget.ScrollView || root instanceof android.support.v4.widget.NestedScrollView) {
            if (root.canScrollVertically(1)) root.scrollBy(0, root.getHeight() / 2);
            else root.scrollTo(0, 0);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) swipeUp(((android.view.ViewGroup) root).getChildAt(i));
        }
    }

    /** The shown view whose text contains this, or null. */
    protected static TextView findPart(View root, String part) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) return (TextView) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TextView found = findPart(((android.view.ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of a list (RecyclerView or AdapterView) with a text that contains this. */
    protected static View row(View root, String text) {
        scrollUntil(root, "a row \"" + text + "\"", () -> findPart(root, text) != null);
        View view = findPart(root, text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView || view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * A shipment the logged-in shipper publishes as the publish screens send it (HttpApiImpl.accurate_add_content):
     * from start to end (area ids of the backend's city list), 6.8 m 冷藏车, 5 t of goods, loaded tomorrow morning.
     */
    protected static String shipment(String goods, String startArea, String endArea) {
        return shipment(goods, startArea, endArea, r -> { });
    }

    /** The same, with more of the form (stops, addresses) filled in by {@code more}. */
    protected static String shipment(String goods, String startArea, String endArea, java.util.function.Consumer<com.fenneren.api.bean.AccurateAddContentRequest> more) {
        com.fenneren.api.bean.AccurateAddContentRequest r = new com.fenneren.api.bean.AccurateAddContentRequest();
        r.shipping_type = "1";
        r.start_province_id = startArea.substring(0, 2) + "0000";
        r.start_city_id = startArea.substring(0, 4) + "00";
        r.start_area_id = startArea;
        r.end_province_id = endArea.substring(0, 2) + "0000";
        r.end_city_id = endArea.substring(0, 4) + "00";
        r.end_area_id = endArea;
        r.car_length = "2";
        r.car_type = "1";
        r.goods_name = goods;
        r.goods_type = "1";
        r.goods_weight = "5";
        r.goods_pack = "1";
        r.goods_stevedoring = "1";
        r.shipping_date = java.time.LocalDate.now().plusDays(1).toString();
        r.time_slice = "上午";
        r.expect_price = "2000";
        r.expect_price_type = "趟";
        r.content = "需要冷藏";
        r.is_buy_insurance = "1"; // the confirm screen's 货物意外险 starts ticked
        more.accept(r);
        Answer<com.fenneren.api.bean.BaseEntity> answer = new Answer<>();
        com.fenneren.api.apicore.HttpApiImpl.getApi().accurate_add_content(r, new OkHttpClientManager.ResultCallback<com.fenneren.api.bean.BaseEntity>() {
            public void onError(Request request, Exception e) { answer.error = e; }
            public void onResponse(com.fenneren.api.bean.BaseEntity response) { answer.response = response; }
        });
        await(answer);
        return myShipments().get(0).getAsJsonObject().get("id").getAsString();
    }

    /** The logged-in user's shipments as the backend lists them to 发货中 (newest first). */
    protected static com.google.gson.JsonArray myShipments() {
        return ask("goods_source", "get_member_goods_source_list", "uid", com.fenneren.api.cache.CacheUtils.get().getUserId()).getAsJsonArray("list");
    }

    /** The view of the (possibly nested) fragment of this type that the activity shows. */
    protected static View page(android.support.v4.app.FragmentActivity activity, Class<? extends android.support.v4.app.Fragment> type) {
        android.support.v4.app.Fragment found = fragment(activity.getSupportFragmentManager(), type);
        if (found == null || found.getView() == null) fail("no " + type.getSimpleName());
        return found.getView();
    }

    private static android.support.v4.app.Fragment fragment(android.support.v4.app.FragmentManager manager, Class<?> type) {
        for (android.support.v4.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return f;
            android.support.v4.app.Fragment inner = f.getView() == null ? null : fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    // ---- market, video and chat jobs

    /** Logs in by SMS (the user allowed the app's permissions) and opens the main screen on its first tab. */
    protected static com.fentetia.refrigeration.ui.MainActivity openMain(String mobile) {
        allowPermissions();
        return mainScreen(mobile);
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

    /** Certifies the logged-in user as a goods owner through the app's API (the form's call), and caches the user as the app does. */
    protected static void certify() {
        Answer<com.fenneren.api.bean.BaseEntity> done = new Answer<>();
        com.fenneren.api.apicore.HttpApiImpl.getApi().add_goods_owner(picture("card.png"), picture("licence.png"),
                new OkHttpClientManager.ResultCallback<com.fenneren.api.bean.BaseEntity>() {
                    public void onError(Request request, Exception e) { done.error = e; }
                    public void onResponse(com.fenneren.api.bean.BaseEntity r) { done.response = r; }
                });
        await(done);
        UserUtils.checkCrashLogin(); // as every screen's start does
        UserUtils.refreshUserInfo();
        String uid = com.fenneren.api.cache.CacheUtils.get().getUserId();
        waitFor("the certified user", () -> UserUtils.isAuth() && uid.equals(UserUtils.getCacheUserInfo().getUid()));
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

    /** Waits until this text shows on the screen. */
    protected static void see(Activity activity, String text) {
        waitFor("\"" + text + "\" shown", () -> findText(activity.getWindow().getDecorView(), text) != null);
    }

    /** What the pop-up window on top shows. */
    protected static View popup() {
        waitFor("a pop-up", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps this view (a button of a row), or the nearest clickable view holding it. */
    protected static void tap(View view) {
        intoSight(view);
        if (!onScreen(view)) fail("no room on screen for " + view + " (" + view.getWidth() + "x" + view.getHeight() + ")");
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the result a finished screen set back to the screen that started it for one. */
    protected static void returnResult(Activity caller, Activity finished) {
        org.junit.Assert.assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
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

    /** A user logged in on the main screen and certified through 我的 ▸ 我的认证. */
    protected static com.fentetia.refrigeration.ui.MainActivity certifiedUser(String mobile, boolean driver) throws java.io.IOException {
        com.fentetia.refrigeration.ui.MainActivity main = mainScreen(mobile);
        tap(screen(main), "我的");
        click(page(main, com.fentetia.refrigeration.fragment.AboutFragment.class), R.id.my_certification_layout);
        certify(driver);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Waits until this text no longer shows (a frame passes between looks, so a changed list is laid out again). */
    protected static void gone(Activity activity, String text) {
        waitFor("\"" + text + "\" gone", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
            return findText(activity.getWindow().getDecorView(), text) == null;
        });
    }

    /** Waits until no shown text under root contains this (a frame passes between looks, as in gone). */
    protected static void goneFrom(View root, String part) {
        waitFor("\"" + part + "\" gone", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
            return findPart(root, part) == null;
        });
    }

    /** The user pulls the list under root down to reload it. */
    protected static void pullToRefresh(View root) {
        find(root, com.scwang.smartrefresh.layout.SmartRefreshLayout.class).autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
