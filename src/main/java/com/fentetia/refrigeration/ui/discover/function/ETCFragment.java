/*
 * Inflates the fragment_etc layout without attaching it to the container and returns it, so the
 * fragment manager adds the view; the fragment has no other behavior.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentetia.refrigeration.R;

public class ETCFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_etc, container, false);
    }
}
