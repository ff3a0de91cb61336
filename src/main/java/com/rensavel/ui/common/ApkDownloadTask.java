/*
 * Streams the update package from AppUpdater.apkUrl into AppUpdater.apkFilePath and reports
 * percent progress through the updater's progress field and handler. Each pass reads up to 1024
 * bytes, recomputes the percent and posts MSG_PROGRESS. At end of stream it posts MSG_INSTALL_APK.
 * Setting the updater's cancelled flag stops the loop after the current chunk is written.
 */
package com.rensavel.ui.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * APK文件下载任务
 */
final class ApkDownloadTask implements Runnable {

	final AppUpdater manager;

	ApkDownloadTask(AppUpdater appMgr) {
		manager = appMgr;
	}

	public final void run() {
		try {
			URL url = new URL(AppUpdater.apkUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.connect();
			int length = conn.getContentLength();
			InputStream is = conn.getInputStream();
			File file = new File(AppUpdater.downloadDir);
			// mkdir creates only the last path level, so the parent of downloadDir must already
			// exist.
			if (!file.exists()) {
				file.mkdir();
			}
			File apkFile = new File(AppUpdater.apkFilePath);
			FileOutputStream fos = new FileOutputStream(apkFile);
			byte buf[] = new byte[1024];
			int progress = 0;
			do {
				int numread = is.read(buf);
				progress += numread;
				// The percent is the bytes read so far over the declared length: 512 of 2048 bytes
				// gives 25.
				float temp = (float) progress / (float) length * 100;
				manager.progress = (int) temp;
				manager.updateHandler.sendEmptyMessage(AppUpdater.MSG_PROGRESS);
				if (numread <= 0) {
					manager.updateHandler.sendEmptyMessage(AppUpdater.MSG_INSTALL_APK);
					break;
				}
				fos.write(buf, 0, numread);
			} while (!manager.cancelled);
			is.close();
			fos.close();
		} catch (MalformedURLException e) {
			// Failures are only printed; no handler message is sent, so no install step follows.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
