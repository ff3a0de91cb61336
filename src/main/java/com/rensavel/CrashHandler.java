/*
 * Singleton that init installs as the process-wide default uncaught exception handler, saving the
 * handler it replaces. On a crash it prints the stack trace, starts a CrashLooperThread, waits
 * three seconds, then shuts the app down through ApplicationUtil.exitApp. ApplicationUtil.onCreate
 * must therefore have run first.
 */
package com.rensavel;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

public final class CrashHandler
  implements Thread.UncaughtExceptionHandler
{
  public static final String TAG = "CrashHandler";
  public static final boolean DEBUG = true;
  private static CrashHandler instance;
  private Thread.UncaughtExceptionHandler defaultHandler;
  private Context context;
  private Properties crashInfo;
  private static final String versionNameKey = "versionName";
  private static final String versionCodeKey = "versionCode";
  private static final String stackTraceKey = "STACK_TRACE";
  private static final String crashFileExtension = ".cr";
  
  private CrashHandler()
  {
    this.crashInfo = new Properties();
  }
  
  public static CrashHandler getInstance()
  {
    // Created on the first call and reused after that.
    if (instance == null) {
      instance = new CrashHandler();
    }
    return instance;
  }
  
  public final void init(Context context)
  {
    this.context = context;
    this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(this);
  }
  
  @Override
  public final void uncaughtException(Thread thread, Throwable throwable)
  {
    if (throwable != null)
    {
      throwable.printStackTrace();
      throwable.getLocalizedMessage();
      new CrashLooperThread(this).start();
    }
    // Waits a moment before the whole app is shut down
    try
    {
      Thread.sleep(3000L);
    }
    catch (InterruptedException e)
    {
      if (DEBUG) {
        Log.e(TAG, "Error : ", e);
      }
    }
    // Reached even when the sleep is interrupted, so an interrupt only logs and does not skip the
    // exit.
    ApplicationUtil.exitApp();
  }
  
  private boolean handleException(Throwable throwable)
  {
    if (throwable != null)
    {
      throwable.printStackTrace();
      throwable.getLocalizedMessage();
      new CrashLooperThread(this).start();
    }
    // Reports handled for any input, including null.
    return true;
  }
  
  private static void collectCrashInfo() {}
}
