/*
 * Submits a new feedback entry. The Option from the intent goes as one parameter named "optios"
 * with type TXOptions to SaveOption on the user service. The reply's ResCode, Message and Success
 * are read through CommonUtils helpers. Only while the service is running, they are broadcast on
 * the SaveOption action with Success left as text. A null SOAP response sends nothing.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.entity.Option;
import com.rensavel.ui.common.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * 新增意见反馈
 **/
final class SaveOptionTask implements Runnable {
    private Option option;

    final DownloadService service;

    public SaveOptionTask(DownloadService ds, Intent in) {
        service = ds;
        option = (Option) in.getSerializableExtra("option");
    }

    @Override
    public final void run() {
        Context context = ApplicationUtil.getAppContext();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<Object> values = new ArrayList<>();
        ArrayList<String> types = new ArrayList<>();
        // Parallel lists: the name, value and type at index 0 describe the same parameter, so they
        // must stay in step.
        names.add("optios");
        values.add(option);
        types.add("TXOptions");
        SoapClient.getInstance(context);
        SoapObject response = SoapClient.callSoapWithTypes(ServiceUrls.userServiceUrl, "SaveOption", names, values,
                types);
        HashMap<String, Object> map;
        if (response != null) {
            SoapObject result = (SoapObject) response.getProperty("SaveOptionResult");
            // Fields are read through CommonUtils helpers instead of the direct toString parsing
            // used by the other save tasks.
            int resCode = CommonUtils.getIntProperty(result, "ResCode");
            String resMessage = CommonUtils.getStringProperty(result, "Message");
            String success = CommonUtils.getStringProperty(result, "Success");
            map = new HashMap<>();
            map.put("responseCode", resCode);
            map.put("message", resMessage);
            map.put("isSaveSuccess", success);
        } else {
            map = null;
        }
        if (map != null && map.size() > 0) {
            // The running test comes after the map is built, so when the service has stopped the
            // parsed reply is simply dropped.
            if (service.running) {
                int responseCode = (Integer) map.get("responseCode");
                String message = (String) map.get("message");
                String isSaveSuccess = (String) map.get("isSaveSuccess");
                Intent resultIntent = new Intent();
                resultIntent.setAction("com.rensavel.SaveOption");
                resultIntent.putExtra("responseCode", responseCode);
                resultIntent.putExtra("message", message);
                resultIntent.putExtra("isSaveSuccess", isSaveSuccess);
                service.sendBroadcast(resultIntent);
            }
        }
    }
}
