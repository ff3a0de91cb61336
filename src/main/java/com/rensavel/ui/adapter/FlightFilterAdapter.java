/*
 * Lists flights that can be filtered by company and sorted by time or price, with at most one row
 * expanded to show extra fare spaces. flights keeps the full list, while shownFlights holds the
 * filtered, sorted entries the rows are drawn from. Every filter or reset rebuilds shownFlights
 * from flights and then calls resetSelection, so selectedFlags matches its size. Row listeners
 * made in getView call back in: a long press toggles expansion, a release reports space 0, and a
 * fare-row click reports its space index.
 */
package com.rensavel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensavel.R;
import com.rensavel.entity.TXAirFlightSpace;
import com.rensavel.entity.TxAirFlight;
import com.rensavel.ui.common.AirFlightPriceAscComparator;
import com.rensavel.ui.common.AirFlightPriceDescComparator;
import com.rensavel.ui.common.AirFlightTimeAscComparator;
import com.rensavel.ui.common.AirFlightTimeDescComparator;

import java.util.ArrayList;
import java.util.Collections;

public final class FlightFilterAdapter extends BaseAdapter
{
  /**
   * Position of the row last toggled; toggleSelection clears its flag when another row is chosen.
   */
  private int selectedIndex;
  /**
   * Per shown position, whether that row shows its fare spaces; sized by resetSelection.
   */
  private boolean[] selectedFlags;
  /**
   * Package-visible so the row listeners can reach it, and read by them without a null check.
   */
  FlightSelectListener selectListener;
  private ArrayList<String> companyNames = null;
  /**
   * Company names excluded by the last filterByCheckedCompanies call; resetAndSort leaves it
   * intact.
   */
  private ArrayList<String> hiddenCompanyNames = null;
  private LayoutInflater inflater;
  /**
   * The caller's list, sorted in place in the constructor and never filtered.
   */
  private ArrayList<TxAirFlight> flights;
  /**
   * Filtered, sorted view of flights that getCount, getItem and getView read.
   */
  private ArrayList<TxAirFlight> shownFlights;

  public final Object getItem(int position)
  {
    return this.shownFlights.get(position);
  }

  public FlightFilterAdapter(Context context, ArrayList<TxAirFlight> flights)
  {
    this.inflater = LayoutInflater.from(context);
    this.flights = flights;
    // Sorting before the copy and the name scan puts companyNames in the order companies first
    // appear under this comparator.
    Collections.sort(this.flights, new AirFlightTimeAscComparator());
    this.shownFlights = new ArrayList();
    this.shownFlights.addAll(this.flights);
    // Must come after shownFlights is filled, because the flag array is sized from it.
    resetSelection();
    this.companyNames = new ArrayList();
    this.hiddenCompanyNames = new ArrayList();
    loadCompanyNames();
  }

  /**
   * Collapses every row and points selectedIndex at 0; an empty list gives a zero-length array.
   */
  private void resetSelection()
  {
    this.selectedFlags = null;
    this.selectedIndex = 0;
    int i = this.shownFlights.size();
    this.selectedFlags = new boolean[i];
    for (int j = 0; j < i; j++)
      this.selectedFlags[j] = false;
  }

  public final ArrayList<String> getCompanyNames()
  {
    return this.companyNames;
  }

  /**
   * Collects distinct company names in first-seen order; filterByCheckedCompanies relies on this
   * order.
   */
  private void loadCompanyNames()
  {
    int i = this.flights.size();
    for (int j = 0; j < i; j++)
    {
      String str = this.flights.get(j).getCompanyName();
      if (!this.companyNames.contains(str))
        this.companyNames.add(str);
    }
  }

  /**
   * Same result as sortBySortType(0).
   */
  private void sortByDefault()
  {
    Collections.sort(this.shownFlights, new AirFlightTimeAscComparator());
    notifyDataSetChanged();
  }

  private void sortByTimeDesc()
  {
    Collections.sort(this.shownFlights, new AirFlightTimeDescComparator());
    notifyDataSetChanged();
  }

  private void sortByPriceAsc()
  {
    Collections.sort(this.shownFlights, new AirFlightPriceAscComparator());
    notifyDataSetChanged();
  }

  private void sortByPriceDesc()
  {
    Collections.sort(this.shownFlights, new AirFlightPriceDescComparator());
    notifyDataSetChanged();
  }

  /**
   * Accordion toggle in which one position flips its own flag and a different position closes the
   * old row and opens itself. Example: with row 2 open, toggling 5 closes 2 and opens 5, and
   * toggling 5 again closes it. The position must be below getCount.
   */
  public final void toggleSelection(int position)
  {
    if (this.selectedIndex == position)
    {
      this.selectedFlags[this.selectedIndex] = !this.selectedFlags[this.selectedIndex];
    }
    else
    {
      this.selectedFlags[this.selectedIndex] = false;
      this.selectedFlags[position] = true;
      this.selectedIndex = position;
    }
    notifyDataSetChanged();
  }

  public final int getCount()
  {
    return this.shownFlights.size();
  }

  private TxAirFlight getFlight(int position)
  {
    return this.shownFlights.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View paramView, ViewGroup paramViewGroup)
  {
    FlightViewHolder localFlightViewHolder;
    if (paramView == null)
    {
      paramView = this.inflater.inflate(R.layout.flight_filter, null);
      localFlightViewHolder = new FlightViewHolder();
      localFlightViewHolder.filterRow = ((LinearLayout)paramView.findViewById(R.id.flight_filter_rl_first));
      localFlightViewHolder.companyView = ((TextView)paramView.findViewById(R.id.flight_filter_tv_company));
      localFlightViewHolder.discountView = ((TextView)paramView.findViewById(R.id.flight_filter_tv_discount));
      localFlightViewHolder.endTimeView = ((TextView)paramView.findViewById(R.id.flight_filter_tv_endtime));
      localFlightViewHolder.planeView = ((TextView)paramView.findViewById(R.id.flight_filter_tv_plane));
      localFlightViewHolder.priceView = ((TextView)paramView.findViewById(R.id.flight_filter_tv_price));
      localFlightViewHolder.startTimeView = ((TextView)paramView.findViewById(R.id.flight_filter_tv_starttime));
      localFlightViewHolder.startView = ((TextView)paramView.findViewById(R.id.flight_filter_tv_start));
      localFlightViewHolder.endView = ((TextView)paramView.findViewById(R.id.flight_filter_tv_end));
      localFlightViewHolder.spaceInfo = ((LinearLayout)paramView.findViewById(R.id.flight_filter_space_ll_info));
      // Each space row uses four consecutive view ids.
      for (int i = 0; i < 11; i++)
      {
        localFlightViewHolder.spaceRows[i] = ((RelativeLayout)paramView.findViewById(2131099739 + i * 4));
        localFlightViewHolder.spaceFlightNos[i] = ((TextView)paramView.findViewById(2131099740 + i * 4));
        localFlightViewHolder.spaceCodes[i] = ((TextView)paramView.findViewById(2131099742 + i * 4));
        localFlightViewHolder.spaceDiscounts[i] = ((TextView)paramView.findViewById(2131099741 + i * 4));
      }
      paramView.setTag(localFlightViewHolder);
    }
    else
    {
      localFlightViewHolder = (FlightViewHolder)paramView.getTag();
    }
    TxAirFlight localTxAirFlight = this.shownFlights.get(position);
    ArrayList localArrayList = localTxAirFlight.getSpaceList();
    localFlightViewHolder.filterRow.setTag(Integer.valueOf(position));
    // New listeners are made on each bind because a recycled row may now show another position and
    // flight. The touch listener reports on every release, including the one that ends a long
    // press.
    localFlightViewHolder.filterRow.setOnLongClickListener(new FlightLongClickListener(this, position));
    localFlightViewHolder.filterRow.setOnTouchListener(new FlightTouchListener(this, localTxAirFlight));
    localFlightViewHolder.companyView.setText(localTxAirFlight.getCompanyName());
    // Space entry 0 fills the main row's discount and price, so each flight needs at least one
    // space.
    localFlightViewHolder.discountView.setText(((TXAirFlightSpace)localArrayList.get(0)).getDiscount());
    localFlightViewHolder.endTimeView.setText(localTxAirFlight.getLandingTime());
    localFlightViewHolder.planeView.setText(localTxAirFlight.getFlightCode());
    localFlightViewHolder.priceView.setText(((TXAirFlightSpace)localArrayList.get(0)).getSpacePrice());
    localFlightViewHolder.startTimeView.setText(localTxAirFlight.getTakeOffTime());
    localFlightViewHolder.startView.setText(localTxAirFlight.getDepartPortName());
    localFlightViewHolder.endView.setText(localTxAirFlight.getArrivePortName());
    LinearLayout localLinearLayout = localFlightViewHolder.spaceInfo;
    boolean bool = this.selectedFlags[position];
    int j = View.GONE;
    if (bool)
      j = View.VISIBLE;
    localLinearLayout.setVisibility(j);
    // Collapsed rows leave their space rows untouched, since the whole container is GONE.
    if (this.selectedFlags[position])
    {
      // k counts spaces beyond entry 0: rows 0 to k-1 show entries 1 to k and the rest are hidden.
      // Example: 4 spaces give k = 3, so rows 0-2 show entries 1-3 and rows 3-10 are GONE; entries
      // past 11 are not shown.
      int k = -1 + localArrayList.size();
      System.out.println(k);
      for (int m = 0; m < 11; m++)
      {
        if (m < k)
        {
          TXAirFlightSpace localTXAirFlightSpace = (TXAirFlightSpace)localArrayList.get(m + 1);
          localFlightViewHolder.spaceRows[m].setVisibility(View.VISIBLE);
          localFlightViewHolder.spaceRows[m].setOnClickListener(new FlightClickListener(this, localTxAirFlight, m));
          localFlightViewHolder.spaceFlightNos[m].setText(localTXAirFlightSpace.getSpacePrice());
          localFlightViewHolder.spaceCodes[m].setText(localTXAirFlightSpace.getSpaceName());
          localFlightViewHolder.spaceDiscounts[m].setText(localTXAirFlightSpace.getDiscount());
          continue;
        }
        localFlightViewHolder.spaceRows[m].setVisibility(View.GONE);
      }
    }
    return paramView;
  }

  /**
   * Reapplies the current hiddenCompanyNames without rebuilding it, then resets expansion and
   * sorts.
   */
  private void refilterAndSort(int sortType)
  {
    this.shownFlights.clear();
    this.shownFlights.addAll(this.flights);
    for (int i = 0; i < this.shownFlights.size(); i++)
      if (this.hiddenCompanyNames.contains(this.shownFlights.get(i).getCompanyName()))
      {
        this.shownFlights.remove(i);
        i--;
      }
    resetSelection();
    sortBySortType(sortType);
  }

  /**
   * Shows every flight regardless of hiddenCompanyNames, without clearing that list.
   */
  public final void resetAndSort(int sortType)
  {
    this.shownFlights.clear();
    this.shownFlights.addAll(this.flights);
    resetSelection();
    sortBySortType(sortType);
  }

  /**
   * checked[j] for j >= 1 stands for companyNames[j - 1], and checked[0] is never read. Example:
   * {x, true, false} hides only the second company; checked may be at most companyNames.size() + 1
   * long.
   */
  public final void filterByCheckedCompanies(boolean[] checked, int sortType)
  {
    this.hiddenCompanyNames.clear();
    int i = checked.length;
    for (int j = 1; j < i; j++)
    {
      if (!checked[j])
        this.hiddenCompanyNames.add(this.companyNames.get(j - 1));
    }
    this.shownFlights.clear();
    this.shownFlights.addAll(this.flights);
    // remove shifts the next flight into index k, so k is decremented to check that slot again.
    // Example: hiding A in [A, A, B] removes index 0 twice, then keeps B.
    for (int k = 0; k < this.shownFlights.size(); k++)
      if (this.hiddenCompanyNames.contains(this.shownFlights.get(k).getCompanyName()))
      {
        this.shownFlights.remove(k);
        k--;
      }
    // Expansion is reset because positions now refer to different flights.
    resetSelection();
    sortBySortType(sortType);
  }

  /**
   * 0 and 1 pick the time comparators, ascending then descending, and 2 and 3 the price ones. Case
   * 3 leaves the switch and reaches the price-descending sort below. Any other value returns with
   * order and view unchanged.
   */
  public final void sortBySortType(int sortType)
  {
    switch (sortType)
    {
    default:
      return;
    case 0:
      Collections.sort(this.shownFlights, new AirFlightTimeAscComparator());
      notifyDataSetChanged();
      return;
    case 1:
      Collections.sort(this.shownFlights, new AirFlightTimeDescComparator());
      notifyDataSetChanged();
      return;
    case 2:
      Collections.sort(this.shownFlights, new AirFlightPriceAscComparator());
      notifyDataSetChanged();
      return;
    case 3:
    }
    Collections.sort(this.shownFlights, new AirFlightPriceDescComparator());
    notifyDataSetChanged();
  }

  /**
   * The listeners created by getView call this without a null check, so set it before rows can be
   * touched.
   */
  public final void setOnFlightSelectListener(FlightSelectListener listener)
  {
    this.selectListener = listener;
  }
}
