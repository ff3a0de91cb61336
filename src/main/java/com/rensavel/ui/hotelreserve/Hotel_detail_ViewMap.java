/*
 * Shows the hotel from the launch intent as a focused marker on a Baidu map and searches for
 * nearby points of interest by category. onCreate starts the shared BMapManager, builds the map
 * controls, the overlays and the search object, centres on the hotel, and runs a nearby search
 * with radius 2500 for the first category; results go to HotelDetailSearchListener. onResume and
 * onPause start and stop the manager, the location updates and the overlays in pairs. The locate
 * button either jumps to the last known fix or restarts the updates. The four marker lists follow
 * the order of poiCategories, and showPoiCategory uses that order to swap the overlay's items.
 */
package com.rensavel.ui.hotelreserve;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.LocationListener;
import com.baidu.mapapi.MKSearch;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.MyLocationOverlay;
import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelMarker;
import com.rensavel.entity.MarkerOverlay;
import com.rensavel.entity.TXHHotelInfo;
import com.rensavel.ui.common.CommonUtils;

import java.util.ArrayList;

/**
 * HotelMap Activities.
 */
public class Hotel_detail_ViewMap extends MapActivity {
    private TXHHotelInfo hotel;
    /**
     * Taken from ApplicationUtil.mapManager, so it is the app's shared instance; it is started in
     * initMap and onResume and stopped in onPause.
     */
    private BMapManager mapManager = null;
    MapView mapView;
    MKSearch poiSearch;
    MapController mapController;
    MyLocationOverlay locationOverlay;
    MarkerOverlay poiOverlay;
    View popupView;
    /**
     * hotelPoint and centerPoint are both set from the hotel marker; the route button does nothing
     * until routePoint is set.
     */
    GeoPoint hotelPoint = null;
    GeoPoint routePoint = null;
    GeoPoint centerPoint = null;
    /**
     * True after a locate tap found no last known location, so the next locate tap restarts
     * updates; onPause resets it.
     */
    boolean locating = false;
    String locationCity = null;
    String hotelCity = null;
    Dialog surroundDialog;
    /**
     * One list per entry of poiCategories, in the same order; showPoiCategory depends on that
     * matching.
     */
    ArrayList<HotelMarker> foodItems = new ArrayList<HotelMarker>();
    ArrayList<HotelMarker> entertainmentItems = new ArrayList<HotelMarker>();
    ArrayList<HotelMarker> sightItems = new ArrayList<HotelMarker>();
    ArrayList<HotelMarker> transportItems = new ArrayList<HotelMarker>();
    String[] poiCategories = {"美食", "娱乐", "景点", "机场火车站",};
    /**
     * Index of the category that the category dialog shows as already chosen.
     */
    int selectedCategory = 0;
    /**
     * Screen creation callback.
     * 
     * @param savedInstanceState
     *            Instance state data.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationUtil.pushActivity(this);
        setContentView(R.layout.hotel_detail_viewmap);
        Intent intent = getIntent();
        hotel = (TXHHotelInfo) intent.getSerializableExtra("hotelInfo");

        
        // Order matters: initMap starts the manager and finds mapView, which initMapView uses, and
        // showHotelMarker sets centerPoint, which the nearby search needs.
        initMap();
        initMapView();
        
        showHotelMarker();
        
        poiSearch.poiSearchNearBy(poiCategories[0], centerPoint, 2500);
    }
    //界面初始化
    private void initMap(){
        ((TextView) findViewById(R.id.titleTV)).setText(ApplicationUtil.getAppContext().getString(R.string.hotel_viewmap_title));
        mapManager = ApplicationUtil.mapManager;
        mapManager.start();
        // The activity is bound to the manager only after it has been started, and before any use
        // of the map view.
        super.initMapActivity(mapManager);
        popupView = View.inflate(this, R.layout.map_po_item, null);
        mapView = (MapView) findViewById(R.id.hotel_detail_mapview);
    } 
  //地图初始化
    private void initMapView(){
         // 支持缩放
         mapView.setEnabled(true);
         mapView.setBuiltInZoomControls(true);
         
         // 地图级别
         mapController = mapView.getController();
         // Fixed starting zoom; the built-in zoom controls let the user change it.
         mapController.setZoom(16);
         
         // 弹出层放在最上方
         mapView.addView(popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT,
                 null, -6, -26, MapView.LayoutParams.BOTTOM_CENTER));
         // The compass is off. The location overlay is added to the map only by the locate button,
         // while onResume and onPause switch its tracking on and off.
         locationOverlay = new MyLocationOverlay(this, mapView);
         locationOverlay.disableCompass();
         
         poiSearch = new MKSearch();
         // Caps each page of results at 20; the results go to HotelDetailSearchListener.
         MKSearch.setPoiPageCapacity(20);
         poiSearch.init(mapManager, new HotelDetailSearchListener(Hotel_detail_ViewMap.this));
    }
    /**
     * The hotel marker starts as the overlay's only item and is given focus, so focusListener runs
     * for it, and the map then animates to its point.
     */
    private void showHotelMarker(){
        HotelMarker hotelItem = new HotelMarker(hotel, 99);
        hotelPoint = hotelItem.getPoint();
        poiOverlay = new MarkerOverlay(ApplicationUtil.uiHelper.locationDrawable);
        poiOverlay.addItem(hotelItem);
        poiOverlay.setOnFocusChangeListener(focusListener);
        poiOverlay.setFocus(hotelItem);
        centerPoint = hotelItem.getPoint();
        mapController.animateTo(centerPoint);
        
    }
    /**
     * Screen destruction callback.
     */
    @Override
    protected void onDestroy() {
        ApplicationUtil.finishActivityByName(this.getLocalClassName());
        super.onDestroy();
    }

    /**
     * Screen resume callback.
     */
    @Override
    protected void onResume() {
        com.umeng.analytics.MobclickAgent.onResume(this);
        mapManager.getLocationManager().requestLocationUpdates(locationListener);
        ApplicationUtil.mapManager.getLocationManager().enableProvider(0);
        
        mapManager.start();
        // onPause clears every overlay, so the marker overlay is added back on each resume
        // whenever it holds items.
        if (poiOverlay.size() > 0) {
            mapView.getOverlays().add(poiOverlay);
        }
        
        locationOverlay.enableMyLocation();
        super.onResume();
    }

    /**
     * Screen pause callback.
     */
    @Override
    protected void onPause() {
        com.umeng.analytics.MobclickAgent.onPause(this);
        locating = false;
        // Removes every overlay; onResume adds poiOverlay back, and the location overlay returns
        // only through the locate button.
        mapView.getOverlays().clear();
        
        mapManager.getLocationManager().removeUpdates(locationListener);
        locationOverlay.disableMyLocation();
        
        mapManager.stop();
        locationCity = null;
        hotelCity = null;
        super.onPause();
    }

    /**
     * Button click callback.
     * 
     * @param view
     *            Source view.
     */
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.hotel_detail_viewmap_btn_surround:
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("");
                // The chosen index goes to PoiCategoryListener; selectedCategory only decides
                // which item is shown as chosen.
                builder.setSingleChoiceItems(poiCategories, selectedCategory, new PoiCategoryListener(this));
                surroundDialog = builder.create();
                surroundDialog.show();
                break;
            }
            case R.id.hotel_detail_viewmap_btn_getroute: {
                // Does nothing until routePoint has been set.
                if (routePoint != null) {
                    poiSearch.reverseGeocode(routePoint);
                }
                break;
            }
            case R.id.hotel_detail_viewmap_btn_getloc:{
                // Removed first and added again at the end, so the overlay list never holds it
                // twice.
                mapView.getOverlays().remove(locationOverlay);
                if (locating) {
                    mapManager.getLocationManager().removeUpdates(locationListener);
                    
                    mapManager.getLocationManager().requestLocationUpdates(locationListener);
                    ApplicationUtil.mapManager.getLocationManager().enableProvider(0);
                    
                    mapManager.start();
                } else {
                    Location location = mapManager.getLocationManager().getLocationInfo();
                    if (location != null) {
                        // Degrees are scaled to whole microdegrees: 39.915 becomes 39915000, and
                        // the cast drops any remaining fraction.
                        GeoPoint locPoint = new GeoPoint((int) (location.getLatitude() * 1E6),
                                (int) (location.getLongitude() * 1E6));
                        mapController.animateTo(locPoint);
                    } else {
                        // No fix yet, so the flag is set and the next tap takes the branch that
                        // restarts updates.
                        locating = true;
                    }
                }
                locationOverlay.enableMyLocation();
                mapView.getOverlays().add(locationOverlay);
                break;
            }
            case R.id.titleBtnMain:
                CommonUtils.closeActivityZoom(this);
                
                break;
            case R.id.titleBtnMenu:
               CommonUtils.showMenuPopup(view, this,"OtherActivity");
               
                break;
            case R.id.titleBtnCall:
                CommonUtils.callPhone(this);
                break;
       
               
              
            default:
                break;
        }
    }

    @Override
    protected boolean isRouteDisplayed() {
        return false;
    }

    /**
     * Field initialisers run before onCreate, so these listeners exist by the time
     * requestLocationUpdates and setOnFocusChangeListener use them.
     */
    private LocationListener locationListener = new HotelDetailLocationListener(this);

    private final ItemizedOverlay.OnFocusChangeListener focusListener = new HotelDetailFocusListener(this);

    /**
     * Builds the same single-choice category dialog as the surround button does.
     */
    private void showCategoryDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setSingleChoiceItems(poiCategories, selectedCategory, new PoiCategoryListener(this));
        surroundDialog = builder.create();
        surroundDialog.show(); 
    }
    
    /**
     * Replaces the overlay's items with the list for the given index; an index outside 0 to 3
     * keeps the current items but still redraws the map.
     */
    void showPoiCategory(int category){
        // Show category POI's.
        switch (category) {
            case 0:
                poiOverlay.setItems(foodItems);
                break;
            case 1:
                poiOverlay.setItems(entertainmentItems);
                break;
            case 2:
                poiOverlay.setItems(sightItems);
                break;
            case 3:
                poiOverlay.setItems(transportItems);
                break;
            default:
                break;
        }
        mapView.invalidate();
    }
    
    /**
     * Runs the same steps as the locate button in onBtnClick: removes the overlay, then either
     * restarts updates or jumps to the last known fix, and adds the overlay back.
     */
    private void locateUser(){
        mapView.getOverlays().remove(locationOverlay);
        if (locating) {
            mapManager.getLocationManager().removeUpdates(locationListener);
            mapManager.getLocationManager().requestLocationUpdates(locationListener);
            
            ApplicationUtil.mapManager.getLocationManager().enableProvider(0);
            mapManager.start();
            
        } else {
            Location location = mapManager.getLocationManager().getLocationInfo();
            if (location != null) {
                GeoPoint locPoint = new GeoPoint((int) (location.getLatitude() * 1E6),
                        (int) (location.getLongitude() * 1E6));
                mapController.animateTo(locPoint);
            } else {
                locating = true;
            }
        }
        locationOverlay.enableMyLocation();
        mapView.getOverlays().add(locationOverlay);
    }
}
