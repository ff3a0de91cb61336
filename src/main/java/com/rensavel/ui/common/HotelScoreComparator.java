/*
 * Sorts hotel records by total score, highest first: both score strings are parsed as floats and
 * compared with the arguments swapped, so 4.5 comes before 3.8.
 */
package com.rensavel.ui.common;

import com.rensavel.entity.TXHHotelInfo;

import java.util.Comparator;

public final class HotelScoreComparator implements Comparator {
    private static int compareByScore(TXHHotelInfo hotel1, TXHHotelInfo hotel2) {
        // A null or non-numeric score throws.
        float d1 = Float.parseFloat(hotel1.getTotalScore());
        float d2 = Float.parseFloat(hotel2.getTotalScore());
        return Float.compare(d2, d1);
    }

    @Override
    public final int compare(Object hotel1, Object hotel2) {
        return compareByScore((TXHHotelInfo) hotel1, (TXHHotelInfo) hotel2);
    }
}
