/*
 * Shows a screen built only from the activity_etc layout, with no logic beyond setting the content
 * view. It extends AppCompatActivity directly instead of the app's BaseActivity.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fentetia.refrigeration.R;

public class ETCActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etc);
    }
}
