/*
 * Robolectric tests for the screens every page shares: the options popup opened by the MENU key or
 * the title button, the help list's expanding answers, the feedback form's checks and server
 * replies, the call-service confirmation and the crash handler. setUp makes sure the local booking
 * server runs, clears dialogs an earlier test left open and logs out, so login state and open
 * alerts from one test don't carry into the next. The helpers tap popup menus and list rows, idle
 * the main looper so posted work runs, and read the next started activity intent to learn which
 * screen a tap opened.
 */
package com.rensavel.ui;

import static com.rensavel.AppHost.alertMessageThenOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rensavel.AppHost;
import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.Users;
import com.rensavel.ui.dialog.CallActivity;
import com.rensavel.ui.feedbackreserve.FeedBack;
import com.rensavel.ui.helpreserve.HelpView;
import com.rensavel.ui.registerreserve.Login;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 2: the options menu, help, feedback, call-service dialog and crash handler shared by all screens. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {
    /**
     * Robolectric's application, used to build intents and to read the activities it records as
     * started.
     */
    private Application app;

    @Before
    public void setUp() {
        // The return value is not needed: a null result only means another sandbox already serves
        // the port, and either way a server answers at the configured address.
        AppHost.startServer();
        // Without this, an alert left open by an earlier test would stop this test's alerts from
        // showing.
        AppHost.forgetOpenDialogs();
        // Every test starts logged out; those that need a user set one themselves.
        ApplicationUtil.resetUser();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void optionsMenuFromMenuKeyAndTitleButton() {
        HelpView help = openHelp();
        ApplicationUtil.uiHelper.index = 5; // left by an abandoned login that was to go on to feedback

        View window = help.getWindow().getDecorView();
        ListView menu = openMenu(() -> { // the MENU key, as the window gets it
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        });
        // Logged out, the first item is 登录; after setUser below the same slot reads 注销, so the
        // menu follows the login state.
        assertEquals(Arrays.asList("登录", "设置", "反馈", "帮助", "退出"), names(menu));
        assertEquals(Login.class.getName(), tap(menu, "登录"));
        assertEquals(0, ApplicationUtil.uiHelper.index); // a plain login goes back, not on to feedback

        ApplicationUtil.setUser(demo());
        View menuButton = help.findViewById(R.id.titleBtnMenu);
        // The same popup, opened this time through the title bar's menu button instead of the key.
        menu = openMenu(menuButton::performClick);
        assertEquals(Arrays.asList("注销", "设置", "反馈", "帮助", "退出"), names(menu));
        assertEquals(FeedBack.class.getName(), tap(menu, "反馈"));
        // Help can be opened from help itself; tap reports the started class, so this checks that
        // a new HelpView intent is sent.
        assertEquals(HelpView.class.getName(), tap(openMenu(menuButton::performClick), "帮助"));

        // The lambda below needs an effectively final reference, hence the separate local.
        ListView last = openMenu(menuButton::performClick);
        // exitStatusOf stops System.exit and returns its status; 0 means the exit item ended the
        // app normally, after finishing the screen.
        assertEquals(Integer.valueOf(0), AppHost.exitStatusOf(() -> tap(last, "退出")));
        assertTrue(help.isFinishing());
    }

    @Test
    public void helpListTogglesTheTappedAnswer() {
        HelpView help = openHelp();
        assertEquals("帮助中心", ((TextView) help.findViewById(R.id.titleTV)).getText().toString());
        ListView list = help.findViewById(R.id.help_center_list);
        // One row per entry in the question string array.
        assertEquals(help.getResources().getStringArray(R.array.helpview_question).length, list.getCount());

        // Toggle rule checked below: tapping a row opens its answer and closes any other open one;
        // tapping the open row again closes it.
        tapRow(list, 1);
        assertTrue(answerShown(list, 1));
        tapRow(list, 0); // another question closes the open answer
        assertTrue(answerShown(list, 0));
        assertFalse(answerShown(list, 1));
        tapRow(list, 0); // the same question again closes it
        assertFalse(answerShown(list, 0));
    }

    @Test
    public void feedbackAsksForTitleAndContentThenSends() {
        // Feedback is sent for the logged-in user, so the demo user the server accepts is set
        // before the screen opens.
        ApplicationUtil.setUser(demo());
        FeedBack feedback = AppHost.launch(FeedBack.class, new Intent(app, FeedBack.class));
        EditText title = feedback.findViewById(R.id.feedback_ed_title);
        EditText content = feedback.findViewById(R.id.feedback_ed_contexts);
        View send = feedback.findViewById(R.id.feedback_bt_sub);

        // With both fields empty, the title is checked first; alertMessageThenOk presses OK so the
        // next alert can appear.
        send.performClick();
        assertEquals("请输入反馈标题!", alertMessageThenOk());
        title.setText("房型图片");
        send.performClick();
        assertEquals("请输入反馈内容!", alertMessageThenOk());
        content.setText("希望增加更多房型图片");
        send.performClick();

        // waitUntil keeps pumping the looper and started service intents until a toast shows,
        // failing after 20 seconds.
        AppHost.waitUntil("feedback reply", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(feedback.getString(R.string.feedback_sendsuccess), ShadowToast.getTextOfLatestToast());
        // A successful send clears both fields.
        assertEquals("", title.getText().toString());
        assertEquals("", content.getText().toString());
    }

    @Test
    public void feedbackTheServerRefusesShowsItsMessageAndKeepsTheText() {
        // User id 999 is unknown to the server, which refuses the feedback; its message becomes
        // the toast and the typed text is kept.
        ApplicationUtil.setUser(new Users(999, "ghost", "123456", "", "", "", 0, 0, 999, "ghost"));
        FeedBack feedback = AppHost.launch(FeedBack.class, new Intent(app, FeedBack.class));
        EditText title = feedback.findViewById(R.id.feedback_ed_title);
        title.setText("房型图片");
        ((EditText) feedback.findViewById(R.id.feedback_ed_contexts)).setText("希望增加更多房型图片");
        feedback.findViewById(R.id.feedback_bt_sub).performClick();

        AppHost.waitUntil("feedback reply", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("房型图片", title.getText().toString());
    }

    @Test
    public void callServiceDialogCallsTheServiceNumber() {
        HelpView help = openHelp();
        // The call button opens CallActivity as a confirmation screen instead of dialing at once.
        help.findViewById(R.id.titleBtnCall).performClick();
        CallActivity call = AppHost.next(CallActivity.class);
        assertEquals("确定呼叫星辰旅行客服?", ((TextView) call.findViewById(R.id.messageText)).getText().toString());

        // Confirming starts an ACTION_CALL intent with a tel: URI ending in the service number and
        // finishes the confirmation screen.
        call.findViewById(R.id.cancelview_ok).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        assertTrue(dial.getData().toString().endsWith("4000000000"));
        assertTrue(call.isFinishing());
    }

    @Test
    public void crashOnAnyThreadPrintsTraceWaitsThenExits() {
        HelpView help = openHelp();
        ByteArrayOutputStream trace = new ByteArrayOutputStream();
        PrintStream err = System.err;
        // The trace is captured in a buffer; finally restores System.err even when the run fails.
        System.setErr(new PrintStream(trace, true));
        long start = System.currentTimeMillis();
        Integer status;
        try {
            status = AppHost.exitStatusOf(() -> {
                Thread worker = new Thread(() -> {
                    throw new IllegalStateException("crash for the test");
                });
                worker.start();
                try {
                    // The uncaught-exception handler runs on the worker before it ends, so join
                    // returns only after the handler's wait and exit call, and the status is set
                    // by the time exitStatusOf checks it.
                    worker.join();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            });
        } finally {
            System.setErr(err);
        }
        // At least 3000 ms must have passed, which holds only if the handler waited before
        // exiting.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals(Integer.valueOf(0), status);
        assertTrue(trace.toString().contains("IllegalStateException: crash for the test"));
        assertTrue(help.isFinishing());
    }

    private HelpView openHelp() {
        return AppHost.launch(HelpView.class, new Intent(app, HelpView.class));
    }

    /**
     * A user the test server accepts, built with the Users constructor's positional fields.
     */
    private static Users demo() {
        return new Users(1, "demo", "123456", "13800138000", "demo@example.com", "普通会员", 120, 20, 1, "demo");
    }

    /**
     * Runs the opening action, idles the looper so the popup shows, and returns the menu list
     * inside the latest popup; fails if no popup is showing.
     */
    private ListView openMenu(Runnable open) {
        open.run();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        return popup.getContentView().findViewById(R.id.lvGroup);
    }

    /**
     * Labels are read by asking the adapter for each row view, so the result doesn't depend on
     * which rows the ListView has laid out.
     */
    private static List<String> names(ListView menu) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View row = menu.getAdapter().getView(i, null, menu);
            names.add(((TextView) row.findViewById(R.id.groupItem)).getText().toString());
        }
        return names;
    }

    /** Taps the named item; returns the class of the screen it starts, or null. */
    private String tap(ListView menu, String name) {
        // Rows are found by label, so the tests don't depend on menu positions.
        int i = names(menu).indexOf(name);
        menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
        shadowOf(Looper.getMainLooper()).idle();
        // Each call removes one started activity from the queue, so successive taps each see their
        // own intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    private static void tapRow(ListView list, int position) {
        // getChildAt takes an index among the visible rows, so the first visible position is
        // subtracted; the row must be on screen.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean answerShown(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // An answer counts as shown only when the row's detail view is VISIBLE.
        return row.findViewById(R.id.helpDetail).getVisibility() == View.VISIBLE;
    }
}
