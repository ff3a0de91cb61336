/*
 * Handles map search callbacks for a Hotel_detail_ViewMap. POI results become HotelMarker items
 * sorted into per-category lists and are then shown. Reverse-geocode results are paired to decide
 * whether a driving route can be requested, and a driving result replaces any route overlay on the
 * map. Walking, transit and bus callbacks do nothing. The listener changes fields of the map
 * activity directly, so the two reverse-geocode results it pairs must arrive in order.
 */
package com.rensavel.ui.hotelreserve;

import android.widget.Toast;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPlanNode;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;
import com.baidu.mapapi.Overlay;
import com.baidu.mapapi.RouteOverlay;
import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图搜索监听器
 * */
final class HotelDetailSearchListener implements MKSearchListener {
	
	final Hotel_detail_ViewMap mapView;
	
	HotelDetailSearchListener(Hotel_detail_ViewMap mapView) {
		this.mapView = mapView;
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError) {

	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult result, int iError) {

	}

	@Override
	public void onGetPoiResult(MKPoiResult result, int type, int error) {

		// Any nonzero error code is shown raw in a toast and nothing is added.
		if (error != 0) {
			Toast.makeText(mapView, "错误:" + error,
					Toast.LENGTH_SHORT).show();
			return;
		}

		ArrayList<MKPoiInfo> pois;
		int length;

		switch (type) {
		// For result type 21, every POI goes into the list for the currently selected category 0,
		// 1 or 2. The marker tag is the category plus one, so category 1 tags its markers 2. Any
		// other category adds nothing but still triggers the redraw.
		case 21:
			pois = result.getAllPoi();

			length = pois.size();

			for (int i = 0; i < length; i++) {
				HotelMarker item = new HotelMarker(pois.get(i),
						mapView.selectedCategory + 1);
				
				switch (mapView.selectedCategory) {
				case 0:
					mapView.foodItems.add(item);
					break;

				case 1:
					mapView.entertainmentItems.add(item);
					break;

				case 2:
					mapView.sightItems.add(item);
					break;
				}

			}
			mapView.showPoiCategory(mapView.selectedCategory);

			break;

		case 45:
			// This assumes the multi-result holds airports at index 0 and train stations at index
			// 1, tagged 4 and 5; fewer than two results throws.
			ArrayList<MKPoiResult> multiPois = result.getMultiPoiResult();
			ArrayList<MKPoiInfo> airportPois = multiPois.get(0).getAllPoi();
			ArrayList<MKPoiInfo> stationPois = multiPois.get(1).getAllPoi();

			length = airportPois.size();
			int stationCount = stationPois.size();
			for (int i = 0; i < length; i++) {
				HotelMarker item = new HotelMarker(airportPois.get(i),
						4);
				mapView.transportItems.add(item);
			}

			for (int i = 0; i < stationCount; i++) {
				HotelMarker item = new HotelMarker(stationPois.get(i),
						5);
				mapView.transportItems.add(item);
			}
			mapView.showPoiCategory(mapView.selectedCategory);
			break;
		default:
			break;
		}


	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult result,
			int iError) {


		// A null result or a nonzero error only shows the no-route toast.
		if (result == null || iError != 0) {
			Toast.makeText(mapView, ApplicationUtil.getAppContext().getString(R.string.hotel_map_noroute), Toast.LENGTH_SHORT).show();
			return;
		}

		// Nothing is drawn when the map view is absent.
		if(mapView.mapView != null) {
			List<Overlay> overlays = mapView.mapView.getOverlays();
			
			// Earlier RouteOverlay layers are removed so only the newest route is drawn.
			for(int i = 0; i < overlays.size(); i++) {
				Overlay route = overlays.get(i);
				
				if(route instanceof RouteOverlay) {
					mapView.mapView.getOverlays().remove(route);
				}
			}

			RouteOverlay routeOverlay = new RouteOverlay(mapView, mapView.mapView);
			// 此处仅展示一个方案作为示例
			routeOverlay.setData(result.getPlan(0).getRoute(0));
			// 添加路线图层
			mapView.mapView.getOverlays().add(routeOverlay);
			// 刷新地图
			mapView.mapView.invalidate();
		}
		
	}

	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int iError) {

	}

	@Override
	public void onGetAddrResult(MKAddrInfo response, int error) {
		if (error != 0) {
			Toast.makeText(mapView, "错误:" + error,
					Toast.LENGTH_SHORT).show();
			return;
		}

		// Two geocodes form a pair: the first result fills locationCity and starts a second
		// lookup at the hotel point, and the next result fills hotelCity.
		if (mapView.locationCity == null) {
			mapView.locationCity = response.addressComponents.city;
			// When poiSearch is null the second lookup is never started, so hotelCity stays null
			// until a later result fills it.
			if (mapView.hotelCity == null && mapView.poiSearch != null) {
				mapView.poiSearch.reverseGeocode(mapView.hotelPoint);
			}
		} else {
			mapView.hotelCity = response.addressComponents.city;
		}

		// Once both cities are known, a driving search from routePoint to hotelPoint runs only
		// when they are equal; different cities give a toast instead.
		if (mapView.locationCity != null && mapView.hotelCity != null) {
			if (mapView.locationCity.equals(mapView.hotelCity)
					&& mapView.poiSearch != null) {
				MKPlanNode start = new MKPlanNode();
				start.pt = mapView.routePoint;
				MKPlanNode end = new MKPlanNode();
				end.pt = mapView.hotelPoint;
				mapView.poiSearch.drivingSearch(null, start, null, end);
			} else {
				Toast.makeText(mapView, ApplicationUtil.getAppContext().getString(R.string.hotel_map_diffrentcity), Toast.LENGTH_SHORT).show();
			}
			// Both cities are cleared afterwards so the next pair of geocodes starts over at
			// locationCity.
			mapView.locationCity = null;
			mapView.hotelCity = null;
		}
	}
}
