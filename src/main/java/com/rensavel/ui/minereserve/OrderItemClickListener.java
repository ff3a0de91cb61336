/*
 * Opens MineHotelOrderDetail for the tapped order, passing the HotelOrder as the "order" extra.
 */
package com.rensavel.ui.minereserve;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rensavel.R;
import com.rensavel.entity.HotelOrder;

/**
 * 订单详情监听
 * 
 * 
 */
final class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final MineHotelOrder activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When pageLoader reports more to load and isItemCountEqual holds for the position, the
        // tap is ignored and adapter.getOrder is never called for it.
        if (activity.pageLoader.hasMore() && activity.pageLoader.isItemCountEqual(position))
            return;
        activity.intent = new Intent(activity, MineHotelOrderDetail.class);
        HotelOrder order = activity.adapter.getOrder(position);
        activity.intent.putExtra("order", order);
        activity.startActivity(activity.intent);
        activity.overridePendingTransition(R.anim.in_left, R.anim.out_left);
    }

    OrderItemClickListener(MineHotelOrder mineHotelOrder) {
        super();
        this.activity = mineHotelOrder;
    }
}
