/*
 * Wires the address book fragment's list, side bar and floating letter view for ButterKnife. bind
 * finds each required view in the layout and casts it into the fragment field, throwing if the
 * view is missing or of another type. unbind nulls the three fields, and the fragment's request
 * callback checks mListView for null to skip work after unbind.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;
import com.hyphenate.easeui.widget.EaseSidebar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AddressBookFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.AddressBookFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
		target.mListView = (StickyListHeadersListView) finder.castView(view, R.id.list_view, "field 'mListView'");
		view = (View) finder.findRequiredView(source, R.id.side_bar, "field 'mSideBar'");
		target.mSideBar = (EaseSidebar) finder.castView(view, R.id.side_bar, "field 'mSideBar'");
		view = (View) finder.findRequiredView(source, R.id.floating_header, "field 'mFloatingHeader'");
		target.mFloatingHeader = (TextView) finder.castView(view, R.id.floating_header, "field 'mFloatingHeader'");
	}

	@Override
	public void unbind(T target) {
		target. mListView = null;
		target. mSideBar = null;
		target. mFloatingHeader = null;
	}
}
