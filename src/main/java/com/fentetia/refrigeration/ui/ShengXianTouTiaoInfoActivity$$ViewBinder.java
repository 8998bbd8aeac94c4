/*
 * Binds the article screen's five view fields by looking each one up by its layout id in the given
 * source and casting it to the field's declared type, then clears all five again on unbind. A
 * missing view makes findRequiredView fail, and the quoted field name appears in its failure
 * message.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class ShengXianTouTiaoInfoActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.ShengXianTouTiaoInfoActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
		target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
		view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
		target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
		view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
		target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
		view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
		target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
		view = finder.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
		target.mContentLayout = finder.castView(view, R.id.content_layout, "field 'mContentLayout'");
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields lets the activity's network callbacks detect, through a null web
		// view, that the screen was torn down.
		target.mTopBar = null;
		target.mWebView = null;
		target.mProgressBar = null;
		target.mContainer = null;
		target.mContentLayout = null;
	}
}
