/*
 * Shows the hotels of a search result as markers on a Baidu map, centred on a target point taken
 * from the la and lo extras or else on the first hotel. onCreate builds the map, the popup and the
 * marker overlay. onResume starts location updates, registers a receiver for the
 * com.rensavel.query broadcast and creates the map search, and onPause undoes all three, so
 * mkSearch exists only while the screen is resumed. Buttons return to the list, locate the user,
 * or reverse-geocode a focused point, and the popup arrow starts a hotel-detail download through
 * DownloadService.
 */
package com.rensavel.ui.hotelreserve;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.baidu.mapapi.Overlay;
import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelMarker;
import com.rensavel.entity.HotelSearch;
import com.rensavel.entity.MarkerOverlay;
import com.rensavel.entity.TXHHotelInfo;
import com.rensavel.ui.common.CommonUtils;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.util.DownloadService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 地图画面
 * */
public class Map_View extends MapActivity {
	
	MapView mapView;
	/**
	 * The popup is a child of mapView positioned at a map point; it starts hidden.
	 */
	View popupView;
	MapController mapController;
	
	private Drawable markerDrawable;
	
	/**
	 * 百度地图Manager
	 * */
	BMapManager mapManager = null;
	
	/**
	 * 查询条件
	 * */
	HotelSearch hotelSearch;
	/**
	 * 地图搜索Broadcast接收对象
	 * */
	private MapReceiver queryReceiver;
	
	/**
	 * 酒店列表
	 * */
	ArrayList<TXHHotelInfo> hotels = null;
	
	/**
	 * 图标列表
	 * */
	private MarkerOverlay markerOverlay;
	
	/**
	 * 上一次选择的Item
	 * */
	TXHHotelInfo selectedHotel = null;
	
    /**定位信息监听类*/
    LocationListener locationListener = new MapLocationListener(
    		this);
	
	private MyLocationOverlay myLocationOverlay = null;
	
	MKSearch mkSearch;
	
	/**
	 * 地图中心点
	 * */
	GeoPoint centerPoint = null;
	/**
	 * 反地理编码查询的点
	 * */
	GeoPoint focusPoint = null;
	/**
	 * 地图初始显示的目标点
	 * */
	GeoPoint targetPoint = null;
	
	/**
	 * 地图上某个点所在的城市
	 * */
	String focusCity = null;
	
	/**
	 * 目标点所在城市
	 * */
	String centerCity = null;
	
	/**
	 * Set when a locate request finds no stored fix, so the next tap re-registers location updates
	 * instead of moving the map.
	 */
	boolean locationPending = false;
	
	/**
	 * Starts as the launching intent and is replaced by the DownloadService intent in
	 * onImageBtnclick.
	 */
	Intent intent;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_map);	
		ApplicationUtil.pushActivity(this);

		intent = getIntent();
		
		// 设置标题栏
		TextView title = (TextView) findViewById(R.id.titleTV);
		title.setText(ApplicationUtil.getAppContext().getString(R.string.hotel_map_title));
		
		mapView = (MapView) findViewById(R.id.hotellist_map);
		
		popupView = View.inflate(this, R.layout.map_pop_item, null);
		
		popupView.setVisibility(View.GONE);
		
		markerDrawable = getResources().getDrawable(R.drawable.labs);

		// The shared map manager must be started and passed to initMapActivity before the map view
		// is configured.
		mapManager = ApplicationUtil.mapManager;
		mapManager.start();
		super.initMapActivity(mapManager);
		
		mapView.setEnabled(true);
		mapView.setBuiltInZoomControls(true);		
		mapView.setDrawOverlayWhenZooming(true);	
		mapController = mapView.getController();		
		// The popup is anchored bottom-centre to a map point and shifted up by 35, so it sits
		// above the marker; its point stays null until a marker takes focus.
		mapView.addView(popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0, -35, MapView.LayoutParams.BOTTOM_CENTER));
		mapController.setZoom(14);
		
		hotelSearch = (HotelSearch) intent.getSerializableExtra("hotelSearch");
		
		myLocationOverlay = new MyLocationOverlay(this, mapView);
		myLocationOverlay.disableCompass();
				
		hotels = new ArrayList<TXHHotelInfo>();
		// If the extra is absent, hotels becomes null; a cast failure is caught and leaves the
		// empty list. Either way showHotels then draws nothing.
		try {
			hotels = (ArrayList<TXHHotelInfo>)intent.getSerializableExtra("hotels");
		} catch (Exception e) {
			e.printStackTrace();
		}
				
		try {
			String la = intent.getStringExtra("la");
			String lo = intent.getStringExtra("lo");
			
			if(la != null && lo != null) {
				// The latitude and longitude strings are scaled to microdegrees, e.g. "31.5" gives
				// 31500000 before the correction factors, then truncated to int.
				double mLatitude = 1E6 * Double.parseDouble(la);
				double mLongitude = 1E6 * Double.parseDouble(lo);
				
				// 坐标偏移校正
				mLatitude *= 1.000201999323384;
				mLongitude *= 1.0000624121875177;
				
				targetPoint = new GeoPoint((int)mLatitude, (int)mLongitude);
			}
		} catch (Exception e) {
			// Unparsable coordinates fall back to centring on the first hotel.
			e.printStackTrace();
			targetPoint = null;
		}

		markerOverlay = new MarkerOverlay(markerDrawable);
		
		// focusListener is a field initialiser, so it already exists when this runs.
		markerOverlay.setOnFocusChangeListener(focusListener);
		markerOverlay.setTouchListener(new MapTouchHandler(this));
		
		showHotels();
	}
	
	/**
	 * 初始化地图
	 * */
    private void initMapView() {

    	// Repeats the map setup that onCreate performs inline, and needs bindViews to have set
    	// mapView and popupView first.
    	mapManager = ApplicationUtil.mapManager;
    	mapManager.start();
        super.initMapActivity(mapManager);

        mapView.setEnabled(true);
        mapView.setBuiltInZoomControls(true);
        mapView.setDrawOverlayWhenZooming(true);
    	mapController = mapView.getController();
    	
    	mapView.addView(popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0, -35, MapView.LayoutParams.BOTTOM_CENTER));
    	mapController.setZoom(14);
    }
    
    /**
     * 绑定控件
     * */
    private void bindViews() {
    	// 设置标题栏
    	TextView title = (TextView) findViewById(R.id.titleTV);
    	title.setText(ApplicationUtil.getAppContext().getString(R.string.hotel_map_title));
    	
    	// Repeats the view lookups that onCreate performs inline.
    	mapView = (MapView) findViewById(R.id.hotellist_map);
    	
    	popupView = View.inflate(this, R.layout.map_pop_item, null);
    	
    	popupView.setVisibility(View.GONE);
    			
    	markerDrawable = getResources().getDrawable(R.drawable.labs);
    	
    }
    
    /**
  	* 监听图标焦点改变时的事件
  	* */
	private final ItemizedOverlay.OnFocusChangeListener focusListener = new MapFocusChangeListener(this);
	
	/**
	 * 显示所有查询出的酒店
	 * */
	final void showHotels() {
				
		// A null or empty hotel list leaves the map untouched.
		if(hotels == null) {
			return;		
		}
		if(hotels.size()<=0)
		{
			return;
		}
		int length = hotels.size();
		// Markers are rebuilt from scratch, each HotelMarker tagged 0.
		markerOverlay.clearItems();
   	
        for (int i = 0; i < length; i++) {
        	HotelMarker overlayItem = new HotelMarker(hotels.get(i), 0);
        	markerOverlay.addItem(overlayItem);
        }
        // Without a target point the map centres on the first hotel's marker.
        if(targetPoint == null) {
    		mapController.animateTo(((HotelMarker)markerOverlay.getItem(0)).getPoint());
    	} else {
    		mapController.animateTo(targetPoint);
    	}
		
		List<Overlay> overlays = mapView.getOverlays();
		// Clearing every overlay also drops myLocationOverlay and any other layer, leaving only
		// the marker overlay.
		overlays.clear();
		
		overlays.add(markerOverlay);
		mapView.invalidate();	
				
	}

	/**
	 * 各个按钮的点击事件监听
	 * 
	 * @param view
	 *           	控件对象
	 */
	public void onBtnClick(View view) {
		switch (view.getId()) {
		
		
		case R.id.hotel_map_tohotellist:
			/**
			 * 返回酒店列表
			 * */
			this.finish();
			// The return uses scale animations instead of the default transition.
			this.overridePendingTransition(R.anim.front_scale,R.anim.back_scale);
			break;
			
		case R.id.hotel_map_target:
			// When location is on, the target button runs a reverse geocode of focusPoint once a
			// hotel is chosen; before the first location fix focusPoint is null and nothing is done.
			if(myLocationOverlay.isMyLocationEnabled()) {
				if(centerPoint != null) {
					if(focusPoint != null) {
						mkSearch.reverseGeocode(focusPoint);
					}
				} else {
					Toast.makeText(Map_View.this, ApplicationUtil.getAppContext().getString(R.string.hotel_map_choosefocus), Toast.LENGTH_SHORT).show();
				}				
			} else {
				if(centerPoint != null) {
					mapController.animateTo(centerPoint);
				}
			}
			break;
			//--------------------------定位----------------
		case R.id.hotel_map_localtion:
			// The location overlay is removed before being added again at the end, so it appears
			// once in the overlay list.
			mapView.getOverlays().remove(myLocationOverlay);
			
			/**
			 * 尚未取得定位信息时重新注册定位监听
			 * 否则移动到当前位置
			 * */
			if (locationPending) {
			    //1、 Add location change observer
	    		mapManager.getLocationManager().removeUpdates(
	    				locationListener);
	    		// Removing before requesting keeps locationListener registered only once.
	    		mapManager.getLocationManager().requestLocationUpdates(
	    				locationListener);
	    		//开启定位	
	    		ApplicationUtil.mapManager.getLocationManager().enableProvider(
	    				0);		
	    		
	    		mapManager.start();
			} else {
				// With a stored fix the map moves there at once; without one, the flag makes the
				// next tap re-register for updates.
				Location loc = mapManager.getLocationManager().getLocationInfo();		
				if(loc != null ) {
		    		GeoPoint p = new GeoPoint((int)(loc.getLatitude() * 1e6), (int)(loc.getLongitude() * 1e6));
		        	mapController.animateTo(p);
		        	
				} else {
					locationPending = true;
	    		}
			}
			myLocationOverlay.enableMyLocation();
			mapView.getOverlays().add(myLocationOverlay);
			
			break;
			
			
			//--------------------------标题导航---------------------------
			
		 case R.id.titleBtnMain:
			 
			 /**
			  * 返回到主窗体
			  * */
			 CommonUtils.closeActivityZoom(Map_View.this);
			 break;		 
		 case R.id.titleBtnMenu:
			 
			 /**
			  * 菜单按钮
			  * */
			 CommonUtils.showMenuPopup(view,
						Map_View.this,"OtherActivity");
			 break;	
		 case R.id.titleBtnCall:
			 
			 /**
			  * 拨打号码
			  * */
			 CommonUtils.callPhone(Map_View.this);
			 break;	
			 
		}
	}
	
	/**
	 * 点击箭头图片
	 * 接详细酒店信息
	 * */
	public void onImageBtnclick(View view) {
		
		// Needs selectedHotel and hotelSearch to be set; the waiting dialog is shown before the
		// service starts.
		WaitingDialog.show(this);
		intent = new Intent(this, DownloadService.class);
    	intent.putExtra("flag", "GetHotelDetail");    	
    	intent.putExtra("hotelId", selectedHotel.getHotelId());
    	
    	// Both dates get the same current time in GMT+8, appended as the key from toTimeKey.
    	TimeZone timeZone =  TimeZone.getTimeZone("GMT+8"); 
        Calendar calendar = Calendar.getInstance(timeZone);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        String mytime = CommonUtils.toTimeKey(hour, minute, second);
        
    	intent.putExtra("checkInTime", hotelSearch.getCheckInDate()+mytime);
    	intent.putExtra("checkOutTime",hotelSearch.getCheckOutDate()+mytime);
    	this.startService(intent);
	}
	
	/**
	 * 定位到当前位置
	 * */
	private void startLocation() {
		// Follows the same steps as the locate-button branch in onBtnClick.
		mapView.getOverlays().remove(myLocationOverlay);
		
		if (locationPending) {
    		mapManager.getLocationManager().removeUpdates(
    				locationListener);
    		mapManager.getLocationManager().requestLocationUpdates(
    				locationListener);
    		ApplicationUtil.mapManager.getLocationManager().enableProvider(
    				0);		
    		
    		mapManager.start();
		} else {
			Location loc = mapManager.getLocationManager().getLocationInfo();		
			if(loc != null ) {
	    		GeoPoint p = new GeoPoint((int)(loc.getLatitude() * 1e6), (int)(loc.getLongitude() * 1e6));
	        	mapController.animateTo(p);
	        	
			} else {
				locationPending = true;
    		}
		}
		myLocationOverlay.enableMyLocation();
		mapView.getOverlays().add(myLocationOverlay);
	}
	
	/**
	 * 停止定位
	 * */
	private void stopLocation() {
		// Undoes the location and search setup, then stops the shared map manager.
		mapManager.getLocationManager().removeUpdates(
				locationListener);
		
		myLocationOverlay.disableMyLocation();
		
		mkSearch = null;
		
		mapManager.stop();
	}
	
	/**
	 * 初始化地图搜索
	 * */
	private void initSearch() {
		// The same search setup that onResume performs inline.
		mkSearch = new MKSearch();
		mkSearch.init(mapManager, new MapSearchListener(this));
	}
	
	@Override
	protected boolean isRouteDisplayed() {
		
		// No route is reported to the map framework.
		return false;
	}

	
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		
		 //1、 Add location change observer
		mapManager.getLocationManager().requestLocationUpdates(
				locationListener);
		//开启定位	
		ApplicationUtil.mapManager.getLocationManager().enableProvider(
				0);		
		
		mapManager.start();
		
		//2、Add query callback observer
		queryReceiver = new MapReceiver(
				this);
		IntentFilter filter = new IntentFilter("com.rensavel.query");
		this.registerReceiver(queryReceiver, filter);
		
		// mkSearch is recreated here because onPause sets it to null.
		mkSearch = new MKSearch();
		mkSearch.init(mapManager, new MapSearchListener(this));
		super.onResume();
	}

	
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		//1、 Remove add query callback observer
		this.unregisterReceiver(queryReceiver);
		
		//2、 Remove location change observer
		mapManager.getLocationManager().removeUpdates(
				locationListener);
		
		myLocationOverlay.disableMyLocation();
		
		mkSearch = null;
		
		mapManager.stop();
		
		// Both city fields are reset so the next resume starts with no city known.
		focusCity = null;
		centerCity = null;
		
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mapController = null;
		locationListener = null;

		
		ApplicationUtil.finishActivityByName(getLocalClassName());	
		
		super.onDestroy();
	}
	
	/**
	 * 显示菜单弹窗
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// A fresh title layout is inflated only to get a menu button to anchor the popup;
		// returning false keeps the system options menu from showing.
		LayoutInflater li1=this.getLayoutInflater();
		View v1=li1.inflate(R.layout.title, null);
		ImageButton titleBtnMenu = (ImageButton) v1.findViewById(R.id.titleBtnMenu);
		
		CommonUtils.showMenuPopup(titleBtnMenu, Map_View.this,"BaseActivity");
		
		return false;
	}
	
	
}
