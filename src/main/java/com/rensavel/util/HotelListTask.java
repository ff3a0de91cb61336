/*
 * Runs a hotel search and broadcasts the list on the query action with myAction "HotelList".
 * Searches sorted by "price" may be served from the shared cache, which keys the list by the
 * search's toString and the total by cacheKey; other sort orders always go to the remote search.
 * storeResult copies the remote map into the total, responseCode and hotelList fields, and caches
 * them only for the HotelCheckMain list type. run then chooses between a list broadcast, a
 * zero-total broadcast with a message, or a message alone.
 */
package com.rensavel.util;

import android.content.Intent;

import com.rensavel.entity.HotelSearch;
import com.rensavel.entity.TXHHotelInfo;
import com.rensavel.ui.common.CacheHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * 如何搜索查看酒店或城郊酒店...
 */
final class HotelListTask implements Runnable {
    private HotelSearch search;
    private ArrayList<TXHHotelInfo> hotelList;

    private int total;
    /**
     * Starts at 0 and stays 0 on the paths that never call storeResult, so those paths send
     * nothing at the end of run.
     */
    private int responseCode;

    /**
     * Only "HotelCheckMain" turns on caching and only "hotellist" turns on the zero-total
     * broadcast; any other value, including null, gets neither.
     */
    private String listType;

    TreeMap<String, Object> cache;

    final DownloadService service;

    HotelListTask(DownloadService service, Intent intent) {
        this.service = service;
        cache = CacheHolder.getObjectCache();
        search = (HotelSearch) intent.getSerializableExtra("object");
        listType = intent.getStringExtra("HotelCheckMainOrHotellist");
    }

    @SuppressWarnings("unchecked")
    private void storeResult(HashMap<String, Object> resultMap) {
        // The map must hold total and responseCode as Integers, because a missing key fails at
        // unboxing.
        total = (Integer) resultMap.get("total");
        responseCode = (Integer) resultMap.get("responseCode");
        hotelList = (ArrayList<TXHHotelInfo>) resultMap.get("hotelList");
        if ("HotelCheckMain".equals(listType)) {
            // 只缓存 HotelCheckMain 的查询结果
            cache.put(search.toString(), hotelList);
            // The list and its total are stored under two separate keys, so a cache hit at the
            // price branch reads both.
            cache.put(cacheKey(search), total);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        if ("price".equals(search.getSortOrder())) {
            if (cache != null && cache.containsKey(search.toString())) {
                hotelList = (ArrayList<TXHHotelInfo>) cache.get(search.toString());

                // An empty cached list is treated as a miss and fetched again.
                if (hotelList == null || hotelList.size() == 0) {
                    HashMap<String, Object> resultMap = DownloadService.searchHotel(search);
                    if (resultMap != null && resultMap.size() > 0) {
                        storeResult(resultMap);
                    } else {
                        total = 0;
                    }
                } else {
                    responseCode = 1000;
                    // The total comes from the cacheKey entry that storeResult wrote next to the
                    // list.
                    total = (Integer) cache.get(cacheKey(search));
                }
            } else {
                HashMap<String, Object> resultMap = DownloadService.searchHotel(search);
                if (resultMap != null) {
                    storeResult(resultMap);
                } else {
                    total = 0;
                }
            }
        } else {
            HashMap<String, Object> resultMap = DownloadService.searchHotel(search);
            if (resultMap != null && resultMap.size() > 0) {
                storeResult(resultMap);
            } else {
                total = 0;
            }
        }

        // Examples: code 1000 with total 12 broadcasts the list. Code 1000 with total 0 on
        // "hotellist" while running broadcasts a zero total and posts a no-hotels message. Code
        // 1000 with total 0 otherwise only posts the no-match message. Any other code with total 0
        // sends nothing.
        if (responseCode == 1000 && total != 0) {
            Intent resultIntent = new Intent("com.rensavel.query");
            resultIntent.putExtra("myAction", "HotelList");
            resultIntent.putExtra("total", total);
            resultIntent.putExtra("hotelSearchList", hotelList);
            resultIntent.putExtra("sortOrder", search.getSortOrder());
            if (service.running) {
                service.sendBroadcast(resultIntent);
            }
        } else if (total == 0) {
            if ("hotellist".equals(listType) && service.running
                    && responseCode == 1000) {


                Intent resultIntent = new Intent("com.rensavel.query");
                resultIntent.putExtra("myAction", "HotelList");
                resultIntent.putExtra("total", total);
                resultIntent.putExtra("sortOrder", search.getSortOrder());
                service.sendBroadcast(resultIntent);

                service.postMessage("亲,暂时没有酒店！");
            } else if (responseCode == 1000) {
                service.postMessage("亲,没有查询到符合条件的酒店！");
            }
        }
    }

    /**
     * Key for the cached total, prefixed with "total" and built from city, name, dates, price
     * areas, star and sort order; StringBuilder writes a null object field as "null".
     */
    private static String cacheKey(HotelSearch search) {
        StringBuilder sb = new StringBuilder(300);
        sb.append("total").append(search.getCityId()).append(search.getHotelName()).append(search.getCheckInDate())
                .append(search.getCheckOutDate()).append(search.getPriceAreas()).append(search.getHotelStar())
                .append(search.getSortOrder());
        return sb.toString();
    }
}
