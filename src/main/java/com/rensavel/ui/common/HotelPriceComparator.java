/*
 * Sorts hotel records by price, highest first, parsing each price string as a float.
 */
package com.rensavel.ui.common;

import com.rensavel.entity.TXHHotelInfo;

import java.util.Comparator;

public final class HotelPriceComparator implements Comparator {
    private static int compareByPrice(TXHHotelInfo hotel1, TXHHotelInfo hotel2) {
        float s1 = Float.parseFloat(hotel1.getPrice());
        float s2 = Float.parseFloat(hotel2.getPrice());
        // The arguments are swapped (s2 before s1), so 300 sorts ahead of 200.
        return Float.compare(s2, s1);
    }

    @Override
    public final int compare(Object hotel1, Object hotel2) {
        return compareByPrice((TXHHotelInfo) hotel1, (TXHHotelInfo) hotel2);
    }
}
