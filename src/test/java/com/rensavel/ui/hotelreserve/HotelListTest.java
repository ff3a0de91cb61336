package com.rensavel.ui.hotelreserve;

import static com.rensavel.AppHost.opened;
import static com.rensavel.AppHost.text;
import static com.rensavel.ui.hotelreserve.HotelJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.rensavel.AppHost;
import com.rensavel.R;
import com.rensavel.entity.HotelMarker;
import com.rensavel.entity.MarkerOverlay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the hotel list: load more, sort, the district filter, and the hotels on the map. */
@RunWith(RobolectricTestRunner.class)
public class HotelListTest {

    @Before
    public void setUp() {
        freshApp();
    }

    @Test
    public void loadMoreSortFilterByDistrictAndShowOnMap() {
        HotelList list = searchHotels("北京", "");
        ListView rows = list.findViewById(R.id.hotellist_list);
        assertEquals("11", text(list, R.id.hotellist_tv_total));
        assertEquals(10, list.hotels.size());
        assertEquals("望京国际酒店", hotelNameAt(list, 0)); // price, highest first

        list.findViewById(R.id.hotellist_btn_price).performClick(); // again: lowest first
        AppHost.waitUntil("lowest first", () -> "中关村快捷酒店".equals(hotelNameAt(list, 0)));
        ImageView rank = rows.getChildAt(0).findViewById(R.id.hotel_listview_img_rank);
        assertEquals(R.drawable.rank_self2, shadowOf(rank.getDrawable()).getCreatedFromResId()); // self-rated 2
        clickFooter(rows);
        AppHost.waitUntil("second page", () -> list.hotels.size() > 10);
        AppHost.pump();
        assertEquals(11, list.hotels.size()); // one request, rows appended once
        assertEquals("望京国际酒店", list.hotels.get(10).getHotelName());

        list.findViewById(R.id.hotellist_area).performClick();
        Hotellist_AreaSelect areas = opened(Hotellist_AreaSelect.class);
        RadioGroup districts = areas.findViewById(R.id.hotellist_areaselect_radiogroup);
        assertEquals(4, districts.getChildCount()); // no limit and the three districts of 北京
        districts.getChildAt(3).findViewById(R.id.areaselect_RadioButton).performClick(); // 海淀区
        answer(list, areas);
        AppHost.waitUntil("海淀区 hotels", () -> "4".equals(text(list, R.id.hotellist_tv_total)));
        assertEquals(4, list.hotels.size());

        list.findViewById(R.id.hotellist_area).performClick(); // open the picker and go back
        areas = opened(Hotellist_AreaSelect.class);
        areas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answer(list, areas);
        list.findViewById(R.id.hotellist_btn_star).performClick();
        AppHost.waitUntil("sorted by star", () -> "西直门商务酒店".equals(hotelNameAt(list, 0)));
        assertEquals("4", text(list, R.id.hotellist_tv_total)); // still within 海淀区

        list.findViewById(R.id.hotellist_map).performClick();
        Map_View map = opened(Map_View.class);
        MapView mapView = map.findViewById(R.id.hotellist_map);
        MarkerOverlay markers = (MarkerOverlay) mapView.getOverlays().get(0);
        assertEquals(4, markers.size());
        Point wangfujing = mapView.getProjection().toPixels(new GeoPoint(39913900, 116410900), null);
        long now = SystemClock.uptimeMillis(); // a long press searches around the pressed point (5 km)
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wangfujing.x, wangfujing.y, 0));
        AppHost.waitUntil("hotels around 王府井", () -> markers.size() == 6);
        HotelMarker marker = (HotelMarker) markers.getItem(1);
        tap(mapView, mapView.getProjection().toPixels(marker.getPoint(), null));
        assertEquals(marker.getTitle(), text(map, R.id.map_pop_hotelname));
        map.findViewById(R.id.map_pop_arrow).performClick();
        Hotel_detail detail = opened(Hotel_detail.class);
        assertEquals(marker.getTitle(), text(detail, R.id.hotel_detail_hotelname));
    }

    /** With my location on and a hotel chosen, the route button waits for the first location fix. */
    @Test
    public void routeButtonWaitsForALocationFix() {
        HotelList list = searchHotels("北京", "王府井");
        list.findViewById(R.id.hotellist_map).performClick();
        Map_View map = opened(Map_View.class);
        MapView mapView = map.findViewById(R.id.hotellist_map);
        HotelMarker marker = (HotelMarker) ((MarkerOverlay) mapView.getOverlays().get(0)).getItem(0);
        tap(mapView, mapView.getProjection().toPixels(marker.getPoint(), null));
        map.findViewById(R.id.hotel_map_localtion).performClick(); // no fix yet
        assertNull(map.focusPoint);
        map.findViewById(R.id.hotel_map_target).performClick();
        AppHost.pump();
        assertEquals(View.VISIBLE, map.popupView.getVisibility()); // the screen stays, the hotel still chosen
    }

    private static void tap(MapView map, Point at) {
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        AppHost.pump();
    }
}
