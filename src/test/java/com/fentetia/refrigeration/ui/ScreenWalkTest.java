/*
 * Walks the screens a new user reaches within a few touches of the start, on a 360×740 dp phone at
 * xhdpi (720×1480 px). On each screen, `usable` checks every shown control. It draws the window,
 * then `check` walks the view tree and collects every control that is 0 px or lies past the
 * window's edge. The faults are reported together in one failure. Controls inside a scrolling
 * parent, as judged by `scrolls`, are let off the edge check, since a swipe brings them into
 * sight.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.goodsmaster.AddCarActivity;
import com.fentetia.refrigeration.ui.shop.FrozenGoodsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;

/** The ways in from the start on a phone of 360 by 740 dp: every control shown on them has a size and lies on the screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest extends AppTest {

    @Test
    public void theScreensWithinThreeTouchesOfTheStartShowEveryControl() {
        // The privacy dialog from the start screen is the first thing checked; agreeing leads to
        // the login screen.
        Robolectric.buildActivity(GuidePageActivity.class).setup();
        usable(dialog());
        tap(dialog(), "同意");
        LoginActivity login = next(LoginActivity.class);
        usable(screen(login));
        type(screen(login), R.id.edit_getPhone, "13977770001");
        tap(login, "获取验证码");
        waitFor("the SMS code", () -> smsCode("13977770001") != null);
        type(screen(login), R.id.edit_getCode, smsCode("13977770001"));
        click(screen(login), R.id.select_image_view);
        click(screen(login), R.id.login);
        // Permission requests that follow login are granted so the main screen can open.
        allowPermissions();
        MainActivity main = next(MainActivity.class);
        for (String tab : new String[]{"首页", "物流", "发现", "我的"}) {
            tap(main, tab);
            // Each tab is checked only after its server answers have arrived, so controls filled
            // from data are measured too.
            answersArrived();
            usable(screen(main));
        }

        tap(main, "物流");
        tap(main, "出发地");
        usable(dialog());
        tap(dialog(), "关闭");
        tap(main, "专线");
        tap(main, "发布车源");
        AddCarActivity addCar = next(AddCarActivity.class);
        press(screen(addCar), R.id.add_image_layout);
        aMoment(); // the window's close button rises as it opens
        usable(popup().getRootView());
        tap(popup(), "关闭");

        tap(main, "发现");
        answersArrived();
        // This post title and the shop name below come from the backend's data for the walk, not
        // from a post made in this test.
        tap(main, "郑州冻牛腩 100斤");
        FrozenGoodsDetailActivity post = next(FrozenGoodsDetailActivity.class);
        see(post, "青岛海鲜批发"); // the seller's shop
        usable(screen(post));
    }

    /** Fails on each shown control (a text, a picture, a tappable view) that is 0 px or lies past the window's edge. */
    private static void usable(View window) {
        // The window is drawn first so every view has a size and a position before they are read.
        drawn(window);
        List<String> faults = new ArrayList<>();
        check(window, window, faults);
        if (!faults.isEmpty()) fail(String.join("\n", faults));
    }

    private static void check(View window, View view, List<String> faults) {
        // A view that is not visible is skipped along with its whole subtree, since the method
        // returns before reaching its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // A control is anything with a click listener, a text view with text, or an image view
        // with a drawable; empty layout views are not checked themselves but are still descended
        // into.
        if (view.hasOnClickListeners() || view instanceof TextView && ((TextView) view).length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Text controls are named by their text so the failure message shows which label is at
            // fault; other views fall back to `toString`.
            String name = view instanceof TextView && ((TextView) view).length() > 0 ? "\"" + ((TextView) view).getText() + "\"" : view.toString();
            if (view.getWidth() == 0 || view.getHeight() == 0) faults.add(name + " is 0 px");
            else if (!scrolls(view) && (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > window.getWidth() || at[1] + view.getHeight() > window.getHeight())) {
                faults.add(name + " lies off the screen at " + at[0] + "," + at[1]);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(window, ((ViewGroup) view).getChildAt(i), faults);
        }
    }

    /** Whether the view is in a list, a scrolled box or a page of a pager, which brings it into sight when swiped. */
    private static boolean scrolls(View view) {
        // Walks up the ancestors until a parent is no longer a `View`, and returns true at the
        // first scroll view, adapter view, `RecyclerView` or `ViewPager`.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof android.widget.ScrollView || p instanceof android.widget.HorizontalScrollView || p instanceof android.support.v4.widget.NestedScrollView
                    || p instanceof android.widget.AdapterView || p instanceof android.support.v7.widget.RecyclerView || p instanceof android.support.v4.view.ViewPager) return true;
        }
        return false;
    }
}
