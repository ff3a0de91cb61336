/*
 * Ten integer constants whose values equal the hexadecimal number in each name. They cover
 * 0x7f010000 through 0x7f010009, all present but not listed in order.
 */
package com.rensavel;

public final class AttrIds
{
  public static final int attr7f010001 = 2130771969;
  public static final int attr7f010009 = 2130771977;
  public static final int attr7f010007 = 2130771975;
  public static final int attr7f010004 = 2130771972;
  public static final int attr7f010008 = 2130771976;
  public static final int attr7f010005 = 2130771973;
  public static final int attr7f010002 = 2130771970;
  public static final int attr7f010006 = 2130771974;
  public static final int attr7f010003 = 2130771971;
  public static final int attr7f010000 = 2130771968;
}
