// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// Answer of a transit route search (plain value holder; the app only receives it).
package com.baidu.mapapi;

public class MKTransitRouteResult {
}
