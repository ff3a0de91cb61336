package com.rensavel.ui.hotelreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.ui.dialog.WaitingDialog;

import java.util.ArrayList;

final class CommentReceiver extends BroadcastReceiver {
	final Hotel_detail detail;
	CommentReceiver(Hotel_detail detail) {
		super();
		this.detail = detail;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		int responseCode = intent.getIntExtra("responseCode", 0);
		// The dialog is dismissed only when comments are being refreshed, because only then is one
		// shown.
		if(detail.refreshComments){
			WaitingDialog.dismiss();
		}
		switch (responseCode) {
		case 1000:
			// totalCount is stored in commentTotal and also sets the load-more total; 0 means there
			// are no comments and a notice is shown.
			detail.commentTotal = intent.getIntExtra("totalCount", 0);
			if(detail.commentTotal>0){
				ArrayList comments = (ArrayList) intent.getSerializableExtra("commenList");
				detail.commentAdapter.addComments(comments);
			}
			else{
				Toast.makeText(detail, ApplicationUtil.getAppContext().getString(R.string.hoteldetail_comment_nocomment), Toast.LENGTH_SHORT).show();
			}
			detail.refreshComments = false;
			break;
		default:
			Toast.makeText(detail, intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
		}
		// The load-more total is updated even on failure, using whatever commentTotal already
		// holds.
		detail.loadMoreHelper.resetWithTotal(detail.commentTotal);
	}
}
