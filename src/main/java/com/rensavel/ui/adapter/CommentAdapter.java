/*
 * Lists comments as rows of nickname, dashed-format creation date and content text. Rows are
 * recycled through a CommentViewHolder kept in each view's tag. The list shown is the one passed
 * to the constructor, and addComments appends to it and refreshes the view.
 */
package com.rensavel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rensavel.R;
import com.rensavel.entity.CommentInfo;
import com.rensavel.ui.common.CommonUtils;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter
{
  /**
   * The caller's list, not a copy, so addComments grows the caller's list too.
   */
  private ArrayList<CommentInfo> comments;
  private LayoutInflater inflater;

  public CommentAdapter(Context paramContext, ArrayList<CommentInfo> paramArrayList)
  {
    this.comments = paramArrayList;
    this.inflater = LayoutInflater.from(paramContext);
  }

  public final int getCount()
  {
    return this.comments.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.comments.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Appends in order with no duplicate check, then notifies so the list view rebinds with the new
   * count; a null argument fails inside addAll.
   */
  public final void addComments(ArrayList<CommentInfo> paramArrayList)
  {
    this.comments.addAll(paramArrayList);
    notifyDataSetChanged();
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CommentViewHolder localCommentViewHolder;
    if (paramView == null)
    {
      paramView = this.inflater.inflate(R.layout.hotel_detail_comment_filter, null);
      localCommentViewHolder = new CommentViewHolder();
      localCommentViewHolder.nameView = ((TextView)paramView.findViewById(R.id.hotel_detail_comment_name));
      localCommentViewHolder.timeView = ((TextView)paramView.findViewById(R.id.hotel_detail_comment_time));
      localCommentViewHolder.contentView = ((TextView)paramView.findViewById(R.id.hotel_detail_comment_commen));
      paramView.setTag(localCommentViewHolder);
    }
    else
    {
      localCommentViewHolder = (CommentViewHolder)paramView.getTag();
    }
    CommentInfo localCommentInfo = this.comments.get(paramInt);
    localCommentViewHolder.nameView.setText(localCommentInfo.getNickname());
    // The raw creation date goes through CommonUtils.formatDashedDate before display, while name
    // and content are shown as stored.
    localCommentViewHolder.timeView.setText(CommonUtils.formatDashedDate(localCommentInfo.getCreateDate()));
    localCommentViewHolder.contentView.setText(localCommentInfo.getAssessmentContent());
    return paramView;
  }
}
