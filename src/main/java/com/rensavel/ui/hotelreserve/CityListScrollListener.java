package com.rensavel.ui.hotelreserve;

import android.widget.AbsListView;

import com.rensavel.entity.City;

/**
 * Shows a letter overlay while the city list scrolls.
 */
final class CityListScrollListener implements android.widget.AbsListView.OnScrollListener {

    CityListScrollListener(CityList citylist) {
        list = citylist;
    }

    // Shows the first letter of the city in the middle of the visible rows
    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k) {
        // Hides the overlay for 0 or 3 to 5 visible rows, or when the list has fewer items than
        // sectionList.
        if (j >= 3 && j <= 5 || j == 0 || k < list.sectionList.size()) {
            list.letterOverlay.setVisibility(4);
            return;
        }
        // The first rows count as the hot-cities block and show that mark instead of a letter.
        if (i <= 18) {
            list.letterOverlay.setText("\u70ED");
        } else {
            // Picks the middle visible row, e.g. first 20 with 8 visible gives row 23.
            int l = (j >> 1) - 1 + i;
            City city = (City)list.sectionList.get(l);
            list.letterOverlay.setText(city.getCityPingYing().substring(0, 1).toUpperCase());
        }
        list.letterOverlay.setVisibility(0);
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i) {
    }

    final CityList list;
}
