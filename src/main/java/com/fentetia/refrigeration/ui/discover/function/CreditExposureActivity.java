/*
 * Displays the credit exposure layout and holds no state, views or listeners of its own.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fentetia.refrigeration.R;

public class CreditExposureActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_exposure);
    }
}
