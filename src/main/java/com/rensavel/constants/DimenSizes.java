/*
 * Reads dimension resources once, at class initialization, and keeps each as an int pixel size
 * that nothing re-reads afterwards. ApplicationUtil.getAppContext() must already return a live
 * context when the class is first touched, or initialization fails.
 */
package com.rensavel.constants;

import android.content.res.Resources;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;

public final class DimenSizes
{
/**
 * Declared first because static initializers run in source order and every field below reads it.
 */
public static final Resources resources = ApplicationUtil.getAppContext().getResources();
/**
 * getDimension returns float pixels; the int cast drops the fraction, so 7.9 becomes 7.
 */
public static final int dp5 = (int)resources.getDimension(R.dimen._5dp);
public static final int dp30 = (int)resources.getDimension(R.dimen._30dp);
public static final int labFix = (int)resources.getDimension(R.dimen.lab_fix);
public static final int mapLabTextSize = (int)resources.getDimension(R.dimen.MapView_labTextSize);
public static final int mapLabWidth = (int)resources.getDimension(R.dimen.MapView_labWidth);
public static final int mapLabHeight = (int)resources.getDimension(R.dimen.MapView_labHeight);

public static final int picWidth = (int)resources.getDimension(R.dimen.pic_Width);
public static final int picHeight = (int)resources.getDimension(R.dimen.pic_Height);
public static final int width = (int)resources.getDimension(R.dimen.width);
public static final int x = (int)resources.getDimension(R.dimen.x);
public static final int y = (int)resources.getDimension(R.dimen.y);

public static final int x2 = (int)resources.getDimension(R.dimen.x2);
public static final int y2 = (int)resources.getDimension(R.dimen.y2);
}
