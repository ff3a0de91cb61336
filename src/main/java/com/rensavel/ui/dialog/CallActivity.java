/*
 * Full-screen prompt whose text and confirm action depend on the "flag" extra: "networkSetup"
 * offers network settings and "callPhone" offers a support call. The confirm and cancel buttons
 * get listeners that read the flag and close the activity.
 */
package com.rensavel.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.rensavel.R;

/**
 * 调用程序自带手机，Activity，显示对话框
 */
public class CallActivity extends Activity {
	
	//用于识别调用该对话框的原因
	String flag;
	
	private Intent intent;
	
	//取消按钮
	private Button cancelButton;
	//确定按钮
	private Button okButton;
	
	private TextView messageText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.callview);
		
		okButton = (Button) findViewById(R.id.cancelview_ok);
		cancelButton = (Button) findViewById(R.id.cancelview_cancel);
		messageText = (TextView) findViewById(R.id.messageText);

		intent = getIntent();
		// The flag stays package-visible because the confirm listener reads it. A missing extra
		// gives null, which matches neither branch below and keeps the layout's own texts.
		flag = intent.getStringExtra("flag");
		
		// 根据flag的不同值，设定相应的消息以及按钮显示内容
		if ("networkSetup".equals(flag)) {
			messageText.setText("您的网络连接有问题，请设置网络。");
			okButton.setText("设置网络");
		} else if ("callPhone".equals(flag)) {
			messageText.setText("确定呼叫星辰旅行客服?");
			okButton.setText("呼叫客服");
		}

		// 确定按钮点击事件
		okButton.setOnClickListener(new CallDialogClickListener(this));
		
		// 取消按钮点击事件
		cancelButton.setOnClickListener(new CallDialogCancelListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Only the first back press is handled and auto-repeats are ignored; the exit uses the
    	// same animation pair as the cancel button. Other keys return false without reaching the
    	// default handling.
    	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
    		this.finish();
			this.overridePendingTransition(R.anim.scale_original, R.anim.down);
    		
    		return true;
    	}
    	
		return false;
	}
}
