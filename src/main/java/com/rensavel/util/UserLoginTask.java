/*
 * Performs a login on a worker thread. The constructor reads a serialized Users from the Intent
 * and stores the TianXiaMainLogin extra on the service, and run sends the name and password to the
 * UserLogin SOAP operation. The reply becomes a Users object carrying the result code and message,
 * plus the account fields when the server returns a User element. That object is broadcast under
 * loginResponse on com.rensavel.userLogin inside the app package while the service is still
 * running, even when there was no reply.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.entity.Users;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

final class UserLoginTask implements Runnable {
	
	final DownloadService service;
	private Users user;
	
	public UserLoginTask(DownloadService downloadService, Intent intent) {
		this.service = downloadService;
		// The user extra must be present, because run reads its name and password without a null
		// check.
		this.user = (Users)intent.getSerializableExtra("user");
		downloadService.mainLoginFlag = intent.getStringExtra("TianXiaMainLogin");
	}
	
	@Override
	public final void run() {
		Context context = ApplicationUtil.getAppContext();
		ArrayList<String> paramNames = new ArrayList<String>();
		paramNames.add("userName");
		paramNames.add("passWord");
		ArrayList<Object> paramValues = new ArrayList<Object>();
		paramValues.add(user.getUsername());
		paramValues.add(user.getPassword());
		SoapClient.getInstance(context);
		SoapObject object = SoapClient.callSoap(ServiceUrls.userServiceUrl, "UserLogin", paramNames, paramValues);
		Users loginUser;
		if(object != null) {
			SoapObject property = (SoapObject)object.getProperty("UserLoginResult");
			// ResCode and the numeric User fields are parsed directly, so a non-numeric value
			// throws NumberFormatException and ends the thread with no broadcast.
			int resCode = Integer.parseInt(property.getProperty("ResCode").toString());
			String message = property.getProperty("Message").toString().trim();
			if(!property.hasProperty("User")) {
				// A refused login may come without a User element: only the code and message go back.
				loginUser = new Users(0, "", "", "", "", "", 0, 0, resCode, message);
			}else {
				SoapObject userObject = (SoapObject)property.getProperty("User");
				long userId = Long.parseLong(userObject.getProperty("UserId").toString().trim());
				String userName = userObject.getProperty("UserName").toString().trim();
				String passWord = userObject.getProperty("PassWord").toString().trim();
				// Mobile and Email are optional and become empty strings when absent; the other
				// User fields must be present.
				String mobile = userObject.hasProperty("Mobile") ? userObject.getProperty("Mobile").toString().trim() : "";
				// Removes the literal anyType{} text, which ksoap2 produces for an element with no
				// content, so an empty Email becomes an empty string.
				String email = userObject.hasProperty("Email") ? userObject.getProperty("Email").toString().trim().replace("anyType{}", "") : "";
				String vip = userObject.getProperty("Vip").toString().trim();
				int score = Integer.parseInt(userObject.getProperty("Score").toString().trim());
				int voucher = Integer.parseInt(userObject.getProperty("Voucher").toString().trim());
				loginUser = new Users(userId, userName, passWord, mobile, email, vip, score, voucher, resCode, message);
			}
		}else {
			// No reply: the waiting screens still get an answer, with the no-reply code and message.
			loginUser = new Users(0, "", "", "", "", "", 0, 0, 99999, "亲，连接服务器超时,请稍后再试...");
		}
		Intent intent = new Intent("com.rensavel.userLogin");
		intent.setPackage(service.getPackageName());
		if(null != loginUser) {
			intent.putExtra("loginResponse", loginUser);
			if(service.running) {
				service.sendBroadcast(intent);
			}
		}
	}
}
