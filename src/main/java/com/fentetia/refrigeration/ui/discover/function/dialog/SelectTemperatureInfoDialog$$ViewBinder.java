/*
 * Wires the temperature dialog's list for ButterKnife: bind finds the required list_view, casts it
 * to ListView and stores it in mListView, and unbind clears that field.
 */
package com.fentetia.refrigeration.ui.discover.function.dialog;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class SelectTemperatureInfoDialog$$ViewBinder<T extends SelectTemperatureInfoDialog>
  implements ButterKnife.ViewBinder<T>
{

  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.mListView = ((ListView)finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'mListView'"), R.id.list_view, "field 'mListView'"));
  }

  public void unbind(T target)
  {
    target.mListView = null;
  }
}
