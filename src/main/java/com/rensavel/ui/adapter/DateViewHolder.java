/*
 * Caches a date cell's day, festival, background and start-day mark views.
 */
package com.rensavel.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class DateViewHolder
{
  TextView dayView;
  TextView festivalView;
  RelativeLayout background;
  ImageView todayMark;
}
