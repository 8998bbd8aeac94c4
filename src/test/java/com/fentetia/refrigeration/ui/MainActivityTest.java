/*
 * Tests that the main screen opens on the home tab and that tapping 我的 shows `AboutFragment`. The
 * test class subscribes itself to the event bus, so `onTab` records each `OnMainTabSelectEvent`
 * position in `selected`. It registers only after the home tab is showing, which makes the first
 * recorded position the one from the 我的 tap. `visible` and `find` read the fragment manager and
 * the view tree to locate the shown fragment and the tab label.
 */
package com.fentetia.refrigeration.ui;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.entity.event.OnMainTabSelectEvent;
import com.fentetia.refrigeration.fragment.AboutFragment;
import com.fentetia.refrigeration.fragment.AppIndexFragment;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The main screen: the home tab first, and a tap on 我的 shows AboutFragment and tells the tabs. */
public class MainActivityTest extends AppTest {

    /**
     * Filled only while this object is registered on the event bus, in the order the events
     * arrive.
     */
    private final List<Integer> selected = new ArrayList<>();

    @Subscribe
    public void onTab(OnMainTabSelectEvent event) {
        selected.add(event.getPosition());
    }

    @Test
    public void theTabsSwitchFragmentsAndPostTheSelection() {
        consented();
        login("13933334444");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the home tab", () -> visible(main) instanceof AppIndexFragment);
        // Registering here, after the home tab is shown, keeps any event from the first selection
        // out of `selected`, so index 0 belongs to the tap.
        EventUtils.register(this);
        TextView mine = find(main.getWindow().getDecorView(), "我的");
        ((View) mine.getParent()).performClick();
        waitFor("the 我的 tab", () -> visible(main) instanceof AboutFragment);
        EventUtils.unregister(this);
        // 我的 is reported as position 3.
        assertEquals(3, (int) selected.get(0));
    }

    /**
     * Returns the first fragment that is added and not hidden, or null when there is none; this
     * relies on the tabs hiding the fragments that are not shown.
     */
    private static Fragment visible(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    /**
     * Searches depth-first in child order and returns the first `TextView` whose text equals the
     * given string, or null when none does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
