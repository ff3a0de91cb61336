/*
 * Runs a loop on its own thread that calls ImageCache.trimCache about once a minute, for as long
 * as the static ImageCache.cleaning flag stays true.
 */
package com.rensavel.ui.common;

/**
 * 后台缓存清理线程
 */
final class CacheCleanerThread extends Thread {

	/** 上一次清理时间 */
	long lastCleanTime = System.currentTimeMillis();
	
	final ImageCache imageCache;

	CacheCleanerThread(ImageCache imageCache){
		this.imageCache = imageCache;
	}
	
	@Override
	public final void run(){
		// The flag is checked only at the top of each pass, so a cleared flag ends the thread
		// after its current sleep.
		while(ImageCache.cleaning){
			try{
				long now = System.currentTimeMillis();
				if((now-lastCleanTime)>(1*60*1000)){
					//清理缓存
					imageCache.trimCache();
				}
				lastCleanTime = now;
				Thread.sleep(1*60*1000);
			}catch(InterruptedException ie){
				ie.printStackTrace();
			}
		}
	}

}
