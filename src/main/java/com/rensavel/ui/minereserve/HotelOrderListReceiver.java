/*
 * Applies a hotel order page result to MineHotelOrder. The type extra tells a background load-more
 * (0) from a foreground reload after a filter change. Success either appends the orders to the
 * adapter or replaces them. Failure rolls back the page index or the filter selection, so the
 * request state matches what is displayed.
 */
package com.rensavel.ui.minereserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.entity.HotelOrder;
import com.rensavel.ui.dialog.WaitingDialog;

import java.util.ArrayList;

/**
 * 获取酒店订单列表
 * 
 * 
 */
final class HotelOrderListReceiver extends BroadcastReceiver {
    final MineHotelOrder activity;

    @SuppressWarnings({
        "unchecked", "deprecation"
    })
    @Override
    public final void onReceive(Context context, Intent intent) {
        int responseCode = intent.getIntExtra("responseCode", 0);
        int type = intent.getIntExtra("type", 0);
        switch (responseCode) {
            case 1000:
                ArrayList<HotelOrder> orders = (ArrayList<HotelOrder>) intent
                        .getSerializableExtra("hotelOrderList");
                // The total is stored on the activity and fed to pageLoader.resetWithTotal on both
                // branches.
                activity.orderCount = intent.getIntExtra("orderTotal", 0);
                WaitingDialog.dismiss();
                if (0 == type) {// 后台加载
                    activity.adapter.addOrders(orders);
                } else {// 前台加载
                    activity.adapter.replaceOrders(orders);
                    activity.hotelOrderListView.setSelection(0);// 显示第一条
                }
                activity.pageLoader.resetWithTotal(activity.orderCount);
                break;
            default:
                WaitingDialog.dismiss();
                if (0 == type) {// 后台加载更多
                    // Undoes the increment made by LoadMoreOrdersListener, so the next load-more
                    // asks for the same page again.
                    activity.request.setPageIndex(activity.request.getPageIndex() - 1);
                } else {// 前台加载
                    activity.currentType = activity.lastType;
                    activity.checkFilter(activity.lastType);// 恢复选择
                    // The array maps filter index 0–5 to server state names, matching the indices
                    // the two filter listeners pass. A lastType outside 0–5 would throw
                    // ArrayIndexOutOfBoundsException.
                    activity.request.setStateByPerson(new String[] {"None", "HaveCheckIn", "ReservationSuccess", "CustomerAccessing", "NotSubmitted", "CustomerServiceCancelOrder"}[activity.lastType]);
                }
                activity.pageLoader.resetWithTotal(activity.orderCount);
                Toast.makeText(activity, intent.getStringExtra("message"), Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }

    HotelOrderListReceiver(MineHotelOrder mineHotelOrder) {
        super();
        this.activity = mineHotelOrder;
    }
}
