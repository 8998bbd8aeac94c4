/*
 * Builds a bottom-anchored list dialog entirely in code from the options given at construction: a
 * title, a ListView of option names, a notice row when there are no options, and a 取消 row. The
 * adapter's names are built from mOptions in the same order, so the tapped position p is used
 * directly as mOptions.get(p). The listener is read inside the click handler, so it may be set any
 * time before a tap. Without a listener a tap only dismisses the dialog.
 */
package com.fentetia.refrigeration.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenneren.api.bean.GetOption;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the feedback question types. A tap reports the type's name and id to the
 * listener and closes the sheet; 取消 closes it without a choice.
 */
public class SelectTypeOfQuseDialog extends Dialog {

    /**
     * Receives the chosen option: value is the option's name and valueId its id, both read from
     * the option entity at tap time.
     */
    public interface OnTimeChangeListener {
        void onOver(String value, String valueId);
    }

    private final List<GetOption.OptionEntity> mOptions;
    private OnTimeChangeListener mListener;

    public SelectTypeOfQuseDialog(Activity activity, List<GetOption.OptionEntity> options) {
        super(activity);
        // A null list becomes an empty one, so onCreate can loop and call isEmpty without null
        // checks. A non-null list is kept by reference.
        mOptions = options != null ? options : new ArrayList<GetOption.OptionEntity>();
    }

    public void setTimeChangeListener(OnTimeChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView further down, which requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(getContext());
        titleView.setText("选择问题类型");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(AppCommonUtils.getCustomColor(R.color.color_333));
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, dp(14), 0, dp(14));
        root.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Names are added in list order, so adapter position p and mOptions index p refer to the
        // same option.
        List<String> names = new ArrayList<>();
        for (GetOption.OptionEntity option : mOptions) {
            names.add(option.getName());
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the adapter and is used as an mOptions index; this holds
                // because both lists have the same order and length.
                GetOption.OptionEntity option = mOptions.get(position);
                if (mListener != null) {
                    mListener.onOver(option.getName(), option.getId());
                }
                // Dismisses whether or not a listener is set, after the listener has run.
                dismiss();
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // With no options the ListView has no rows, so this text row tells the user there is
        // nothing to pick.
        if (mOptions.isEmpty()) {
            TextView emptyView = new TextView(getContext());
            emptyView.setText("暂无问题类型");
            emptyView.setTextColor(AppCommonUtils.getCustomColor(R.color.color_66));
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setPadding(0, dp(16), 0, dp(16));
            root.addView(emptyView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        TextView cancelView = new TextView(getContext());
        cancelView.setText("取消");
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancelView.setTextColor(AppCommonUtils.getCustomColor(R.color.color_66));
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setPadding(0, dp(14), 0, dp(14));
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancelView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // getWindow can return null, so it is checked. The window is pinned to the bottom,
        // stretched to full width, and its height follows the content.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    /**
     * Converts dp to pixels for the screen density, truncating the result. For example, 14 dp at
     * density 2.0 gives 28 px, and at density 1.5 gives 21 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
