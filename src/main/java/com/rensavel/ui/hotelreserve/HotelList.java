package com.rensavel.ui.hotelreserve;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.entity.HotelSearch;
import com.rensavel.entity.TXHHotelInfo;
import com.rensavel.ui.BaseActivity;
import com.rensavel.ui.adapter.HotelListAdapter;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.common.LoadMoreFooter;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.DownloadService;

import java.util.ArrayList;

/**
 * Lists a hotel search result page by page, with sort buttons, a map view and an area filter. Sort
 * and page state live in the shared hotelSearch object, which is sent with every search request.
 */
@SuppressWarnings("Convert2Diamond")
public class HotelList extends BaseActivity
{
    /**
     * Sort-arrow states passed to updateSortArrows. STATE_NONE clears all arrows. The rest put a
     * down (DESC) or up (ASC) icon on exactly one of the price, star and score buttons.
     */
    private final static int STATE_NONE = 1;
    private final static int STATE_PRICE_DESC = 2;
    private final static int STATE_PRICE_ASC = 3;
    private final static int STATE_STAR_DESC = 4;
    private final static int STATE_STAR_ASC = 5;
    private final static int STATE_SCORE_DESC = 6;
    private final static int STATE_SCORE_ASC = 7;

    ListView listView;
    private TextView cityView;
    private TextView inTimeView;
    private TextView outTimeView;
    private TextView totalView;

    private RadioButton commendRadio, priceRadio, starRadio, scoreRadio;

    /**
     * The current sort field: "commend", "price", "star" or "score". onResume reloads it from
     * hotelSearch, so the two must stay in step.
     */
    private String sortKey = "";

    private Button areaButton;
    ArrayList<TXHHotelInfo> hotels;

    /**
     * Set together by markAllPending after the area changes. onResume then runs one fresh search
     * for whichever sort is active and clears that sort's flag.
     */
    private boolean pendingAll = false;
    private boolean commendPending = false;
    private boolean pricePending = false;
    private boolean starPending = false;
    private boolean scorePending = false;
    private View footerView;
    private HotelListAdapter adapter;
    private HotelListReceiver queryReceiver;
    private int areaTabIndex = 0;
    HotelSearch hotelSearch;
    private Drawable ascIcon;
    private Drawable descIcon;

    /**
     * One-based page index. maxPage is derived from total in onResume, and loadNextPage never
     * requests a page beyond it.
     */
    int page = 1;
    int maxPage;
    /**
     * When true, startSearchService shows the waiting dialog. Only searchFromStart sets it and
     * HotelListReceiver clears it, so load-more requests run without the dialog.
     */
    boolean loading = false;

    int total;
    LoadMoreFooter listLoader;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotellist);
        ApplicationUtil.pushActivity(this);
        intent = getIntent();
        initViews();
        // Price descending is the initial checked state, so the radio button and its arrow are set
        // before any data is shown.
        priceRadio.setChecked(true);
        updateSortArrows(STATE_PRICE_DESC);
        // The hotels extra replaces the empty list made in initViews. Without it, the
        // hotels.size() default on the next line would have no list to read.
        hotels = (ArrayList<TXHHotelInfo>) intent.getSerializableExtra("hotelSearchList");
        hotelSearch = (HotelSearch) intent.getSerializableExtra("hotelSearch");
        total = intent.getIntExtra("total", hotels.size());
        String sort = intent.getStringExtra("sortOrder");

        // The area button is shown only when getInitialized() is 0. When it is 1, the map view
        // receives the search's latitude and longitude instead.
        if (hotelSearch.getInitialized() != 0) {
            areaButton.setVisibility(View.GONE);
        } else {
            areaButton.setVisibility(View.VISIBLE);
        }

        // The total is stored in a shared ServiceUrls field chosen by sort mode. updateTotalText
        // reads the same field back, so the header shows the count for the current mode.
        if ("commend".equals(sort)) {
            ServiceUrls.requestCount = total;
        } else {
            ServiceUrls.errorCount = total;
        }
        String city = intent.getStringExtra("city");
        cityView.setText(city);
        String inTime = CommonUtils.toShortDate(hotelSearch.getCheckInDate());
        inTimeView.setText(inTime);
        String outTime = CommonUtils.toShortDate(hotelSearch.getCheckOutDate());
        outTimeView.setText(outTime);
        updateTotalText(sort);
        // The footer is added before setAdapter. Because of that, the list wraps the adapter in a
        // HeaderViewListAdapter, which loadNextPage unwraps.
        listView.addFooterView(footerView);
        adapter = new HotelListAdapter(hotels);
        listView.setAdapter(adapter);
        listLoader = new LoadMoreFooter(footerView, total, listView, adapter, HotelListAdapter.getImageLoader());
        listLoader.setLoadMoreListener(new HotelListLoadMoreListener(this));

        listView.setOnItemClickListener(new HotelItemClickListener(this));
    }

    /**
     * Same header refresh as the tail of onCreate. It must run after total changes so the stored
     * count and the label agree.
     */
    private void refreshHeader(String sort)
    {
        if ("commend".equals(sort)) {
            ServiceUrls.requestCount = total;
        } else {
            ServiceUrls.errorCount = total;
        }

        String city = intent.getStringExtra("city");
        cityView.setText(city);
        String inTime = CommonUtils.toShortDate(hotelSearch.getCheckInDate());
        inTimeView.setText(inTime);
        String outTime = CommonUtils.toShortDate(hotelSearch.getCheckOutDate());
        outTimeView.setText(outTime);
        updateTotalText(sort);
    }

    private void initViews()
    {
        ((TextView) findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext().getString(R.string.hotellist));
        listView = (ListView) findViewById(R.id.hotellist_list);
        footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
        areaButton = (Button) findViewById(R.id.hotellist_area);

        cityView = (TextView) findViewById(R.id.hotellist_tv_city);  //城市
        inTimeView = (TextView) findViewById(R.id.hotellist_tv_intime);  //选择入住日期
        outTimeView = (TextView) findViewById(R.id.hotellist_tv_outtime); //离店日期

        totalView = (TextView) findViewById(R.id.hotellist_tv_total);  //共XX家酒店
        commendRadio = (RadioButton) findViewById(R.id.hotellist_btn_commend);
        priceRadio = (RadioButton) findViewById(R.id.hotellist_btn_price);
        starRadio = (RadioButton) findViewById(R.id.hotellist_btn_star);
        scoreRadio = (RadioButton) findViewById(R.id.hotellist_btn_score);

        hotels = new ArrayList<TXHHotelInfo>();
        ascIcon = getResources().getDrawable(R.drawable.ico_up);
        descIcon = getResources().getDrawable(R.drawable.ico_down);
    }

    private void setCityText(String cityName)
    {
        cityView.setText(cityName);
    }

    private void setInTimeText(String sInTime)
    {
        inTimeView.setText(sInTime);
    }

    private void setOutTimeText(String outTime)
    {
        outTimeView.setText(outTime);
    }

    private void markAllPending()
    {
        pendingAll = commendPending = pricePending = starPending = scorePending = true;
    }

    /**
     * The sort argument picks which ServiceUrls count is shown. Anything other than "commend"
     * shows errorCount.
     */
    final void updateTotalText(String sort)
    {
        if ("commend".equals(sort)) {
            totalView.setText("" + ServiceUrls.requestCount);
        } else {
            totalView.setText("" + ServiceUrls.errorCount);
        }
    }

    /**
     * Works out the next page from the rows already loaded. With 40 rows and a page size of 20,
     * page = 40 / 20 + 1 = 3. If that exceeds maxPage, page is stepped back and no request is
     * sent.
     */
    void loadNextPage()
    {
        HotelListAdapter listAdapter = (HotelListAdapter) ((HeaderViewListAdapter) listView.getAdapter())
			.getWrappedAdapter();
        int count = listAdapter.getCount();
        page = count / hotelSearch.getPageSize() + 1;

        if (page > maxPage) {
            page--;
        } else {
            hotelSearch.setPageIndex(page);
            startSearchService();
        }
    }

    /**
     * Restarts from page 1 with the current sortKey and shows the waiting dialog. Every
     * sort-button change goes through here.
     */
    private void searchFromStart()
    {
        loading = true;
        page = 1;
        hotelSearch.setPageIndex(page);
        hotelSearch.setSortOrder(sortKey);
        startSearchService();
    }

    /**
     * Sets the right-hand compound drawable only. Every branch resets the other two buttons, so at
     * most one arrow is ever visible.
     */
    private void updateSortArrows(int sortState)
    {
        switch (sortState) {
            case STATE_NONE:
                priceRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                starRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                scoreRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case STATE_PRICE_DESC:
                priceRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, descIcon, null);
                starRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                scoreRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case STATE_PRICE_ASC:
                priceRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, ascIcon, null);
                starRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                scoreRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case STATE_STAR_DESC:
                priceRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                starRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, descIcon, null);
                scoreRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case STATE_STAR_ASC:
                priceRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                starRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, ascIcon, null);
                scoreRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            case STATE_SCORE_DESC:
                priceRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                starRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                scoreRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, descIcon, null);
                break;
            case STATE_SCORE_ASC:
                priceRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                starRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                scoreRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, ascIcon, null);
                break;
        }
    }

    @SuppressWarnings("ConstantConditions")
    public void onBtnClick(View view)
    {
        switch (view.getId()) {
            case R.id.titleBtnMain:
                CommonUtils.closeActivityZoom(this);
                break;
            case R.id.titleBtnMenu:
                CommonUtils.showMenuPopup(view, this, "OtherActivity");
                break;
            case R.id.titleBtnCall:
                CommonUtils.callPhone(this);
                break;
            case R.id.hotellist_map:
                // The map receives at most 20 hotels. With size 25, start is 4 and the loop takes
                // indices 24 down to 5, which is 20 hotels with the newest last-loaded first.
                int size = hotels.size();

                if (size >= 21) {
                    ArrayList<TXHHotelInfo> showHotels = new ArrayList<>();
                    int start = size - 21;

                    for (int i = size - 1; i > start; i--) {
                        showHotels.add(hotels.get(i));
                    }

                    intent = new Intent(this, Map_View.class);
                    intent.putExtra("hotels", showHotels);
                } else if (size > 0) {
                    intent = new Intent(this, Map_View.class);
                    intent.putExtra("hotels", hotels);
                } else {
                    Toast.makeText(this, ApplicationUtil.getAppContext().getString(R.string.hotel_list_nohotels), Toast.LENGTH_SHORT).show();
                    break;
                }

                // Coordinates are passed only when getInitialized() is 1.
                if (1 == hotelSearch.getInitialized()) {
                    intent.putExtra("la", hotelSearch.getLatitude());
                    intent.putExtra("lo", hotelSearch.getLongitude());
                }

                intent.putExtra("hotelSearch", hotelSearch);
                startActivity(intent);
                overridePendingTransition(R.anim.front_scale, R.anim.back_scale);
                break;
            case R.id.hotellist_btn_commend:
                if (!"commend".equals(sortKey)) {
                    sortKey = "commend";
                }

                searchFromStart();
                updateSortArrows(STATE_NONE);
                break;
            case R.id.hotellist_btn_price:
                // A repeat click on the active field flips DESC and ASC. Choosing a new field
                // always starts at DESC.
                if ("price".equals(sortKey)) {
                    if ("DESC".equals(hotelSearch.getOrderRule())) {
                        hotelSearch.setOrderRule("ASC");
                        updateSortArrows(STATE_PRICE_ASC);
                    } else {
                        hotelSearch.setOrderRule("DESC");
                        updateSortArrows(STATE_PRICE_DESC);
                    }
                } else {
                    sortKey = "price";
                    hotelSearch.setOrderRule("DESC");
                    updateSortArrows(STATE_PRICE_DESC);
                }

                searchFromStart();
                break;
            case R.id.hotellist_btn_star:
                if ("star".equals(sortKey)) {
                    if ("DESC".equals(hotelSearch.getOrderRule())) {
                        hotelSearch.setOrderRule("ASC");
                        updateSortArrows(STATE_STAR_ASC);
                    } else {
                        hotelSearch.setOrderRule("DESC");
                        updateSortArrows(STATE_STAR_DESC);
                    }
                } else {
                    sortKey = "star";
                    hotelSearch.setOrderRule("DESC");
                    updateSortArrows(STATE_STAR_DESC);
                }

                searchFromStart();
                break;
            case R.id.hotellist_btn_score:
                if ("score".equals(sortKey)) {
                    if ("DESC".equals(hotelSearch.getOrderRule())) {
                        hotelSearch.setOrderRule("ASC");
                        updateSortArrows(STATE_SCORE_ASC);
                    } else {
                        hotelSearch.setOrderRule("DESC");
                        updateSortArrows(STATE_SCORE_DESC);
                    }
                } else {
                    sortKey = "score";
                    hotelSearch.setOrderRule("DESC");
                    updateSortArrows(STATE_SCORE_DESC);
                }

                searchFromStart();
                break;
            case R.id.hotellist_area:
                intent = new Intent(this, Hotellist_AreaSelect.class);
                intent.putExtra("index", areaTabIndex);

                // Before opening the picker, the other dimension is set to 9999999 and only the
                // current tab's selection is passed along.
                switch (areaTabIndex) {
                    case 0:
                        hotelSearch.setBusinessArea(9999999);
                        intent.putExtra("districtSelect", hotelSearch.getDistract());
                        break;
                    case 1:
                        hotelSearch.setDistract(9999999);
                        intent.putExtra("businessAreaSelect", hotelSearch.getBusinessArea());
                        break;
                }

                // Request code 20. onActivityResult switches on the result code, 20 or 21, not on
                // this request code.
                startActivityForResult(intent, 20);
                overridePendingTransition(R.anim.up, R.anim.scale_original);
                break;
        }
    }

    /**
     * Sends the search to DownloadService with the "searchHotel" flag. Results come back as a
     * "com.rensavel.query" broadcast, which is received only between onResume and onPause.
     */
    final void startSearchService()
    {
        if (loading) {
            WaitingDialog.show(this);
        }

        intent = new Intent(this, DownloadService.class);
        intent.putExtra("flag", "searchHotel");
        intent.putExtra("object", hotelSearch);
        intent.putExtra("HotelCheckMainOrHotellist", "hotellist");
        startService(intent);
    }

    @Override
    protected void onResume()
    {
        com.umeng.analytics.MobclickAgent.onResume(this);
        // A new receiver is registered on every resume and unregistered in onPause. Broadcasts
        // that arrive while paused are not delivered here.
        queryReceiver = new HotelListReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.rensavel.query");
        registerReceiver(queryReceiver, filter);
        page = hotelSearch.getPageIndex();
        // Integer division plus one. With total 45 and page size 20, maxPage = 3. With total 40,
        // maxPage is also 3.
        maxPage = total / hotelSearch.getPageSize() + 1;
        sortKey = hotelSearch.getSortOrder();

        // after an area change, reload the current sort order once
        if (pendingAll) {
            if (sortKey.equals("commend")) {
                if (commendPending) {
                    searchFromStart();
                    commendPending = false;
                }
            } else if (sortKey.equals("price")) {
                if (pricePending) {
                    searchFromStart();
                    pricePending = false;
                }
            } else if (sortKey.equals("star")) {
                if (starPending) {
                    searchFromStart();
                    starPending = false;
                }
            } else if (sortKey.equals("score")) {
                if (scorePending) {
                    searchFromStart();
                    scorePending = false;
                }
            }

            // This is true as soon as any one flag is cleared. So pendingAll ends after the first
            // reload, and the other sorts are not reloaded later.
            if (!commendPending || !pricePending || !scorePending || !starPending) {
                pendingAll = false;
            }
        }

        super.onResume();
    }

    @Override
    protected void onPause()
    {
        com.umeng.analytics.MobclickAgent.onPause(this);
        unregisterReceiver(queryReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        ApplicationUtil.finishActivityByName(getLocalClassName());
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (resultCode) {
            case 20:
                // Only the placeholder set before opening the picker is reset: business area for
                // index 0, district for index 1.
                switch (areaTabIndex) {
                    case 0:
                        hotelSearch.setBusinessArea(0);
                        break;
                    case 1:
                        hotelSearch.setDistract(0);
                }
                break;
            // Result 21 carries the chosen tab and value. Only a value that differs from the
            // current one marks a reload. In both branches the other dimension is reset to 0.
            case 21:
                areaTabIndex = data.getIntExtra("index", 0);
                int select;

                switch (areaTabIndex) {
                    case 0:
                        select = data.getIntExtra("districtSelect", 0);

                        if (select == hotelSearch.getDistract()) {
                            hotelSearch.setBusinessArea(0);
                        } else {
                            markAllPending();
                            hotelSearch.setDistract(select);
                            hotelSearch.setBusinessArea(0);
                        }

                        break;
                    case 1:
                        select = data.getIntExtra("businessAreaSelect", 0);

                        if (select == hotelSearch.getBusinessArea()) {
                            hotelSearch.setDistract(0);
                        } else {
                            markAllPending();
                            hotelSearch.setBusinessArea(select);
                            hotelSearch.setDistract(0);
                        }

                        break;
                }

                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
