/*
 * Holds a picture cell's image view, stored as the cell's tag and filled by the load callback.
 */
package com.rensavel.ui.adapter;

import android.widget.ImageView;

final class PictureHolder
{

    ImageView image;

}
