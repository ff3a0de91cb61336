// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// Answer of a reverse geocode (plain value holder).
package com.baidu.mapapi;

public class MKAddrInfo {
    public AddressComponents addressComponents = new AddressComponents();

    /** Parts of an address. */
    public static class AddressComponents {
        public String city;
    }
}
