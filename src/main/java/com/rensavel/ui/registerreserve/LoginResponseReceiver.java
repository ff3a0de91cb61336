/*
 * Receives the login result and, on success, resumes the action that sent the user to log in.
 * uiHelper.index names that pending action, and uiHelper.tag holds its request object when there
 * is one. Indexes 1, 2 and 4 start DownloadService with a follow-up request and leave the waiting
 * dialog and this screen open. Indexes 0, 5 and 6 dismiss the dialog and finish the login activity
 * here. A failed login only shows a toast and keeps the screen open.
 */
package com.rensavel.ui.registerreserve;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.rensavel.ApplicationUtil;
import com.rensavel.R;
import com.rensavel.entity.HotelCollectInfo;
import com.rensavel.entity.RequestInfo;
import com.rensavel.entity.Users;
import com.rensavel.ui.dialog.WaitingDialog;
import com.rensavel.ui.feedbackreserve.FeedBack;
import com.rensavel.ui.minereserve.MineMain;
import com.rensavel.util.DownloadService;

final class LoginResponseReceiver extends BroadcastReceiver {
    final Login login;

    LoginResponseReceiver(Login login) {
        this.login = login;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Users users = (Users) intent.getSerializableExtra("loginResponse");
        // The result code travels in the Users id, and on failure the name field holds the toast
        // text.
        int resultCode = users.getId();
        switch (resultCode) {
            case 1000:
                com.umeng.analytics.MobclickAgent.onEvent(this.login, "userlogin");
                // Login state is saved only after a successful login, before the user is published
                // to ApplicationUtil.
                this.login.saveLoginState();
                ApplicationUtil.setUser(users);
                // continue with whatever required the login
                switch (ApplicationUtil.uiHelper.index) {
                    // Index 0 means nothing is pending, so the screen shows a success toast and
                    // closes.
                    case 0:
                        WaitingDialog.dismiss();
                        Toast.makeText(this.login, ApplicationUtil.getAppContext().getString(R.string.login_success), Toast.LENGTH_SHORT).show();
                        ApplicationUtil.finishActivityByName(this.login.getLocalClassName());
                        break;
                    case 1:
                        // tag must hold a RequestInfo here, or the cast or setUserId fails. The
                        // request gets the new user's id and is sent as GetHotelBookingInfo, and
                        // the dialog stays up for that result.
                        RequestInfo requestInfo = (RequestInfo) ApplicationUtil.uiHelper.tag;
                        requestInfo.setUserId(users.getUserId());
                        this.login.serviceIntent = new Intent(this.login, DownloadService.class);
                        this.login.serviceIntent.putExtra("flag", "GetHotelBookingInfo");
                        this.login.serviceIntent.putExtra("requestInfo", requestInfo);
                        this.login.startService(this.login.serviceIntent);
                        break;
                    case 2:
                        // This is the same pattern for a pending save to the collection, so tag
                        // must hold a HotelCollectInfo.
                        HotelCollectInfo hotelCollectInfo = (HotelCollectInfo) ApplicationUtil.uiHelper.tag;
                        hotelCollectInfo.setUserId(users.getUserId());
                        this.login.serviceIntent = new Intent(this.login, DownloadService.class);
                        this.login.serviceIntent.putExtra("flag", "SaveHotelCollectInfo");
                        this.login.serviceIntent.putExtra("hotelCollectInfo", hotelCollectInfo);
                        this.login.startService(this.login.serviceIntent);
                        break;
                    case 5:
                        // Cases 5 and 6 reset the index themselves because no follow-up request is
                        // started. The new screen is started before the login activity is
                        // finished.
                        WaitingDialog.dismiss();
                        ApplicationUtil.uiHelper.index = 0;
                        this.login.serviceIntent = new Intent(this.login, FeedBack.class);
                        this.login.startActivity(this.login.serviceIntent);
                        ApplicationUtil.finishActivityByName(this.login.getLocalClassName());
                        this.login.overridePendingTransition(R.anim.in_left, R.anim.out_left);
                        break;
                    case 4:
                        // This case builds a new RequestInfo instead of reading tag, so the user
                        // id is the only field set on it.
                        RequestInfo requestInfo2 = new RequestInfo();
                        this.login.serviceIntent = new Intent(this.login, DownloadService.class);
                        // This reads the user set just above, so setUser must run before
                        // the switch.
                        requestInfo2.setUserId(ApplicationUtil.getCurrentUser().getUserId());
                        this.login.serviceIntent.putExtra("flag", "GetHotelCollectList");
                        this.login.serviceIntent.putExtra("requestInfo", requestInfo2);
                        this.login.startService(this.login.serviceIntent);
                        break;
                    case 6:
                        WaitingDialog.dismiss();
                        ApplicationUtil.uiHelper.index = 0;
                        this.login.serviceIntent = new Intent(this.login, MineMain.class);
                        this.login.startActivity(this.login.serviceIntent);
                        ApplicationUtil.finishActivityByName(this.login.getLocalClassName());
                        this.login.overridePendingTransition(R.anim.in_left, R.anim.out_left);
                        break;
                }
                // An index not listed, such as 3, leaves the inner switch with nothing done and
                // the waiting dialog not dismissed.
                break;
            default:
                // Any code other than 1000 dismisses the dialog and shows the Users name as a
                // toast, with no saved state and no user set.
                WaitingDialog.dismiss();
                Toast.makeText(this.login, users.getName(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
