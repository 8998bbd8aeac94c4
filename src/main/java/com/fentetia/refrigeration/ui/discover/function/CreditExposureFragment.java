/*
 * Inflates the credit exposure layout without attaching it to the container, and keeps no state or
 * listeners.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentetia.refrigeration.R;

public class CreditExposureFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_credit_exposure, container, false);
    }
}
