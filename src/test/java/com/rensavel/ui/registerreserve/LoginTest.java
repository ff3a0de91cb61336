/*
 * Robolectric tests of logging in, registering, the forgotten password, logging out and the login
 * that continues to the screen that asked for it, all against the local BookingServer. setUp
 * resets the server and the user and clears the three remember and auto-login flags, so each test
 * starts logged out with nothing remembered. The shared helpers mainPage and logIn are also used
 * by MineTest. mainPage starts TianXiaMain and takes away the update screen it opens, and logIn
 * fills the form and waits until ApplicationUtil reports a login. Server replies come
 * asynchronously, so toasts and login state are read inside AppHost.waitUntil.
 */
package com.rensavel.ui.registerreserve;

import static com.rensavel.AppHost.alertMessageThenOk;
import static com.rensavel.AppHost.fill;
import static com.rensavel.AppHost.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rensavel.AppHost;
import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.api.hotel.UserSoapService;
import com.rensavel.entity.Users;
import com.rensavel.ui.TianXiaMain;
import com.rensavel.ui.minereserve.MineMain;
import com.rensavel.util.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 9: log in (remember-me, auto login at the next start), register, forgotten password, log out,
 * and login continuing to the screen that asked for it. The seeded user traveler/123456 has a name the
 * Login screen accepts (6-30 characters).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Starts the server if needed and clears its data, so accounts registered by earlier tests
        // are gone.
        AppHost.startServer().reset();
        ApplicationUtil.resetUser();
        ApplicationUtil.uiHelper.index = 0;
        UserPreferences.getInstance(RuntimeEnvironment.getApplication());
        // With all three flags false, Login restores no name or password and the main page does
        // not log in by itself.
        UserPreferences.putBooleanValue("namef", false);
        UserPreferences.putBooleanValue("passf", false);
        UserPreferences.putBooleanValue("autologin", false);
    }

    @Test
    public void mineButtonLogsInThenOpensMineAndNextStartLogsInByItself() {
        // The Mine button, pressed while nobody is logged in, leads to Login first.
        mainPage().findViewById(R.id.main_3).performClick();
        Login login = AppHost.next(Login.class);
        login.findViewById(R.id.login_checkbox_autologin).performClick(); // checks both remember boxes too
        // After a login that Mine asked for, the app goes on to Mine rather than back.
        MineMain mine = logIn(login, "traveler", "123456", MineMain.class);
        assertTrue(login.isFinishing());
        TextView name = mine.findViewById(R.id.mine_mainpage_tv_username);
        AppHost.waitUntil("account details", () -> "traveler".equals(name.getText().toString()));

        // Dropping the user while keeping the preferences stands for the next start of the app.
        ApplicationUtil.resetUser();
        Login next = AppHost.launch(Login.class, new Intent(ApplicationUtil.getAppContext(), Login.class));
        // The remembered password is filled back into the Login form.
        assertEquals("123456", ((EditText) next.findViewById(R.id.password)).getText().toString());
        mainPage();
        // With autologin set, the main page logs in without any input.
        AppHost.waitUntil("auto-login", ApplicationUtil::isLoggedIn);
        assertEquals("traveler", ApplicationUtil.getCurrentUser().getUsername());
    }

    @Test
    public void shortNameIsRefusedAndWrongPasswordShowsTheServerMessage() {
        Login login = AppHost.launch(Login.class, new Intent(ApplicationUtil.getAppContext(), Login.class));
        ((EditText) login.findViewById(R.id.username)).setText("trave");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.loginButton).performClick();
        // "trave" has 5 characters, below the 6 Login requires, so it is refused locally with an
        // alert.
        assertEquals(login.getString(R.string.regist_username_error) + "!", alertMessageThenOk());
        // No service was started, so nothing went to the server.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());

        ((EditText) login.findViewById(R.id.username)).setText("traveler");
        ((EditText) login.findViewById(R.id.password)).setText("654321");
        login.findViewById(R.id.loginButton).performClick();
        // A wrong password shows the server's own message.
        AppHost.waitUntil("server message", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ApplicationUtil.isLoggedIn());
        // The screen stays open so the user can try again.
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerRefusesAnExistingNameThenLogsTheNewUserInAndRemembersIt() {
        Login login = AppHost.launch(Login.class, new Intent(ApplicationUtil.getAppContext(), Login.class));
        login.findViewById(R.id.freeRegistButton).performClick();
        Regist regist = AppHost.next(Regist.class);
        fill(regist, R.id.registerreserver_regist_username, "traveler");
        fill(regist, R.id.registerreserver_regist_password, "abc123");
        fill(regist, R.id.registerreserver_regist_confirmpass, "abc123");
        fill(regist, R.id.registerreserver_regist_phone, "13700137000");
        fill(regist, R.id.registerreserver_regist_email, "new@example.com");
        regist.findViewById(R.id.registerreserver_registbtn).performClick();
        // The server refuses a name that is already taken and says so in a toast.
        AppHost.waitUntil("existing name refused", () -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));

        // Only the name changes, and the other fields keep their values.
        fill(regist, R.id.registerreserver_regist_username, "newcomer");
        regist.findViewById(R.id.registerreserver_registbtn).performClick();
        AppHost.waitUntil("new user logged in", ApplicationUtil::isLoggedIn);
        assertEquals("newcomer", ApplicationUtil.getCurrentUser().getUsername());
        assertEquals(login.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        // A successful registration logs in and closes both Regist and the Login under it.
        assertTrue(regist.isFinishing() && login.isFinishing());
        assertTrue(UserPreferences.getBooleanValue("autologin"));
        // The new account is remembered for auto-login together with its password.
        assertEquals("abc123", UserPreferences.getStringValue("password"));
    }

    @Test
    public void forgottenPasswordIsSentBySmsAndAnUnknownNameGetsTheServerMessage() {
        Login login = AppHost.launch(Login.class, new Intent(ApplicationUtil.getAppContext(), Login.class));
        login.findViewById(R.id.forgetPwdButton).performClick();
        ForgetPassword forget = AppHost.next(ForgetPassword.class);
        fill(forget, R.id.forget_username, "traveler");
        forget.findViewById(R.id.forget_getPwdBtn).performClick();
        // A known name gets the message that the password was sent by SMS.
        AppHost.waitUntil("sent by SMS", () -> forget.getString(R.string.forget_sms_send).equals(ShadowToast.getTextOfLatestToast()));

        fill(forget, R.id.forget_username, "nobody99");
        forget.findViewById(R.id.forget_getPwdBtn).performClick();
        // An unknown name gets the server's message instead.
        AppHost.waitUntil("server message", () -> "用户名不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutFromTheMainPageForgetsThePasswordButKeepsTheName() {
        // These flags and values stand for an earlier login that was remembered.
        UserPreferences.putBooleanValue("namef", true);
        UserPreferences.putBooleanValue("passf", true);
        UserPreferences.putBooleanValue("autologin", true);
        UserPreferences.putStringValue("userName", "traveler");
        UserPreferences.putStringValue("password", "123456");
        TianXiaMain main = mainPage();
        AppHost.waitUntil("auto-login", ApplicationUtil::isLoggedIn);
        // main_4 opens Login, which shows the logged-in panel when a user is logged in.
        main.findViewById(R.id.main_4).performClick();
        Login login = AppHost.next(Login.class);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_logined).getVisibility());

        login.findViewById(R.id.unloginButton).performClick();
        assertFalse(ApplicationUtil.isLoggedIn());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_login).getVisibility());
        // Logging out keeps the remembered name but clears the password and turns off auto-login.
        assertEquals("traveler", ((EditText) login.findViewById(R.id.username)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.password)).getText().toString());
        assertFalse(UserPreferences.getBooleanValue("autologin"));
    }

    /** Starts the app up to its main page; the update the server offers there (job 1) is left aside. */
    public static TianXiaMain mainPage() {
        TianXiaMain main = AppHost.launch(TianXiaMain.class, null);
        // Waits for both the main layout and the started update screen, so that the update screen
        // can be taken away.
        AppHost.waitUntil("main page and update offer", () -> main.findViewById(R.id.main_3) != null
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Taking the started activity off the queue keeps the update screen from being taken for
        // the screen a later click opens.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return main;
    }

    /** Logs in on the Login screen and returns the screen that follows (null: none expected). */
    static <T extends Activity> T logIn(Login login, String name, String password, Class<T> then) {
        ((EditText) login.findViewById(R.id.username)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        // The login reply arrives later, so the result is read only after ApplicationUtil reports
        // a login.
        login.findViewById(R.id.loginButton).performClick();
        AppHost.waitUntil("login", ApplicationUtil::isLoggedIn);
        // opened returns the activity that was started after the login.
        return then == null ? null : opened(then);
    }

    @Test
    public void loginWithoutEmailSucceedsAndALoginTheServerCannotAnswerEndsTheWait() {
        Users plain = new Users("plainuser", "123456");
        plain.setPhoneNumber("13700137000");
        // The test registers a user whose email is empty.
        plain.setEmail(""); // the login reply then has no Email element
        new UserSoapService().register(plain, ApplicationUtil.getAppContext());
        Login login = AppHost.launch(Login.class, new Intent(ApplicationUtil.getAppContext(), Login.class));
        assertNull(AppHost.exitStatusOf(() -> logIn(login, "plainuser", "123456", null))); // no crash, no exit
        // The missing email is stored as an empty string.
        assertEquals("", ApplicationUtil.getCurrentUser().getEmail());

        ApplicationUtil.resetUser();
        Login again = AppHost.launch(Login.class, new Intent(ApplicationUtil.getAppContext(), Login.class));
        // The test restarts the server on the same port with other values, and it no longer
        // answers the app's calls.
        bookingserver.BookingServer.start(18080, "someone", "else"); // the server now refuses the app's calls
        try {
            ((EditText) again.findViewById(R.id.username)).setText("traveler");
            ((EditText) again.findViewById(R.id.password)).setText("123456");
            again.findViewById(R.id.loginButton).performClick();
            // When no reply comes, the wait ends with a timeout message.
            AppHost.waitUntil("no-reply message", () -> "亲，连接服务器超时,请稍后再试...".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The server is restarted in finally, so later tests reach it again even if the wait
            // fails.
            AppHost.startServer();
        }
        // The progress dialog is closed after the timeout, so the screen can be used again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ApplicationUtil.isLoggedIn());
    }

    @Test
    public void forgottenPasswordReplyGoesToThisAppOnly() {
        ForgetPassword forget = AppHost.launch(ForgetPassword.class, new Intent(ApplicationUtil.getAppContext(), ForgetPassword.class));
        fill(forget, R.id.forget_username, "traveler");
        forget.findViewById(R.id.forget_getPwdBtn).performClick();
        AppHost.waitUntil("sent by SMS", () -> forget.getString(R.string.forget_sms_send).equals(ShadowToast.getTextOfLatestToast()));
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            // Each broadcast with the getUserPwd action is limited to this app's package.
            if ("com.rensavel.getUserPwd".equals(sent.getAction())) assertEquals(forget.getPackageName(), sent.getPackage());
        }
    }

    @Test
    public void loginOrRegistrationRefusedWithoutAUserElementGivesTheServerCodeAndMessage() {
        UserSoapService service = new UserSoapService();
        Users login = service.login(new Users("nobody99", "123456"), ApplicationUtil.getAppContext());
        // With no user element in the reply, the id carries the server code 1001 and the name
        // carries its message.
        assertEquals(1001, login.getId());
        assertEquals("用户名不存在", login.getName());
        // An empty password is refused by the server with code 1003.
        Users regist = service.register(new Users("newcomer", ""), ApplicationUtil.getAppContext());
        assertEquals(1003, regist.getId());
        assertEquals("用户名和密码不能为空", regist.getName());
    }
}
