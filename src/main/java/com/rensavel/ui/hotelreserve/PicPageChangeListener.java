/*
 * Page listener for the picture pager of Hotel_detail_ViewPic: it moves currentPage off the first
 * and last pages, hides the left or right arrow at the ends, and shows the current page number
 * over pictureCount.
 */
package com.rensavel.ui.hotelreserve;

import android.view.View;

final class PicPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    PicPageChangeListener(Hotel_detail_ViewPic viewpic) {
        pic = viewpic;
    }

    @Override
    public final void onPageSelected(int position) {
        // The first and last pages only pad the pager; move back to the neighbouring picture
        if (position == 0) {
            // Example with pageViewCount 6: landing on page 0 jumps to page 1, landing on page 5
            // jumps to page 4, and pages 1 to 4 are kept as they are.
            pic.currentPage = position + 1;
            pic.viewPager.setCurrentItem(pic.currentPage);
            pic.leftButton.setVisibility(View.GONE);
        } else if (position == pic.pageViewCount - 1) {
            pic.currentPage = position - 1;
            pic.viewPager.setCurrentItem(pic.currentPage);
            pic.rightButton.setVisibility(View.GONE);
        } else if (1 == position) {
            pic.currentPage = position;
            pic.leftButton.setVisibility(View.GONE);
        } else if (position == pic.pageViewCount - 2) {
            pic.currentPage = position;
            pic.rightButton.setVisibility(View.GONE);
        } else {
            pic.currentPage = position;
            pic.leftButton.setVisibility(View.VISIBLE);
            pic.rightButton.setVisibility(View.VISIBLE);
        }
        // The indicator shows currentPage, e.g. "3/4" for page 3 with pictureCount 4.
        pic.pageIndicator.setText((new StringBuilder(String.valueOf(pic.currentPage))).append("/").append(pic.pictureCount).toString());
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    final Hotel_detail_ViewPic pic;
}
