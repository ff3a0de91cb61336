// Plain stand-in for the Umeng analytics SDK (com.umeng.analytics), written for this project.
// Only the members the app calls; every call is a no-op (no data is collected or sent).
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
