/*
 * Loader callback that puts a loaded bitmap into one MyTouchImage page of the Hotel_detail_ViewPic
 * picture viewer.
 */
package com.rensavel.ui.hotelreserve;

import android.graphics.Bitmap;

import com.rensavel.ui.adapter.BitmapCallback;
import com.rensavel.ui.common.MyTouchImage;

final class PicBitmapCallback implements BitmapCallback {

    PicBitmapCallback(Hotel_detail_ViewPic viewpic, MyTouchImage mytouchimage) {
        pic = viewpic;
        image = mytouchimage;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Each callback is bound to its own image view.
        image.setImageBitmap(bitmap);
    }

    private final MyTouchImage image;
    final Hotel_detail_ViewPic pic;
}
