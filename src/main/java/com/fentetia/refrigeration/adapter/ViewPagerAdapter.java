/*
 * PagerAdapter that shows a list of ready-made views as pages. setListViews replaces the list,
 * caches its size as the page count, and refreshes the pager.
 */
package com.fentetia.refrigeration.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views;
    /**
     * Cached count that is 0 when the list is null, so getCount never dereferences the list.
     */
    private int size;//实际数量

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public ViewPagerAdapter(List<View> views) {
        setListViews(views);

    }

    @Override
    public int getCount() {
        return size;
    }

    public void setListViews(List<View> views) {
        this.views = views;
        size = views == null ? 0 : views.size();
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The modulo maps a position into the list. Since getCount equals the list size, it
        // returns the position unchanged; for example, position 2 of 3 gives index 2.
        int index = position % views.size();
        container.addView(views.get(index));
        return views.get(index);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and recreate every page on
        // notifyDataSetChanged, so a newly set view list takes effect.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page object is the view itself, so an identity comparison is enough to match a view
        // to its page.
        return arg0 == arg1;

    }
}
