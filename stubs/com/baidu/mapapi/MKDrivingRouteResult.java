// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// Answer of a driving route search: its plans (plain value holder).
package com.baidu.mapapi;

import java.util.ArrayList;

public class MKDrivingRouteResult {
    private final ArrayList<MKRoutePlan> plans = new ArrayList<MKRoutePlan>();

    public MKRoutePlan getPlan(int index) {
        // This stub never adds a plan, so every index throws.
        return plans.get(index);
    }
}
