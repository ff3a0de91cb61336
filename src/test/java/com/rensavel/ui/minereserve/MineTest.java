/*
 * Robolectric tests of the Mine area against the local BookingServer: account details, the paged
 * hotel order list with its load-more footer and status filters, order detail, and the password
 * and email change screen. setUp starts and resets the server and clears the logged-in user.
 * mine() then logs in through the app's own auto-login by writing the remember-me preferences and
 * starting the main page. Orders are placed on the server directly through HotelSoapService in
 * book(). Replies reach the screens asynchronously, so the tests wait on visible results with
 * AppHost.waitUntil before asserting.
 */
package com.rensavel.ui.minereserve;

import static com.rensavel.AppHost.alertMessageThenOk;
import static com.rensavel.AppHost.fill;
import static com.rensavel.AppHost.opened;
import static com.rensavel.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import com.rensavel.AppHost;
import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.api.hotel.HotelSoapService;
import com.rensavel.api.hotel.UserSoapService;
import com.rensavel.entity.HotelOrder;
import com.rensavel.entity.Users;
import com.rensavel.ui.TianXiaMain;
import com.rensavel.ui.registerreserve.LoginTest;
import com.rensavel.util.UserPreferences;

import bookingserver.BookingServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 10: Mine (account details, hotel orders with filters, pages and load more, order detail, password
 * change). The user is logged in by the app's auto-login, as saved by an earlier login.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Kept as a field so a test can reset the server partway through and take away an account the
     * screen is still using.
     */
    private BookingServer server;

    @Before
    public void setUp() {
        server = AppHost.startServer();
        // Clears the data earlier tests added, so order counts such as demo's 4 seeded orders
        // hold.
        server.reset();
        ApplicationUtil.resetUser();
        ApplicationUtil.uiHelper.index = 0;
    }

    @Test
    public void mineShowsTheAccountThenOrdersWithLoadMoreFiltersAndDetail() {
        // 4 seeded plus 8 booked makes 12 orders: a first page of 10 and a second page of 2.
        book(1, 8); // demo's 4 seeded orders and 8 new ones: two pages of 10
        MineMain mine = mine("demo", "123456");
        TextView email = mine.findViewById(R.id.mine_mainpage_tv_email);
        AppHost.waitUntil("account details", () -> "demo@example.com".equals(email.getText().toString()));
        assertEquals("13800138000", text(mine, R.id.mine_mainpage_tv_phone));
        assertEquals("120", text(mine, R.id.mine_mainpage_tv_coincount));

        MineHotelOrder orders = ordersOf(mine);
        ListView list = orders.findViewById(R.id.mine_hotelorderlist_listview);
        // The 10 rows of the first page plus the footer view.
        assertEquals(10 + 1, list.getCount()); // and the "load more" footer
        footer(list).performClick();
        // 12 equals every order, so after the second page loads the footer no longer counts as a
        // row.
        AppHost.waitUntil("second page", () -> list.getCount() == 12);

        orders.findViewById(R.id.mine_hotelorderlist_btn_next).performClick();
        // Moving to the next page makes the previous-page button visible.
        assertEquals(View.VISIBLE, orders.findViewById(R.id.mine_hotelorderlist_btn_pre).getVisibility());
        orders.findViewById(R.id.mine_hotelorderlist_rb_cancel).performClick();
        // The cancelled filter asks the server again and leaves exactly one order.
        AppHost.waitUntil("cancelled orders", () -> list.getCount() == 1);
        list.performItemClick(null, 0, 0);
        MineHotelOrderDetail detail = opened(MineHotelOrderDetail.class);
        assertEquals("已取消", text(detail, R.id.mine_hotelorderdetail_casestate));
        assertEquals("北京路精品酒店", text(detail, R.id.mine_hotelorderdetail_hotelname));
        assertEquals("岭南大床房", text(detail, R.id.mine_hotelorderdetail_roomtype));
        assertEquals(detail.getString(R.string.hotel_book_4_front_pay), text(detail, R.id.mine_hotelorderdetail_paytype));
        // The order time is a date and a time separated by two spaces, for example 2026-01-05
        // 14:30:00.
        assertTrue(text(detail, R.id.mine_hotelorderdetail_ordertime).matches("\\d{4}-\\d\\d-\\d\\d  \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void changedPasswordIsCheckedAgainstTheOldOneAndKeptForTheNextAutoLogin() {
        MineMain mine = mine("demo", "123456");
        mine.findViewById(R.id.mine_mainpage_ll_changepassword).performClick();
        ChangePassAndEmail change = AppHost.next(ChangePassAndEmail.class);
        fill(change, R.id.changee_ed_originpass, "111111");
        fill(change, R.id.changee_ed_newpass, "654321");
        fill(change, R.id.changee_ed_confirmpass, "654321");
        change.findViewById(R.id.changee_sure).performClick();
        // A wrong original password is refused with an alert, and the screen stays open for
        // another try.
        assertEquals("原密码验证错误,请重新输入!", alertMessageThenOk());

        // Only the original field is corrected, while the new and confirm fields keep 654321.
        fill(change, R.id.changee_ed_originpass, "123456");
        change.findViewById(R.id.changee_sure).performClick();
        AppHost.waitUntil("password changed", () -> "密码修改成功.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(change.isFinishing());

        // Clearing the user and starting the main page again shows that the new password was
        // stored for auto-login.
        ApplicationUtil.resetUser();
        LoginTest.mainPage();
        AppHost.waitUntil("auto-login with the new password", ApplicationUtil::isLoggedIn);
        assertEquals("654321", ApplicationUtil.getCurrentUser().getPassword());
    }

    @Test
    public void emailModeSendsNoPasswordChange() {
        MineMain mine = mine("demo", "123456");
        // Lets Mine's own account request go out first, so it is not taken for a request from the
        // email screen.
        AppHost.pump(); // Mine's own request goes out
        // Mine opens only the password mode; the email mode is opened with which=1
        ChangePassAndEmail change = AppHost.launch(ChangePassAndEmail.class,
                new Intent(mine, ChangePassAndEmail.class).putExtra("which", 1));
        fill(change, R.id.changee_ed_newemail, "new@example.com");
        change.findViewById(R.id.changee_sure).performClick();
        // Submitting in email mode starts no service at all, so no password change is sent.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void failedPageOrFilterLeavesTheFooterUsableAndThePreviousFilterChosen() {
        Users ghost = new Users("ghostuser", "123456");
        ghost.setPhoneNumber("13700137000");
        ghost.setEmail("ghost@example.com");
        // A fresh account is used so that the server reset below can remove it.
        long id = new UserSoapService().register(ghost, ApplicationUtil.getAppContext()).getUserId();
        // 11 orders are one more than a page, so the list gets a load-more footer.
        book(id, 11);
        MineHotelOrder orders = ordersOf(mine("ghostuser", "123456"));
        ListView list = orders.findViewById(R.id.mine_hotelorderlist_listview);
        server.reset(); // the account is gone on the server: every further order request fails

        // Counting from here separates the failure toasts from those shown earlier.
        int toasts = ShadowToast.shownToastCount();
        footer(list).performClick();
        AppHost.waitUntil("failed page", () -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        // After the failure the footer goes back to its idle text, so it can be tapped again.
        assertEquals("点击显示更多", text(footer(list), R.id.footer_text));
        assertEquals(10 + 1, list.getCount());

        RadioButton bookedOk = orders.findViewById(R.id.mine_hotelorderlist_rb_booksuccess);
        bookedOk.performClick();
        // Waits both for the second toast and for the progress dialog to close, so no request is
        // still pending.
        AppHost.waitUntil("failed filter", () -> ShadowToast.shownToastCount() >= toasts + 2
                && !ShadowDialog.getLatestDialog().isShowing()); // no request left waiting
        assertEquals(toasts + 2, ShadowToast.shownToastCount()); // and none sent behind the user's back
        // The failed filter leaves the previously chosen "all" button checked.
        assertTrue(((RadioButton) orders.findViewById(R.id.mine_hotelorderlist_rb_alltype)).isChecked());
        // Because the failed filter was not kept, choosing it again sends a new request, which
        // brings the third toast.
        bookedOk.performClick(); // the same filter again is asked for again
        AppHost.waitUntil("filter asked again", () -> ShadowToast.shownToastCount() == toasts + 3);
    }

    /** Starts the app with the auto-login an earlier login saved, and opens Mine from the main page. */
    private static MineMain mine(String name, String password) {
        // Initialises the preference store with the app context before the static puts below write
        // to it.
        UserPreferences.getInstance(ApplicationUtil.getAppContext());
        UserPreferences.putBooleanValue("namef", true);
        UserPreferences.putBooleanValue("passf", true);
        UserPreferences.putBooleanValue("autologin", true);
        UserPreferences.putStringValue("userName", name);
        UserPreferences.putStringValue("password", password);
        // Starting the main page with these preferences triggers the auto-login.
        TianXiaMain main = LoginTest.mainPage();
        AppHost.waitUntil("auto-login", ApplicationUtil::isLoggedIn);
        // main_3 opens Mine once a user is logged in.
        main.findViewById(R.id.main_3).performClick();
        return AppHost.next(MineMain.class);
    }

    /** Opens the order list from Mine; Mine then pauses, as under the list on a device. */
    private static MineHotelOrder ordersOf(MineMain mine) {
        mine.findViewById(R.id.mine_mainpage_ll_hotelbooklist).performClick();
        MineHotelOrder orders = opened(MineHotelOrder.class);
        // Mine is paused by hand, since a screen opened over it in the test does not pause it.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(mine);
        return orders;
    }

    /** Books tonight's room 21 for the user, count times, on the server. */
    private static void book(long userId, int count) {
        for (int i = 0; i < count; i++) {
            HotelOrder order = new HotelOrder();
            order.setUserId(userId);
            order.setRoomTypeId(21);
            order.setRoomCount(1);
            order.setContector("张三");
            order.setMobile("13800138000");
            // Each booking must succeed with response code 1000, or the test fails here.
            assertEquals(1000, new HotelSoapService().submitOrder(order, ApplicationUtil.getAppContext()).get("responseCode"));
        }
    }

    private static View footer(ListView list) {
        // The last adapter position is the footer that HeaderViewListAdapter adds after the
        // orders.
        return ((HeaderViewListAdapter) list.getAdapter()).getView(list.getCount() - 1, null, list);
    }
}
