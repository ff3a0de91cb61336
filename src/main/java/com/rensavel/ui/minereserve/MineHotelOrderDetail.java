/*
 * Shows one hotel order passed in the "order" extra. Views are looked up once in onCreate and the
 * order is read from the launching intent. Its fields are written into the views in onResume, so
 * the screen is bound again each time it returns to the foreground. The title buttons close the
 * screen, open the popup menu or place a call. The activity registers itself with ApplicationUtil
 * on create and removes itself by name on destroy.
 */
package com.rensavel.ui.minereserve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelOrder;
import com.rensavel.entity.HotelRoomInfo;
import com.rensavel.ui.common.CommonUtils;

/**
 * 订单详情
 * 
 * 
 */
public class MineHotelOrderDetail extends Activity {

    Intent intent;
    private HotelOrder order;
    private TextView caseIdText;
    private TextView caseStateText;
    private TextView orderTimeText;
    private TextView priceText;
    private TextView hotelNameText;
    private TextView payTypeText;
    private TextView inTimeText;
    private TextView outTimeText;
    private TextView roomTypeText;
    private TextView roomCountText;
    private TextView userNameText;
    private TextView contactorText;
    private TextView contactorPhoneText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_hotelorderdetail);
        ApplicationUtil.pushActivity(this);
        intent = getIntent();
        initViews();
        // Read after initViews but before onResume, which bindOrderData needs. A missing extra
        // leaves order null and makes bindOrderData throw NullPointerException.
        order = (HotelOrder) intent.getSerializableExtra("order");
    }

    private void initViews() {
        TextView titleTextView = (TextView) findViewById(R.id.titleTV);
        titleTextView.setText(ApplicationUtil.getAppContext().getString(R.string.Mine_hoteldetail_orderdetail));

        caseIdText = (TextView) findViewById(R.id.mine_hotelorderdetail_caseid);
        caseStateText = (TextView) findViewById(R.id.mine_hotelorderdetail_casestate);
        orderTimeText = (TextView) findViewById(R.id.mine_hotelorderdetail_ordertime);
        priceText = (TextView) findViewById(R.id.mine_hotelorderdetail_price);
        hotelNameText = (TextView) findViewById(R.id.mine_hotelorderdetail_hotelname);
        payTypeText = (TextView) findViewById(R.id.mine_hotelorderdetail_paytype);
        inTimeText = (TextView) findViewById(R.id.mine_hotelorderdetail_intime);
        outTimeText = (TextView) findViewById(R.id.mine_hotelorderdetail_outtime);
        roomTypeText = (TextView) findViewById(R.id.mine_hotelorderdetail_roomtype);
        roomCountText = (TextView) findViewById(R.id.mine_hotelorderdetail_roomcounts);
        userNameText = (TextView) findViewById(R.id.mine_hotelorderdetail_usename);
        contactorText = (TextView) findViewById(R.id.mine_hotelorderdetail_contactor);
        contactorPhoneText = (TextView) findViewById(R.id.mine_hotelorderdetail_contactorphone);
    }

    /**
     * Copies the order and its room info into the text views; the room and its hotel info must be
     * non-null.
     */
    private void bindOrderData() {
        HotelRoomInfo room = order.getRoomInfo();
        caseIdText.setText(order.getOrderCode()); // case_id
        caseStateText.setText(order.getOrderStatus()); // 订单状态
        String time = order.getOrderDate(); // 下单时间, yyyyMMddHHmmss
        // The 14-digit stamp is cut into 4-2-2 characters for a dashed date and 2-2-2 for a colon
        // time, with two spaces between them. A string shorter than 14 characters throws
        // StringIndexOutOfBoundsException.
        orderTimeText.setText(time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + "  "
                + time.substring(8, 10) + ":" + time.substring(10, 12) + ":" + time.substring(12, 14));
        priceText.setText("￥" + order.getTotalPrice()); // 总价
        hotelNameText.setText(room.getHotelInfo().getHotelName()); // 酒店名称
        // Only pay types 1 (front desk) and 3 (online) set a label; any other value leaves the
        // text view as laid out.
        switch (order.getPayType()) { // 支付方式
            case 1:
                payTypeText.setText(ApplicationUtil.getAppContext().getString(R.string.hotel_book_4_front_pay));
                break;
            case 3:
                payTypeText.setText(ApplicationUtil.getAppContext().getString(R.string.hotel_book_4_online_pay));
                break;
        }
        inTimeText.setText(CommonUtils.formatDashedDate(order.getCheckInDate()));
        outTimeText.setText(CommonUtils.formatDashedDate(order.getCheckOutDate()));
        roomTypeText.setText(room.getRoomTypeName());
        // Appending "" turns the count into a String, so the CharSequence overload of setText is
        // used rather than the resource-id int overload.
        roomCountText.setText(order.getRoomCount() + "");
        userNameText.setText(order.getCheckInPeopleName());
        contactorText.setText(order.getContector());
        contactorPhoneText.setText(order.getMobile());
    }

    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.titleBtnMain:
                CommonUtils.closeActivityZoom(this);
                break;
            case R.id.titleBtnMenu:
                CommonUtils.showMenuPopup(v, this, "Other");
                break;
            case R.id.titleBtnCall:
                CommonUtils.callPhone(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        bindOrderData();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Counterpart of pushActivity in onCreate, keyed by the local class name.
        ApplicationUtil.finishActivityByName(getLocalClassName());
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        LayoutInflater mInflater = getLayoutInflater();
        View v = mInflater.inflate(R.layout.title, null);
        ImageButton menuButton = (ImageButton) v.findViewById(R.id.titleBtnMenu);
        CommonUtils.showMenuPopup(menuButton, this, "item_no_click");
        return false;
    }
}
