/*
 * Maps the type radio buttons (all, awaiting check-in, booked) to filter indices 0, 1 and 2 for
 * switchOrderType, complementing the 3–5 range used by OrderStateFilterListener.
 */
package com.rensavel.ui.minereserve;

import android.widget.RadioGroup;

import com.rensavel.R;

/**
 * 订单类型过滤监听事件
 * 
 * 
 */
final class OrderTypeFilterListener implements RadioGroup.OnCheckedChangeListener {
    final MineHotelOrder activity;

    @Override
    public final void onCheckedChanged(RadioGroup rg, int checkedId) {
        // Other ids, such as -1 when the group is cleared, are ignored.
        switch (checkedId) {
            case R.id.mine_hotelorderlist_rb_alltype:// 全部
                activity.switchOrderType(0);
                break;
            case R.id.mine_hotelorderlist_rb_checkin:// 待入住
                activity.switchOrderType(1);
                break;
            case R.id.mine_hotelorderlist_rb_booksuccess:// 预定成功
                activity.switchOrderType(2);
                break;
        }
    }

    OrderTypeFilterListener(MineHotelOrder mineHotelOrder) {
        super();
        this.activity = mineHotelOrder;
    }
}
