/*
 * Handles the login that follows a new registration and resumes the action that led to
 * registering, using uiHelper.index and uiHelper.tag as the login screen does. Indexes 1 and 2
 * send the tag's request to DownloadService with the new user id. Indexes 0, 4, 5 and 6 dismiss
 * the dialog and close the Regist screen through finishActivityAndPrevious. Unlike
 * LoginResponseReceiver, index 4 does not fetch the collection list here.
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

final class RegistLoginResponseReceiver extends BroadcastReceiver {
    final Regist regist;

    RegistLoginResponseReceiver(Regist regist) {
        this.regist = regist;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Users users = (Users) intent.getSerializableExtra("loginResponse");
        // A result code of 1000 in the Users id means success. Any other value uses the name field
        // as the error toast.
        int resultCode = users.getId();
        switch (resultCode) {
            case 1000:
                com.umeng.analytics.MobclickAgent.onEvent(this.regist, "userlogin");
                // The credentials are saved before the user is published through setUser.
                this.regist.saveCredentials();
                ApplicationUtil.setUser(users);
                // continue with whatever required the login
                switch (ApplicationUtil.uiHelper.index) {
                    // With nothing pending, the screen shows a success toast and closes the Regist
                    // screen.
                    case 0:
                        WaitingDialog.dismiss();
                        Toast.makeText(this.regist, ApplicationUtil.getAppContext().getString(R.string.login_success), Toast.LENGTH_SHORT).show();
                        ApplicationUtil.finishActivityAndPrevious(this.regist);
                        break;
                    case 1:
                        // tag must be a RequestInfo, or the cast or setUserId fails. The request
                        // is sent with the new user id, and the dialog stays up for the booking
                        // result.
                        RequestInfo requestInfo = (RequestInfo) ApplicationUtil.uiHelper.tag;
                        requestInfo.setUserId(users.getUserId());
                        this.regist.serviceIntent = new Intent(this.regist, DownloadService.class);
                        this.regist.serviceIntent.putExtra("flag", "GetHotelBookingInfo");
                        this.regist.serviceIntent.putExtra("requestInfo", requestInfo);
                        this.regist.startService(this.regist.serviceIntent);
                        break;
                    case 2:
                        // For a pending save to the collection, tag must be a HotelCollectInfo
                        // carrying the new user's id.
                        HotelCollectInfo hotelCollectInfo = (HotelCollectInfo) ApplicationUtil.uiHelper.tag;
                        hotelCollectInfo.setUserId(users.getUserId());
                        this.regist.serviceIntent = new Intent(this.regist, DownloadService.class);
                        this.regist.serviceIntent.putExtra("flag", "SaveHotelCollectInfo");
                        this.regist.serviceIntent.putExtra("hotelCollectInfo", hotelCollectInfo);
                        this.regist.startService(this.regist.serviceIntent);
                        break;
                    case 5:
                        // Cases 5 and 6 clear the index themselves because no follow-up request
                        // will do it. Here the transition runs before the screens are finished.
                        WaitingDialog.dismiss();
                        ApplicationUtil.uiHelper.index = 0;
                        this.regist.serviceIntent = new Intent(this.regist, FeedBack.class);
                        this.regist.startActivity(this.regist.serviceIntent);
                        this.regist.overridePendingTransition(R.anim.in_left, R.anim.out_left);
                        ApplicationUtil.finishActivityAndPrevious(this.regist);
                        break;
                    case 6:
                        WaitingDialog.dismiss();
                        ApplicationUtil.uiHelper.index = 0;
                        this.regist.serviceIntent = new Intent(this.regist, MineMain.class);
                        this.regist.startActivity(this.regist.serviceIntent);
                        this.regist.overridePendingTransition(R.anim.in_left, R.anim.out_left);
                        ApplicationUtil.finishActivityAndPrevious(this.regist);
                        break;
                    case 4:
                        // Instead of requesting the collection list, this case shows the nohotel1
                        // message and closes the screens.
                        WaitingDialog.dismiss();
                        ApplicationUtil.uiHelper.index = 0;
                        Toast.makeText(this.regist, ApplicationUtil.getAppContext().getString(R.string.hoteldetail_restore_nohotel1), Toast.LENGTH_SHORT).show();
                        ApplicationUtil.finishActivityAndPrevious(this.regist);
                        break;
                }
                // An index not handled above, such as 3, does nothing and leaves the waiting
                // dialog up.
                break;
            default:
                WaitingDialog.dismiss();
                Toast.makeText(this.regist, users.getName(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
