/*
 * Shows help topics as rows with a title and a detail body, and only one body can be expanded at a
 * time. titles and contents are parallel arrays indexed by position, while expanded records which
 * body is visible. toggleExpanded updates expanded and redraws.
 */
package com.rensavel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensavel.R;

public final class HelpAdapter extends BaseAdapter
{
  /**
   * Last toggled position, starting at 0.
   */
  private int selected;
  /**
   * Fixed at 11 entries, so positions reaching getView and toggleExpanded must stay below 11.
   */
  private boolean[] expanded = new boolean[11];
  private String[] titles;
  private String[] contents;
  private LayoutInflater inflater;

  public HelpAdapter(Context paramContext, String[] titles, String[] contents)
  {
    this.titles = titles;
    this.contents = contents;
    this.inflater = LayoutInflater.from(paramContext);
  }

  public final int getCount()
  {
    // The count comes from titles, so contents must be at least as long.
    return this.titles.length;
  }

  public final Object getItem(int paramInt)
  {
    return this.titles[paramInt];
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    HelpViewHolder localHelpViewHolder;
    if (paramView == null)
    {
      paramView = this.inflater.inflate(R.layout.help_center_item, null);
      localHelpViewHolder = new HelpViewHolder();
      localHelpViewHolder.detailBox = ((RelativeLayout)paramView.findViewById(R.id.helpDetail));
      localHelpViewHolder.parentText = ((TextView)paramView.findViewById(R.id.parent));
      localHelpViewHolder.childText = ((TextView)paramView.findViewById(R.id.child));
      paramView.setTag(localHelpViewHolder);
    }
    else
    {
      localHelpViewHolder = (HelpViewHolder)paramView.getTag();
    }
    localHelpViewHolder.parentText.setText(this.titles[paramInt]);
    localHelpViewHolder.childText.setText(this.contents[paramInt]);
    RelativeLayout localRelativeLayout = localHelpViewHolder.detailBox;
    int i = View.GONE;
    if (this.expanded[paramInt])
      i = View.VISIBLE;
    localRelativeLayout.setVisibility(i);
    return paramView;
  }

  /**
   * Toggling the same position flips its body, while a different position closes the previous body
   * and opens its own. Example: with 3 open, toggling 7 closes 3 and opens 7.
   */
  public final void toggleExpanded(int paramInt)
  {
    if (this.selected == paramInt)
    {
      this.expanded[paramInt] = !this.expanded[paramInt];
    }
    else
    {
      this.expanded[this.selected] = false;
      this.expanded[paramInt] = true;
      this.selected = paramInt;
    }
    notifyDataSetChanged();
  }
}
