/*
 * A placeholder fragment whose whole view is a single TextView showing a fixed character followed
 * by a random number, so each instance shows different text.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;

public class TestFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        textView.setText("测" + Math.random());
        return textView;
    }
}
