/*
 * Receives a bitmap that BitmapHandler takes from a message's obj field.
 */
package com.rensavel.ui.adapter;

import android.graphics.Bitmap;

public abstract interface BitmapCallback
{
  public abstract void onBitmapLoaded(Bitmap bitmap);
}
