/*
 * Backs a list of cities in which each row shows a city's name and pinyin. A check mark appears
 * only on the row whose name equals the selected name given to the constructor. Rows are recycled
 * through a CityViewHolder kept in each view's tag, and findPosition lets a caller jump to the
 * first city matching a typed prefix.
 */
package com.rensavel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rensavel.R;
import com.rensavel.entity.City;

import java.util.ArrayList;

public final class CityAdapter extends BaseAdapter
{
  /**
   * The caller's list itself, not a copy; getCount and getView read it on every call.
   */
  private ArrayList<City> cities;
  private String selectedCity;
  private LayoutInflater inflater;

  public final Object getItem(int paramInt)
  {
    return getCity(paramInt);
  }

  public CityAdapter(Context paramContext, ArrayList<City> paramArrayList, String paramString)
  {
    this.cities = paramArrayList;
    this.selectedCity = paramString;
    this.inflater = LayoutInflater.from(paramContext);
  }

  public final int getCount()
  {
    return this.cities.size();
  }

  public final City getCity(int paramInt)
  {
    return this.cities.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Scans linearly and returns the first index whose name or pinyin starts with the prefix, or -1.
   * An empty prefix matches index 0 whenever the list is non-empty.
   */
  public final int findPosition(String paramString)
  {
    for (int i = 0; i < this.cities.size(); i++)
    {
      if ((this.cities.get(i).getCityName().startsWith(paramString)) || (this.cities.get(i).getCityPingYing().startsWith(paramString)))
        return i;
    }
    return -1;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CityViewHolder localCityViewHolder;
    if (paramView == null)
    {
      paramView = this.inflater.inflate(R.layout.city_citys, null);
      localCityViewHolder = new CityViewHolder();
      localCityViewHolder.cityName = ((TextView)paramView.findViewById(R.id.city_citys));
      localCityViewHolder.pinyin = ((TextView)paramView.findViewById(R.id.city_cityspinyin));
      localCityViewHolder.checkMark = ((TextView)paramView.findViewById(R.id.citys_check));
      paramView.setTag(localCityViewHolder);
    }
    else
    {
      localCityViewHolder = (CityViewHolder)paramView.getTag();
    }
    City localCity = this.cities.get(paramInt);
    localCityViewHolder.cityName.setText(localCity.getCityName());
    localCityViewHolder.pinyin.setText(localCity.getCityPingYing());
    // Compared by exact name, so a null selectedCity or a pinyin value never marks a row.
    if (this.cities.get(paramInt).getCityName().equals(this.selectedCity))
      localCityViewHolder.checkMark.setVisibility(View.VISIBLE);
    else
      localCityViewHolder.checkMark.setVisibility(View.INVISIBLE);
    return paramView;
  }
}
