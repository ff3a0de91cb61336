/*
 * First hotel booking step. onCreate reads the HotelBooking and RequestInfo extras and creates a
 * fresh static HotelOrder. Each onResume refills the views and the order from those extras and
 * recomputes the static prices, which the public static getters expose. The special-requirement
 * dialog edits a clone of specialChecked. The next button turns checked entries into the order's
 * requirement string before opening BookDetail_2.
 */
package com.rensavel.ui.hotelreserve;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelBooking;
import com.rensavel.entity.HotelOrder;
import com.rensavel.entity.HotelRoomInfo;
import com.rensavel.entity.Price;
import com.rensavel.entity.RequestInfo;
import com.rensavel.ui.common.CommonUtils;

/**
 * 酒店预订第一步：入住信息与特殊要求
 */
public final class BookDetail_1 extends Activity {
    String tempText;
    /**
     * Static so getOrder can return it without an instance; it is replaced on every onCreate.
     */
    private static HotelOrder order = null;
    private TextView inTimeTv;
    private TextView outTimeTv;
    private TextView inTimeTv1;
    private TextView outTimeTv1;
    private TextView roomTypeTv;
    private TextView extra1Tv;
    private TextView extra2Tv;
    private HotelBooking booking = null;
    /**
     * Committed special-requirement choices, one flag per entry of specialOptions; sized in
     * onCreate.
     */
    boolean[] specialChecked = null;
    /**
     * Fresh clone of specialChecked passed to each dialog, so ticking entries changes this copy
     * rather than specialChecked.
     */
    boolean[] dialogChecked = null;
    Dialog specialDialog = null;
    /**
     * Loaded once, when the class initialises, from the application context; its length fixes the
     * size of specialChecked.
     */
    static final String[] specialOptions = ApplicationUtil.getAppContext().getResources()
            .getStringArray(R.array.special);
    private Intent intent;
    TextView extraReqTv;
    /**
     * Total room price for the stay, recomputed by every fillBooking call and read through
     * getPrice.
     */
    private static float price;
    private RequestInfo requestInfo;
    private static float roomPrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ApplicationUtil.pushActivity(this);
        setContentView(R.layout.hotel_book_1);
        initViews();
        // Extras are read here, but fillBooking runs only in onResume, which follows onCreate, so
        // booking and requestInfo are already set when it needs them.
        intent = this.getIntent();
        booking = (HotelBooking) intent.getSerializableExtra("hotelBooking");
        requestInfo = (RequestInfo) intent
                .getSerializableExtra("requestInfo");
        order = new HotelOrder();
        specialChecked = new boolean[specialOptions.length];
    }

    private void initViews() {
        TextView title = (TextView) findViewById(R.id.titleTV);
        title.setText(ApplicationUtil.getAppContext().getString(R.string.hotel_book_1_title));
        inTimeTv = (TextView) findViewById(R.id.hotel_book1_tv_intime);
        outTimeTv = (TextView) findViewById(R.id.hotel_book1_tv_outtime);
        inTimeTv1 = (TextView) findViewById(R.id.hotel_book1_tv_intime1);
        outTimeTv1 = (TextView) findViewById(R.id.hotel_book1_tv_outtime1);
        roomTypeTv = (TextView) findViewById(R.id.hotel_book1_tv_roomtype);
        extra1Tv = (TextView) findViewById(R.id.hotel_book1_tv_extra1);
        extra2Tv = (TextView) findViewById(R.id.hotel_book1_tv_extra2);
        extraReqTv = (TextView) findViewById(R.id.hotel_book1_tv_extrareq);
    }

    /**
     * Runs on every resume, so returning from a later step rewrites the views and the order's base
     * fields and recomputes both static prices.
     */
    private void fillBooking(HotelBooking booking) {
        HotelRoomInfo roomInfo = booking.getRoomTypeInfo();
        // Taken from the booking's point factor text rather than the price list. Float.parseFloat
        // throws NumberFormatException if that text is not a number.
        roomPrice = Float.parseFloat(booking.getPointFactor());

        // From each split date, index 1 goes to the main date view and index 0 to its companion
        // view ending in 1.
        String[] checkInDate = CommonUtils.splitChineseDate(requestInfo
                .getCheckInDate());
        inTimeTv.setText(checkInDate[1]);
        inTimeTv1.setText(checkInDate[0]);
        String[] checkOutDate = CommonUtils.splitChineseDate(requestInfo
                .getCheckOutDate());
        outTimeTv.setText(checkOutDate[1]);
        outTimeTv1.setText(checkOutDate[0]);
        roomTypeTv.setText(roomInfo.getRoomTypeName());
        // The literal 不可以加床 text and an empty string are shown as they are. Any other value is
        // treated as an amount and gets a ￥ prefix.
        if ("不可以加床".equals(roomInfo.getAddBedPrice())) {
            extra1Tv.setText(roomInfo.getAddBedPrice());
        } else if ("".equals(roomInfo.getAddBedPrice())) {
            extra1Tv.setText(roomInfo.getAddBedPrice());
        } else {
            extra1Tv.setText("￥" + roomInfo.getAddBedPrice());
        }
        extra2Tv.setText(roomInfo.getNetCondition());
        order.setUserId(requestInfo.getUserId());
        order.setRoomTypeId(roomInfo.getRoomId());
        order.setCheckInDate(requestInfo.getCheckInDate());
        order.setCheckOutDate(requestInfo.getCheckOutDate());
        order.setCheckInBedTypeName(roomInfo.getBedsString());
        // The hotel id comes from the static Hotel_detail.getHotel(), which must return a hotel at
        // this point.
        order.setOrderHotelId(Hotel_detail.getHotel().getHotelId());
        Price prices = roomInfo.getPrices();
        String checkIn = order.getCheckInDate();
        String checkOut = order.getCheckOutDate();
        int[] inDate = CommonUtils.parseDateToInts(checkIn);
        int[] outDate = CommonUtils.parseDateToInts(checkOut);
        // daysBetween receives check-out first and check-in second, each as the three values from
        // parseDateToInts. The resulting day count is passed to sumPrices.
        price = prices.sumPrices(CommonUtils.daysBetween(outDate[0], outDate[1],
                outDate[2], inDate[0], inDate[1], inDate[2]));
    }

    public static HotelOrder getOrder() {
        return order;
    }

    public static float getPrice() {
        return price;
    }

    public static float getRoomPrice() {
        return roomPrice;
    }

    static void resetSpecialState() {
        reset();
    }

    private static void reset() {

    }

    /**
     * Builds the same dialog as showSpecialDialog. Cloning specialChecked first means each opening
     * starts from the committed choices and edits only the copy.
     */
    public void onLLClick(View view) {
        dialogChecked = specialChecked.clone();
        AlertDialog.Builder builder = new AlertDialog.Builder(BookDetail_1.this);
        builder.setTitle(ApplicationUtil.getAppContext().getString(R.string.hotel_book_1_special));
        builder.setMultiChoiceItems(specialOptions, dialogChecked,
                new BookDetailChoiceListener(BookDetail_1.this));
        builder.setPositiveButton(ApplicationUtil.getAppContext().getString(R.string.ok),
                new BookDetailOptionsListener(BookDetail_1.this));
        builder.setNegativeButton(ApplicationUtil.getAppContext().getString(R.string.cancel),
                new BookDetailCancelListener(BookDetail_1.this));

        specialDialog = builder.create();
        specialDialog.show();
    }

    /**
     * 弹出特殊要求
     */
    private void showSpecialDialog() {

        dialogChecked = specialChecked.clone();
        AlertDialog.Builder builder = new AlertDialog.Builder(BookDetail_1.this);
        builder.setTitle(ApplicationUtil.getAppContext().getString(R.string.hotel_book_1_special));
        builder.setMultiChoiceItems(specialOptions, dialogChecked,
                new BookDetailChoiceListener(BookDetail_1.this));
        builder.setPositiveButton(ApplicationUtil.getAppContext().getString(R.string.ok),
                new BookDetailOptionsListener(BookDetail_1.this));
        builder.setNegativeButton(ApplicationUtil.getAppContext().getString(R.string.cancel),
                new BookDetailCancelListener(BookDetail_1.this));
        specialDialog = builder.create();
        specialDialog.show();

    }

    /**
     * 按钮监听
     */
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.hotel_book1_next:
                StringBuilder requirementBuilder = new StringBuilder(50);
                // Only indexes 0 to 2 are read, whatever the length of specialOptions. Each
                // checked index is appended with a comma; for example, entries 0 and 2 give
                // "0,2,".
                for (int i = 0; i < 3; i++) {
                    if (specialChecked[i]) {
                        requirementBuilder.append(i).append(",");
                    }
                }
                // When nothing is checked, the requirement is cleared, so a value from an earlier
                // visit does not remain.
                if (requirementBuilder.length() > 0) {
                    // Cutting at the last comma turns "0,2," into "0,2".
                    String requirement = requirementBuilder.substring(0,
                            requirementBuilder.lastIndexOf(","));
                    order.setRequirement(requirement);
                } else {
                    order.setRequirement("");
                }
                // The new intent carries no extras; the order built here is exposed through the
                // static getOrder.
                intent = new Intent(this, BookDetail_2.class);
                startActivity(intent);
                overridePendingTransition(R.anim.in_left, R.anim.out_left);
                break;

            case R.id.titleBtnMain:
                CommonUtils.closeActivityZoom(BookDetail_1.this);
                break;
            case R.id.titleBtnMenu:
                CommonUtils.showMenuPopup(view, BookDetail_1.this, "Other");
                break;
            case R.id.titleBtnCall:
                CommonUtils.callPhone(BookDetail_1.this);
                break;
        }

    }

    @Override
    protected void onResume() {
        com.umeng.analytics.MobclickAgent.onResume(this);
        super.onResume();
        // Called after super.onResume on every return to this screen, so booking must be non-null
        // by then.
        fillBooking(booking);
    }

    @Override
    protected void onPause() {
        com.umeng.analytics.MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ApplicationUtil.finishActivityByName(this.getLocalClassName());
        super.onDestroy();
    }

    /**
     * Inflates a detached title layout only to use its menu button as the popup anchor, with tag
     * item_no_click. Returning false means no options menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        LayoutInflater inflater = this.getLayoutInflater();
        View view = inflater.inflate(R.layout.title, null);
        ImageButton menuBtn = (ImageButton) view
                .findViewById(R.id.titleBtnMenu);
        CommonUtils.showMenuPopup(menuBtn, BookDetail_1.this, "item_no_click");
        return false;
    }
}
