/*
 * Static wrapper over the private SharedPreferences file userConfig, using one shared preferences
 * object and one editor for the whole process. getInstance must be called with a Context first,
 * because every get and put method uses the static fields it fills. Each put commits synchronously
 * at once. For missing keys the getters return 0, false, 0f or an empty string.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 该类封装了用户偏好信息
 */
public final class UserPreferences {
    
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    private static UserPreferences instance;
    
    private UserPreferences() { }

    public static UserPreferences getInstance(Context context) {
        
    	if(instance == null) {
    		instance = new UserPreferences();
    	}
    	
        // Filled on the first call; contexts passed in later calls are ignored.
        if(preferences == null || editor == null) {
        	preferences = context.getSharedPreferences("userConfig", Context.MODE_PRIVATE);
        	editor = preferences.edit();
        }
        return instance;
    }
     
    private static void putIntValue(String key, int value) {
        editor.putInt(key, value);
        // commit writes to storage on the calling thread before returning.
        editor.commit();
    }
     
    private static int getIntValue(String key) {
        return preferences.getInt(key, 0);
    }
     
    public static void putBooleanValue(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }
     
    public static boolean getBooleanValue(String key) {
        return preferences.getBoolean(key, false);
    }
    
    private static void putFloatValue(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }
     
    private static float getFloatValue(String key) {
        return preferences.getFloat(key, 0f);
    }
     
    private static void putLongValue(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }
     
    private static long getLongValue(String key) {
        return preferences.getLong(key, 0);
    }
    
    public static void putStringValue(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
     
    public static String getStringValue(String key) {
        return preferences.getString(key, "");
    }
}
