/*
 * Binds the pay-type dialog's text field and grid into its fields and routes debounced clicks on
 * the confirm view to the dialog's no-argument onClick. unbind clears both fields.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectLogisticsPayTypeDialog$$ViewBinder<T extends SelectLogisticsPayTypeDialog> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mInputPayTypeEt = finder.castView((View) finder.findRequiredView(source, R.id.input_pay_type_et, "field 'mInputPayTypeEt'"), R.id.input_pay_type_et, "field 'mInputPayTypeEt'");
        target.mGridView = finder.castView((View) finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'"), R.id.grid_view, "field 'mGridView'");
        // Only a listener is attached here. No field keeps this view, so unbind has nothing to
        // clear for it.
        View view = (View) finder.findRequiredView(source, R.id.select_ok, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mInputPayTypeEt = null;
        target.mGridView = null;
    }
}
