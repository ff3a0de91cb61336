// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// One plan of a route search: its routes (plain value holder).
package com.baidu.mapapi;

import java.util.ArrayList;

public class MKRoutePlan {
    private final ArrayList<MKRoute> routes = new ArrayList<MKRoute>();

    public MKRoute getRoute(int index) {
        // This stub never adds a route, so every index throws.
        return routes.get(index);
    }
}
