/*
 * Exercises the hotel list against the local server: pages of ten with a footer that loads more,
 * price and star sorts, the district picker, and the map screen with its markers, long-press
 * search and popup. Two tests call the row picture loader directly. One checks that a late picture
 * for a reused row does not replace the newer hotel's picture, and the other that a download cut
 * off midway leaves no cache file. hotelNameAt reads names from laid-out rows, and tap sends a
 * press and a release to the map.
 */
package com.rensavel.ui.hotelreserve;

import static com.rensavel.AppHost.opened;
import static com.rensavel.AppHost.text;
import static com.rensavel.ui.hotelreserve.HotelJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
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
import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelMarker;
import com.rensavel.entity.MarkerOverlay;
import com.rensavel.entity.TXHHotelInfo;
import com.rensavel.ui.adapter.BitmapLoader;
import com.rensavel.ui.adapter.HotelListAdapter;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the hotel list: load more, sort, the district filter, the hotels on the map, and the rows' pictures. */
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
        // The total counts every match in the city, while the first page holds only ten of them.
        assertEquals("11", text(list, R.id.hotellist_tv_total));
        assertEquals(10, list.hotels.size());
        assertEquals("望京国际酒店", hotelNameAt(list, 0)); // price, highest first

        list.findViewById(R.id.hotellist_btn_price).performClick(); // again: lowest first
        AppHost.waitUntil("lowest first", () -> "中关村快捷酒店".equals(hotelNameAt(list, 0)));
        // Row 0 has been laid out by the pump inside hotelNameAt, so its rank picture can be read.
        ImageView rank = rows.getChildAt(0).findViewById(R.id.hotel_listview_img_rank);
        assertEquals(R.drawable.rank_self2, shadowOf(rank.getDrawable()).getCreatedFromResId()); // self-rated 2
        // The footer is the adapter's last position.
        clickFooter(rows);
        AppHost.waitUntil("second page", () -> list.hotels.size() > 10);
        AppHost.pump();
        assertEquals(11, list.hotels.size()); // one request, rows appended once
        // The second page continues lowest first, so the one hotel it adds is the one that led the
        // highest-first list.
        assertEquals("望京国际酒店", list.hotels.get(10).getHotelName());

        list.findViewById(R.id.hotellist_area).performClick();
        Hotellist_AreaSelect areas = opened(Hotellist_AreaSelect.class);
        RadioGroup districts = areas.findViewById(R.id.hotellist_areaselect_radiogroup);
        assertEquals(4, districts.getChildCount()); // no limit and the three districts of 北京
        // Child 0 is no limit, so child 3 is the third district.
        districts.getChildAt(3).findViewById(R.id.areaselect_RadioButton).performClick(); // 海淀区
        answer(list, areas);
        // The district search reloads the list, and the total drops from 11 to 4.
        AppHost.waitUntil("海淀区 hotels", () -> "4".equals(text(list, R.id.hotellist_tv_total)));
        assertEquals(4, list.hotels.size());

        list.findViewById(R.id.hotellist_area).performClick(); // open the picker and go back
        areas = opened(Hotellist_AreaSelect.class);
        // Back leaves the picker without a new choice, and answer still hands its result to the
        // list; the total checked below shows that the district filter survived.
        areas.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answer(list, areas);
        list.findViewById(R.id.hotellist_btn_star).performClick();
        AppHost.waitUntil("sorted by star", () -> "西直门商务酒店".equals(hotelNameAt(list, 0)));
        assertEquals("4", text(list, R.id.hotellist_tv_total)); // still within 海淀区

        list.findViewById(R.id.hotellist_map).performClick();
        Map_View map = opened(Map_View.class);
        MapView mapView = map.findViewById(R.id.hotellist_map);
        // The first overlay holds one marker for each listed hotel, four after the district
        // filter.
        MarkerOverlay markers = (MarkerOverlay) mapView.getOverlays().get(0);
        assertEquals(4, markers.size());
        // GeoPoint takes latitude and longitude in millionths of a degree; the projection turns it
        // into the screen pixel to press.
        Point wangfujing = mapView.getProjection().toPixels(new GeoPoint(39913900, 116410900), null);
        long now = SystemClock.uptimeMillis(); // a long press searches around the pressed point (5 km)
        // Only ACTION_DOWN is sent, so the press is never released and counts as a long press.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wangfujing.x, wangfujing.y, 0));
        // The nearby search adds its hotels to the same overlay, taking it from four markers to
        // six.
        AppHost.waitUntil("hotels around 王府井", () -> markers.size() == 6);
        HotelMarker marker = (HotelMarker) markers.getItem(1);
        // Tapping the second marker's pixel opens its popup, and the arrow then opens that hotel's
        // detail.
        tap(mapView, mapView.getProjection().toPixels(marker.getPoint(), null));
        assertEquals(marker.getTitle(), text(map, R.id.map_pop_hotelname));
        map.findViewById(R.id.map_pop_arrow).performClick();
        Hotel_detail detail = opened(Hotel_detail.class);
        assertEquals(marker.getTitle(), text(detail, R.id.hotel_detail_hotelname));
    }

    @Test
    public void reusedRowKeepsItsOwnHotelsPicture() throws Exception {
        CountDownLatch send = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", exchange -> { // the first hotel's picture comes late
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // The picture is a blank 40 by 30 PNG, made before the handler blocks.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
            try {
                // Blocks until the test releases the latch, after the row has been reused.
                send.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        slow.start();
        try {
            // The loader is static and shared between tests, so it is resumed here before any
            // picture is asked for.
            HotelListAdapter.getImageLoader().resume();
            HotelListAdapter adapter = new HotelListAdapter(new ArrayList<>(Arrays.asList(
                    hotel("http://127.0.0.1:" + slow.getAddress().getPort() + "/" + System.nanoTime() + ".png"),
                    hotel("http://127.0.0.1:1/none.png")))); // the second one's picture can't be had
            View row = adapter.getView(0, null, null);
            // Passing the first row back as convertView is what a scrolling list does.
            adapter.getView(1, row, null); // scrolled: the row now shows the second hotel
            ImageView picture = row.findViewById(R.id.hotel_listview_img_hotelImage);
            // The second hotel's download fails, so the row shows the not-found bitmap first.
            AppHost.waitUntil("second hotel's picture", () -> bitmapOf(picture) == ApplicationUtil.uiHelper.notFoundBitmap);
            send.countDown();
            // The first hotel's download ends on a loader thread, so the wait lasts until no
            // thread of that class is alive.
            AppHost.waitUntil("first hotel's picture loaded", () -> Thread.getAllStackTraces().keySet().stream()
                    .noneMatch(t -> t.getClass().getSimpleName().equals("BitmapLoadThread")));
            // Runs any update the finished thread posted to the main looper before the row is
            // checked.
            AppHost.pump();
            assertSame(ApplicationUtil.uiHelper.notFoundBitmap, bitmapOf(picture));
        } finally {
            slow.stop(0);
        }
    }

    @Test
    public void pictureCutOffMidwayIsNotKept() throws Exception {
        // A raw socket with a backlog of 1 on the loopback address, so the response can be broken
        // off by hand.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Thread cutOff = new Thread(() -> {
                try (Socket client = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                    // The headers end at the first empty line, and the request is read that far
                    // before answering.
                    while (!request.readLine().isEmpty()) {
                        // read the request up to its blank line
                    }
                    client.getOutputStream().write( // a 1024-byte chunk announced, 4 bytes sent, then the line drops
                            "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n\u0089PNG".getBytes(StandardCharsets.ISO_8859_1));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            cutOff.start();
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/" + System.nanoTime() + ".png";
            BitmapLoader.loadBitmap(url, true);
            // join waits until the server thread has written its partial answer and closed the
            // connection.
            cutOff.join();
            // The cache key is the MD5 of the URL's UTF-8 bytes as 32 hex digits: BigInteger with
            // sign 1 reads the digest as positive, and %032x keeps leading zeros.
            String key = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))));
            assertFalse(ApplicationUtil.uiHelper.getCacheFile(key).exists()); // else it would be read as the picture from now on
        }
    }

    /**
     * Only the picture URL differs between the hotels built here; the other values are fixed, and
     * no test in this class checks them.
     */
    private static TXHHotelInfo hotel(String picture) {
        return new TXHHotelInfo(1, "测试酒店", "", 0, 0, "4.0", 3, 0, "300", "", "false", picture, "", "海淀区", "",
                "116.3", "39.9", 0, "", "", "", null, null);
    }

    private static Bitmap bitmapOf(ImageView image) {
        // Expects the ImageView to hold a BitmapDrawable; any other drawable makes the cast throw.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** With my location on and a hotel chosen, the route button waits for the first location fix. */
    @Test
    public void routeButtonWaitsForALocationFix() {
        HotelList list = searchHotels("北京", "王府井");
        list.findViewById(R.id.hotellist_map).performClick();
        Map_View map = opened(Map_View.class);
        MapView mapView = map.findViewById(R.id.hotellist_map);
        HotelMarker marker = (HotelMarker) ((MarkerOverlay) mapView.getOverlays().get(0)).getItem(0);
        // Tapping the marker chooses its hotel and shows its popup, which the last check expects
        // still to be visible.
        tap(mapView, mapView.getProjection().toPixels(marker.getPoint(), null));
        map.findViewById(R.id.hotel_map_localtion).performClick(); // no fix yet
        // No location has arrived, so the location button leaves focusPoint unset.
        assertNull(map.focusPoint);
        // The route button, tapped before any location has arrived, must not leave the screen.
        map.findViewById(R.id.hotel_map_target).performClick();
        AppHost.pump();
        assertEquals(View.VISIBLE, map.popupView.getVisibility()); // the screen stays, the hotel still chosen
    }

    private static void tap(MapView map, Point at) {
        long now = SystemClock.uptimeMillis();
        // A press and a release 50 ms apart at the same pixel make a tap, not the held press that
        // starts the long-press search.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        AppHost.pump();
    }
}
