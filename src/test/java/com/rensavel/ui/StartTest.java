/*
 * Robolectric tests that start TianXiaMain as the launcher would and check what follows:
 * auto-login from saved preferences along with the server date, the confirmation shown before
 * exiting on BACK, and the offer of a newer server version ending in an install intent. Native
 * graphics mode lets the first test draw the real main page into a PNG. Each test first makes sure
 * the local booking server runs; the last two also clear left-over dialogs and log out through
 * startToMainPage.
 */
package com.rensavel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensavel.AppHost;
import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.dialog.DialogActivity;
import com.rensavel.util.UserPreferences;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 1: the app starts as the launcher does, through the splash to the main page; exit and update from there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void splashLeadsToMainPageWithAutoLoginAndServerDate() throws Exception {
        AppHost.startServer();
        // getInstance with the app context comes before the static put calls, which store the
        // saved login used for auto-login.
        UserPreferences.getInstance(ApplicationUtil.getAppContext());
        UserPreferences.putBooleanValue("autologin", true);
        UserPreferences.putStringValue("userName", "demo");
        UserPreferences.putStringValue("password", "123456");

        // A null intent launches the main screen as the launcher does, with no extras.
        TianXiaMain main = AppHost.launch(TianXiaMain.class, null);
        // The splash comes first; the wait ends once the main page's first button exists.
        AppHost.waitUntil("main page", () -> main.findViewById(R.id.main_1) != null);
        // TianXiaMain.year is static and stays 0 until a server date arrives, so a positive year
        // shows the date reply came in.
        AppHost.waitUntil("auto-login and server date", () -> ApplicationUtil.isLoggedIn() && TianXiaMain.year > 0);

        View root = main.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Main page: " + texts);
        // Logged in, the login/register entry reads 注销登录.
        assertEquals("注销登录", ((TextView) main.findViewById(R.id.login_regist_text)).getText().toString());
        for (int id : new int[] {R.id.main_1, R.id.main_2, R.id.main_3, R.id.main_4, R.id.main_5, R.id.main_6}) {
            assertNotNull(main.findViewById(id));
        }
        // Draws the decor view into a bitmap of its laid-out size and saves it under target/ for
        // viewing after the run.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/mainpage.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    @Test
    public void backKeyOnMainPageAsksBeforeExiting() {
        TianXiaMain main = startToMainPage();
        View window = main.getWindow().getDecorView();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // True means the BACK press was consumed, here by showing the exit confirmation instead of
        // closing.
        assertTrue(window.dispatchKeyEvent(back));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("亲，您确定要退出云栖旅行客户端吗？", shadowOf(confirm).getMessage().toString());
        click(confirm, DialogInterface.BUTTON_NEUTRAL); // 取消: the app stays, and the next back asks again
        assertFalse(main.isFinishing());

        window.dispatchKeyEvent(back);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // A second BACK builds a new dialog rather than showing the first again.
        assertTrue(again != confirm && again.isShowing());
        assertEquals("确定", again.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Confirming calls System.exit(0), which exitStatusOf stops and reports.
        Integer status = AppHost.exitStatusOf(() -> click(again, DialogInterface.BUTTON_POSITIVE));
        assertEquals(Integer.valueOf(0), status);
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerServerVersionOffersUpdateAndDownloadsTheApk() {
        startToMainPage();
        // peek leaves the intent queued, so AppHost.next below can take it.
        AppHost.waitUntil("update offered", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && DialogActivity.class.getName().equals(next.getComponent().getClassName());
        });
        DialogActivity screen = AppHost.next(DialogActivity.class);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("亲，发现新版本V1.1.0", shadowOf(offer).getTitle().toString());
        assertTrue(shadowOf(offer).getMessage().toString().startsWith("新增机票查询"));

        click(offer, DialogInterface.BUTTON_POSITIVE); // 更新
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing update closes the offer and shows a separate dialog that carries the download
        // progress bar.
        assertTrue(progress != offer && !offer.isShowing());
        assertNotNull(progress.findViewById(R.id.updateProgress));
        // The download runs through the service intents that waitUntil keeps pumping; it ends with
        // an activity start.
        AppHost.waitUntil("package installer", () ->
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        // The install intent views an APK file whose path must name a non-empty download; the
        // progress dialog and DialogActivity must both be closed by then.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertTrue(apk.length() > 0);
        assertFalse(progress.isShowing());
        assertTrue(screen.isFinishing());
    }

    /**
     * Reaches a ready main page with auto-login off; canExit turning true is taken as the page
     * being ready.
     */
    private static TianXiaMain startToMainPage() {
        AppHost.startServer();
        AppHost.forgetOpenDialogs();
        ApplicationUtil.resetUser();
        UserPreferences.getInstance(ApplicationUtil.getAppContext());
        UserPreferences.putBooleanValue("autologin", false);
        TianXiaMain main = AppHost.launch(TianXiaMain.class, null);
        AppHost.waitUntil("main page ready", () -> main.canExit);
        return main;
    }

    /**
     * Clicks a dialog button, then idles the main looper so the work the click posts runs before
     * the next assertion.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk for the printed dump; visibility is checked per view, so text under a
     * hidden parent is still collected, and buttons count because they extend TextView.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
