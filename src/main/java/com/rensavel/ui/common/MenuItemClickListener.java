/*
 * Handles a tap in the popup built by CommonUtils.showMenuPopup: it dismisses the popup, reads the
 * tapped entry's label from the list the adapter shows, and acts on that label text. Feedback,
 * Help, Login and Logout open an activity with the slide-in transition, Exit closes the app
 * through ApplicationUtil, and Settings only shows a toast.
 */
package com.rensavel.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.ValuePair;
import com.rensavel.ui.feedbackreserve.FeedBack;
import com.rensavel.ui.helpreserve.HelpView;
import com.rensavel.ui.registerreserve.Login;

import java.util.ArrayList;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The labels the adapter shows, in the same order; onItemClick looks up the tapped position
     * here.
     */
    ArrayList<ValuePair> items = null;
    String tag;
    PopupWindow pw = null;
    Activity parent = null;

    public MenuItemClickListener(ArrayList<ValuePair> list, PopupWindow popupWindow, Activity activity, String tag) {
        this.items = list;
        this.pw = popupWindow;
        this.parent = activity;
        this.tag = tag;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    	if (this.pw != null) {
    	    this.pw.dismiss();
    	}
        // Dispatch is by label text, so these strings must match the ones showMenuPopup adds
        // exactly; an unknown label only closes the popup.
        String name = this.items.get(position).getName();
        Activity activity;
        Intent intent;
        if ("反馈".equals(name)) {
        	activity = this.parent;
        	if (ApplicationUtil.isLoggedIn()) {
                intent = new Intent(activity, FeedBack.class);
            } else {
                // Not logged in: stores 5 in uiHelper.index before opening Login, while the Login
                // entry below stores 0.
                ApplicationUtil.uiHelper.index = 5;
                intent = new Intent(activity, Login.class);
            }
        	activity.startActivity(intent);
        	activity.overridePendingTransition(R.anim.in_left, R.anim.out_left);
        } else if ("帮助".equals(name)) {
        	activity = this.parent;
        	intent = new Intent(activity, HelpView.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.in_left, R.anim.out_left);
        } else if ("登录".equals(name)) {
        	activity = this.parent;
        	ApplicationUtil.uiHelper.index = 0;
        	intent = new Intent(activity, Login.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.in_left, R.anim.out_left);
        } else if("设置".equals(name)){
        	// Opens nothing; only a short toast appears.
        	Toast.makeText(this.parent, "亲，开发中ing...", Toast.LENGTH_SHORT).show();
        } else if ("退出".equals(name)) {
        	activity = this.parent;
        	ApplicationUtil.exitApp();
        } else if ("注销".equals(name)) {
        	activity = this.parent;
        	intent = new Intent(activity, Login.class);
        	// Pre-fills the current user's name; getCurrentUser() must be non-null when logged in.
        	intent.putExtra("userName", ApplicationUtil.getCurrentUser().getUsername());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.in_left, R.anim.out_left);
        }
    }
}
