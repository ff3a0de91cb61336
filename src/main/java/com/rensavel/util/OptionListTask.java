/*
 * Fetches one page of feedback entries from the user remote service, using the title, type, page
 * size and page index from the intent (each int defaults to 0). It broadcasts them on the
 * GetOptionList action. When data comes back, it broadcasts even after the service stops, with the
 * response code replaced by 25000. When no data comes back, it sends 999999, but only while
 * running.
 */
package com.rensavel.util;

import android.content.Intent;

import com.rensavel.ApplicationUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 获取意见反馈列表
 **/
final class OptionListTask implements Runnable {
    private String optionTitle;
    private int optionType;
    private int pageSize;
    private int pageIndex;
    final DownloadService service;

    public OptionListTask(DownloadService ds, Intent in) {
        service = ds;
        optionTitle = in.getStringExtra("OptionTitle");
        optionType = in.getIntExtra("OptionType", 0);
        pageSize = in.getIntExtra("PageSize", 0);
        pageIndex = in.getIntExtra("PageIndex", 0);
    }

    @Override
    public final void run() {
        HashMap<String, Object> map = DownloadService.userRemote.getOptionList(optionTitle, optionType, pageSize,
                pageIndex, ApplicationUtil.getAppContext());
        Intent resultIntent = new Intent();
        resultIntent.setAction("com.rensavel.GetOptionList");
        if (map != null && map.size() > 0) {
            int responseCode = (Integer) map.get("responseCode");
            // message is cast, so a non-String value in the map throws here and no broadcast
            // follows.
            String message = (String) map.get("message");

            ArrayList<?> optionList = (ArrayList<?>) map.get("OptionList");

            resultIntent.putExtra("optionList", optionList);
            resultIntent.putExtra("responseCode", responseCode);
            resultIntent.putExtra("message", message);
            if (service.running) {
                service.sendBroadcast(resultIntent);
            } else {
                // The same key is written again, so listeners see 25000 instead of the server's
                // code, while the list and message extras stay.
                resultIntent.putExtra("responseCode", 25000);
                service.sendBroadcast(resultIntent);
            }
        } else {
            resultIntent.putExtra("responseCode", 999999);
            if (service.running) {
                service.sendBroadcast(resultIntent);
            }
        }
    }
}
