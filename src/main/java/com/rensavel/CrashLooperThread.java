/*
 * Thread that prepares a Looper and runs its message loop; it keeps the CrashHandler it was given.
 */
package com.rensavel;

import android.os.Looper;

final class CrashLooperThread
  extends Thread
{
  final CrashHandler crashHandler;
  
  CrashLooperThread(CrashHandler handler)
  {
    this.crashHandler = handler;
  }
  
  @Override
  public final void run()
  {
    Looper.prepare();
    Looper.loop();
  }
}
