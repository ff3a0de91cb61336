package com.rensavel.ui.minereserve;

import android.support.v4.view.z;
import android.view.View;

/**
 * 页面切换监听
 * 
 * 
 */
final class HotelOrderPageListener implements z {

    final MineHotelOrder orderActivity;

    @Override
    public final void a(int positon) {
        if (positon == 0) {
            orderActivity.prevButton.setVisibility(View.GONE);
            orderActivity.nextButton.setVisibility(View.VISIBLE);
        } else {
            orderActivity.nextButton.setVisibility(View.GONE);
            orderActivity.prevButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {

    }

    HotelOrderPageListener(MineHotelOrder mineHotelOrder) {
        super();
        this.orderActivity = mineHotelOrder;
    }
}
