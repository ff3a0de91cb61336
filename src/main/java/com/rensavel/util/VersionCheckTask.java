/*
 * Compares the app's version with the one the server reports for ANDROID clients and, when the
 * server's is higher, opens DialogActivity with the server version and its release notes. The
 * local version arrives as a float extra in the starting Intent. run queries
 * GetMobileVersionResInfo, collects every VersionInfos child as one line of text, then compares
 * the two numbers. If there is no reply, nothing happens.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.dialog.DialogActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

final class VersionCheckTask implements Runnable {
    
	final DownloadService service;
	private float localVersionCode;
	
	public VersionCheckTask(DownloadService downloadService, Intent intent) {
		this.service = downloadService;
		// A missing extra gives 0.0, so any server version that parses above zero counts as newer.
		localVersionCode = intent.getFloatExtra("localVersion", 0.0f);
	}
	
	@Override
	public final void run() {
		
		Context context = ApplicationUtil.getAppContext();
		ArrayList<String> paramNames = new ArrayList<String>();
		ArrayList<Object> paramValues = new ArrayList<Object>();
		paramNames.add("mobileType");
		paramValues.add("ANDROID");
		SoapClient.getInstance(context);
		SoapObject object = SoapClient.callSoap(ServiceUrls.commonServiceUrl, "GetMobileVersionResInfo", paramNames, paramValues);
		HashMap result;
		if(object != null) {
			SoapObject property = (SoapObject)object.getProperty("GetMobileVersionResInfoResult");
			String serverVersion = CommonUtils.getStringProperty(property, "VersionCode");
			SoapObject infos = (SoapObject)property.getProperty("VersionInfos");
			ArrayList<String> infoList = new ArrayList<String>();
			int propertyCount = infos.getPropertyCount();
			// Each child's text becomes one line, in the order the server sent them.
			for(int i = 0; i < propertyCount; i++) {
				infoList.add(infos.getProperty(i).toString());
			}
			result = new HashMap<String, Object>();
			result.put("versionCode", serverVersion);
			result.put("list", infoList);
		}else {
			result = null;
		}
		if(result != null) {
		    
	        // Dots are removed before parsing, so "2.1" becomes "21" and parses to 21.0. That
	        // value is compared with localVersionCode as passed in, so the caller must encode its
	        // version the same way.
	        float versionCode = Float.parseFloat(result.get("versionCode").toString().replace(".", ""));
	        ArrayList<String> list = (ArrayList<String>)result.get("list");
	        
	        StringBuilder builder = new StringBuilder(200);
	        for(String item : list) {
	        	// Joins the notes using the platform line separator, which also ends the last
	        	// line.
	        	builder.append(item + System.getProperty("line.separator"));
	        }
	        
	        if(versionCode > localVersionCode) {
	        	Intent i = new Intent(service, DialogActivity.class);
	            i.putExtra("serverVersion", result.get("versionCode").toString());
	            i.putExtra("message", builder.toString());
	            // NEW_TASK is required because the activity is started from a Service context.
	            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            service.startActivity(i);
	        }
		}
	}
}
