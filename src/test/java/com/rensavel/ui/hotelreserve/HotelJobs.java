package com.rensavel.ui.hotelreserve;

import static com.rensavel.AppHost.opened;
import static com.rensavel.AppHost.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.widget.EditText;
import android.widget.ListView;

import com.rensavel.AppHost;
import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.TianXiaMain;
import com.rensavel.ui.adapter.CityListAdapter;
import com.rensavel.ui.registerreserve.Login;
import com.rensavel.util.UserPreferences;

import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import bookingserver.BookingServer;

/** Steps the hotel job tests share: a fresh app and server, the hotel button, results handed back. */
final class HotelJobs {
    private HotelJobs() {}

    /**
     * Static fields and preferences carry over from test to test in the same JVM, so each one the
     * hotel screens read is set back here before a test starts.
     */
    static void freshApp() {
        BookingServer server = AppHost.startServer();
        if (server != null) server.reset(); // else served by another test JVM: its data stays as it is
        AppHost.forgetOpenDialogs();
        ApplicationUtil.resetUser();
        UserPreferences.getInstance(RuntimeEnvironment.getApplication());
        UserPreferences.putBooleanValue("autologin", false); // the preferences object outlives a test
        // Zero means the server date has not come yet, so hotelMain() can tell when a fresh answer
        // has arrived.
        TianXiaMain.year = TianXiaMain.month = TianXiaMain.day = 0; // the main page asks the server
        ApplicationUtil.uiHelper.cities = new ArrayList<>();
        ApplicationUtil.uiHelper.index = 0;
        ApplicationUtil.uiHelper.tag = null;
    }

    /** The main page, once the server date is in, and its hotel button. */
    static HotelcheckMain hotelMain() {
        TianXiaMain home = AppHost.launch(TianXiaMain.class, null);
        // The hotel screen's dates come from the server date, so the button is pressed only once
        // year is set again after freshApp zeroed it.
        AppHost.waitUntil("main page", () -> home.findViewById(R.id.main_1) != null && TianXiaMain.year > 0);
        home.findViewById(R.id.main_1).performClick();
        return opened(HotelcheckMain.class);
    }

    /** Searches the city's hotels (named like hotelName) from the hotel button, as a user does. */
    static HotelList searchHotels(String city, String hotelName) {
        HotelcheckMain main = hotelMain();
        main.findViewById(R.id.hotelcheck_LL_cityname).performClick();
        CityList picker = opened(CityList.class);
        // The city must be in the adapter's list; the loop has no other stop.
        int position = 0;
        while (!city.equals(CityListAdapter.getCity(position).getCityName())) position++;
        ((ListView) picker.findViewById(R.id.city_citylist)).performItemClick(null, position, position);
        // The picker has finished, so its result has to be handed back before the main screen
        // shows the chosen city.
        answer(main, picker);
        ((EditText) main.findViewById(R.id.hotelcheckHotelname)).setText(hotelName);
        main.findViewById(R.id.hotelcheckmain_check).performClick();
        return opened(HotelList.class);
    }

    /** Logs in as traveler on the Login screen the caller opened (which goes on after it), and returns Login. */
    static Login logIn(Activity caller) {
        // The caller goes under Login as on a device, so it gets the pause it would see there.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(caller);
        Login login = opened(Login.class);
        ((EditText) login.findViewById(R.id.username)).setText("traveler");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        // Returns right after the click without waiting; the caller waits for the login to finish.
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    /** Hands the finished child's result back to the caller, as Android does. */
    static void answer(Activity caller, Activity child) {
        // Only a finished child has a result to hand back.
        assertTrue(child.isFinishing());
        Instrumentation android = ShadowInstrumentation.getInstrumentation();
        // Pause, result, resume is the order a device uses, so onActivityResult runs while the
        // caller is paused.
        android.callActivityOnPause(caller);
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        android.callActivityOnResume(caller);
    }

    /** Taps the list's footer, "点击显示更多". */
    static void clickFooter(ListView list) {
        // The footer is the adapter's last item, at getCount() - 1.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
    }

    static String hotelNameAt(HotelList list, int position) {
        // Lays out the rows first, so a list that has just changed is read as it now stands.
        AppHost.pump();
        ListView rows = list.findViewById(R.id.hotellist_list);
        // getChildAt counts only the visible rows, so position 12 with row 10 first on screen is
        // child 2; only a row on screen can be read.
        return text(rows.getChildAt(position - rows.getFirstVisiblePosition()), R.id.hotel_listview_tv_hotelName);
    }
}
