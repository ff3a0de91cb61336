/*
 * Posts a hotel comment. The CommentInfo from the intent goes as one typed SOAP parameter to
 * SaveHotelComment on the hotel service. The trimmed ResCode, Message and Success fields come back
 * in a saveHotelComment broadcast, sent only while the service is running. Unlike the favourite
 * task, Success is parsed to a boolean here, and a null SOAP response sends nothing.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.entity.CommentInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

final class SaveHotelCommentTask implements Runnable {
    /** 酒店评论信息 */
    private CommentInfo commentInfo;

    final DownloadService service;

    public SaveHotelCommentTask(DownloadService ds, Intent in) {
        service = ds;
        commentInfo = (CommentInfo) in.getSerializableExtra("commentInfo");
    }

    @Override
    public final void run() {
        Context context = ApplicationUtil.getAppContext();
        String url = ServiceUrls.hotelServiceUrl;
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Object> values = new ArrayList<>();
        ArrayList<String> types = new ArrayList<>();
        // Parallel lists: entry 0 of names, values and types together describe the one parameter.
        names.add("commentInfo");
        values.add(commentInfo);
        types.add("HotelCommentInfo");
        SoapClient.getInstance(context);
        SoapObject response = SoapClient.callSoapWithTypes(url, "SaveHotelComment", names, values, types);
        HashMap<String, Object> map;
        if (response != null) {
            SoapObject result = (SoapObject) response.getProperty("SaveHotelCommentResult");
            // Values are trimmed first, so whitespace around the number in the reply does not make
            // Integer.parseInt fail.
            int resCode = Integer.parseInt(result.getProperty("ResCode").toString().trim());
            String resMessage = result.getProperty("Message").toString().trim();
            // Boolean.parseBoolean gives true only for "true" in any letter case; any other text,
            // such as "1", becomes false.
            boolean success = Boolean.parseBoolean(result.getProperty("Success").toString().trim());
            map = new HashMap<>();
            map.put("responseCode", resCode);
            map.put("message", resMessage);
            map.put("isSaveSuccess", success);
        } else {
            map = null;
        }
        if (map != null && map.size() > 0) {
            int responseCode = (Integer) map.get("responseCode");
            String message = (String) map.get("message");
            // The value was stored from a primitive boolean above, so it is never null when
            // unboxed.
            boolean isSuccess = (Boolean) map.get("isSaveSuccess");
            Intent resultIntent = new Intent("com.rensavel.saveHotelComment");
            resultIntent.putExtra("isSaveSuccess", isSuccess);
            resultIntent.putExtra("responseCode", responseCode);
            resultIntent.putExtra("message", message);
            if (service.running) {
                service.sendBroadcast(resultIntent);
            }
        }
    }
}
