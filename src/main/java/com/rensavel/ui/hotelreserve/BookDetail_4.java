/*
 * Fourth hotel booking step: it multiplies the per-room price from BookDetail_1 by the order's
 * room count, shows that total and a gold-coin figure, and stores the total in the shared order.
 * On "next", the confirmation checkbox must be ticked; the pay type is then set from the radio
 * choice and the order is passed to ConfirmBook_local as the "hotelOrder" extra.
 */
package com.rensavel.ui.hotelreserve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelOrder;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.dialog.AlertDialogHelper;
import com.umeng.analytics.MobclickAgent;

public class BookDetail_4 extends Activity {
	
	
    private CheckBox confirmCheck;
    private RadioButton hotelPayRadio;
    private TextView moneyView;
    private TextView goldCoinView;
    
    Intent launchIntent;
    private HotelOrder hotelOrder;
    
    /**
     * Per-room price times the room count set on the previous screen.
     */
    private float totalPrice=0;
        
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationUtil.pushActivity(this);
        
        setContentView(R.layout.hotel_book_4);
        
        initViews();
        
        hotelOrder = BookDetail_1.getOrder();
        totalPrice = BookDetail_1.getPrice();
        // e.g. price 300 with 2 rooms gives 600.0.
        totalPrice = totalPrice*hotelOrder.getRoomCount();
        // Gold coins are the total times BookDetail_1.getRoomPrice(), formatted below with 0 as
        // the second formatDecimal argument.
        float goldCoins = totalPrice*BookDetail_1.getRoomPrice();
        // String.valueOf on a float keeps a decimal part, e.g. "600.0", and that exact string is
        // both shown and stored as the total price.
        String priceStr = String.valueOf(totalPrice);
        String goldcoinStr = CommonUtils.formatDecimal(String.valueOf(goldCoins),0);
        moneyView.setText(priceStr);
        goldCoinView.setText(goldcoinStr);
        
        hotelOrder.setTotalPrice(priceStr);
    }
    
    
    /**
     * 初始化视图
     */
    private void initViews() {
    	((TextView)findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext().getString(R.string.hotel_book_4_title));
    	confirmCheck = (CheckBox) findViewById(R.id.hotel_book4_confirm);
    	hotelPayRadio = (RadioButton)findViewById(R.id.hotel_book4_radio_hotelpay);
    	moneyView = (TextView) findViewById(R.id.hotel_book4_tv_money);
    	goldCoinView = (TextView) findViewById(R.id.hotel_book4_tv_goldcoin);
    	// Pay-at-hotel is preselected, so the pay type is 1 unless the user picks the other
    	// option.
    	hotelPayRadio.setChecked(true);//默认选中支付类型
    }
    /**
     * 按钮点击事件 
     */
    public void onBtnClick(View view) {
    	switch (view.getId()) {
		case R.id.titleBtnCall://call btn
			CommonUtils.callPhone(BookDetail_4.this);
			break;
		case R.id.titleBtnMain://return btn
			CommonUtils.closeActivityZoom(this);
			break;
		case R.id.titleBtnMenu:// 菜单
			CommonUtils.showMenuPopup(view, this, "Other");
			break;
		case R.id.hotel_book4_next://下一步
			if(confirmCheck.isChecked()){
				if(hotelPayRadio.isChecked()){
					// Pay type 1 for the pay-at-hotel radio button, 3 for any other choice.
					hotelOrder.setPayType(1);
				}else{
					hotelOrder.setPayType(3);
				}
				launchIntent = new Intent(BookDetail_4.this,ConfirmBook_local.class);
				// The order is sent to ConfirmBook_local as an Intent extra, in addition to being
				// shared through BookDetail_1.
				launchIntent.putExtra("hotelOrder", hotelOrder);
				startActivity(launchIntent);
				overridePendingTransition(R.anim.in_left, R.anim.out_left);
			}else{
				// Moving on is blocked until the reading-notes checkbox is ticked.
				AlertDialogHelper.showAlert(ApplicationUtil.getAppContext().getString(R.string.hotel_book_4_confirmreadingnotes), BookDetail_4.this);
			}
			break;
		}
    }
    
    
    @Override
    protected void onResume() {
    	MobclickAgent.onResume(this);
		super.onResume();
    }
    @Override
    protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
    }
    @Override
	protected void onDestroy() {
		// Counterpart of the pushActivity call in onCreate.
		ApplicationUtil.finishActivityByName(this.getLocalClassName());
		super.onDestroy();
	}
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        LayoutInflater mInflater=getLayoutInflater();
        View view=mInflater.inflate(R.layout.title, null);
		ImageButton imageButton=(ImageButton)view.findViewById(R.id.titleBtnMenu);
		// Shows the menu popup anchored on a detached title button; returning false keeps the
		// system options menu from appearing.
		CommonUtils.showMenuPopup(imageButton, this, "item_no_click");
        return false;
    }
	
}
