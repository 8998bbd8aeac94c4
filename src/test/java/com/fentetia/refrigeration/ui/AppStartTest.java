/*
 * Tests for the first start on a fresh install. Each builds `GuidePageActivity`, which shows a
 * `PrivacyPolicyDialog`. The first test renders the screen and the centred dialog into a PNG file
 * and prints where it went. The other two press the dialog's right and left buttons. Agreeing must
 * store the choice, register `TokenOutDateReceiver` and start `LoginActivity`. Declining must
 * finish the activity without starting anything or writing the login preferences.
 */
package com.fentetia.refrigeration.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.PrivacyPolicyDialog;
import com.fentetia.refrigeration.receiver.TokenOutDateReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (README's start command) and privacy consent on a fresh install. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTest {

    @Test
    public void startShowsThePrivacyDialogAndLeavesAPicture() throws Exception {
        GuidePageActivity activity = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertTrue(dialog.isShowing());

        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the window's laid-out size, which drawing needs; native graphics mode
        // lets Robolectric draw real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        View dialogView = dialog.getWindow().getDecorView();
        // The dialog's window is drawn separately, so the canvas is shifted to centre it. For
        // example, a 720×1480 screen and a 600×400 dialog give a shift of 60, 540.
        canvas.translate((bitmap.getWidth() - dialogView.getWidth()) / 2f, (bitmap.getHeight() - dialogView.getHeight()) / 2f);
        dialogView.draw(canvas);
        // The output folder can be set with the `screenshot.dir` system property and defaults to
        // `target/screenshots`; the folders are created if they are missing.
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 is ignored; the assertion fails if the bitmap
            // could not be written.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("showing: " + activity.getClass().getSimpleName() + " with "
                + dialog.getClass().getSimpleName() + "; picture: " + out.getAbsolutePath());
    }

    @Test
    public void agreeingStoresTheChoiceStartsTheSdksAndLeadsToLogin() {
        GuidePageActivity activity = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        // The right button is the one that agrees, and it runs the app's start-up for the main
        // process.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_right_btn);

        // The default of true means the check fails both when the flag is missing and when it is
        // still true.
        assertFalse(SPUtils.getInstance().getBoolean("is_first", true));
        boolean receiverRegistered = false;
        // Every registered receiver is checked, and the flag is ORed, so the receiver's position
        // among them does not matter.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            receiverRegistered |= w.broadcastReceiver instanceof TokenOutDateReceiver;
        }
        assertTrue("TokenOutDateReceiver registered by initAppForMainProcess", receiverRegistered);
        assertEquals(LoginActivity.class, startedBy(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningClosesTheApp() {
        GuidePageActivity activity = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_left_btn);

        assertTrue(activity.isFinishing());
        assertEquals(null, startedBy(activity));
        // After a decline, no key at all is written to the `login_state` preferences.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("login_state", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
