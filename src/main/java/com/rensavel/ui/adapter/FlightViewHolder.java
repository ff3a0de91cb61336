/*
 * Caches a flight row's views, including eleven parallel arrays indexed by fare row that
 * FlightFilterAdapter fills by id and shows or hides per space.
 */
package com.rensavel.ui.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FlightViewHolder
{
  LinearLayout filterRow;
  TextView extraView;
  TextView endTimeView;
  TextView planeView;
  TextView priceView;
  TextView startTimeView;
  TextView startView;
  TextView endView;
  TextView companyView;
  TextView discountView;
  LinearLayout spaceInfo;
  /**
   * Length 11 must match the loops in getView.
   */
  TextView[] spaceFlightNos = new TextView[11];
  TextView[] spaceCodes = new TextView[11];
  TextView[] spaceDiscounts = new TextView[11];
  RelativeLayout[] spaceRows = new RelativeLayout[11];
}
