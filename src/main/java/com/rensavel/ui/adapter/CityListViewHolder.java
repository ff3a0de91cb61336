/*
 * Caches row text views; headers use only sectionTitle.
 */
package com.rensavel.ui.adapter;

import android.widget.TextView;

final class CityListViewHolder {
	TextView cityName;
	TextView pinyin;
	TextView checkMark;
	TextView sectionTitle;
}
