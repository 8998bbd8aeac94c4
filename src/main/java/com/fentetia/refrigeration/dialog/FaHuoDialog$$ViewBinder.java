/*
 * Connects a FaHuoDialog to its views. The text field is looked up and cast into mContentEt. The
 * left and right buttons both forward taps to the dialog's single onClick, which tells them apart
 * by view id. A required view that is absent or of the wrong type fails the bind, and the quoted
 * field or method name identifies it.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class FaHuoDialog$$ViewBinder<T extends FaHuoDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mContentEt = finder.castView((View) finder.findRequiredView(source, R.id.content_et, "field \'mContentEt\'"), R.id.content_et, "field \'mContentEt\'");
        ((View) finder.findRequiredView(source, R.id.left_tv, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.right_tv, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the two click listeners stay on their views.
        target.mContentEt = null;
    }
}
