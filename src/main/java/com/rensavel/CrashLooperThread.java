package com.rensavel;

import android.os.Looper;
import android.widget.Toast;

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
    // Prepares a Looper for this thread, shows the crash message, then blocks in loop() until it quits.
    Looper.prepare();
    Toast.makeText(ApplicationUtil.getAppContext(), "很抱歉,程序出现异常,即将退出.", Toast.LENGTH_LONG).show();
    Looper.loop();
  }
}
