/*
 * Binds the fourteen views of the sale-load-car form to the fragment's fields, and routes taps on
 * the address label and the submit button to the fragment's single click handler. bind looks up
 * each id with findRequiredView and then castView, so a missing id or a wrong view type makes the
 * Finder report the quoted field description. unbind clears the same fields. The fragment calls
 * bind from onCreateView and unbind from onDestroyView.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.SelectImageGridView;

public class AddSaleLoadCarFragment$$ViewBinder<T extends com.fentetia.refrigeration.ui.discover.function.AddSaleLoadCarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view takes two steps: find it in source, then cast it to the field's type. After that the
   * field is assigned, so the order of the pairs does not matter to the fragment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_image_grid_view, "field 'mSelectImageGridView'");
    target.mSelectImageGridView = (SelectImageGridView) finder.castView(view, R.id.select_image_grid_view, "field 'mSelectImageGridView'");
    view = finder.findRequiredView(source, R.id.input_price_et, "field 'mInputPriceEt'");
    target.mInputPriceEt = (WithClearEditText) finder.castView(view, R.id.input_price_et, "field 'mInputPriceEt'");
    // The description names both the field and onViewClicked because this view gets a field and a
    // click listener.
    view = finder.findRequiredView(source, R.id.select_address_tv, "field 'mSelectAddressTv' and method 'onViewClicked'");
    target.mSelectAddressTv = (TextView) finder.castView(view, R.id.select_address_tv, "field 'mSelectAddressTv'");
    // DebouncingOnClickListener drops taps that come in rapid succession. It passes the clicked
    // view on, so the fragment's switch on its id decides what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.input_backup_et, "field 'mInputBackupEt'");
    target.mInputBackupEt = (EditText) finder.castView(view, R.id.input_backup_et, "field 'mInputBackupEt'");
    view = finder.findRequiredView(source, R.id.input_master_et, "field 'mInputMasterEt'");
    target.mInputMasterEt = (WithClearEditText) finder.castView(view, R.id.input_master_et, "field 'mInputMasterEt'");
    view = finder.findRequiredView(source, R.id.address_info_et, "field 'mAddressInfoEt'");
    target.mAddressInfoEt = (WithClearEditText) finder.castView(view, R.id.address_info_et, "field 'mAddressInfoEt'");
    view = finder.findRequiredView(source, R.id.input_car_brand_et, "field 'mInputCarBrandEt'");
    target.mInputCarBrandEt = (WithClearEditText) finder.castView(view, R.id.input_car_brand_et, "field 'mInputCarBrandEt'");
    view = finder.findRequiredView(source, R.id.input_car_type_et, "field 'mInputCarTypeEt'");
    target.mInputCarTypeEt = (WithClearEditText) finder.castView(view, R.id.input_car_type_et, "field 'mInputCarTypeEt'");
    view = finder.findRequiredView(source, R.id.input_cold_machine_et, "field 'mInputColdMachineEt'");
    target.mInputColdMachineEt = (WithClearEditText) finder.castView(view, R.id.input_cold_machine_et, "field 'mInputColdMachineEt'");
    view = finder.findRequiredView(source, R.id.input_car_length_et, "field 'mInputCarLengthEt'");
    target.mInputCarLengthEt = (EditText) finder.castView(view, R.id.input_car_length_et, "field 'mInputCarLengthEt'");
    view = finder.findRequiredView(source, R.id.input_car_width_et, "field 'mInputCarWidthEt'");
    target.mInputCarWidthEt = (EditText) finder.castView(view, R.id.input_car_width_et, "field 'mInputCarWidthEt'");
    view = finder.findRequiredView(source, R.id.input_car_height_et, "field 'mInputCarHeightEt'");
    target.mInputCarHeightEt = (EditText) finder.castView(view, R.id.input_car_height_et, "field 'mInputCarHeightEt'");
    view = finder.findRequiredView(source, R.id.input_title_et, "field 'mInputTitleEt'");
    target.mInputTitleEt = (WithClearEditText) finder.castView(view, R.id.input_title_et, "field 'mInputTitleEt'");
    // The submit button shares onViewClicked with the address label. Only the view id tells the
    // two apart.
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'mSubmitTv' and method 'onViewClicked'");
    target.mSubmitTv = (TextView) finder.castView(view, R.id.submit_tv, "field 'mSubmitTv'");
    // A debounced listener here keeps a fast double tap from running submitData twice within the
    // same burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls every field that bind assigned. The click listeners stay on the views, but the views go
   * away with the fragment's view.
   */
  @Override public void unbind(T target) {
    target.mSelectImageGridView = null;
    target.mInputPriceEt = null;
    target.mSelectAddressTv = null;
    target.mInputBackupEt = null;
    target.mInputMasterEt = null;
    target.mAddressInfoEt = null;
    target.mInputCarBrandEt = null;
    target.mInputCarTypeEt = null;
    target.mInputColdMachineEt = null;
    target.mInputCarLengthEt = null;
    target.mInputCarWidthEt = null;
    target.mInputCarHeightEt = null;
    target.mInputTitleEt = null;
    target.mSubmitTv = null;
  }
}
