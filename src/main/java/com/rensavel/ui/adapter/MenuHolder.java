/*
 * Holds a menu row's title and icon views, stored as the row's tag.
 */
package com.rensavel.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuHolder
{
    TextView title;

    ImageView icon;
}
