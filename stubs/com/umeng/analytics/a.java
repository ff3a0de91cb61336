// Plain stand-in for the Umeng analytics SDK (com.umeng.analytics, its scrambled class "a"),
// written for this project. Only the members the app calls; every call is a no-op.
package com.umeng.analytics;

import android.content.Context;

public final class a {

    private a() {
    }

    /** Start-up setting (TianXiaMain.onCreate). */
    public static void c(Context context) {
    }

    /** Start-up setting (TianXiaMain.onCreate). */
    public static void b() {
    }

    /** Start-up setting (TianXiaMain.onCreate). */
    public static void a() {
    }
}
