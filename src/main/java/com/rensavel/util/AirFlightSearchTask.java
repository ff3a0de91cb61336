/*
 * Runs one flight search off the main thread and broadcasts the result on the SearchAirFlight
 * action. The constructor reads the FlightSearch from the starting intent and takes the shared
 * object cache. run builds a key from departure city, arrival city and date. It answers from the
 * cache when that key is present, and otherwise calls the remote flight search, caching the list
 * only when the response code is 1000. Each broadcast is sent only while the service's running
 * flag is set.
 */
package com.rensavel.util;

import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.entity.FlightSearch;
import com.rensavel.ui.common.CacheHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

final class AirFlightSearchTask implements Runnable {
    /**
     * Shared object cache from CacheHolder, the same map the hotel tasks use; it is checked for
     * null before the lookup.
     */
    private TreeMap<String, Object> cachedResults;

    private FlightSearch flightSearch;

    final DownloadService service;

    public AirFlightSearchTask(DownloadService ds, Intent in) {
        service = ds;
        cachedResults = CacheHolder.getObjectCache();
        flightSearch = (FlightSearch) in.getSerializableExtra("flightSearch");
    }

    @Override
    public final void run() {
        // The three parts are joined with no separator, so a repeat search for the same city pair
        // on the same date finds the stored list.
        String cacheKey = "AirflightList" + flightSearch.getDepartCityCode() + flightSearch.getArriveCityCode()
                + flightSearch.getDepartDate();
        if (cachedResults != null && cachedResults.containsKey(cacheKey)) {
            ArrayList<?> airflightList = (ArrayList<?>) cachedResults.get(cacheKey);
            int size = airflightList.size();
            Intent resultIntent = new Intent("com.rensavel.SearchAirFlight");
            resultIntent.putExtra("AirflightList", airflightList);
            resultIntent.putExtra("size", size);
            // A cache hit always reports 1000 and sends no message extra, because only the list
            // was stored.
            resultIntent.putExtra("responseCode", 1000);
            if (service.running) {
                service.sendBroadcast(resultIntent);
            }

        } else {
            HashMap<String, Object> resultMap = DownloadService.flightRemote.searchFlights(flightSearch,
                    ApplicationUtil.getAppContext());

            // A null or empty map from the remote call sends no broadcast, so listeners get no
            // reply for that search.
            if (resultMap != null && resultMap.size() > 0) {
                int responseCode = (Integer) resultMap.get("responseCode");
                String message = resultMap.get("message").toString();
                ArrayList<?> airflightList = (ArrayList<?>) resultMap.get("AirflightList");
                int size = airflightList.size();
                // Only a 1000 response is stored, so any other outcome is searched again next time
                // instead of being served from the cache.
                if (responseCode == 1000) cachedResults.put(cacheKey, airflightList);
                Intent resultIntent = new Intent("com.rensavel.SearchAirFlight");
                resultIntent.putExtra("AirflightList", airflightList);
                resultIntent.putExtra("size", size);
                resultIntent.putExtra("responseCode", responseCode);
                resultIntent.putExtra("message", message);
                if (service.running) {
                    service.sendBroadcast(resultIntent);
                }
            }
        }
    }
}
