/*
 * Serves a fixed list of prebuilt views. getView ignores the recycled view and returns the view
 * stored for each position, so every position always shows its own instance. The constructor is
 * private, so instances can be created only inside this class.
 */
package com.rensavel.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public final class ViewListAdapter extends BaseAdapter
{
    private List<View> views;

    private ViewListAdapter(List<View> views)
    {
        this.views = views;
    }

    @Override
    public int getCount()
    {
        return views.size();
    }

    @Override
    public Object getItem(int position)
    {
        return views.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View cv, ViewGroup parent)
    {
        return views.get(position);
    }
}
