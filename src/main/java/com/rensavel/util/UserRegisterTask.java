/*
 * Registers a new account on a worker thread, sending the name, password, phone and email from the
 * serialized Users in the Intent to the UserRegister SOAP operation. The reply is turned into a
 * Users object with the result code and message and, when a User element comes back, the account
 * fields. It is broadcast under registResponse on com.rensavel.userRegister inside the app
 * package. Unlike login, no reply means no broadcast at all, and nothing is sent once the service
 * stops running.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.entity.Users;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

final class UserRegisterTask implements Runnable {
	
	final DownloadService service;
	private Users user;
	
	public UserRegisterTask(DownloadService downloadService, Intent intent) {
		this.service = downloadService;
		// The user extra must be present, because run reads its fields without a null check.
		this.user = (Users)intent.getSerializableExtra("user");
	}
	
	@Override
	public final void run() {
		Context context = ApplicationUtil.getAppContext();
		ArrayList<String> paramNames = new ArrayList<String>();
		ArrayList<Object> paramValues = new ArrayList<Object>();
		paramNames.add("userName");
		paramNames.add("passWord");
		paramNames.add("tel");
		paramNames.add("email");
		paramValues.add(user.getUsername());
		paramValues.add(user.getPassword());
		paramValues.add(user.getPhoneNumber());
		paramValues.add(user.getEmail());
		SoapClient.getInstance(context);
		SoapObject object = SoapClient.callSoap(ServiceUrls.userServiceUrl, "UserRegister", paramNames, paramValues);
		Users result;
		if(object != null) {
			SoapObject property = (SoapObject)object.getProperty("UserRegisterResult");
			// ResCode and the numeric User fields are parsed directly; a non-numeric value throws
			// and ends the thread with no broadcast.
			int resCode = Integer.parseInt(property.getProperty("ResCode").toString());
			String message = property.getProperty("Message").toString().trim();
			if(!property.hasProperty("User")) {
				// A refused registration may come without a User element: only the code and message go back.
				result = new Users(0, "", "", "", "", "", 0, 0, resCode, message);
			}else {
				SoapObject userObject = (SoapObject)property.getProperty("User");
				long userId = Long.parseLong(userObject.getProperty("UserId").toString().trim());
				String userName = userObject.getProperty("UserName").toString().trim();
				String passWord = userObject.getProperty("PassWord").toString().trim();
				// Unlike login, Mobile and Email are read without a presence check here, so the
				// server must include them in every returned User.
				String mobile = userObject.getProperty("Mobile").toString().trim();
				// Strips the literal anyType{} text that ksoap2 gives an empty element, leaving an
				// empty string.
				String email = userObject.getProperty("Email").toString().trim().replace("anyType{}", "");
				String vip = userObject.getProperty("Vip").toString().trim();
				int score = Integer.parseInt(userObject.getProperty("Score").toString().trim());
				int voucher = Integer.parseInt(userObject.getProperty("Voucher").toString().trim());
				result = new Users(userId, userName, passWord, mobile, email, vip, score, voucher, resCode, message);
			}
		}else {
			result = null;
		}
		Intent intent = null;
		// The running check comes before the Intent is built, so a stopped service creates no
		// Intent at all.
		if(null != result && service.running) {
			intent = new Intent("com.rensavel.userRegister");
			intent.setPackage(service.getPackageName());
			intent.putExtra("registResponse", result);
			service.sendBroadcast(intent);
		}
	}
}
