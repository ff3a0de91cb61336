package com.rensavel.constants;

import android.content.res.Resources;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;

/**
 * Every field here is read from resources when the class is first loaded.
 * ApplicationUtil.getAppContext() therefore has to return a live instance before anything touches
 * this class, or class initialization fails.
 */
public final class ServiceUrls
{
public static final Resources resources = ApplicationUtil.getAppContext().getResources();
public static final String namespace = resources.getString(R.string.namespace);
public static final String commonServiceUrl = resources.getString(R.string.common_service_url);
public static final String userServiceUrl = resources.getString(R.string.user_service_url);
public static final String hotelServiceUrl = resources.getString(R.string.hotel_service_url);
public static final String flightServiceUrl = resources.getString(R.string.flight_service_url);
public static final String username = resources.getString(R.string.username);
public static final String password = resources.getString(R.string.password);
/**
 * These totals are mutable statics with no synchronization, so updates from more than one thread
 * can be lost.
 */
public static int commendTotal, hotelTotal;
public static final String connectTimeoutMessage = "亲，连接服务器超时,请稍后再试...";
}
