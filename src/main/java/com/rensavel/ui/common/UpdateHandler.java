/*
 * Handler bound to an AppUpdater that applies download messages on its looper. A progress message
 * copies updater.progress into the progress bar. The install message closes the dialog, finishes
 * the activity and opens the downloaded APK in the package installer. Other codes are ignored.
 */
package com.rensavel.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class UpdateHandler extends Handler {
	final AppUpdater updater;
	UpdateHandler(AppUpdater u){
		this.updater = u;
	}

	@Override  
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		case AppUpdater.MSG_PROGRESS: // progress update
			updater.progressBar.setProgress(updater.progress);
			break;
		case AppUpdater.MSG_INSTALL_APK: // download finished, install the apk
			updater.progressDialog.dismiss();
			updater.activity.finish();
			File apkfile = new File(AppUpdater.apkFilePath);
			// If the file is missing, the activity has still been finished and nothing is
			// installed.
			if(apkfile.exists()){
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
				updater.activity.startActivity(i);
			}
			break; 
		default:
			break;
		}
	}
}
