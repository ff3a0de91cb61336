package com.rensavel.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The day count under hotel nights and the date labels (今天/明天/后天), across month and year ends;
 * and the shared touch helpers: the long press and the gallery picture's pinch zoom.
 */
@RunWith(RobolectricTestRunner.class)
public class DayCountTest {

    @Test
    public void countsDaysAcrossYearAndMonthEnds() {
        assertEquals(1, CommonUtils.daysBetween(2013, 12, 31, 2014, 1, 1)); // across the year end
        assertEquals(1, CommonUtils.daysBetween(2014, 1, 1, 2013, 12, 31)); // either order
        assertEquals(3, CommonUtils.daysBetween(2013, 12, 30, 2014, 1, 2));
        // 2012 is a leap year, so 28 Feb to 1 Mar passes 29 Feb: 2 days.
        assertEquals(2, CommonUtils.daysBetween(2012, 2, 28, 2012, 3, 1));
        // 31 Dec 2013 to 31 Dec 2014 is 365 days, and one more day reaches 1 Jan 2015.
        assertEquals(366, CommonUtils.daysBetween(2013, 12, 31, 2015, 1, 1)); // the whole of 2014 between
        assertEquals(366, CommonUtils.daysBetween(2015, 1, 1, 2013, 12, 31));
    }

    @Test
    public void heldFingerIsALongPress() {
        boolean[] pressed = {false};
        LongPressDetector detector = new LongPressDetector(() -> pressed[0] = true);
        detector.handleTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The long press fires from a delayed message on the paused main looper, so it only runs
        // once the looper is idled. The press delay must stay under these 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(pressed[0]);
    }

    @Test
    public void slowPinchZoomsThePicture() {
        MyTouchImage picture = new MyTouchImage(RuntimeEnvironment.getApplication());
        // A 200 x 100 layout gives getWidth() its starting value of 200, which the 220 check below
        // builds on.
        picture.layout(0, 0, 200, 100);
        picture.onTouch(picture, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // Pointer index 1 is shifted into the action, so the second finger goes down with the
        // fingers 100 px apart.
        picture.onTouch(picture, pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        // The moves are at 103, 106 and 109 px, a 9% spread from the 100 px at the second finger's
        // down, made in small steps.
        for (int spread = 103; spread <= 109; spread += 3) { // 3 px further apart at each move
            picture.onTouch(picture, pinch(MotionEvent.ACTION_MOVE, spread));
        }
        assertEquals(220, picture.getWidth()); // one 5% step on each side
    }

    /** Two fingers on a level line, spread px apart. */
    private static MotionEvent pinch(int action, float spread) {
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            // Both fingers sit on either side of x = 100. A spread of 100 puts them at 50 and 150.
            at[i].x = 100 + (i == 0 ? -spread : spread) / 2;
            at[i].y = 50;
        }
        return MotionEvent.obtain(0, 0, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
