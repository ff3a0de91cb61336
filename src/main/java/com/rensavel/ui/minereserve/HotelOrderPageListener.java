/*
 * Toggles the prev/next buttons of MineHotelOrder as the pager changes page; only the selected
 * index matters.
 */
package com.rensavel.ui.minereserve;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 页面切换监听
 * 
 * 
 */
final class HotelOrderPageListener implements ViewPager.OnPageChangeListener {

    final MineHotelOrder orderActivity;

    @Override
    public final void onPageSelected(int positon) {
        // Page 0 shows only next and any other index shows only prev, which fits a two-page pager.
        if (positon == 0) {
            orderActivity.prevButton.setVisibility(View.GONE);
            orderActivity.nextButton.setVisibility(View.VISIBLE);
        } else {
            orderActivity.nextButton.setVisibility(View.GONE);
            orderActivity.prevButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scroll progress and scroll state changes are ignored.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    HotelOrderPageListener(MineHotelOrder mineHotelOrder) {
        super();
        this.orderActivity = mineHotelOrder;
    }
}
