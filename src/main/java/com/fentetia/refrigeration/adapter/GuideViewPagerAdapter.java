/*
 * Pages through a fixed list of ready-made views. A view is added to the pager when its page is
 * created and removed when the page is destroyed. Each view is itself the page key, which
 * isViewFromObject checks by identity.
 */
package com.fentetia.refrigeration.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class GuideViewPagerAdapter extends PagerAdapter {

	private ArrayList<View> datas;

	public GuideViewPagerAdapter(ArrayList<View> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(datas.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(datas.get(position));

		return datas.get(position);
	}

}
