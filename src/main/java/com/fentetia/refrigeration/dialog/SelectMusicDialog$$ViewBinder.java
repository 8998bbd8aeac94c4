/*
 * Binds the music list into mListView and routes debounced clicks on the confirm view to
 * onViewClicked. unbind clears the list field, which the dialog's network callbacks check to see
 * whether it is still bound.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectMusicDialog$$ViewBinder<T extends SelectMusicDialog> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'");
        // The confirm view keeps no field; only its listener is set.
        View view = (View) finder.findRequiredView(source, R.id.make_sure_tv, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
    }
}
