/*
 * Sends a GetUserPwd SOAP call to the user service with the username and type extras (type is 0
 * when absent). It broadcasts the reply's code, trimmed message and trimmed Success text on the
 * getUserPwd action, limited to this app's package. The broadcast is sent only while the service
 * is running. A null SOAP response sends nothing.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.constants.ServiceUrls;

import java.util.ArrayList;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * 获取用户密码者...
 **/
final class UserPwdTask implements Runnable {
    private String userName;
    private int type;
    /**
     * Set from the reply just before the broadcast and read only inside run.
     */
    private int responseCode;

    final DownloadService service;

    public UserPwdTask(DownloadService ds, Intent in) {
        service = ds;
        userName = in.getStringExtra("username");
        type = in.getIntExtra("type", 0);
    }

    @Override
    public final void run() {
        Context context = ApplicationUtil.getAppContext();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Object> values = new ArrayList<>();
        // names and values are matched by index: userName first, then type.
        names.add("userName");
        names.add("type");
        values.add(userName);
        values.add(Integer.valueOf(type));
        SoapClient.getInstance(context);
        SoapObject response = SoapClient.callSoap(ServiceUrls.userServiceUrl, "GetUserPwd", names, values);
        HashMap<String, Object> map;
        if (response != null) {
            map = new HashMap<>();
            SoapObject result = (SoapObject) response.getProperty("GetUserPwdResult");
            // ResCode is parsed without trimming, unlike Message and Success, so it must arrive as
            // bare digits.
            int resCode = Integer.parseInt(result.getProperty("ResCode").toString());
            String resMessage = result.getProperty("Message").toString().trim();
            String success = result.getProperty("Success").toString().trim();
            map.put("responseCode", resCode);
            map.put("message", resMessage);
            map.put("isSuccess", success);
        } else {
            map = null;
        }

        if (map != null && map.size() > 0) {
            // When the service has stopped, the parsed reply is dropped without a broadcast.
            if (service.running) {
                responseCode = (Integer) map.get("responseCode");
                String message = map.get("message").toString();
                String isSuccess = map.get("isSuccess").toString();

                Intent resultIntent = new Intent();
                resultIntent.setAction("com.rensavel.getUserPwd");
                // setPackage keeps the broadcast inside this app.
                resultIntent.setPackage(service.getPackageName());
                resultIntent.putExtra("isSuccess", isSuccess);
                resultIntent.putExtra("message", message);
                resultIntent.putExtra("responseCode", responseCode);
                service.sendBroadcast(resultIntent);
            }
        }
    }
}
