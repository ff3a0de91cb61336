/*
 * Caches one city row's three text views so recycled rows skip lookup.
 */
package com.rensavel.ui.adapter;

import android.widget.TextView;

final class CityViewHolder
{
  TextView cityName;
  TextView pinyin;
  TextView checkMark;
}
