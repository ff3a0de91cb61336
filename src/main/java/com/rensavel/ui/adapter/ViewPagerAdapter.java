/*
 * Places prebuilt views into a ViewPager without binding any data. instantiateItem adds the view
 * for a position to the pager and returns that view as the page key. isViewFromObject matches the
 * key by identity, and destroyItem removes the same view from the pager. No pager state is saved
 * or restored.
 */
package com.rensavel.ui.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * ViewPager的适配器 往ViewPager放置View 不设置数据
 */
public final class ViewPagerAdapter extends PagerAdapter
{

    /**
     * View数据源
     */
    public List<View> views;

    /**
     * 构造器
     * 
     * @param views
     */
    public ViewPagerAdapter(List<View> views)
    {
        // Keeps the list given; getCount reads its size and each page is looked up by index in it.
        this.views = views;
    }

    /**
     * 移除View
     */
    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager) container).removeView(views.get(position));
    }

    /**
     * Empty, so no work is grouped around a pager update.
     */
    @Override
    public void startUpdate(View container)
    {

    }

    /**
     * 向数据源适配来的view对象
     */
    @Override
    public Object instantiateItem(View container, int position)
    {
        ((ViewPager) container).addView(views.get(position), 0);
        // Returning the view itself makes the page key and the page the same object, which
        // isViewFromObject depends on.
        return views.get(position);
    }

    /**
     *
     * @param view 页面视图
     * @param object instantiateItem返回的对象
     * @return true 当前视图为object
     */
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Reference comparison, valid because each key is the view instance itself.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader)
    {

    }

    @Override
    public Parcelable saveState()
    {
        // Returning null saves no adapter state, and restoreState above ignores whatever it is
        // given.
        return null;
    }

    @Override
    public void finishUpdate(View container)
    {

    }

    /**
     * 返回数据量
     */
    @Override
    public int getCount()
    {
        return views.size();
    }

}
