package com.rensavel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensavel.AppHost;
import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.util.UserPreferences;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 1: the app starts as the launcher does, through the splash to the main page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void splashLeadsToMainPageWithAutoLoginAndServerDate() throws Exception {
        AppHost.startServer();
        UserPreferences.getInstance(ApplicationUtil.getAppContext());
        UserPreferences.putBooleanValue("autologin", true);
        UserPreferences.putStringValue("userName", "demo");
        UserPreferences.putStringValue("password", "123456");

        TianXiaMain main = AppHost.launch(TianXiaMain.class, null);
        AppHost.waitUntil("main page", () -> main.findViewById(R.id.main_1) != null);
        AppHost.waitUntil("auto-login and server date", () -> ApplicationUtil.isLoggedIn() && TianXiaMain.year > 0);

        View root = main.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Main page: " + texts);
        assertEquals("注销登录", ((TextView) main.findViewById(R.id.login_regist_text)).getText().toString());
        for (int id : new int[] {R.id.main_1, R.id.main_2, R.id.main_3, R.id.main_4, R.id.main_5, R.id.main_6}) {
            assertNotNull(main.findViewById(id));
        }
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/mainpage.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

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
