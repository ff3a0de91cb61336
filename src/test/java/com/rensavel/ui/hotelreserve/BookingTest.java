/*
 * Walks a hotel booking through its screens against the local server: the detail's first room, a
 * login on the way, the steps that pick guests and a contact, the price and confirmation screens,
 * and the order the server returns. Each screen a test reaches is taken with opened, and answer
 * hands a finished child's result back to its caller as Android would. People added through
 * AddPerson must still be listed when SelectPerson is opened again. The second test opens
 * SelectPerson in passenger mode and checks what it returns.
 */
package com.rensavel.ui.hotelreserve;

import static com.rensavel.AppHost.opened;
import static com.rensavel.AppHost.text;
import static com.rensavel.ui.hotelreserve.HotelJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.rensavel.AppHost;
import com.rensavel.R;
import com.rensavel.entity.Person;
import com.rensavel.ui.flightreserve.AddPerson;
import com.rensavel.ui.flightreserve.SelectPerson;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: book a room: log in on the way, pick guests and a contact kept on the phone, confirm, order. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @Before
    public void setUp() {
        // Resets the server data, the logged-in user, and the preferences and city state that
        // other tests leave behind.
        freshApp();
    }

    @Test
    public void bookTwoRoomsForSavedGuestsAndGetTheOrder() {
        Hotel_detail detail = HotelDetailTest.openDetail("王府井");
        ListView rooms = detail.findViewById(R.id.hotel_detail_roomlist);
        // The row is built from the adapter rather than taken from the laid-out list, and its book
        // button is tapped.
        rooms.getAdapter().getView(0, null, rooms).findViewById(R.id.hotel_detail_book).performClick(); // 豪华大床房
        logIn(detail); // logged out: the booking goes on after the login
        BookDetail_1 room = opened(BookDetail_1.class);
        assertEquals("豪华大床房", text(room, R.id.hotel_book1_tv_roomtype));
        room.findViewById(R.id.hotel_book1_next).performClick();

        BookDetail_2 guests = opened(BookDetail_2.class);
        guests.findViewById(R.id.hotel_book2_ll_checkinperson).performClick();
        SelectPerson select = opened(SelectPerson.class);
        addPerson(select, "张三", null); // the first one added is checked
        select.findViewById(R.id.psutil_select_ok).performClick();
        // Delivers the selection to the booking screen, which then shows the checked names.
        answer(guests, select);
        guests.findViewById(R.id.hotel_book2_ll_checkinperson).performClick();
        select = opened(SelectPerson.class);
        assertEquals(1, ((ListView) select.findViewById(R.id.psutil_select_info)).getAdapter().getCount()); // kept in SQLite
        addPerson(select, "李四", null);
        ((ListView) select.findViewById(R.id.psutil_select_info)).performItemClick(null, 1, 1);
        select.findViewById(R.id.psutil_select_ok).performClick();
        answer(guests, select);
        assertEquals("张三,李四", text(guests, R.id.hotel_book2_tv_checkinname));
        // The room count follows the number of guests checked: two names give two rooms.
        assertEquals("2间", text(guests, R.id.hotel_book2_tv_roomcount));
        guests.findViewById(R.id.hotel_book2_ll_contector).performClick();
        select = opened(SelectPerson.class);
        addPerson(select, "王五", "13900139000");
        select.findViewById(R.id.psutil_select_ok).performClick();
        answer(guests, select);
        // The contact's phone number fills the cell phone field.
        assertEquals("13900139000", text(guests, R.id.hotel_book2_ed_cellphone));
        guests.findViewById(R.id.hotel_book2_next).performClick();

        BookDetail_4 pay = opened(BookDetail_4.class);
        assertEquals("1960.0", text(pay, R.id.hotel_book4_tv_money)); // 980 a night, 2 rooms
        ((CheckBox) pay.findViewById(R.id.hotel_book4_confirm)).setChecked(true);
        pay.findViewById(R.id.hotel_book4_next).performClick();
        ConfirmBook_local confirm = opened(ConfirmBook_local.class);
        assertEquals("王五", text(confirm, R.id.hotel_bookconfirm_tv_contactname));
        // No arrival time is set anywhere in this test, so this is the value the screens carry on
        // their own.
        assertEquals("18:00", text(confirm, R.id.hotel_bookconfirm_tv_lasttimein));
        confirm.findViewById(R.id.hotel_bookconfirm_next).performClick();

        ConfirmBook_server order = opened(ConfirmBook_server.class);
        // The order id comes from the server, so only that it is present is checked.
        assertTrue(text(order, R.id.hotel_bookconfirm_server_tv_id).length() > 0);
        assertEquals("￥1960.0", text(order, R.id.hotel_bookconfirm_server_tv_money));
        assertEquals("张三,李四", text(order, R.id.hotel_bookconfirm_server_tv_checkname));
        assertEquals("王府井丽景酒店", text(order, R.id.hotel_bookconfirm_server_tv_hotelname));
    }

    /**
     * Adds one person through AddPerson and hands the result back to SelectPerson; the phone field
     * is left untouched when phone is null. The pump lets the list show the new entry before the
     * caller reads or clicks it.
     */
    private static void addPerson(SelectPerson select, String name, String phone) {
        select.findViewById(R.id.psutil_select_addnew).performClick();
        AddPerson add = opened(AddPerson.class);
        ((EditText) add.findViewById(R.id.psutil_add_ed_name)).setText(name);
        if (phone != null) ((EditText) add.findViewById(R.id.psutil_add_ed_phone)).setText(phone);
        add.findViewById(R.id.psutil_add_add).performClick();
        answer(select, add);
        AppHost.pump();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void passengerIsReturnedWithTheIdNumberTyped() {
        // no flight screen opens the passenger list yet: it is opened as the hotel screens open the others
        SelectPerson select = AppHost.launch(SelectPerson.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectPerson.class).putExtra("type", 2));
        select.findViewById(R.id.psutil_select_addnew).performClick();
        AddPerson add = opened(AddPerson.class);
        ((EditText) add.findViewById(R.id.psutil_add_ed_name)).setText("张三");
        ((Spinner) add.findViewById(R.id.psutil_add_sp_type)).setSelection(1); // 护照
        // Runs the spinner's pending selection callback before the number is typed.
        AppHost.pump();
        ((EditText) add.findViewById(R.id.psutil_add_ed_idnum)).setText("12345678");
        add.findViewById(R.id.psutil_add_add).performClick();
        answer(select, add);
        select.findViewById(R.id.psutil_select_ok).performClick(); // the new passenger is checked

        // The result code and the persons extra are what a caller of the passenger list receives.
        assertEquals(35, shadowOf(select).getResultCode());
        ArrayList<Person> passengers = (ArrayList<Person>) shadowOf(select).getResultIntent().getSerializableExtra("persons");
        // The typed number comes back as the first person's certificate number.
        assertEquals("12345678", passengers.get(0).getCertificateNum());
    }
}
