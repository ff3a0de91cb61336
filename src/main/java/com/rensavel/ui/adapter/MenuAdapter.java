/*
 * Builds menu rows from ValuePair items, using getName as the title text and getCount as the
 * icon's drawable resource id. Rows are recycled, and a MenuHolder stored in each row's tag saves
 * repeated view lookups.
 */
package com.rensavel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensavel.R;
import com.rensavel.entity.ValuePair;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter
{

    private ArrayList<ValuePair> items;

    /**
     * Used on each new row to obtain a LayoutInflater.
     */
    private Context context;

    public MenuAdapter(Context context, ArrayList<ValuePair> items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = null;
        MenuHolder holder = null;
        // A null convertView means no row to recycle, so one is inflated and its views are cached
        // in a new holder; otherwise the holder comes from the recycled row's tag.
        if (convertView == null)
        {
            row = LayoutInflater.from(context).inflate(R.layout.menu_item, null);
            holder = new MenuHolder();
            row.setTag(holder);
            holder.title = (TextView) row.findViewById(R.id.groupItem);
            holder.icon = (ImageView) row.findViewById(R.id.icon);
        } else
        {
            row = convertView;
            holder = (MenuHolder) row.getTag();
        }

        ValuePair group = items.get(position);

        holder.title.setText(group.getName());
        // The count field is passed as a drawable resource id, so it must hold a valid resource id
        // or setImageResource fails to find it.
        holder.icon.setImageResource(group.getCount());

        return row;
    }

}
