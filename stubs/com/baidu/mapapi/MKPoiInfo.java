// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// One place found by a search (plain value holder).
package com.baidu.mapapi;

public class MKPoiInfo {
    public GeoPoint pt;
    public String name;
    public String address;
}
