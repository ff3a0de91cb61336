/*
 * Seventeen integer constants, listed out of order, whose values equal the hexadecimal number in
 * each name. Together they cover 0x7f080000 through 0x7f080010 with no gaps or repeats.
 */
package com.rensavel;

public final class DimenIds
{
  public static final int dimen7f080007 = 2131230727;
  public static final int dimen7f080004 = 2131230724;
  public static final int dimen7f080006 = 2131230726;
  public static final int dimen7f080001 = 2131230721;
  public static final int dimen7f080000 = 2131230720;
  public static final int dimen7f080002 = 2131230722;
  public static final int dimen7f080003 = 2131230723;
  public static final int dimen7f080005 = 2131230725;
  public static final int dimen7f080009 = 2131230729;
  public static final int dimen7f080008 = 2131230728;
  public static final int dimen7f08000b = 2131230731;
  public static final int dimen7f08000a = 2131230730;
  public static final int dimen7f08000e = 2131230734;
  public static final int dimen7f08000d = 2131230733;
  /**
   * The highest entry: 0x7f080000 is 2131230720, and adding 0x10, that is 16, gives 2131230736.
   */
  public static final int dimen7f080010 = 2131230736;
  public static final int dimen7f08000c = 2131230732;
  public static final int dimen7f08000f = 2131230735;
}
