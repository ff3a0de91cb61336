package com.rensavel.ui.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The day count under hotel nights and the date labels (今天/明天/后天), across month and year ends. */
public class DayCountTest {

    @Test
    public void countsDaysAcrossYearAndMonthEnds() {
        assertEquals(1, CommonUtils.daysBetween(2013, 12, 31, 2014, 1, 1)); // across the year end
        assertEquals(1, CommonUtils.daysBetween(2014, 1, 1, 2013, 12, 31)); // either order
        assertEquals(3, CommonUtils.daysBetween(2013, 12, 30, 2014, 1, 2));
        assertEquals(2, CommonUtils.daysBetween(2012, 2, 28, 2012, 3, 1));
    }
}
