package com.fentetia.refrigeration.common;

import android.view.View;

/**
 * A click that carries two pieces of data, e.g. the picked province and city, and a position.
 */
public interface OnCustomClickListener<F, S> {
    void onClick(View view, F first, S second, int position);
}
