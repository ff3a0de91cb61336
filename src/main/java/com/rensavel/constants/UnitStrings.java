/*
 * Holds fixed Chinese text fragments, such as unit and currency signs and date characters, as
 * compile-time constants.
 */
package com.rensavel.constants;

public final class UnitStrings
{
public static final String squareMeterUnit = "㎡";
public static final String yuanSign = "￥";
public static final String score = "评分";
public static final String year = "年";
public static final String month = "月";
public static final String day = "日";
public static final String hotCity = "热门城市";
}
