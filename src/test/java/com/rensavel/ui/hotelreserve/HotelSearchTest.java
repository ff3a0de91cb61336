/*
 * Robolectric tests that drive the hotel search screen through the city picker, the date grid, the
 * price and star dialogs and the surround (nearby) search, and then check what the hotel list
 * shows. Each test starts from HotelJobs.freshApp, and afterwards the static server date in
 * TianXiaMain is cleared so that one test's New Year's Eve does not reach the next. The location
 * tests feed a fix through the shadow LocationManager of the app context. Reverse geocoding is
 * answered by CityGeocoder, whose static city has to be set before the fix is delivered.
 */
package com.rensavel.ui.hotelreserve;

import static com.rensavel.AppHost.alertMessageThenOk;
import static com.rensavel.AppHost.opened;
import static com.rensavel.AppHost.text;
import static com.rensavel.ui.hotelreserve.HotelJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.rensavel.AppHost;
import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.City;
import com.rensavel.ui.TianXiaMain;
import com.rensavel.ui.adapter.DateAdapter;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 3: hotel search by city from the main page's hotel button, the surround search by location, and the date rules. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HotelSearchTest.CityGeocoder.class)
public class HotelSearchTest {

    @Before
    public void setUp() {
        freshApp();
    }

    @After
    public void forgetServerDate() {
        // The date fields are static, so without this the 2026-12-31 set in
        // datesRollIntoTheNewYear would still be in place for any later test that runs in the same
        // JVM.
        TianXiaMain.year = TianXiaMain.month = TianXiaMain.day = 0;
    }

    @Test
    public void cityByPinyinDatesPriceStarAndNameFindTheHotel() {
        HotelcheckMain main = hotelMain();
        // The city list has to be downloaded before the picker can be filled, so the click itself
        // starts that work.
        main.findViewById(R.id.hotelcheck_LL_cityname).performClick(); // the city list downloads first
        CityList picker = opened(CityList.class);
        ListView cities = picker.findViewById(R.id.city_citylist);
        ((ListView) picker.findViewById(R.id.city_index)).performItemClick(null, 8, 8); // 热门城市, A..H
        // Position 0 of the index is 热门城市 and positions 1 to 8 are A to H, so item 8 jumps to H.
        // The pump lets the list scroll before its first visible row, the "H" header, is read.
        AppHost.pump();
        assertEquals("H", ((City) cities.getItemAtPosition(cities.getFirstVisiblePosition())).getCityName());
        ((EditText) picker.findViewById(R.id.city_choice)).setText("州"); // by name: 广州, 杭州
        // Typing a Chinese character filters the list by name: 州 leaves the two cities 广州 and 杭州.
        assertEquals(2, cities.getAdapter().getCount());
        ((EditText) picker.findViewById(R.id.city_choice)).setText("bei"); // by pinyin
        assertEquals(1, cities.getAdapter().getCount());
        assertEquals("北京", ((City) cities.getAdapter().getItem(0)).getCityName());
        // Picking the city, then answer, carries the picker's result back to the search screen,
        // which then shows 北京.
        cities.performItemClick(null, 0, 0);
        answer(main, picker);
        assertEquals("北京", text(main, R.id.hotelcheck_cityname));

        main.findViewById(R.id.hotelcheck_LL_outtime).performClick();
        Date date = opened(Date.class);
        AdapterView<?> grid = date.findViewById(R.id.date_girdview);
        // The selected cell is the current check-out, tomorrow by default, so one cell later is
        // the day after tomorrow and its label reads 后天.
        int dayAfter = ((DateAdapter) grid.getAdapter()).getSelectedPosition() + 1; // the cell after tomorrow
        grid.performItemClick(null, dayAfter, dayAfter);
        answer(main, date);
        assertTrue(text(main, R.id.hotelcheck_outtime2), text(main, R.id.hotelcheck_outtime2).contains("后天"));

        main.findViewById(R.id.price_layout).performClick();
        // Index 5 is the sixth price option, the band above 800. Index 4 on the star dialog below
        // is the fifth option, five stars.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(5); // above 800
        main.findViewById(R.id.star_layout).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(4); // five stars
        ((EditText) main.findViewById(R.id.hotelcheckHotelname)).setText(" 王府 井 ");
        // The name was typed with spaces around and inside it. It still matches 王府井丽景酒店, so spaces
        // are dropped before the search is sent.
        main.findViewById(R.id.hotelcheckmain_check).performClick();

        HotelList list = opened(HotelList.class);
        assertEquals("北京", text(list, R.id.hotellist_tv_city));
        // Only one hotel meets the city, the dates, the price, the stars and the name together.
        assertEquals("1", text(list, R.id.hotellist_tv_total));
        assertEquals("王府井丽景酒店", hotelNameAt(list, 0));
    }

    @Test
    public void surroundSearchFindsTheHotelsNearTheDevice() {
        HotelcheckMain main = hotelMain();
        main.findViewById(R.id.hotelcheck_btn_surround).performClick();
        SeekBar radius = main.findViewById(R.id.common_seekbar_seekbar);
        // Setting the progress by code does not run onStopTrackingTouch, so the listener is called
        // by hand to update the label and the radius.
        radius.setProgress(95);
        shadowOf(radius).getOnSeekBarChangeListener().onStopTrackingTouch(radius);
        assertEquals("10.0km", text(main, R.id.common_seekbar_lab));
        main.findViewById(R.id.hotelcheckmain_check).performClick();
        // A search made before any fix opens no list and only shows the locating toast.
        assertEquals("正在定位，请稍候", ShadowToast.getTextOfLatestToast());

        // The geocoder's answer has to be set before the fix arrives, because the fix is what
        // triggers the city lookup.
        CityGeocoder.city = "上海市";
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2400); // at 外滩江景酒店; 陆家嘴公寓酒店 is 1.2 km away
        here.setLongitude(121.4900);
        here.setTime(System.currentTimeMillis());
        // the location service of the app's own context (ApplicationUtil keeps the first one of the JVM)
        shadowOf((LocationManager) ApplicationUtil.getAppContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        AppHost.pump();
        // Searching again after the fix now opens the list for the located city.
        main.findViewById(R.id.hotelcheckmain_check).performClick();

        HotelList list = opened(HotelList.class);
        // The geocoder returned 上海市, and the list title shows 上海, so the trailing 市 is dropped.
        assertEquals("上海", text(list, R.id.hotellist_tv_city));
        // Both 外滩江景酒店 at the fix and 陆家嘴公寓酒店, 1.2 km away, lie inside the 10 km radius.
        assertEquals("2", text(list, R.id.hotellist_tv_total));
        // A surround result hides the area filter.
        assertEquals(View.GONE, list.findViewById(R.id.hotellist_area).getVisibility());
    }

    @Test
    public void aLocatedCityKeepsItsWholeName() {
        CityGeocoder.city = "乌鲁木齐市"; // before the screen starts: a fix from an earlier test may come first
        HotelcheckMain main = hotelMain();
        main.findViewById(R.id.hotelcheck_btn_surround).performClick();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(43.8256);
        here.setLongitude(87.6168);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) ApplicationUtil.getAppContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        AppHost.pump();
        // Only the trailing 市 is cut from 乌鲁木齐市, so a four-character city name stays whole.
        assertEquals("乌鲁木齐", main.areaName);
    }

    /** On New Year's Eve (the server's date) check-out rolls into the new year; wrong input is refused. */
    @Test
    public void datesRollIntoTheNewYearWithTheirTextsAndWrongInputIsRefused() {
        TianXiaMain.year = 2026;
        TianXiaMain.month = 12;
        TianXiaMain.day = 31;
        // The screen is launched directly, without freshApp's hotelMain, so it reads the server
        // date set just above.
        HotelcheckMain main = AppHost.launch(HotelcheckMain.class, null);
        assertEquals("12月31日", text(main, R.id.hotelcheck_intime));
        assertEquals("2026年 今天 冬月廿三", text(main, R.id.hotelcheck_intime2));
        assertEquals("01月01日", text(main, R.id.hotelcheck_outtime));
        // Check-out defaults to the day after check-in, so 31 Dec rolls over to 01月01日 and the
        // year label becomes 2027.
        assertEquals("2027年 明天 元旦节", text(main, R.id.hotelcheck_outtime2));

        main.findViewById(R.id.hotelcheck_LL_outtime).performClick();
        Date picker = opened(Date.class);
        GridView grid = picker.findViewById(R.id.date_girdview);
        int newYear = ((DateAdapter) grid.getAdapter()).getSelectedPosition(); // the selected check-out
        assertEquals("元旦节", text(grid.getAdapter().getView(newYear, null, grid), R.id.festival));
        // 31 Dec is 冬月廿三, so 1 Jan would be 廿四 but shows the festival 元旦节 in its place. 2 Jan
        // shows the lunar day 廿五.
        assertEquals("廿五", text(grid.getAdapter().getView(newYear + 1, null, grid), R.id.festival)); // lunar day
        // The cell before New Year's Day is 31 Dec, the same day as check-in.
        grid.performItemClick(null, newYear - 1, newYear - 1); // check-out on the check-in day
        answer(main, picker);
        assertEquals("离店日期必须晚于入住日期!", alertMessageThenOk());
        // The refused choice leaves the earlier check-out in place.
        assertEquals("01月01日", text(main, R.id.hotelcheck_outtime));

        main.findViewById(R.id.hotelcheckmain_check).performClick();
        assertEquals("请选择城市!", alertMessageThenOk());
        // Without a city no request is started, so the application has no started service to hand
        // out.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /** Android's Geocoder as the device answers it: every point lies in the city set here. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static, because Robolectric creates the shadow instances and the tests set the city from
         * outside them.
         */
        static String city;

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as available, so the app goes on to ask it for addresses.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // The coordinates are ignored, and the one address returned carries only the locality.
            Address address = new Address(Locale.CHINA);
            address.setLocality(city);
            return List.of(address);
        }
    }
}
