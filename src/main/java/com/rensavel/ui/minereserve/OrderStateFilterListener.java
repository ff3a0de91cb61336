/*
 * Maps the state radio buttons (cancelled, awaiting payment, in progress) to filter indices 5, 4
 * and 3 for switchOrderType. These indices select entries in the state-name array
 * HotelOrderListReceiver uses when restoring a filter.
 */
package com.rensavel.ui.minereserve;

import android.widget.RadioGroup;

import com.rensavel.R;

/**
 * 订单状态过滤监听事件
 * 
 * 
 */
final class OrderStateFilterListener implements RadioGroup.OnCheckedChangeListener {
    final MineHotelOrder activity;

    @Override
    public final void onCheckedChanged(RadioGroup rg, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, triggers nothing.
        switch (checkedId) {
            case R.id.mine_hotelorderlist_rb_cancel:// 已取消
                activity.switchOrderType(5);
                break;
            case R.id.mine_hotelorderlist_rb_nosubmit:// 待支付
                activity.switchOrderType(4);
                break;
            case R.id.mine_hotelorderlist_rb_processing:// 预定中
                activity.switchOrderType(3);
                break;
        }
    }

    OrderStateFilterListener(MineHotelOrder mineHotelOrder) {
        super();
        this.activity = mineHotelOrder;
    }
}
