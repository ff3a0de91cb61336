package com.rensavel.ui.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * Delivers a loaded bitmap to the callback on the thread whose looper this handler was created on.
 */
final class BitmapHandler extends Handler
{
  final BitmapLoader loader;
  private final BitmapCallback callback;
  private final String key;

  BitmapHandler(BitmapLoader paramBitmapLoader, BitmapCallback paramBitmapCallback, String paramString)
  {
    this.loader = paramBitmapLoader;
    this.callback = paramBitmapCallback;
    this.key = paramString;
  }

  /**
   * The message object is cast straight to Bitmap, so a failed load passes whatever loadBitmap
   * returned, possibly null.
   */
  public final void handleMessage(Message paramMessage)
  {
    this.callback.onBitmapLoaded((Bitmap)paramMessage.obj);
  }
}
