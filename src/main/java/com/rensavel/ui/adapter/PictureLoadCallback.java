/*
 * Receives the result of one picture load for a fixed grid position. A null result shows the
 * not-found image scaled to grid size. Any other result is shown and is cached as a drawable in
 * that position's slot of the adapter's drawableCache.
 */
package com.rensavel.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.rensavel.ApplicationUtil;

import java.lang.ref.SoftReference;

final class PictureLoadCallback implements BitmapCallback
{

    final HotelPictureAdapter adapter;

    private final PictureHolder holder;

    private final int position;

    PictureLoadCallback(HotelPictureAdapter adapter, PictureHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onBitmapLoaded(Bitmap b)
    {
        if (b == null)
        {
            // Scaled so the placeholder matches the size of loaded pictures, which are requested
            // scaled.
            holder.image.setImageBitmap(BitmapLoader.scaleBitmap(ApplicationUtil.uiHelper.notFoundBitmap));
        } else
        {
            holder.image.setImageBitmap(b);
            BitmapDrawable db = new BitmapDrawable(b);
            // Inserting at position and then removing position + 1 replaces the old slot, so the
            // cache keeps one entry per picture.
            adapter.drawableCache.add(position, new SoftReference<Drawable>(db));
            adapter.drawableCache.remove(position + 1);
        }
    }

}
