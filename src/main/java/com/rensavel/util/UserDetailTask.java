/*
 * Loads a user's details by the userid extra (0 when absent) through a GetUserDetail SOAP call on
 * the user service. It broadcasts them on the GetUserDetail action, limited to this app's package.
 * When the reply has no User element, it becomes a placeholder Users holding only the code and
 * message; otherwise it becomes a Users built from the parsed fields. With a result, it broadcasts
 * even after the service stops, using code 25000; a null response sends 99999, but only while
 * running.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.entity.Users;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

final class UserDetailTask implements Runnable {
    final DownloadService service;
    private long userId;

    public UserDetailTask(DownloadService ds, Intent i) {
        service = ds;
        userId = i.getLongExtra("userid", 0);
    }

    @Override
    public final void run() {
        Context context = ApplicationUtil.getAppContext();
        ArrayList<String> names = new ArrayList<>();
        names.add("userId");
        ArrayList<Object> values = new ArrayList<>();
        values.add(Long.valueOf(userId));
        SoapClient.getInstance(context);
        SoapObject response = SoapClient.callSoap(ServiceUrls.userServiceUrl, "GetUserDetail", names, values);
        Users detailUser;
        if (response != null) {
            SoapObject result = (SoapObject) response.getProperty("GetUserDetailResult");
            // ResCode is parsed untrimmed, so it must be bare digits or parseInt throws and
            // nothing is broadcast.
            int resCode = Integer.parseInt(result.getProperty("ResCode").toString());
            String resMessage = result.getProperty("Message").toString().trim();
            if (!result.hasProperty("User")) {
                // A refused request may come without a User element: only the code and message go back.
                detailUser = new Users(0, "", "", "", "", "", 0, 0, resCode, resMessage);
            } else {
                SoapObject user = (SoapObject) result.getProperty("User");
                long id = Long.parseLong(user.getProperty("UserId").toString().trim());
                String userName = user.getProperty("UserName").toString().trim();
                String password = user.getProperty("PassWord").toString().trim();
                // Mobile and Email are optional and become empty strings when missing; for Email
                // the anyType{} text that ksoap2 gives for an empty element is also removed.
                String mobile = user.hasProperty("Mobile") ? user.getProperty("Mobile").toString().trim() : "";
                String email = user.hasProperty("Email") ? user.getProperty("Email").toString().trim().replace("anyType{}", "") : "";
                String vip = user.getProperty("Vip").toString().trim();
                // Score and Voucher must parse as ints; a non-numeric value throws and no
                // broadcast is sent.
                int score = Integer.parseInt(user.getProperty("Score").toString().trim());
                int voucher = Integer.parseInt(user.getProperty("Voucher").toString().trim());
                detailUser = new Users(id, userName, password, mobile, email, vip, score, voucher, resCode, resMessage);
            }
        } else {
            detailUser = null;
        }
        Intent resultIntent = new Intent();
        resultIntent.setAction("com.rensavel.GetUserDetail");
        // setPackage limits delivery to receivers inside this app.
        resultIntent.setPackage(service.getPackageName());
        if (detailUser != null) {
            resultIntent.putExtra("detailUser", detailUser);
            resultIntent.putExtra("responseCode", detailUser.getId());
            resultIntent.putExtra("message", detailUser.getName());
            if (service.running) {
                service.sendBroadcast(resultIntent);
            } else {
                // Overwrites the responseCode extra set above with 25000, while the detailUser
                // extra stays in the intent.
                resultIntent.putExtra("responseCode", 25000);
                service.sendBroadcast(resultIntent);
            }
        } else {
            resultIntent.putExtra("responseCode", 99999);
            if (service.running) {
                service.sendBroadcast(resultIntent);
            }
        }
    }
}
