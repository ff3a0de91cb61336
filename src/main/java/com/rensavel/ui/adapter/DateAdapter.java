/*
 * Builds a seven-column calendar grid with Sunday in column 0. It runs from the Sunday on or
 * before the first of the start month to the last day of the month two months later, or three when
 * rangeOpen is set. firstOffset is the start date's grid index, and getDateInfo turns a position
 * into year, month, day and weekday. getView colours the selected, start and weekend cells, labels
 * each month's first day, and records that row for getMonthOfRow. setSelectedPosition changes the
 * selected date and redraws.
 */
package com.rensavel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensavel.R;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.common.DateFormatter;

import java.util.Calendar;
import java.util.HashMap;

public final class DateAdapter extends BaseAdapter
{
  private Context context;
  private int selectedYear;
  private int selectedMonth;
  private int selectedDay;
  /**
   * When true, the grid extends three months past the start date and isEnabled drops the
   * lastOffset limit.
   */
  private boolean rangeOpen;
  private LayoutInflater inflater;
  private int startYear;
  private int startMonth;
  private int startDay;
  /**
   * Scratch calendar set to the first of the start month for offset maths. getDateInfo overwrites
   * it with other dates, so each user sets it before reading.
   */
  private Calendar monthStart;
  /**
   * Second scratch calendar used only while computing offsets; the constructor leaves it null.
   */
  private Calendar cursor;
  /**
   * Grid index of the start date; grid position p is the date p - firstOffset days after it.
   */
  private int firstOffset;
  /**
   * Grid index of the date two or three months after the start; the last enabled cell when
   * rangeOpen is false.
   */
  private int lastOffset;
  /**
   * Number of grid cells up to and including the last day of the final month.
   */
  private int itemCount;
  /**
   * Maps a row key from alignToWeekStart to the date array of a month's first day, filled in as
   * getView draws those cells.
   */
  private HashMap<Integer, int[]> monthsByRow;
  private int selectedPosition;

  public DateAdapter(Context paramContext, int startYear, int startMonth, int startDay, int selectedYear, int selectedMonth, int selectedDay, boolean rangeOpen)
  {
    this.context = paramContext;
    this.selectedYear = selectedYear;
    this.selectedMonth = selectedMonth;
    this.selectedDay = selectedDay;
    this.rangeOpen = rangeOpen;
    this.inflater = LayoutInflater.from(paramContext);
    this.startYear = startYear;
    this.startMonth = startMonth;
    this.startDay = startDay;
    this.monthStart = Calendar.getInstance();
    this.cursor = Calendar.getInstance();
    // Clearing first removes the current time fields, leaving only the year, month and day set
    // next; months are 1-based in the arguments, hence the - 1.
    this.monthStart.clear();
    this.monthStart.set(this.startYear, this.startMonth - 1, 1);
    this.cursor.clear();
    this.cursor.set(this.startYear, this.startMonth - 1, this.startDay);
    // The 1st's DAY_OF_WEEK (Sunday = 1) minus 1 is its column, and the start day's distance from
    // the 1st is added. Example: a 1st on Wednesday (4) with start day 10 gives 9 + 4 - 1 = 12.
    this.firstOffset = (this.cursor.get(Calendar.DAY_OF_YEAR) - this.monthStart.get(Calendar.DAY_OF_YEAR) + this.monthStart.get(Calendar.DAY_OF_WEEK) - 1);
    if (this.rangeOpen)
      this.cursor.add(Calendar.MONTH, 3);
    else
      this.cursor.add(Calendar.MONTH, 2);
    // Same formula for the date two or three months ahead, measured from the 1st through
    // daysBetweenCalendars.
    this.lastOffset = (CommonUtils.daysBetweenCalendars(this.monthStart, this.cursor) + this.monthStart.get(Calendar.DAY_OF_WEEK) - 1);
    // Moves to the last day of that end month so the grid finishes the whole month.
    this.cursor.set(Calendar.DAY_OF_MONTH, this.cursor.getActualMaximum(Calendar.DAY_OF_MONTH));
    // No - 1 here, so this is the last day's index plus one, a cell count.
    this.itemCount = (CommonUtils.daysBetweenCalendars(this.monthStart, this.cursor) + this.monthStart.get(Calendar.DAY_OF_WEEK));
    this.monthsByRow = new HashMap();
    this.cursor.clear();
    this.cursor.set(this.selectedYear, this.selectedMonth - 1, this.selectedDay);
    this.monthStart.clear();
    this.monthStart.set(this.startYear, this.startMonth - 1, 1);
    // The selected date's grid index, computed with the same formula from the first of the start
    // month.
    this.selectedPosition = (CommonUtils.daysBetweenCalendars(this.monthStart, this.cursor) + this.monthStart.get(Calendar.DAY_OF_WEEK) - 1);
    // The cursor is nulled here, so recalculate and computeSelectedPosition would fail until it is set
    // again.
    this.cursor = null;
  }

  /**
   * Repeats the constructor's computation from the current start, selected and rangeOpen fields
   * and discards the recorded month rows.
   */
  private void recalculate()
  {
    this.monthStart.clear();
    this.monthStart.set(this.startYear, this.startMonth - 1, 1);
    this.cursor.clear();
    this.cursor.set(this.startYear, this.startMonth - 1, this.startDay);
    this.firstOffset = (this.cursor.get(Calendar.DAY_OF_YEAR) - this.monthStart.get(Calendar.DAY_OF_YEAR) + this.monthStart.get(Calendar.DAY_OF_WEEK) - 1);
    if (this.rangeOpen)
      this.cursor.add(Calendar.MONTH, 3);
    else
      this.cursor.add(Calendar.MONTH, 2);
    this.lastOffset = (CommonUtils.daysBetweenCalendars(this.monthStart, this.cursor) + this.monthStart.get(Calendar.DAY_OF_WEEK) - 1);
    this.cursor.set(Calendar.DAY_OF_MONTH, this.cursor.getActualMaximum(Calendar.DAY_OF_MONTH));
    this.itemCount = (CommonUtils.daysBetweenCalendars(this.monthStart, this.cursor) + this.monthStart.get(Calendar.DAY_OF_WEEK));
    this.monthsByRow = new HashMap();
    this.cursor.clear();
    this.cursor.set(this.selectedYear, this.selectedMonth - 1, this.selectedDay);
    this.monthStart.clear();
    this.monthStart.set(this.startYear, this.startMonth - 1, 1);
    this.selectedPosition = (CommonUtils.daysBetweenCalendars(this.monthStart, this.cursor) + this.monthStart.get(Calendar.DAY_OF_WEEK) - 1);
    this.cursor = null;
  }

  /**
   * Same index formula as selectedPosition, returned without being stored. monthStart is reset
   * first because getDateInfo moves it.
   */
  private int computeSelectedPosition()
  {
    this.cursor.clear();
    this.cursor.set(this.selectedYear, this.selectedMonth - 1, this.selectedDay);
    this.monthStart.clear();
    this.monthStart.set(this.startYear, this.startMonth - 1, 1);
    return CommonUtils.daysBetweenCalendars(this.monthStart, this.cursor) + this.monthStart.get(Calendar.DAY_OF_WEEK) - 1;
  }

  /**
   * Returns the start index of the row above the position's row, or 0 within the first two rows.
   * Example: 20 lies in row 2, giving 7 * (2 - 1) = 7, while 5 and 10 both give 0.
   */
  private static int alignToWeekStart(int paramInt)
  {
    int i = paramInt / 7;
    if (i != 0)
      i = 7 * (i - 1);
    return i;
  }

  public final int getCount()
  {
    return this.itemCount;
  }

  public final Object getItem(int paramInt)
  {
    return getDateInfo(paramInt);
  }

  private int[] getDateInfo(int paramInt)
  {
    this.monthStart.clear();
    this.monthStart.set(this.startYear, this.startMonth - 1, this.startDay);
    // Counts from the start date, not the 1st, so position firstOffset yields the start date.
    // Smaller positions step back through earlier days, into the previous month in row zero.
    this.monthStart.add(Calendar.DAY_OF_MONTH, paramInt - this.firstOffset);
    int[] arrayOfInt = new int[4];
    arrayOfInt[0] = this.monthStart.get(Calendar.YEAR);
    arrayOfInt[1] = (1 + this.monthStart.get(Calendar.MONTH));
    arrayOfInt[2] = this.monthStart.get(Calendar.DAY_OF_MONTH);
    // Element 1 is converted to a 1-based month; element 3 is Calendar.DAY_OF_WEEK with Sunday =
    // 1.
    arrayOfInt[3] = this.monthStart.get(Calendar.DAY_OF_WEEK);
    return arrayOfInt;
  }

  public final long getItemId(int paramInt)
  {
    return 0L;
  }

  /**
   * Returns {-1} for a row key with no recorded month start, including rows whose cells getView
   * has not drawn yet.
   */
  public final int[] getMonthOfRow(int paramInt)
  {
    int[] arrayOfInt;
    if (this.monthsByRow.containsKey(Integer.valueOf(paramInt)))
    {
      arrayOfInt = this.monthsByRow.get(Integer.valueOf(paramInt));
    }
    else
    {
      arrayOfInt = new int[1];
      arrayOfInt[0] = -1;
    }
    return arrayOfInt;
  }

  public final int getSelectedPosition()
  {
    return this.selectedPosition;
  }

  /**
   * Positions before the start date are never enabled. With rangeOpen every later position is
   * enabled; otherwise only those up to lastOffset inclusive.
   */
  public final boolean isEnabled(int paramInt)
  {
    boolean bool = false;
    if (this.rangeOpen)
    {
      if (paramInt >= this.firstOffset)
        bool = true;
    }
    else if ((paramInt >= this.firstOffset) && (paramInt <= this.lastOffset))
      bool = true;
    return bool;
  }

  /**
   * Returns the new date as {year, month, day, weekday} and redraws, or returns null when the
   * position is already the selected one. It accepts any position, enabled or not.
   */
  public final int[] setSelectedPosition(int paramInt)
  {
    int[] arrayOfInt;
    if (paramInt != this.selectedPosition)
    {
      arrayOfInt = getDateInfo(paramInt);
      this.selectedYear = arrayOfInt[0];
      this.selectedMonth = arrayOfInt[1];
      this.selectedDay = arrayOfInt[2];
      notifyDataSetChanged();
    }
    else
    {
      arrayOfInt = null;
    }
    return arrayOfInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    DateViewHolder localDateViewHolder;
    if (paramView == null)
    {
      paramView = this.inflater.inflate(R.layout.date_fliter, null);
      localDateViewHolder = new DateViewHolder();
      localDateViewHolder.todayMark = ((ImageView)paramView.findViewById(R.id.today));
      localDateViewHolder.dayView = ((TextView)paramView.findViewById(R.id.day));
      localDateViewHolder.festivalView = ((TextView)paramView.findViewById(R.id.festival));
      localDateViewHolder.background = ((RelativeLayout)paramView.findViewById(R.id.date_back));
      paramView.setTag(localDateViewHolder);
    }
    else
    {
      localDateViewHolder = (DateViewHolder)paramView.getTag();
    }
    int[] arrayOfInt = getDateInfo(paramInt);
    // Branch order sets precedence: the selected date wins over the start date, which wins over
    // weekday and weekend colouring.
    if (isEnabled(paramInt))
    {
      // The selected date updates selectedPosition during drawing, so that value depends on which
      // cells have been rendered.
      if ((this.selectedYear == arrayOfInt[0]) && (this.selectedMonth == arrayOfInt[1]) && (this.selectedDay == arrayOfInt[2]))
      {
        this.selectedPosition = paramInt;
        localDateViewHolder.todayMark.setVisibility(View.INVISIBLE);
        localDateViewHolder.dayView.setTextColor(-1);
        localDateViewHolder.festivalView.setTextColor(-1);
        localDateViewHolder.background.setBackgroundColor(-500480);
      }
      else if ((this.startYear == arrayOfInt[0]) && (this.startMonth == arrayOfInt[1]) && (this.startDay == arrayOfInt[2]))
      {
        // The start date shows the todayMark image with the same highlight colours as the
        // selection.
        localDateViewHolder.todayMark.setVisibility(View.VISIBLE);
        localDateViewHolder.dayView.setTextColor(-1);
        localDateViewHolder.festivalView.setTextColor(-1);
        localDateViewHolder.background.setBackgroundColor(-500480);
      }
      else if ((paramInt % 7 != 0) && (6 != paramInt % 7))
      {
        // Positions that are 0 or 6 modulo 7 are the Sunday and Saturday columns, so only weekdays
        // reach here.
        localDateViewHolder.dayView.setTextColor(-16777216);
        localDateViewHolder.festivalView.setTextColor(-500480);
        localDateViewHolder.background.setBackgroundColor(-2039584);
        localDateViewHolder.todayMark.setVisibility(View.INVISIBLE);
      }
      else
      {
        // Weekend columns
        localDateViewHolder.dayView.setTextColor(-65536);
        localDateViewHolder.background.setBackgroundColor(-2039584);
        localDateViewHolder.festivalView.setTextColor(-500480);
        localDateViewHolder.todayMark.setVisibility(View.INVISIBLE);
      }
    }
    else
    {
      // Disabled cells are those before the start date, plus those after lastOffset when rangeOpen
      // is false.
      localDateViewHolder.todayMark.setVisibility(View.INVISIBLE);
      localDateViewHolder.dayView.setTextColor(-7829368);
      localDateViewHolder.festivalView.setTextColor(-500480);
      localDateViewHolder.background.setBackgroundColor(-2039584);
    }
    // A month's first day shows its month number followed by 月 instead of 1, and registers its
    // date under the row key from alignToWeekStart.
    if (1 == arrayOfInt[2])
    {
      localDateViewHolder.dayView.setText(arrayOfInt[1] + "月");
      this.monthsByRow.put(Integer.valueOf(alignToWeekStart(paramInt)), arrayOfInt);
    }
    else
    {
      localDateViewHolder.dayView.setText("" + arrayOfInt[2]);
    }
    // Every cell gets the festival text DateFormatter returns for its date.
    localDateViewHolder.festivalView.setText(DateFormatter.getFestival(arrayOfInt[0], arrayOfInt[1], arrayOfInt[2]));
    return paramView;
  }

  /**
   * False tells the list that some cells, those isEnabled rejects, cannot be selected.
   */
  public final boolean areAllItemsEnabled()
  {
    return false;
  }
}
