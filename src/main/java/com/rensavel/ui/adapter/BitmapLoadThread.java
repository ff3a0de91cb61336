package com.rensavel.ui.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * Loads one bitmap off the UI thread and posts the result back through the given handler.
 */
final class BitmapLoadThread extends Thread
{
  final BitmapLoader loader;
  private final String url;
  private final boolean useCache;
  private final Handler handler;

  BitmapLoadThread(BitmapLoader loader, String url, boolean useCache, Handler handler)
  {
    this.loader = loader;
    this.url = url;
    this.useCache = useCache;
    this.handler = handler;
  }

  /**
   * The wait only happens if the loader is inactive at start; an interrupt is printed and loading
   * proceeds anyway.
   */
  public final void run()
  {
    // Wait until the loader becomes active before loading. The flag is read under the lock that
    // resume notifies under, so a resume between the check and the wait is not missed.
    synchronized (this.loader.lock)
    {
      if (!this.loader.loading)
        try
        {
          this.loader.lock.wait();
        }
        catch (InterruptedException localInterruptedException)
        {
          localInterruptedException.printStackTrace();
        }
    }
    Bitmap localBitmap = BitmapLoader.loadBitmap(this.url, this.useCache);
    // Active is checked again after loading, so a result that arrives after deactivation is
    // dropped rather than delivered.
    if (this.loader.loading)
    {
      Message localMessage = this.handler.obtainMessage(0, localBitmap);
      this.handler.sendMessage(localMessage);
    }
  }
}
