/*
 * Caches one comment row's name, time and content views for reuse.
 */
package com.rensavel.ui.adapter;

import android.widget.TextView;

final class CommentViewHolder
{
  TextView nameView;
  TextView timeView;
  TextView contentView;
}
