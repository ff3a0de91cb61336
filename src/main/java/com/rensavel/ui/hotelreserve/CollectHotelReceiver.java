/*
 * Reacts to the end of a hotel-collect request on the hotel detail screen. It resets the shared UI
 * helper's index and closes the waiting dialog. It then shows a toast chosen from the response
 * code and, for code 1000, from the isSavaHotel flag.
 */
package com.rensavel.ui.hotelreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.dialog.WaitingDialog;

/**
 * 酒店收藏请求结束时，根据返回内容提示收藏是否成功。
 * */
final class CollectHotelReceiver extends BroadcastReceiver {
	final Hotel_detail detail;
	CollectHotelReceiver(Hotel_detail activity) {
		super();
		this.detail = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		/**计数归零*/
		ApplicationUtil.uiHelper.index = 0;
		// A missing responseCode reads as 0 and falls to the default branch, which shows the
		// message extra.
		int responseCode = intent.getIntExtra("responseCode", 0);
		WaitingDialog.dismiss();
		switch (responseCode) {
		case 1000:
			// isSavaHotel arrives as a string; Boolean.parseBoolean gives true only for "true" in
			// any case, so a missing value counts as failure.
			boolean restoreSuccessFull = Boolean.parseBoolean(intent.getStringExtra("isSavaHotel"));
			if(restoreSuccessFull){
				// The analytics event is recorded only when the collect succeeds.
				com.umeng.analytics.MobclickAgent.onEvent(detail, "collecthotel");
				//恢复收藏成功！
				Toast.makeText(detail, ApplicationUtil.getAppContext().getString(R.string.hoteldetail_restore_success), Toast.LENGTH_SHORT).show();
			}
			else{
				String string = ApplicationUtil.getAppContext().getString(R.string.hoteldetail_restore_failed);
				Toast.makeText(detail,string, Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			Toast.makeText(detail, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
		}
	}
}
