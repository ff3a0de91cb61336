/*
 * Backs a grid of hotel pictures. getView reuses a PictureHolder from the cell's tag, shows the
 * drawable cached for that position when one exists, and otherwise requests a scaled async load
 * from the shared loader. drawableCache has one slot per picture, null until PictureLoadCallback
 * fills the slot for its position with the loaded image.
 */
package com.rensavel.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.rensavel.R;
import com.rensavel.entity.HotelPictureInfo;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public final class HotelPictureAdapter extends BaseAdapter
{
    private ArrayList<HotelPictureInfo> pictures;
    private LayoutInflater inflater;
    /**
     * Static, so every adapter instance shares one loader, and resume here affects all of them.
     */
    private static BitmapLoader loader = new BitmapLoader();
    /**
     * Package-private so PictureLoadCallback can write a loaded drawable into its position.
     */
    ArrayList<SoftReference<Drawable>> drawableCache;

    public HotelPictureAdapter(Context context, ArrayList<HotelPictureInfo> pictures)
    {
        this.pictures = pictures;
        inflater = LayoutInflater.from(context);
        drawableCache = new ArrayList<SoftReference<Drawable>>();
        int size = pictures.size();
        for (int i = 0; i < size; i++)
        {
            // Pre-filling with nulls makes the list as long as pictures, so get(position) and the
            // callback's index-based replacement stay in range.
            drawableCache.add(null);
        }
    }

    @Override
    public int getCount()
    {
        return pictures.size();
    }

    @Override
    public Object getItem(int position)
    {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View type, ViewGroup parent)
    {
        PictureHolder holder;
        if (type == null)
        {
            holder = new PictureHolder();
            type = inflater.inflate(R.layout.hotel_detail_hotelpic_girdviewpic, null);
            holder.image =
                    (ImageView) type.findViewById(R.id.hotel_detail_hotelpic_pics);
            type.setTag(holder);
        } else
        {
            holder = (PictureHolder) type.getTag();
        }
        HotelPictureInfo info = pictures.get(position);
        String name = info.getPictureAddress();// 获取图片地址
        Drawable drawable = null;
        try
        {
            // An empty slot is null, so calling get() on it throws and is swallowed, leaving
            // drawable null; a cleared soft reference also yields null.
            drawable = drawableCache.get(position).get();
        } catch (Exception e)
        {
            
        }
        if (drawable != null)
        {
            holder.image.setImageDrawable(drawable);
        } else
        {
            // Resumes before every request, undoing any earlier pause on the shared loader.
            loader.resume();

            // false asks for scaling to the grid size; the callback captures this cell's holder
            // and position so it can fill the cell later.
            loader.loadBitmapAsync(name, false, new PictureLoadCallback(this, holder,
                    position));
        }
        return type;
    }
}
