// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// Receives the map manager's network and key-permission states.
package com.baidu.mapapi;

public interface MKGeneralListener {
    void onGetNetworkState(int state);

    void onGetPermissionState(int state);
}
