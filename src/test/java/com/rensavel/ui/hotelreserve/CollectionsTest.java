/*
 * Runs the collections path from the hotel page with a stored login that signs the user in on
 * start. It lists the one collected hotel, hands it back to the hotel page to search it, then
 * deletes it and sees the list empty. setUp writes the auto-login preferences after freshApp,
 * because freshApp turns auto-login off. The lifecycle calls that Robolectric does not make on its
 * own are made by hand, in Android's order.
 */
package com.rensavel.ui.hotelreserve;

import static com.rensavel.AppHost.opened;
import static com.rensavel.AppHost.started;
import static com.rensavel.AppHost.text;
import static com.rensavel.ui.hotelreserve.HotelJobs.*;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.widget.ListView;

import com.rensavel.AppHost;
import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.util.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** Job 7: my collections from the hotel screen: list, open the hotel for booking, delete. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Before
    public void setUp() {
        freshApp();
        UserPreferences.putBooleanValue("autologin", true); // demo logs in by itself on start
        UserPreferences.putStringValue("userName", "demo");
        UserPreferences.putStringValue("password", "123456");
    }

    @Test
    public void listOpenAndDeleteTheCollectedHotel() {
        HotelcheckMain main = hotelMain();
        // The login happens after the page starts, so the test polls until it is done before
        // opening the collections.
        AppHost.waitUntil("auto-login", ApplicationUtil::isLoggedIn);
        main.findViewById(R.id.hotelcheck_btn_myhotel).performClick();
        main.findViewById(R.id.hotelcheck_myhotel1).performClick();
        Hotel_MyCollections collections = opened(Hotel_MyCollections.class);
        ListView list = collections.findViewById(R.id.hotel_mycollections_list);
        // The reset server data hold one collected hotel for this user.
        assertEquals(1, collections.adapter.getCount());
        assertEquals("北京 朝阳区", text(list.getAdapter().getView(0, null, list), R.id.collection_hotel_city_address));

        list.performItemClick(null, 0, 0); // back to the hotel screen, which gets the hotel
        Intent back = started(HotelcheckMain.class);
        Instrumentation android = ShadowInstrumentation.getInstrumentation();
        // An intent that reaches an activity already open arrives between its pause and its
        // resume; these calls replay that order, so the hotel page can take the hotel from the new
        // intent.
        android.callActivityOnPause(collections); // finished
        android.callActivityOnPause(main);
        android.callActivityOnNewIntent(main, back);
        android.callActivityOnResume(main);
        assertEquals("国贸商务酒店", text(main, R.id.hotelcheck_myhotel_hotelname));
        main.findViewById(R.id.hotelcheckmain_check).performClick();
        Hotel_detail detail = opened(Hotel_detail.class);
        assertEquals("国贸商务酒店", text(detail, R.id.hotel_detail_hotelname));

        main.findViewById(R.id.hotelcheck_myhotel1).performClick();
        collections = opened(Hotel_MyCollections.class);
        list = collections.findViewById(R.id.hotel_mycollections_list);
        // The row is built fresh from the adapter and its delete button is tapped; the
        // confirmation's positive button then sends the delete.
        list.getAdapter().getView(0, null, list).findViewById(R.id.collection_hotel_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitUntil("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The deleted row is removed from the adapter as well.
        assertEquals(0, collections.adapter.getCount());
        main.findViewById(R.id.hotelcheck_myhotel1).performClick();
        // With nothing collected, opening the collections again only shows this toast.
        AppHost.waitUntil("none left", () -> "您还没有收藏酒店".equals(ShadowToast.getTextOfLatestToast()));
    }
}
