/*
 * Builds map markers for Baidu map overlays, either from a searched point of interest or from a
 * hotel record. The constructor's type argument picks the marker image: types 1 to 5 use shared
 * drawables from ApplicationUtil.uiHelper, type 0 draws the hotel price onto a label bitmap, and
 * type 99 uses the location drawable. Hotel coordinates arrive as GCJ-02 degree strings and are
 * converted to Baidu microdegree points before the item is created. Any other type leaves the
 * marker that OverlayItem gives by default.
 */
package com.rensavel.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.baidu.mapapi.CoordinateConvert;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKPoiInfo;
import com.baidu.mapapi.OverlayItem;
import com.rensavel.ApplicationUtil;
import com.rensavel.constants.DimenSizes;

/**
 * 地图 POI 搜索和定位类POI图层
 *
 */
public final class HotelMarker extends OverlayItem{
	/**
	 * Set only by the hotel constructor, so it stays null for markers built from a point of
	 * interest.
	 */
	private TXHHotelInfo hotel;
	/**
	 * Marker kind chosen by the constructor: 1 to 5 for point-of-interest markers, 0 and 99 for
	 * hotel markers.
	 */
	private int type;
	/**
	 * Set only by the point-of-interest constructor, so it stays null for hotel markers.
	 */
	private MKPoiInfo poiInfo;
	
	public final GeoPoint getPoint(){	
		return super.getPoint();
	}
	
	public final String getSnippet(){
		return super.getSnippet();
	}
	
	public final String getTitle(){
		return super.getTitle();
	}
	
	/**
	 * Needs a marker built from a hotel, because it reads the hotel's total score.
	 */
	private String getHotelTag(){
		return hotel.getTotalScore();
	}
	
	/**
	 * 
	 * @param poiInfo
	 * @param type 1 美食，2 娱乐，3 景点，4 飞机场，5 火车站
	 */
	public HotelMarker(MKPoiInfo poiInfo,int type){
		// Position, title and snippet come straight from the search result; no coordinate
		// conversion is done on this path.
		super(poiInfo.pt, poiInfo.name, poiInfo.address);
		this.poiInfo=poiInfo;
		this.type=type;
		switch(type){
		case 1:{
			this.setMarker(ApplicationUtil.uiHelper.foodDrawable);
			break;
		}case 2:{
			this.setMarker(ApplicationUtil.uiHelper.entertainmentDrawable);
			break;
		}case 3:{
			this.setMarker(ApplicationUtil.uiHelper.viewpointDrawable);
			break;
		}case 4:{
			this.setMarker(ApplicationUtil.uiHelper.airportDrawable);
			break;
		}case 5:{
			this.setMarker(ApplicationUtil.uiHelper.trainDrawable);
			break;
		}
		}
	}
    
    public HotelMarker(TXHHotelInfo hotel, int type) {
    	// The conversion must happen inside the super call, so it is a static helper that uses no
    	// instance state.
    	super(toBaiduPoint(hotel.getLatitude(), hotel.getLongitude()), hotel.getHotelName(), hotel.getAddress());
        this.hotel = hotel;
        this.type=type;
        switch(type){
        case 0:{
        	Drawable marker=createPriceMarker(hotel.getPrice());
        	this.setMarker(marker);
        	break;
        }case 99:{
        	this.setMarker(ApplicationUtil.uiHelper.locationDrawable);
        	break;
        }
        }
	}
    
    /**
     * Scales degrees to the integer microdegrees that GeoPoint takes and truncates them, for
     * example "39.9" gives 39900000, then converts GCJ-02 to Baidu coordinates through a Bundle. A
     * string that is not a number throws NumberFormatException.
     */
    private static GeoPoint toBaiduPoint(String gdLatitude, String gdLongitude) {
        double latitude = Double.parseDouble(gdLatitude) * 1E6;
        double longitude = Double.parseDouble(gdLongitude) * 1E6;
        GeoPoint gcjPoint = new GeoPoint((int) latitude, (int) longitude);
        Bundle baiduBundle = CoordinateConvert.fromGcjToBaidu(gcjPoint);
        GeoPoint baiduPoint = CoordinateConvert.bundleDecode(baiduBundle);
        return baiduPoint;
    }

    /**
     * 是否是定位图层
     */
	private boolean isLocationMarker() {
		return 99==type;
	}
	
	public final String routableAddress(){
		return super.routableAddress();
	}
	
	/**
	 * Returns null for markers built from a point of interest.
	 */
	public final TXHHotelInfo getHotel() {
        return hotel;
    }

    /**
     * Copies the shared label bitmap as a mutable ARGB_4444 bitmap, so each price gets its own
     * image and the shared one is not drawn on. The bounds are set to the bitmap's intrinsic size
     * so the overlay can place the marker.
     */
    private static Drawable createPriceMarker(String label) {
		String text=" ￥"+label+" ";
			Paint p = new Paint();
			p.setAntiAlias(true);
			p.setColor(0xFFFFFFFF);
			p.setTextSize(DimenSizes.mapLabTextSize);//设置字体大小 
			p.setTextAlign(Align.CENTER);
			Bitmap bMap;
			bMap = ApplicationUtil.uiHelper.labsBitmap.copy(Bitmap.Config.ARGB_4444, true); 
			Canvas canvasTemp = new Canvas(bMap);
			FontMetrics fm = p.getFontMetrics();
			float textHeight = fm.bottom - fm.top;
			// Centres the text box vertically, then moves from its bottom up to the baseline and
			// raises it by labFix. For example, a height of 60, a text height of 20, fm.bottom 4
			// and labFix 2 give 60 - 20 - 4 - 2 = 34.
			float y = (bMap.getHeight() - (bMap.getHeight() - textHeight) / 2.0F) - fm.bottom - DimenSizes.labFix;
			canvasTemp.drawText(text,bMap.getWidth() / 2, y, p);
			Drawable drawable = new BitmapDrawable(bMap);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
	    	return drawable;
	}
}
