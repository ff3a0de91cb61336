// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// One route (plain value holder): its points in order.
package com.baidu.mapapi;

import java.util.ArrayList;

public class MKRoute {
    public ArrayList<GeoPoint> points = new ArrayList<GeoPoint>();
}
