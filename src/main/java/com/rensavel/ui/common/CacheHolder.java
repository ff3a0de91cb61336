/*
 * Holds two caches shared by the whole process, each created on first request and then returned to
 * every caller. One is an object map sorted by key; the other is a bitmap map whose values are
 * soft references the VM may clear when memory runs low.
 */
package com.rensavel.ui.common;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 存放缓存类
 * 该类的缓存在应用程序生命周期内仅会存在一份，所有的界面共享该资源
 */
public final class CacheHolder {

	/** 静态缓存，应用程序生命周期内有效 */
	private static TreeMap<String, Object> objectCache = null;

	/**
	 * 静态缓存，应用程序生命周期内有效
	 * 这里使用软引用HashMap来做一级内存缓存
	 */
	private static Map<String, SoftReference<Bitmap>> bitmapCache = null;
	
	public static synchronized TreeMap<String, Object> getObjectCache() {    
		if (objectCache == null){    
			objectCache = new TreeMap<String,Object>();    
		} 
		return objectCache;    
 	}    

	
	public static synchronized Map<String, SoftReference<Bitmap>> getBitmapCache() {    
		if (bitmapCache == null){    
			// The bitmap map is wrapped by Collections.synchronizedMap, so each single operation
			// on it is locked. A cleared SoftReference gives null from get().
			bitmapCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());
		} 
		return bitmapCache;    
 	}  	
}
