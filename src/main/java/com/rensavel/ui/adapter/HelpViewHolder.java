/*
 * Caches a help row's title, body text and expandable body container.
 */
package com.rensavel.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class HelpViewHolder
{
  TextView parentText;
  TextView childText;
  RelativeLayout detailBox;
}
