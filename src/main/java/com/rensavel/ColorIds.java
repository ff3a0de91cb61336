/*
 * Eight integer constants whose values equal the hexadecimal number in each name. They cover
 * 0x7f050000 through 0x7f050007 without gaps.
 */
package com.rensavel;

public final class ColorIds
{
  public static final int color7f050007 = 2131034119;
  public static final int color7f050006 = 2131034118;
  public static final int color7f050005 = 2131034117;
  /**
   * Base entry: 0x7f050000 is 2131034112.
   */
  public static final int color7f050000 = 2131034112;
  public static final int color7f050004 = 2131034116;
  public static final int color7f050003 = 2131034115;
  public static final int color7f050002 = 2131034114;
  public static final int color7f050001 = 2131034113;
}
