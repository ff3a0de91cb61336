/*
 * Fetches hotel comments from the hotel SOAP service and broadcasts them. The HotelSearch from the
 * starting Intent is sent as a typed HotelSimpleSearch parameter of GetHotelCommentList. Every
 * field of the reply is trimmed and parsed into CommentInfo objects, a total count and a shortened
 * total score. These are collected in a map and then copied into a "com.rensavel.commenList"
 * broadcast while the service is running. A null reply sends nothing.
 */
package com.rensavel.util;

import android.content.Context;
import android.content.Intent;

import com.rensavel.ApplicationUtil;
import com.rensavel.constants.ServiceUrls;
import com.rensavel.entity.CommentInfo;
import com.rensavel.entity.HotelSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

final class HotelCommentListTask implements Runnable{
    final DownloadService service;

    /********************************************************************************************** 
     * Constructor.
     * 
     *********************************************************************************************/
    public HotelCommentListTask(final DownloadService service, final Intent intent) {
        this.service = service;
        this.hotelSearch = (HotelSearch)intent.getSerializableExtra("hotelSearch");
    }

    /**
     * 搜索条件实体
     */
    private HotelSearch hotelSearch;
    
    
    public final void run(){
        Intent resultIntent;
        HashMap<String, Object> dataMap = null;

        // 向服务器查询酒店评论列表
        Context context = ApplicationUtil.getAppContext();
        String url = ServiceUrls.hotelServiceUrl;
        ArrayList<String> paramNames = new ArrayList<String>();
        ArrayList<Object> paramValues = new ArrayList<Object>();
        ArrayList<String> paramTypes = new ArrayList<String>();
        paramNames.add("hotelSearch");
        paramValues.add(hotelSearch);
        // Names, values and types are matched by index, so a new parameter must go into all three
        // lists at the same position.
        paramTypes.add("HotelSimpleSearch");
        SoapClient.getInstance(context);
        SoapObject response = SoapClient.callSoapWithTypes(url, "GetHotelCommentList", paramNames, paramValues, paramTypes);
        if (response != null) {
            SoapObject result = (SoapObject) response.getProperty("GetHotelCommentListResult");
            // Every value is trimmed before use, so surrounding whitespace from the service never
            // reaches the parsers or the UI.
            String resMessage = result.getProperty("Message").toString().trim();
            int resCode = Integer.parseInt(result.getProperty("ResCode").toString().trim());
            int resTotalCount = Integer.parseInt(result.getProperty("TotalCount").toString().trim());
            // The score is kept as text rather than parsed as a number.
            String totalScore = result.getProperty("TotalScore").toString().trim();
            // 总评分最多保留3个字符
            String shortScore = totalScore.length() > 3 ? totalScore.substring(0, 3) : totalScore;
            SoapObject commentItems = (SoapObject) result.getProperty("HotelCommentList");
            short count = (short) commentItems.getPropertyCount();
            List<CommentInfo> comments = new ArrayList<CommentInfo>();
            for (int i = 0; i < count; i++) {
                SoapObject item = (SoapObject) commentItems.getProperty(i);
                // KeyId must fit in an int, because it is parsed with Integer.parseInt and only
                // then widened to long.
                long keyId = Integer.parseInt(item.getProperty("KeyId").toString().trim());
                String nickname = item.getProperty("Nickname").toString().trim();
                int hotelId = Integer.parseInt(item.getProperty("HotelId").toString().trim());
                int orderId = Integer.parseInt(item.getProperty("OrderId").toString().trim());
                String isRecommend = item.getProperty("IsRecommend").toString().trim();
                String assessmentContent = item.getProperty("AssessmentContent").toString().trim();
                String createDate = item.getProperty("CreateDate").toString().trim();
                // The numeric fields are parsed without a fallback, so one non-numeric value in
                // any comment aborts the whole task and no broadcast is sent.
                int hygieneScores = Integer.parseInt(item.getProperty("HygieneScores").toString().trim());
                int serviceScores = Integer.parseInt(item.getProperty("ServiceScores").toString().trim());
                int equipmentScores = Integer.parseInt(item.getProperty("EquipmentScores").toString().trim());
                int environmentScores = Integer.parseInt(item.getProperty("EnvironmentScores").toString().trim());
                String replayContent = item.getProperty("ReplayContent").toString().trim();
                String replayTime = item.getProperty("ReplayTime").toString().trim();
                comments.add(new CommentInfo(keyId, nickname, hotelId, orderId, isRecommend, assessmentContent,
                        createDate, hygieneScores, serviceScores, equipmentScores, environmentScores,
                        replayContent, replayTime));
            }
            dataMap = new HashMap<String, Object>();
            dataMap.put("responseCode", resCode);
            dataMap.put("message", resMessage);
            dataMap.put("totalCount", resTotalCount);
            dataMap.put("totalScore", shortScore);
            // The key "commenList" is used both in this map and as the broadcast extra, so
            // receivers must use the same spelling.
            dataMap.put("commenList", comments);
        }

        // The map always holds five entries when it is built, so this check only filters out a
        // null reply.
        if (dataMap != null && dataMap.size() > 0) {
            // 响应状态码
            int responseCode = (Integer) dataMap.get("responseCode");
            // 响应状态信息
            String message = (String) dataMap.get("message");
            int totalCount = (Integer) dataMap.get("totalCount");
            // 评论列表数据
            ArrayList<CommentInfo> commentList = (ArrayList<CommentInfo>) dataMap
                    .get("commenList");
            // 生成新的Intent，给启动这个intentService的Activity发送广播通知数据获取完毕
            resultIntent = new Intent("com.rensavel.commenList");
            resultIntent.setPackage(this.service.getPackageName());
            // 将列表数据放入intent中
            resultIntent.putExtra("totalCount", totalCount);
            resultIntent.putExtra("commenList", commentList);
            resultIntent.putExtra("responseCode", responseCode);
            resultIntent.putExtra("message", message);

            // 只有在服务启动时才给Activity发送广播通知
            if (this.service.running) {
                // 给启动这个server的Activity发送广播
                this.service.sendBroadcast(resultIntent);
            }
        }
    }
}
