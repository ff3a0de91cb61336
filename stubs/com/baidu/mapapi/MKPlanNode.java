// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// Start or end of a route search (plain value holder).
package com.baidu.mapapi;

public class MKPlanNode {
    public GeoPoint pt;
}
