/*
 * Saves a hotel favourite by sending the HotelCollectInfo from the intent as one typed SOAP
 * parameter to SaveHotelCollectInfo on the hotel service. The reply's ResCode, Message and Success
 * fields are copied into a map and from there into a SaveHotelCollectInfo broadcast. That
 * broadcast is sent only while the service is running. A null SOAP response sends nothing.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.entity.HotelCollectInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * 保存酒店收藏信息
 **/
final class SaveHotelCollectTask implements Runnable {
    private HotelCollectInfo hotelCollectInfo;

    final DownloadService service;

    public SaveHotelCollectTask(DownloadService ds, Intent in) {
        service = ds;
        hotelCollectInfo = (HotelCollectInfo) in.getSerializableExtra("hotelCollectInfo");
    }

    @Override
    public final void run() {
        Context context = ApplicationUtil.getAppContext();
        String url = ServiceUrls.hotelServiceUrl;
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Object> values = new ArrayList<>();
        ArrayList<String> types = new ArrayList<>();
        names.add("requestInfo");
        // names, values and types are parallel lists: index 0 of each describes the same
        // parameter, so they must be added in step.
        values.add(hotelCollectInfo);
        types.add("HotelCollect");
        // Its return value is dropped; only the static callSoapWithTypes below is used.
        SoapClient.getInstance(context);
        SoapObject response = SoapClient.callSoapWithTypes(url, "SaveHotelCollectInfo", names, values, types);
        HashMap<String, Object> map;
        if (response != null) {
            SoapObject result = (SoapObject) response.getProperty("SaveHotelCollectInfoResult");
            // ResCode must parse as an int; a non-numeric value throws NumberFormatException and
            // no broadcast is sent.
            int resCode = Integer.parseInt(result.getProperty("ResCode").toString());
            String resMessage = result.getProperty("Message").toString();
            // Success is kept as text, not parsed, so listeners get a String such as "true" under
            // isSavaHotel.
            String success = result.getProperty("Success").toString();
            map = new HashMap<>();
            map.put("responseCode", resCode);
            map.put("message", resMessage);
            map.put("isSavaHotel", success);
        } else {
            map = null;
        }
        // The map built above always has three entries, so this test in effect only catches the
        // null response.
        if (map != null && map.size() > 0) {

            int responseCode = (Integer) map.get("responseCode");
            String message = (String) map.get("message");
            String isSavaHotel = (String) map.get("isSavaHotel");

            Intent resultIntent = new Intent("com.rensavel.SaveHotelCollectInfo");
            resultIntent.putExtra("responseCode", responseCode);
            resultIntent.putExtra("message", message);
            resultIntent.putExtra("isSavaHotel", isSavaHotel);
            if (service.running) {
                service.sendBroadcast(resultIntent);
            }
        }
    }
}
