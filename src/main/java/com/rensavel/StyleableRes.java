/*
 * Pairs two int arrays with named index constants, so ratingStarIds[ratingStarIndex3] reads
 * 2130771972 and defaultStarIds[defaultStarIndex0] reads 2130771968.
 */
package com.rensavel;

public final class StyleableRes
{
public static final int ratingStarIndex0=0;
public static final int ratingStarIndex1=1;
public static final int ratingStarIndex2=2;
public static final int ratingStarIndex3=3;
public static final int ratingStarIndex4=4;
public static final int ratingStarIndex5=5;
public static final int ratingStarIndex6=6;
public static final int ratingStarIndex7=7;
public static final int ratingStarIndex8=8;
/**
 * Nine consecutive values starting one above defaultStarIds' only entry; index N holds 2130771969
 * + N.
 */
public static final int[] ratingStarIds = new int[]{
2130771969,2130771970,2130771971,2130771972,2130771973,2130771974,2130771975,2130771976,2130771977
};
public static final int defaultStarIndex0=0;
public static final int[] defaultStarIds = new int[]{
2130771968
};
}
