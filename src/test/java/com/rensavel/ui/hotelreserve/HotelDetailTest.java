/*
 * Checks a hotel detail screen reached by searching from the main page. It covers the address,
 * star picture, rooms and facilities, the picture gallery, the map popup and its surroundings
 * search, comments loaded ten at a time, and collecting the hotel after a login made on the way.
 * The second test opens a hotel whose summary has only its introduction. openDetail is also used
 * by the booking test to reach a detail screen.
 */
package com.rensavel.ui.hotelreserve;

import static com.rensavel.AppHost.opened;
import static com.rensavel.AppHost.text;
import static com.rensavel.ui.hotelreserve.HotelJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.rensavel.AppHost;
import com.rensavel.R;
import com.rensavel.entity.CommentInfo;
import com.rensavel.ui.registerreserve.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the hotel detail: info, pictures, map, comments with load more, and collect after a login. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotelDetailTest {

    @Before
    public void setUp() {
        freshApp();
    }

    @Test
    public void infoPicturesMapCommentsAndCollectAfterLogin() {
        Hotel_detail detail = openDetail("王府井");
        assertEquals("北京市东城区王府井大街88号", text(detail, R.id.hotel_detail_address));
        ImageView rank = detail.findViewById(R.id.hotel_detail_rank);
        // The rank picture is checked by the resource it was made from.
        assertEquals(R.drawable.rank_star5, shadowOf(rank.getDrawable()).getCreatedFromResId());
        assertEquals(2, ((ListView) detail.findViewById(R.id.hotel_detail_roomlist)).getAdapter().getCount());
        assertEquals("健身房，游泳池，商务中心，免费停车。", text(detail, R.id.hotel_detail_introduction_install));

        detail.findViewById(R.id.hotel_detail_btn_pic).performClick();
        GridView pictures = detail.findViewById(R.id.hotel_detail_hotelpic_girdview);
        // Position 1 opens the gallery at the second picture, because the counter is one-based.
        pictures.performItemClick(null, 1, 1);
        Hotel_detail_ViewPic gallery = opened(Hotel_detail_ViewPic.class);
        assertEquals("2/3", text(gallery, R.id.hotel_detail_viewpic_tv));
        // The right arrow steps to the next picture, here the last of three.
        gallery.findViewById(R.id.hotel_detail_viewpic_right).performClick();
        assertEquals("3/3", text(gallery, R.id.hotel_detail_viewpic_tv));

        detail.findViewById(R.id.hotel_detail_btn_map).performClick();
        Hotel_detail_ViewMap map = opened(Hotel_detail_ViewMap.class);
        assertEquals("王府井丽景酒店", text(map, R.id.map_po_hotelname));
        map.findViewById(R.id.hotel_detail_viewmap_btn_surround).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1); // 娱乐
        AppHost.pump();
        assertEquals("错误:100", ShadowToast.getTextOfLatestToast()); // the map search stand-in finds nothing

        detail.findViewById(R.id.hotel_detail_btn_comment).performClick();
        ListView comments = detail.findViewById(R.id.hotel_detail_comment_listview);
        // The first page holds ten comments; the footer's request adds one more, appended at index
        // 10.
        AppHost.waitUntil("first comments", () -> detail.commentAdapter.getCount() == 10);
        assertEquals("小王", ((CommentInfo) detail.commentAdapter.getItem(0)).getNickname());
        clickFooter(comments);
        AppHost.waitUntil("more comments", () -> detail.commentAdapter.getCount() == 11);
        assertEquals("老友", ((CommentInfo) detail.commentAdapter.getItem(10)).getNickname());

        detail.findViewById(R.id.hotel_detail_store).performClick(); // logged out: log in first
        Login login = logIn(detail);
        // Login finishing means the collect request went on after the login, and its toast is
        // checked next.
        AppHost.waitUntil("collected", () -> login.isFinishing());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    /** A summary of the introduction alone shows it, and the missing parts get the no-service text. */
    @Test
    public void summaryWithoutItsOtherPartsStillOpens() {
        HotelList list = searchHotels("杭州", "湖滨");
        ((ListView) list.findViewById(R.id.hotellist_list)).performItemClick(null, 0, 0);
        Hotel_detail detail = opened(Hotel_detail.class);
        assertEquals("湖滨步行街旁的小旅馆。", text(detail, R.id.hotel_detail_introduction_intro));
        assertEquals("暂时无此项服务...", text(detail, R.id.hotel_detail_introduction_install));
        assertEquals("暂时无此项服务...", text(detail, R.id.hotel_detail_introduction_traffic));
    }

    /** Searches 北京 for the named hotel and opens its detail from the list. */
    static Hotel_detail openDetail(String name) {
        HotelList list = searchHotels("北京", name);
        ((ListView) list.findViewById(R.id.hotellist_list)).performItemClick(null, 0, 0);
        Hotel_detail detail = opened(Hotel_detail.class);
        // The search term is part of the shown name, not all of it, so containment is checked.
        assertTrue(text(detail, R.id.hotel_detail_hotelname).contains(name));
        return detail;
    }
}
