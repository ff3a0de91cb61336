/*
 * Robolectric test of the flight search path. It launches FlightMain, picks departure and arrival
 * cities in CityList and a date in the Date screen, runs the search, sorts and filters the results
 * in FlightSelect, and opens Flight_Book_1 for a chosen cabin. For each child screen, the start
 * intent is peeked before AppHost.next takes it, and answer hands the finished child's result back
 * to FlightMain's shadow. The expected codes, prices and dates come from the local booking
 * server's data and from today's date in GMT+8.
 */
package com.rensavel.ui.flightreserve;

import static com.rensavel.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rensavel.AppHost;
import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.City;
import com.rensavel.ui.TianXiaMain;
import com.rensavel.ui.adapter.CityListAdapter;
import com.rensavel.ui.adapter.DateAdapter;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.ui.hotelreserve.CityList;
import com.rensavel.ui.hotelreserve.Date;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;


/** Job 8: flight search from the main page's flight button to the fare of the chosen cabin. */
@RunWith(RobolectricTestRunner.class)
public class FlightJobTest {

    @Before
    public void setUp() {
        AppHost.startServer();
        // Empties the shared city cache, so opening the city picker has to fetch the list before
        // CityList starts.
        ApplicationUtil.uiHelper.cities = new ArrayList<>();
        TianXiaMain.year = TianXiaMain.month = TianXiaMain.day = 0; // no server date: today in GMT+8
    }

    @After
    public void tearDown() {
        WaitingDialog.dismiss(); // a static dialog: left open, it would block the next test's waiting dialog
    }

    @Test
    public void searchSortFilterAndChooseCabinShowsItsFare() {
        // the main page's flight button (TianXiaMain, R.id.main_2) starts FlightMain with this intent
        FlightMain main = AppHost.launch(FlightMain.class, new Intent(RuntimeEnvironment.getApplication(), FlightMain.class));
        // The departure year label shows the current GMT+8 year followed by 年.
        assertEquals(Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).get(Calendar.YEAR) + "年", text(main, R.id.flight_mainpage_tv_fromtime1));

        main.findViewById(R.id.flight_mainpage_ll_fromcity).performClick(); // city list downloads first
        // Waits until CityList's start intent is queued; peeking leaves it for pickCity.
        AppHost.waitUntil("city list", () -> peekStarted() != null);
        pickCity(main, "北京");
        main.findViewById(R.id.flight_mainpage_ll_targetcity).performClick();
        pickCity(main, "上海");
        assertEquals("北京", text(main, R.id.flight_mainpage_tv_fromcity));
        assertEquals("上海", text(main, R.id.flight_mainpage_tv_targetcity));

        main.findViewById(R.id.flight_mainpage_ll_fromtime).performClick();
        // The request is peeked before next consumes it, because answer needs the original intent.
        Intent dateRequest = peekStarted();
        Date date = AppHost.next(Date.class);
        AdapterView<?> grid = date.findViewById(R.id.date_girdview);
        // The selected cell is the default date, so one position later is the next day, which the
        // assertion below works out on its own.
        int tomorrow = ((DateAdapter) grid.getAdapter()).getSelectedPosition() + 1;
        grid.performItemClick(null, tomorrow, tomorrow);
        answer(main, dateRequest, date);
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        day.add(Calendar.DAY_OF_MONTH, 1);
        // The label is a zero-padded month and day, for example 03月05日.
        assertEquals(String.format("%02d月%02d日", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)),
                text(main, R.id.flight_mainpage_tv_fromtime));

        main.findViewById(R.id.flight_mainpage_check).performClick();
        AppHost.waitUntil("flight list", () -> peekStarted() != null);
        // The waiting dialog shown during the search must be closed by the time the results screen
        // is queued.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        FlightSelect select = AppHost.next(FlightSelect.class);
        ListView list = select.findViewById(R.id.flight_select_Listview);
        // The server returns two flights for this route and date.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("CA1501", flightCodeAt(list, 0)); // time ascending: 08:00 before 13:30

        select.findViewById(R.id.flight_select_rb_price).performClick(); // price ascending
        select.findViewById(R.id.flight_select_rb_price).performClick(); // price descending
        assertEquals("MU5102", flightCodeAt(list, 0)); // cheapest cabin 740 above 620

        select.findViewById(R.id.flight_select_btn_company).performClick();
        AlertDialog airlines = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Index 2 names the airline of MU5102, so unchecking it leaves CA1501 alone.
        assertEquals("东方航空", airlines.getListView().getAdapter().getItem(2));
        AppHost.pump(); // lays out the dialog list, which takes its check marks from getView
        shadowOf(airlines).clickOnItem(2); // uncheck 东方航空
        airlines.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.pump();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("CA1501", flightCodeAt(list, 0));

        View row = list.getChildAt(0);
        row.findViewById(R.id.flight_filter_rl_first).performLongClick(); // expand the other cabins
        AppHost.pump();
        // The first row is read again after the relayout instead of reusing the earlier reference.
        row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.flight_filter_space_ll_info).getVisibility());
        // Cabin slot 3 shows and slot 4 stays GONE, so this flight has cabins up to slot 3.
        assertEquals(View.VISIBLE, row.findViewById(R.id.flight_filter_rl_space3).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.flight_filter_rl_space4).getVisibility());
        // Slot 0 is cabin M at 890, the fare checked on the next screen.
        assertEquals("890", text(row, R.id.flight_filter_tv_spaceprice0));
        assertEquals("M", text(row, R.id.flight_filter_tv_spacename0));
        row.findViewById(R.id.flight_filter_rl_space0).performClick();

        AppHost.waitUntil("fare", () -> peekStarted() != null);
        Flight_Book_1 fare = AppHost.next(Flight_Book_1.class);
        assertEquals("CA1501", text(fare, R.id.flight_book1_tv_planenum));
        assertEquals("M", text(fare, R.id.flight_book1_tv_cabin));
        assertEquals("1050.0", text(fare, R.id.flight_book1_tv_adult)); // 890 + 50 airport fee + 110 fuel
        assertEquals("890.0", text(fare, R.id.flight_book1_tv_adultticketmoney));
        assertEquals(String.format("%d-%02d-%02d 08:00", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1,
                day.get(Calendar.DAY_OF_MONTH)), text(fare, R.id.flight_book1_tv_departuretime)); // the picked date
    }

    /** Picks a city by name in the CityList that the flight screen opened and hands its result back. */
    static void pickCity(FlightMain main, String name) {
        // Takes the request intent before next consumes it, finds the city's position by name in
        // the adapter's static list, taps that row and hands the result back.
        Intent request = peekStarted();
        CityList picker = AppHost.next(CityList.class);
        ListView cities = picker.findViewById(R.id.city_citylist);
        int position = 0;
        while (!name.equals(((City) CityListAdapter.cities.get(position)).getCityName())) position++;
        cities.performItemClick(null, position, position);
        answer(main, request, picker);
    }

    /**
     * The child must already have finished; its result code and intent go to the caller as the
     * reply to request, as on return from a child screen.
     */
    static void answer(Activity caller, Intent request, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Looks at the next started activity without removing it from the queue.
     */
    static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /**
     * Pumps first so the list lays out its rows; getChildAt counts from the first visible row.
     */
    static String flightCodeAt(ListView list, int position) {
        AppHost.pump();
        return text(list.getChildAt(position), R.id.flight_filter_tv_plane);
    }
}
