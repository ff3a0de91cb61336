/*
 * Keeps one lazily created instance holding app-wide assets: the cache directory path, a city
 * list, the loading animation, placeholder bitmaps and map-marker drawables, all loaded from
 * resources in the constructor. The number of files in the app cache directory is bounded by
 * trimCache. A CacheCleanerThread, started by startCleaning, calls trimCache on a timer while the
 * static cleaning flag is true. clearCache stops that thread, drops the placeholder bitmaps and
 * deletes the cached files.
 */
package com.rensavel.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.constants.DimenSizes;
import com.rensavel.entity.City;

import java.io.File;
import java.util.ArrayList;

/**
 * 完美缓存类
 *
 */
@SuppressWarnings("unchecked")
public final class ImageCache {

	/** 单例 */
	private static ImageCache instance = null;

	/**
	 * 标识清理进程，如为true则清理进程循环运行，
	 * false时将中止清理进程。
	 */
	static boolean cleaning=false;

	public Object tag = null; 

	public int index = 0;

	private Context context = null;
	
	/**
	 * trimCache acts only once the directory holds more files than this.
	 */
	public int maxFileCount = 100;
	
	/** 缓存目录 */
	private File cacheDir = null;
	/** 缓存路径 */
	public String cachePath = null;
	/** 城市列表 */
	public ArrayList<City> cities = null;
	public Animation loadingAnimation = null;
	public Bitmap notFoundBitmap = null;
	public Bitmap waitingBitmap = null;
	public Bitmap labsBitmap = null;
	//地图图标
	public Drawable locationDrawable = null;
	public Drawable foodDrawable=null;
	public Drawable entertainmentDrawable=null;
	public Drawable viewpointDrawable=null;
	public Drawable trainDrawable=null;
	public Drawable airportDrawable=null;

	/** 定义单例 */
	private ImageCache() {
		if (context == null) {
			context = ApplicationUtil.getAppContext();
		}
		if (cacheDir == null) {
			cacheDir = context.getCacheDir();
		}
		if (cachePath == null) {
			// The trailing separator lets callers append a file name directly, as in cachePath +
			// name.
			cachePath = new StringBuilder(String.valueOf(cacheDir.getAbsolutePath())).append(File.separator).toString();
		}

		if (cities == null) {
			cities = new ArrayList<City>();
		}
		if (loadingAnimation == null) {
			loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.animation);
		}
		
		if (notFoundBitmap == null) {
			notFoundBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.picnotfound_img);
		}
		
		if (waitingBitmap == null) {
			waitingBitmap=BitmapFactory.decodeResource(context.getResources(),R.drawable.waiting_up);
			// The waiting placeholder is rescaled to DimenSizes.picWidth by picHeight, and the
			// scaled copy replaces the decoded bitmap.
			waitingBitmap = Bitmap.createScaledBitmap(waitingBitmap, DimenSizes.picWidth, DimenSizes.picHeight,true);
		}
		
		if (labsBitmap == null) {
			labsBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.labs);
		}
		if(locationDrawable==null){
			locationDrawable = context.getResources().getDrawable(R.drawable.mylocation);
			locationDrawable.setBounds(0,0,locationDrawable.getIntrinsicWidth(),locationDrawable.getIntrinsicHeight());
		}
		
		if(airportDrawable==null){
			airportDrawable= context.getResources().getDrawable(R.drawable.ico_map_airport);
			// Every map icon is bounded by the location icon's intrinsic size, so locationDrawable
			// must be loaded first; all markers then draw at the same size.
			airportDrawable.setBounds(0, 0, locationDrawable.getIntrinsicWidth(), locationDrawable.getIntrinsicHeight());
		}
		if(foodDrawable==null){
			foodDrawable = context.getResources().getDrawable(R.drawable.ico_map_food);
			foodDrawable.setBounds(0,0,locationDrawable.getIntrinsicWidth(),locationDrawable.getIntrinsicHeight());
		}
		if(entertainmentDrawable==null){
			entertainmentDrawable = context.getResources().getDrawable(R.drawable.ico_map_entertainment);
			entertainmentDrawable.setBounds(0,0,locationDrawable.getIntrinsicWidth(),locationDrawable.getIntrinsicHeight());
		}
		if(viewpointDrawable==null){
			viewpointDrawable = context.getResources().getDrawable(R.drawable.ico_map_viewpoint);
			viewpointDrawable.setBounds(0,0,locationDrawable.getIntrinsicWidth(),locationDrawable.getIntrinsicHeight());
		}
		if(trainDrawable==null){
			trainDrawable = context.getResources().getDrawable(R.drawable.ico_map_train);
			trainDrawable.setBounds(0,0,locationDrawable.getIntrinsicWidth(),locationDrawable.getIntrinsicHeight());
		}
	}
	/** 初始化实例 */
	public final static ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}

	/** 获取缓存目录下的文件 */
	public final File getCacheFile(String ptName){
		// The name is trimmed of surrounding whitespace. Only a path is built, so the file need
		// not exist.
		return new File(cachePath, ptName.trim());
	}

	/** 告诉线程是否还继续运行 */
	private static  boolean isCleaning() {
		return cleaning;
	}

	/** 该方法设定最大缓存数 */
	private void setMaxFileCount(int maxFileCount) {
		this.maxFileCount = maxFileCount;
	}

	/** 缓存文件数超过上限时删除前40个文件 */
	public final void trimCache(){
		File[] files = cacheDir.listFiles();
		int size = files.length;
		// With the default limit of 100, a directory of 130 files loses the first 40 entries from
		// listFiles, leaving 90. File.listFiles gives no guaranteed order, so the files removed
		// are not chosen by age.
		if(size>this.maxFileCount){
			for(int i = 0;i<40;i++){
				File f = files[i];
				if(f.exists()){
					f.delete();
				}
			}
		}	
	}

	/** 删除所有的文件 */
	private boolean deleteAllFiles(){
		File[] files = cacheDir.listFiles();
		if(files.length>0){
			for(File f : files){
				if(!f.delete()){
					return false;
				}
			}
			return true;
		} else 
			return true;
	}

	public final void clearCache() {
		// Clearing the flag lets the cleaner thread leave its loop after its current sleep.
		cleaning = false;
		loadingAnimation = null;
		notFoundBitmap = null;
		waitingBitmap = null;
		labsBitmap = null;	
		//开始清理
		File[] files = cacheDir.listFiles();
		if(files.length>0){
			for(File f : files){
				// Deletion stops at the first file that cannot be removed, and the files after it
				// are left in place.
				if(!f.delete()){
					return;
				}
			}
			return;
		} else 
			return;
	}

	/**
	 * Each call starts another cleaner thread, and all of them share the one static flag.
	 */
	public final void startCleaning(){
		ImageCache.cleaning=true;
		CacheCleanerThread cacheCleaner = new CacheCleanerThread(this);
		cacheCleaner.start();
	}
}
