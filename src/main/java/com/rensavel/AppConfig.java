/*
 * Holds one compile-time debug flag, set to true.
 */
package com.rensavel;

public final class AppConfig
{
  public static final boolean debugEnabled = true;
}
