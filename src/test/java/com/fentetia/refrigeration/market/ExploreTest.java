package com.fentetia.refrigeration.market;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentetia.refrigeration.AppTest;
import com.fentetia.refrigeration.ui.MainActivity;

import org.junit.Test;

public class ExploreTest extends AppTest {
    static void dump(View v, String indent) {
        String id = v.getId() > 0 ? safe(v) : "";
        String text = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " " + id + text + (v.isShown() ? "" : " (hidden)") + (v.hasOnClickListeners() ? " [click]" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
    static String safe(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "" + v.getId(); } }

    @org.junit.Ignore @Test
    public void explore() {
        MainActivity main = openMain("13800000001");
        certify();
        tap(main, "发现");
        waitFor("x", () -> false == false);
        dump(main.getWindow().getDecorView(), "");
    }
}
