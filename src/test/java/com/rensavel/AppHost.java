package com.rensavel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rensavel.ui.common.ImageCache;
import com.rensavel.ui.dialog.AlertDialogHelper;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.DownloadService;

import java.lang.reflect.Field;
import java.net.BindException;
import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import bookingserver.BookingServer;

/**
 * Test host: does for the app what Android does on a device. It starts the replacement of the booking
 * web services at the address the app's settings name, hands every started DownloadService intent to one
 * running service, launches started activities and runs the main looper while the requests go on.
 */
public final class AppHost {
    /**
     * A single DownloadService receives every started intent. startServer clears it, so each test
     * builds a fresh one.
     */
    private static ServiceController<DownloadService> service;

    private AppHost() {}

    /** Starts the server (or finds it running) and returns it; null when another sandbox serves the port. */
    public static BookingServer startServer() {
        Application app = RuntimeEnvironment.getApplication();
        service = null;
        try {
            // The port must match the server address in the app's settings. The credentials come
            // from the app's own string resources.
            return BookingServer.start(18080, app.getString(R.string.username), app.getString(R.string.password));
        } catch (RuntimeException e) {
            // A port already in use arrives as the cause of a RuntimeException. Any other failure
            // is rethrown.
            if (!(e.getCause() instanceof BindException)) throw e; // already serving from another sandbox
            return null;
        }
    }

    /** Runs the main looper for a moment and hands started service intents to DownloadService. */
    public static void pump() {
        // Advances the looper clock 50 ms, so posted and delayed messages due in that span run
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(DownloadService.class, intent).create();
            }
            // Repeated intents go to the same controller, as a running service receives repeated
            // onStartCommand calls. The start id is always 1.
            service.withIntent(intent).startCommand(0, 1);
        }
        try {
            // This real sleep lets background threads, such as the server's, make progress between
            // pumps.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Pumps until the condition holds; fails after 20 seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is wall-clock time. The condition is checked before each pump, so a
        // condition that already holds returns without pumping.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            pump();
        }
    }

    /**
     * Forgets an alert or wait dialog that an earlier test left open: AlertDialogHelper shows no new
     * alert while its static builder is set (only a tap on the open alert clears it), and WaitingDialog
     * shows none while it still holds the old one.
     */
    public static void forgetOpenDialogs() {
        try {
            for (Field open : new Field[] {AlertDialogHelper.class.getDeclaredField("builder"),
                    WaitingDialog.class.getDeclaredField("dialog")}) {
                open.setAccessible(true);
                // Both fields are static, so the target object is null.
                open.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the action with System.exit stopped (ApplicationUtil.exitApp ends the process with it) and
     * returns the status exit was called with, or null when it was not called.
     */
    public static Integer exitStatusOf(Runnable action) {
        Integer[] status = {null};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so only exit is blocked.
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkPermission(Permission perm, Object context) {}
            @Override public void checkExit(int code) {
                status[0] = code;
                // Throwing keeps the JVM alive. The exception then unwinds out of whatever called
                // exit.
                throw new SecurityException("System.exit(" + code + ") stopped by the test");
            }
        });
        try {
            action.run();
        } catch (RuntimeException e) {
            // The exception caused by the stopped exit is swallowed. Any other is rethrown.
            if (status[0] == null) throw e;
        } finally {
            // The previous manager is restored even when the action throws.
            System.setSecurityManager(before);
        }
        if (status[0] != null) { // the process ends here on a device: the image cache exitApp emptied goes with it
            try {
                Field cache = ImageCache.class.getDeclaredField("instance");
                cache.setAccessible(true);
                cache.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return status[0];
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through its start-up lifecycle until it is visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Launches the next started activity, which must be of the given type. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing intent or component fails the test with a message instead of throwing.
        if (intent == null || intent.getComponent() == null
                || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return launch(type, intent);
    }

    /** Launches the next started screen of the given type, once it starts; screens started before it are passed over. */
    public static <T extends Activity> T opened(Class<T> type) {
        return launch(type, started(type));
    }

    /** Waits for and takes the intent that starts the given screen (the main page's update offer is passed over). */
    public static Intent started(Class<? extends Activity> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        waitUntil(type.getSimpleName(), () -> {
            Intent next = app.peekNextStartedActivity();
            // Peek first, so a matching intent stays queued for the take after the wait.
            if (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                app.getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return app.getNextStartedActivity();
    }

    /** The message of the app's alert; its OK button closes it, as the user would, which lets the next alert show. */
    public static String alertMessageThenOk() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(alert).getMessage().toString();
        // Tapping OK is what clears AlertDialogHelper's builder, so the next alert can show.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pump();
        return message;
    }

    public static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
