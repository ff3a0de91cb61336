/*
 * Serves the hotel list screen for two broadcasts told apart by the myAction extra. For
 * "HotelList", a fresh search clears the old hotels, stores the total for the sort order and
 * refreshes the total text. The page is then appended with a layout animation, a fresh search
 * scrolls to the top, and maxPage and the loader are updated from the total. For "hotelDetail",
 * code 1000 opens the detail screen with the hotel and the current search; any other id shows the
 * hotel's name.
 */
package com.rensavel.ui.hotelreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.HeaderViewListAdapter;
import android.widget.Toast;

import com.rensavel.R;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.entity.TXHHotelInfo;
import com.rensavel.ui.adapter.HotelListAdapter;
import com.rensavel.ui.dialog.WaitingDialog;

import java.util.ArrayList;

final class HotelListReceiver extends BroadcastReceiver {
	final HotelList hotelList;
	HotelListReceiver(HotelList hotelList) {
		super();
		this.hotelList = hotelList;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getStringExtra("myAction");
		HotelListAdapter hotelListAdapter;
		if("HotelList".equals(action)){
			@SuppressWarnings("unchecked")
			ArrayList<TXHHotelInfo> hotelSearchList = (ArrayList<TXHHotelInfo>) intent.getSerializableExtra("hotelSearchList");
			hotelListAdapter = (HotelListAdapter) ((HeaderViewListAdapter) hotelList.listView.getAdapter()).getWrappedAdapter();
			// loading marks the first reply of a new search; it is cleared below after the scroll
			// to top, so later pages only append.
			if(hotelList.loading){
				WaitingDialog.dismiss();
				//clear the last time loading datas.
				hotelList.hotels.clear();
				hotelListAdapter.notifyDataSetChanged();
				String sortOrder = intent.getStringExtra("sortOrder");
				// A missing total reads as 0, which makes maxPage 0/pageSize+1 = 1.
				hotelList.total = intent.getIntExtra("total", 0);
				// "commend" stores the total in commendTotal; every other sort order, including
				// null, stores it in hotelTotal.
				if("commend".equals(sortOrder)){
					ServiceUrls.commendTotal = hotelList.total;
				}
				else{
					ServiceUrls.hotelTotal = hotelList.total;
				}
				hotelList.updateTotalText(sortOrder);
			}
			// With a null list nothing is appended, but the steps below still clear loading and
			// reset the loader.
			if(hotelSearchList != null){
				//add data to the ListView
				hotelListAdapter.addHotels(hotelSearchList);
				
	        	Animation animation = AnimationUtils.loadAnimation(hotelList, R.anim.list_anim);
				/** 创建LayoutAnimationController  */
				LayoutAnimationController controller
	              = new LayoutAnimationController(animation);
			/** 设置控件显示的顺序  */
	              controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
			/** 设置控件显示间的时间间隔  */
	              controller.setDelay(0.3f);
			/** 为ListView设置LayoutAnimationController属性   */
	              hotelList.listView.setLayoutAnimation(controller);
	              
				hotelListAdapter.notifyDataSetChanged();
			}
			if(hotelList.loading){
				hotelList.listView.setSelection(0);
				hotelList.loading = false;
			}
			// maxPage is worked out from the total of this response. With total 45 and page size 10
			// it is 45/10+1 = 5. An exact multiple such as 40 gives 5 as well.
			hotelList.maxPage = hotelList.total / hotelList.hotelSearch.getPageSize() + 1;
			// The loader is reset on every HotelList reply, including follow-up pages.
			hotelList.listLoader.resetWithTotal(hotelList.total);
		}
		else if("hotelDetail".equals(action)){
			//获得了酒店信息，打开酒店详细页面
			TXHHotelInfo hotelDetail = (TXHHotelInfo) intent.getSerializableExtra("hotelDetail");
			// Closes the waiting dialog shown by HotelItemClickListener before either outcome.
			WaitingDialog.dismiss();
			// The detail's id holds the response code, and for other codes its name is shown as
			// the message.
			switch (hotelDetail.getId()) {
			case 1000:
				hotelList.intent = new Intent(hotelList, Hotel_detail.class);
				hotelList.intent.putExtra("hotelInfo", hotelDetail);
				hotelList.intent.putExtra("hotelSearch", hotelList.hotelSearch);
				hotelList.startActivity(hotelList.intent);
				hotelList.overridePendingTransition(R.anim.in_left, R.anim.out_left);
				break;
			default:
				Toast.makeText(hotelList, hotelDetail.getName(), Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}
}
