/*
 * Robolectric tests of the flight search rules, run against a local booking server that setUp
 * starts through AppHost. Searches go through a real FlightMain: choose feeds it city results as
 * CityList would, a tap on the search button sends the request, and search reads the flight codes
 * from the FlightSelect that opens. The sort and airline filter test instead launches FlightSelect
 * straight from a list extra built with flight. setUp clears the object cache and the static date
 * on TianXiaMain, and tearDown closes the static waiting dialog, because all of these outlive a
 * single test.
 */
package com.rensavel.ui.flightreserve;

import static com.rensavel.AppHost.text;
import static com.rensavel.ui.flightreserve.FlightJobTest.flightCodeAt;
import static com.rensavel.ui.flightreserve.FlightJobTest.peekStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.rensavel.AppHost;
import com.rensavel.R;
import com.rensavel.entity.City;
import com.rensavel.entity.OrderDetail;
import com.rensavel.entity.TXAirFlightSpace;
import com.rensavel.entity.TXOrderDetail;
import com.rensavel.entity.TxAirFlight;
import com.rensavel.ui.TianXiaMain;
import com.rensavel.ui.common.CacheHolder;
import com.rensavel.ui.dialog.WaitingDialog;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules flight search rests on: search cache, a refused search, alerts, sort orders, airline filter. */
@RunWith(RobolectricTestRunner.class)
public class FlightRulesTest {
    /**
     * Cities passed to FlightMain as the from and to results; the tests expect the server to have
     * flights for the pairs built from them.
     */
    private static final City BEIJING = new City(1, "北京", "beijing", "PEK", "true");
    private static final City SHANGHAI = new City(2, "上海", "shanghai", "SHA", "true");
    private static final City GUANGZHOU = new City(3, "广州", "guangzhou", "CAN", "true");

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppHost.startServer();
        // Cached objects live for the whole JVM, so a search cached by an earlier test could
        // otherwise answer this test's search.
        CacheHolder.getObjectCache().clear();
        // Zero in all three static fields means the server date has not arrived yet, the same
        // reset HotelJobs.freshApp makes.
        TianXiaMain.year = TianXiaMain.month = TianXiaMain.day = 0;
    }

    @After
    public void tearDown() {
        WaitingDialog.dismiss(); // a static dialog: left open, it would block the next test's waiting dialog
    }

    @Test
    public void secondSearchWithOtherCitiesShowsItsOwnFlights() {
        FlightMain main = AppHost.launch(FlightMain.class, new Intent(app, FlightMain.class));
        // Both searches run on the same FlightMain, so the second must not get the first pair's
        // list back.
        assertEquals(Arrays.asList("CA1501", "MU5102"), search(main, BEIJING, SHANGHAI));
        assertEquals(Arrays.asList("CZ3100"), search(main, BEIJING, GUANGZHOU));
    }

    @Test
    public void refusedSearchClosesTheWaitingDialogAndSaysWhy() {
        FlightMain main = AppHost.launch(FlightMain.class, new Intent(app, FlightMain.class));
        choose(main, 15, BEIJING);
        choose(main, 16, new City(99, "拉萨", "lasa", "LXA", "false")); // no such city on the server
        main.findViewById(R.id.flight_mainpage_check).performClick();
        // The waiting dialog opened by the search closes on the refusal, and the toast then
        // carries the server's reason.
        AppHost.waitUntil("refusal", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("城市不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sortOrdersAndAirlineFilter() {
        FlightSelect select = AppHost.launch(FlightSelect.class, listIntent(
                flight("东方航空", "MU1", "09:30", "890"), flight("中国国际航空", "CA1", "09:05", "1240"),
                flight("中国国际航空", "CA2", "21:00", "620"), flight("南方航空", "CZ1", "07:45", "1100")));
        ListView list = select.findViewById(R.id.flight_select_Listview);
        assertEquals(Arrays.asList("CZ1", "CA1", "MU1", "CA2"), codes(list)); // minutes decide within an hour
        // Time reverses the take-off order, latest first: 21:00, 09:30, 09:05, 07:45.
        click(select, R.id.flight_select_rb_time);
        assertEquals(Arrays.asList("CA2", "MU1", "CA1", "CZ1"), codes(list));
        // Price sorts lowest first: 620, 890, 1100, 1240.
        click(select, R.id.flight_select_rb_price);
        assertEquals(Arrays.asList("CA2", "MU1", "CZ1", "CA1"), codes(list)); // 890 < 1100 as numbers
        // A second tap on price flips the order to highest first: 1240, 1100, 890, 620.
        click(select, R.id.flight_select_rb_price);
        assertEquals(Arrays.asList("CA1", "CZ1", "MU1", "CA2"), codes(list));

        // dialog entries: 不限, then the airlines in take-off order: 南方, 中国国际, 东方
        airlineDialog(select, 2); // drop 中国国际航空: the rest keeps the price order
        assertEquals(Arrays.asList("CZ1", "MU1"), codes(list));
        // Each click toggles one entry, so items 1 and 3 uncheck the two airlines still shown.
        airlineDialog(select, 1, 3); // nothing left checked: the earlier choice stays
        assertEquals(Arrays.asList("CZ1", "MU1"), codes(list));
        airlineDialog(select, 0); // 不限: every airline again
        assertEquals(Arrays.asList("CA1", "CZ1", "MU1", "CA2"), codes(list));
    }

    @Test
    public void fareComesBackAfterTheProcessIsKilledBehindIt() {
        FlightSelect.selectedFlight = flight("东方航空", "MU1", "09:30", "890");
        // setup runs create, start and resume while the static selectedFlight still holds the
        // flight, so the first screen reads it from there.
        ActivityController<Flight_Book_1> fare = Robolectric.buildActivity(Flight_Book_1.class).setup();
        FlightSelect.selectedFlight = null; // a new process: the screen is made again from its saved state
        // recreate saves the instance state, destroys the screen and builds a new one; with the
        // static cleared, the flight code can only come from that saved state.
        fare.recreate();
        assertEquals("MU1", text(fare.get(), R.id.flight_book1_tv_planenum));
    }

    @Test
    public void alertLeftOpenOnAClosedScreenLetsTheNextAlertShow() {
        // Clears Robolectric's record of shown dialogs, so the latest alert read below can only be
        // one this test opened.
        AppHost.forgetOpenDialogs();
        City noAirport = new City(99, "拉萨", "lasa", "", "false");
        FlightMain first = AppHost.launch(FlightMain.class, new Intent(app, FlightMain.class));
        // A city with an empty code makes FlightMain show an alert, which the next line reads.
        choose(first, 15, noAirport);
        AlertDialog unanswered = ShadowAlertDialog.getLatestAlertDialog();
        first.finish(); // closed (back, or turned) with the alert still open
        choose(AppHost.launch(FlightMain.class, new Intent(app, FlightMain.class)), 15, noAirport);
        // The second screen must show its own alert, not be held back by the first one that was
        // never answered.
        assertNotSame(unanswered, ShadowAlertDialog.getLatestAlertDialog());
        AppHost.alertMessageThenOk();
    }

    /**
     * Runs one full search and returns the listed flight codes in list order; waitUntil polls
     * until FlightMain has started the next screen, which next then opens.
     */
    private static ArrayList<String> search(FlightMain main, City from, City to) {
        choose(main, 15, from);
        choose(main, 16, to);
        main.findViewById(R.id.flight_mainpage_check).performClick();
        AppHost.waitUntil("flight list", () -> peekStarted() != null);
        return codes(AppHost.next(FlightSelect.class).findViewById(R.id.flight_select_Listview));
    }

    /** Answers FlightMain as CityList does: result 15 (from) or 16 (to) with the chosen City. */
    private static void choose(FlightMain main, int resultCode, City city) {
        // Request code 2 and the result code go straight to FlightMain's result handler, so no
        // CityList screen is opened.
        main.onActivityResult(2, resultCode, new Intent().putExtra("City", city));
    }

    private static void click(FlightSelect select, int id) {
        select.findViewById(id).performClick();
    }

    /**
     * Opens the airline dialog, clicks the given entries in order, each one a toggle, and applies
     * them with the positive button.
     */
    private static void airlineDialog(FlightSelect select, int... items) {
        click(select, R.id.flight_select_btn_company);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        AppHost.pump(); // lays out the list, which takes its check marks from getView
        for (int item : items) shadowOf(dialog).clickOnItem(item);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static ArrayList<String> codes(ListView list) {
        ArrayList<String> codes = new ArrayList<>();
        // One code per adapter position, in adapter order, so the list is compared exactly as it
        // was sorted and filtered.
        for (int i = 0; i < list.getAdapter().getCount(); i++) codes.add(flightCodeAt(list, i));
        return codes;
    }

    /** The list extra FlightSearchReceiver hands to FlightSelect. */
    private Intent listIntent(TxAirFlight... flights) {
        // Copied into a java.util.ArrayList so the extra has that type, not the fixed-size list
        // Arrays.asList returns.
        return new Intent(app, FlightSelect.class).putExtra("AirflightList", new ArrayList<>(Arrays.asList(flights)));
    }

    private static TxAirFlight flight(String company, String code, String takeOff, String price) {
        ArrayList<TXAirFlightSpace> cabins = new ArrayList<>();
        // The single cabin carries the given price in each of its price fields, so a sort reads
        // the same number whichever field it uses.
        cabins.add(new TXAirFlightSpace(7001, "K", price, "经济舱", price, price, price, "60", "6折", "", "A"));
        // Only the airline, code, take-off time and price differ between flights; the arrival time
        // and every other field are the same for all of them.
        return new TxAirFlight(company, "XX", "空客320", code, takeOff, "23:00", "2026-01-01", "2026-01-01",
                "T1", "T2", "直飞", "有", "50", "110", "1000", "", cabins);
    }

    /** A SOAP reader builds an order's details with the no-argument constructor, then sets them one by one. */
    @Test
    public void orderDetailsBuiltAsASoapReaderBuildsThemTakeTheirItems() {
        OrderDetail details = new OrderDetail();
        // setProperty at index 0 must store the item on an object made with the no-argument
        // constructor, so the count then reads 1.
        details.setProperty(0, new TXOrderDetail());
        assertEquals(1, details.getPropertyCount());
    }
}
