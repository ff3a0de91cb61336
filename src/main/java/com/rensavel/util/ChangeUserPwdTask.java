/*
 * Runs one password change on a worker thread. The constructor copies the user id and new password
 * from the starting Intent, and run sends both to the ChangeUserPwd SOAP operation through
 * SoapClient. If a reply arrives, its result code, message and success text are broadcast on
 * com.rensavel.ChangeUserPwd inside the app package, together with the password that was sent. The
 * broadcast happens only while the owning DownloadService still has its running flag set. If there
 * is no reply, nothing is broadcast.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.ui.common.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

/**
 * 修改用户密码线程
 */
final class ChangeUserPwdTask implements Runnable {
	
	final DownloadService service;
	private long userId;
	private String passWord;
	
	public ChangeUserPwdTask(DownloadService downloadService, Intent intent) {
		this.service = downloadService;
		// A missing userId extra yields 0 and a missing passWord extra yields null; both are sent
		// to the server as they are.
		this.userId = intent.getLongExtra("userId", 0);
		this.passWord = intent.getStringExtra("passWord");
	}
	
	@Override
	public final void run() {
		Context context = ApplicationUtil.getAppContext();
		ArrayList<String> paramNames = new ArrayList<String>();
		ArrayList<Object> paramValues = new ArrayList<Object>();
		paramNames.add("userId");
		paramNames.add("passWord");
		paramValues.add(Long.valueOf(userId));
		paramValues.add(passWord);
		// Gives SoapClient the application context before the call, because SoapClient needs a
		// context to broadcast a timeout.
		SoapClient.getInstance(context);
		SoapObject object = SoapClient.callSoap(ServiceUrls.userServiceUrl, "ChangeUserPwd", paramNames, paramValues);
		HashMap<String, Object> result = new HashMap<String, Object>();
		if(object != null) {
			SoapObject property = (SoapObject)object.getProperty("ChangeUserPwdResult");
			int resCode = CommonUtils.getIntProperty(property, "ResCode");
			String resMessage = CommonUtils.getStringProperty(property, "Message");
			String success = CommonUtils.getStringProperty(property, "Success");
			result.put("responseCode", resCode);
			result.put("message", resMessage);
			result.put("isSuccess", success);
		}else {
			result = null;
		}
		Intent intent = null;
		
		int responseCode = 0;
		String message = "";
		String isSuccess = "";
		
		if(null != result) {
			responseCode = (Integer) result.get("responseCode");
			message = (String) result.get("message");
			isSuccess = (String) result.get("isSuccess");
		}
		
		// A null reply sends nothing here; only a socket timeout inside SoapClient produces a
		// separate timeout broadcast.
		if(result != null) {
			intent = new Intent("com.rensavel.ChangeUserPwd");
			// Limits delivery to receivers in this app's own package.
			intent.setPackage(service.getPackageName());
			intent.putExtra("responseCode", responseCode);
			intent.putExtra("message", message);
			intent.putExtra("passWord", passWord);
			intent.putExtra("isSuccess", isSuccess);
			if(service.running) {
				service.sendBroadcast(intent);
			}
		}
	}
}
