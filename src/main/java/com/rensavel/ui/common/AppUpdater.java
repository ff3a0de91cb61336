/*
 * Drives an in-app APK update. showUpdateDialog offers the update, and showDownloadDialog shows a
 * progress bar and starts a background thread running downloadTask. UpdateHandler turns that
 * thread's messages into UI changes. The worker and the handler share the progress, progressBar,
 * progressDialog and activity fields through package access. The APK is always read from the fixed
 * apkFilePath on external storage. progressBar exists only after showDownloadDialog has inflated
 * the layout, so a progress message handled before that call finds it null.
 */
package com.rensavel.ui.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;

import java.io.File;

public final class AppUpdater {
	/**
	 * Message code handled by UpdateHandler: it copies progress into progressBar.
	 */
	static final int MSG_PROGRESS = 1;
	/**
	 * Message code handled by UpdateHandler: it dismisses the progress dialog, finishes the
	 * activity and launches the installer.
	 */
	static final int MSG_INSTALL_APK = 2;
	/**
	 * Resolved once, when the class is initialised, so ApplicationUtil's context must already be
	 * available at that point.
	 */
	static final String apkUrl = ApplicationUtil.getAppContext().getString(R.string.apk_url);
	final static String downloadDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "UpdateDemo" + File.separator;
	final static String apkFilePath = downloadDir + "sampleapp.apk";
	boolean cancelled = false;
	Thread downloadThread = null;
	Dialog updateDialog;
	Dialog progressDialog;
	ProgressBar progressBar;
	/**
	 * Written by the download side and read by UpdateHandler when it handles MSG_PROGRESS.
	 */
	int progress = 0;
	/**
	 * Handler's no-arg constructor binds to the looper of the thread that constructs AppUpdater,
	 * so that thread must have a looper.
	 */
	Handler updateHandler = new UpdateHandler(this);
	Runnable downloadTask = new ApkDownloadTask(this);
	Activity activity = null;

	public AppUpdater(Activity a){
		this.activity = a;
	}

	void showDownloadDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("软件更新,请耐心等待...");
		final LayoutInflater inflater = LayoutInflater.from(activity);
		View v = inflater.inflate(R.layout.progress, null);
		progressBar = (ProgressBar)v.findViewById(R.id.updateProgress);
		builder.setView(v);
		builder.setNegativeButton("取消", new ExitDialogListener(this));
		progressDialog = builder.create();
		progressDialog.show();
		// The dialog is shown before the thread starts, so progressBar is assigned before any
		// progress can be posted; each call starts a new thread on the same shared downloadTask.
		downloadThread = new Thread(downloadTask);
		downloadThread.start();
	}

	public final void showUpdateDialog(String title, String details){
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(details);
		builder.setPositiveButton("更新", new UpdateDismissListener(this));
		builder.setNegativeButton("以后再说", new UpdateExitListener(this));
		updateDialog = builder.create();
		updateDialog.show();
	}

	private void restartDownload(){
		downloadThread = new Thread(downloadTask);
		downloadThread.start();
	}

	private void installApk() {
		File apkfile = new File(apkFilePath);
		if (!apkfile.exists()) {
			return;
		}
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
		activity.startActivity(i);
	}
	
	
}
