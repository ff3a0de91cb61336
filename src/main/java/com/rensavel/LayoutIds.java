/*
 * Sixteen integer constants in ascending order, each equal to the hexadecimal number in its name,
 * from 0x7f040000 to 0x7f04000f.
 */
package com.rensavel;

public final class LayoutIds
{
  /**
   * 0x7f040000 is 2130968576, and each following line adds one.
   */
  public static final int layout7f040000 = 2130968576;
  public static final int layout7f040001 = 2130968577;
  public static final int layout7f040002 = 2130968578;
  public static final int layout7f040003 = 2130968579;
  public static final int layout7f040004 = 2130968580;
  public static final int layout7f040005 = 2130968581;
  public static final int layout7f040006 = 2130968582;
  public static final int layout7f040007 = 2130968583;
  public static final int layout7f040008 = 2130968584;
  public static final int layout7f040009 = 2130968585;
  public static final int layout7f04000a = 2130968586;
  public static final int layout7f04000b = 2130968587;
  public static final int layout7f04000c = 2130968588;
  public static final int layout7f04000d = 2130968589;
  public static final int layout7f04000e = 2130968590;
  /**
   * 0x0f is 15, so this last value is 2130968576 plus 15, which is 2130968591.
   */
  public static final int layout7f04000f = 2130968591;
}
