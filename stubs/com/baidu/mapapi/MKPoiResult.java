// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// Places found by a search (plain value holder): the places, or one result per key of a
// multi-key search, in key order.
package com.baidu.mapapi;

import java.util.ArrayList;

public class MKPoiResult {
    private final ArrayList<MKPoiInfo> allPoi = new ArrayList<MKPoiInfo>();
    private final ArrayList<MKPoiResult> multiPoiResult = new ArrayList<MKPoiResult>();

    public ArrayList<MKPoiInfo> getAllPoi() {
        return allPoi;
    }

    public ArrayList<MKPoiResult> getMultiPoiResult() {
        return multiPoiResult;
    }
}
