/*
 * Finds the TXCloudVideoView that LiveInfoActivity renders into by id, stores it in
 * mPusherTxCloudView, and nulls it on unbind.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveInfoActivity$$ViewBinder<T extends LiveInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fails if the layout lacks pusher_tx_cloud_view, so the content view must be set first.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pusher_tx_cloud_view, "field 'mPusherTxCloudView'");
    target.mPusherTxCloudView = finder.castView(view, R.id.pusher_tx_cloud_view, "field 'mPusherTxCloudView'");
  }

  @Override public void unbind(T target) {
    target.mPusherTxCloudView = null;
  }
}
