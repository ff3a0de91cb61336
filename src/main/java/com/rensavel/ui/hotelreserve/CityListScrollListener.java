/*
 * Scroll listener for the CityList screen that drives letterOverlay, hiding it in some cases and
 * otherwise labelling it from the cities in sectionList.
 */
package com.rensavel.ui.hotelreserve;

import android.view.View;
import android.widget.AbsListView;

import com.rensavel.entity.City;

final class CityListScrollListener implements android.widget.AbsListView.OnScrollListener {

    CityListScrollListener(CityList citylist) {
        list = citylist;
    }

    // Shows the first letter of the city in the middle of the visible rows
    @Override
    public final void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Hidden when 3 to 5 rows are visible, when none are, or when the list holds fewer rows
        // than sectionList.
        if (visibleItemCount >= 3 && visibleItemCount <= 5 || visibleItemCount == 0 || totalItemCount < list.sectionList.size()) {
            list.letterOverlay.setVisibility(View.INVISIBLE);
            return;
        }
        // For first positions 0 to 18 a fixed label is shown instead of a letter.
        if (firstVisibleItem <= 18) {
            list.letterOverlay.setText("\u70ED");
        } else {
            // Middle row index, e.g. first visible 20 with 7 visible gives (7 >> 1) - 1 + 20 = 22.
            int middle = (visibleItemCount >> 1) - 1 + firstVisibleItem;
            City city = (City)list.sectionList.get(middle);
            list.letterOverlay.setText(city.getCityPingYing().substring(0, 1).toUpperCase());
        }
        list.letterOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int scrollState) {
    }

    final CityList list;
}
