/*
 * A started Android Service that sends each start request to a new worker thread, choosing the
 * task from the Intent's "flag" extra. Each task is given this service so it can broadcast its own
 * result. The running flag is set on each start that has an Intent and cleared in onDestroy; tasks
 * read it before broadcasting, so results that arrive after destruction are dropped. A receiver
 * for com.rensavel.serviceReceiver, the action SoapClient uses for timeout notices, is registered
 * in onCreate and removed in onDestroy. Static helpers fetch hotel search results and the city
 * list; the city list comes from the local database once a preference marks it as saved.
 */
package com.rensavel.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Message;

import com.rensavel.ApplicationUtil;
import com.rensavel.api.hotel.CitySoapService;
import com.rensavel.api.hotel.FlightApiImpl;
import com.rensavel.api.hotel.HotelSoapService;
import com.rensavel.api.hotel.UserSoapService;
import com.rensavel.database.CityDao;
import com.rensavel.entity.City;
import com.rensavel.entity.HotelSearch;
import com.rensavel.ui.dialog.CallActivity;
import com.rensavel.ui.dialog.WaitingDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 下载服务，主要封装了获取服务端数据的逻辑
 */
public final class DownloadService extends Service {
	
    /**
     * 各个业务类的实例
     */
	static CitySoapService cityRemote = new CitySoapService();
	/**
	 * Created once per process and shared by every instance of the service and by the static
	 * helpers below.
	 */
	static UserSoapService userRemote = new UserSoapService();
	static HotelSoapService hotelRemote = new HotelSoapService();
	static FlightApiImpl flightRemote = new FlightApiImpl();
	
	private TimeoutReceiver serviceReceiver;
	/**
	 * Set true on each start with a non-null Intent and false in onDestroy; tasks check it before
	 * sending their broadcast.
	 */
	boolean running;
	/**
	 * Written by UserLoginTask from its Intent's TianXiaMainLogin extra; each login start
	 * overwrites it.
	 */
	String mainLoginFlag;
	/**
	 * Messages posted through postMessage go to this handler.
	 */
	DownloadHandler handler = new DownloadHandler(this);
   
	@Override
	public final IBinder onBind(Intent intent) {
		// This is a started-only service: binding returns null, so clients must use startService
		// with a flag extra.
		return null;
	}
	
	@Override
	public final void onCreate() {
		
		// The receiver is registered here and unregistered in onDestroy, so SoapClient's timeout
		// broadcasts reach it only while the service exists.
		serviceReceiver = new TimeoutReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.rensavel.serviceReceiver");
		registerReceiver(serviceReceiver, filter);
		super.onCreate();
	}

	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		
		// When offline, no task starts and the running flag is left untouched; instead a
		// CallActivity is opened with flag networkSetup and the waiting dialog is closed.
		if(NetworkChecker.isConnected(this)) {
			// Android may pass a null Intent when it restarts the service; in that case nothing
			// starts.
			if(intent != null) {
				running = true;
				// Each known flag starts exactly one new thread. An unknown or missing flag starts
				// none, but running has already been set to true.
				String flag = intent.getStringExtra("flag");
		    	if("cityList".equals(flag)) {
		    		new Thread(new CityListTask(this)).start();
		    	}else if("DistrictAndBussiness".equals(flag)) {
		    		new Thread(new DistrictLoadTask(this, intent)).start();
		    	}else if("CompareVersionThread".equals(flag)) {
		    		new Thread(new VersionCheckTask(this, intent)).start();
		    	}else if("UserLogin".equals(flag)) {
		    		new Thread(new UserLoginTask(this, intent)).start();
		    	}else if("UserRegister".equals(flag)) {
		    		new Thread(new UserRegisterTask(this, intent)).start();
		    	}else if("GetUserPwd".equals(flag)) {
		    		new Thread(new UserPwdTask(this, intent)).start();
		    	}else if("ChangeUserPwd".equals(flag)) {
		    		new Thread(new ChangeUserPwdTask(this, intent)).start();
		    	}else if("GetUserDetail".equals(flag)) {
		    		new Thread(new UserDetailTask(this, intent)).start();
		    	}else if("GetOption".equals(flag)) {
		    		new Thread(new OptionTask(this, intent)).start();
		    	}else if("GetOptionList".equals(flag)) {
		    		new Thread(new OptionListTask(this, intent)).start();
		    	}else if("SaveOption".equals(flag)) {
		    		new Thread(new SaveOptionTask(this, intent)).start();
		    	}else if("searchHotel".equals(flag)) {
		    		new Thread(new HotelListTask(this, intent)).start();
		    	}else if("surroundQuery".equals(flag)) {
		    		new Thread(new SurroundSearchTask(this, intent)).start();
		    	}else if("GetHotelDetail".equals(flag)) {
		    		new Thread(new HotelDetailTask(this, intent)).start();
		    	}else if("getHotelCommentList".equals(flag)) {
		    		new Thread(new HotelCommentListTask(this, intent)).start();
		    	}else if("saveHotelComment".equals(flag)) {
		    		new Thread(new SaveHotelCommentTask(this, intent)).start();
		    	}else if("GetHotelBookingInfo".equals(flag)) {
		    		new Thread(new HotelBookingTask(this, intent)).start();
		    	}else if("GetHotelOrderList".equals(flag)) {
		    		new Thread(new HotelOrderListTask(this, intent)).start();
		    	}else if("GetHotelOrderInfo".equals(flag)) {
		    		new Thread(new HotelOrderInfoTask(this, intent)).start();
		    	}else if("GenerateOrderInfo".equals(flag)) {
		    		new Thread(new GenerateOrderTask(this, intent)).start();
		    	}else if("GetHotelCollectList".equals(flag)) {
		    		new Thread(new HotelCollectListTask(this, intent)).start();
		    	}else if("SaveHotelCollectInfo".equals(flag)) {
		    		new Thread(new SaveHotelCollectTask(this, intent)).start();
		    	}else if("DeleteHotelFavorite".equals(flag)) {
		    		new Thread(new DeleteFavoriteTask(this, intent)).start();
		    	}else if("SearchAirFlight".equals(flag)) {
		    		new Thread(new AirFlightSearchTask(this, intent)).start();
		    	}else if("GetFlightInfo".equals(flag)) {
		    		new Thread(new FlightInfoTask(this, intent)).start();
		    	}
			} 
		}else {
			Intent i = new Intent(this, CallActivity.class);
			// NEW_TASK is required because startActivity is called from a Service context rather
			// than an Activity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("methodName", "GetUserDetail");
			i.putExtra("flag", "networkSetup");
			this.startActivity(i);
			WaitingDialog.dismiss();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	
	/**
	 * 请求HotelSearch实例向dao层获取酒店信息列表数据
	 * @param search HotelSearch实例，其中封装了查询条件
	 * @return HashMap实例，其中包含了查询到的酒店信息列表
	 */
	public static HashMap<String, Object> searchHotel(HotelSearch search) {
		// Returns null both when the wrapper returns null and when it returns an empty map, so
		// callers only need to check for null.
		HashMap<String, Object> map = hotelRemote.searchHotels(search, ApplicationUtil.getAppContext());
		if(map != null && map.size() > 0) {
			return map;
		}
		return null;
	}
	
    @Override
    public final void onDestroy() {
    	// Cleared first so that tasks still running stop broadcasting once the service is gone.
    	running = false;
    	unregisterReceiver(serviceReceiver);
    	super.onDestroy();
    }

	
    /**
     * 发送消息
     */
	void postMessage(String text) {
		// The message comes from the handler's pool and carries the text in obj.
		Message msg = handler.obtainMessage();
		msg.obj = text;
		handler.sendMessage(msg);
	}
	
	
	/**
	 * 加载城市列表数据
	 */
	static HashMap loadCityList() {
		// getInstance must run before the static get and put methods, because they use the
		// preferences and editor it sets up.
		UserPreferences.getInstance(ApplicationUtil.getAppContext());
		HashMap<String, Object> map = null;
		// The "citylist" preference holds the text "citylist" only after fetchCityList has saved a
		// server list; otherwise the getter returns an empty string and the list is fetched from
		// the server. An empty or missing database list also falls back to the server.
		if("citylist".equals(UserPreferences.getStringValue("citylist"))) {
			ArrayList<City> list = CityDao.loadCities(ApplicationUtil.getAppContext());
			if(list == null || list.size() == 0) {
				map = fetchCityList();
			}else {
				map = new HashMap<String, Object>();
				// Lists loaded from the database report code 1000 and carry no message entry.
				map.put("cityResponseCode", Integer.valueOf(1000));
				map.put("cityList", list);
			}
		}else {
			map = fetchCityList();
		}
		return map;
	}
	
	
	/**
	 * 从服务端获取城市信息列表数据并保存到本地
	 */
	static HashMap<String, Object> fetchCityList() {
		
	    Context context = ApplicationUtil.getAppContext();
		HashMap<String, Object> result = new HashMap<String, Object>();
		int code = 0;
		String message = "";
		ArrayList<City> list = null;
	    HashMap<String, Object> response = cityRemote.getHotCities(context);
	    // With no server reply, the result still has all three keys (code 0, an empty message and
	    // a null list) and nothing is saved.
	    if(response != null && response.size() > 0) {
	    	code = (Integer) response.get("responseCode");
	    	message = (String) response.get("message");
	    	list = (ArrayList<City>)response.get("cityList");
	    	// Saves the list and sets the marker so that the next loadCityList reads from the
	    	// database instead of the server.
	    	CityDao.saveCities(context, list);
	    	UserPreferences.getInstance(context);
	    	UserPreferences.putStringValue("citylist", "citylist");
	    }
	    result.put("cityResponseCode", Integer.valueOf(code));
	    result.put("message", message);
	    result.put("cityList", list);
	    return result;
	}
}
