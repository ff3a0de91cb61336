/*
 * Supplies the district and business-area lists for one city, preferring local storage. run first
 * asks AreaDao for stored areas; if both lists are non-empty, it broadcasts them at once with both
 * result codes set to 1000. Otherwise it fetches districts with the GetDistrictByCity SOAP call
 * and business areas through DownloadService.cityRemote. Only when both replies are non-empty and
 * the service is running does it store them with AreaDao.saveAreas and broadcast. The list and
 * code fields carry state from run into buildResultIntent, so they must be set before it is
 * called.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.database.AreaDao;
import com.rensavel.entity.BusinessArea;
import com.rensavel.entity.District;
import com.rensavel.ui.common.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

final class DistrictLoadTask implements Runnable {
	final DownloadService service;

	/**
	 * Constructor.
	 * 
	 */
	public DistrictLoadTask(final DownloadService service, final Intent intent) {
		this.service = service;
		// A missing cityId extra becomes 0, which is then used both as the storage key and as the
		// SOAP parameter.
		cityId = intent.getIntExtra("cityId", 0);
	}


    /**
     * 商圈数据
     */
    private ArrayList<BusinessArea> businessAreaList;
    /**
     * 行政区县数据
     */
    private ArrayList<District> districtList;
    
    private int cityId;
    
    private int businessResCode;
    
    private int districtResCode;
    
    
	/**
     * 生成带有行政区县和商圈数据的广播意图
     */
    private Intent buildResultIntent(){
        // Shares the "com.rensavel.query" action with other tasks; receivers tell results
        // apart by the "myAction" extra.
        Intent resultIntent = new Intent("com.rensavel.query");
        resultIntent.setPackage(this.service.getPackageName());
        resultIntent.putExtra("myAction", "DistrictAndBussiness");
        resultIntent.putExtra("districtList", districtList);
        resultIntent.putExtra("businessAreaList", businessAreaList);
        resultIntent.putExtra("busResCode", businessResCode);
        resultIntent.putExtra("disResCode", districtResCode);
        return resultIntent;
    }
    
    public final void run() {
    	HashMap<String, Object> dataMap = AreaDao.loadAreas(ApplicationUtil.getAppContext(), cityId);
    	// The stored map is read under the keys "business" and "district", unlike the
    	// "businessArea" and "districtList" keys of the remote results below.
    	businessAreaList = (ArrayList<BusinessArea>)dataMap.get("business");
        districtList = (ArrayList<District>)dataMap.get("district");
        // Both lists must be non-empty to use storage; if either is empty, both are fetched again
        // from the network.
        if(businessAreaList != null && businessAreaList.size() > 0 && districtList != null && districtList.size() > 0){
        	businessResCode = 1000;
        	districtResCode = 1000;
        	this.service.sendBroadcast(this.buildResultIntent());
        	return;
        }
		/*
		 * Get district.
		 */
		HashMap<String, Object> districtDataMap = null;
		Context context = ApplicationUtil.getAppContext();
		ArrayList<String> paramNames = new ArrayList<String>();
		ArrayList<Object> paramValues = new ArrayList<Object>();
		paramNames.add("cityId");
		paramValues.add(Integer.valueOf(cityId));
		SoapClient.getInstance(context);
		SoapObject response = SoapClient.callSoap(ServiceUrls.commonServiceUrl, "GetDistrictByCity",
				paramNames, paramValues);
		if (response != null) {
			SoapObject result = (SoapObject) response.getProperty("GetDistrictByCityResult");
			// 响应状态码
			int responseCode = Integer.parseInt(result.getProperty("ResCode").toString());
			// 响应状态信息
			String message = CommonUtils.getStringProperty(result, "Message");
			// Each child of the District element becomes one District built from its trimmed KeyId
			// and Name; a non-numeric KeyId makes parseInt throw and ends the task without a
			// broadcast.
			SoapObject districtItems = (SoapObject) result.getProperty("District");
			short count = (short) districtItems.getPropertyCount();
			List<District> districts = new ArrayList<District>();
			for (int i = 0; i < count; i++) {
				SoapObject item = (SoapObject) districtItems.getProperty(i);
				int keyId = Integer.parseInt(item.getProperty("KeyId").toString().trim());
				String name = item.getProperty("Name").toString().trim();
				districts.add(new District(keyId, name));
			}
			districtDataMap = new HashMap<String, Object>();
			districtDataMap.put("responseCode", responseCode);
			districtDataMap.put("message", message);
			districtDataMap.put("districtList", districts);
		}

		/*
		 * Get business.
		 */
		HashMap<String, Object> businessDataMap = DownloadService.cityRemote.getBusinessAreas(cityId,
				ApplicationUtil.getAppContext());

		// 酒店商圈和行政区县数据都不为空，且Service启动时才保存并发送广播
		if (businessDataMap != null && businessDataMap.size() > 0 && districtDataMap != null
				&& districtDataMap.size() > 0 && this.service.running) {
			businessResCode = (Integer) businessDataMap.get("responseCode");
			districtResCode = (Integer) districtDataMap.get("responseCode");
			districtList = (ArrayList<District>) districtDataMap.get("districtList");
			businessAreaList = (ArrayList<BusinessArea>) businessDataMap.get("businessArea");
			// Saving happens before the broadcast and only on this path, so a failed or partial
			// fetch leaves storage as it was and sends nothing. Because running is part of the
			// condition, fetched data is also not saved once the service has stopped.
			AreaDao.saveAreas(ApplicationUtil.getAppContext(), cityId, districtList, businessAreaList);
			// 给启动这个Service的Activity发送广播
			this.service.sendBroadcast(this.buildResultIntent());
		}
	}
}
