/*
 * Casts each incoming message's obj to a Bitmap and passes it to a BitmapCallback. It runs on the
 * looper of the thread that created the handler. The loader and key are only stored.
 */
package com.rensavel.ui.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class BitmapHandler extends Handler
{
  final BitmapLoader loader;
  private final BitmapCallback callback;
  private final String key;

  BitmapHandler(BitmapLoader loader, BitmapCallback callback, String key)
  {
    this.loader = loader;
    this.callback = callback;
    this.key = key;
  }

  public final void handleMessage(Message message)
  {
    this.callback.onBitmapLoaded((Bitmap)message.obj);
  }
}
