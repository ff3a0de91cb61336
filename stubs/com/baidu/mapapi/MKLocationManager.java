// Plain stand-in for the Baidu Map SDK (com.baidu.mapapi), written for this project.
// Location service: hands the work on to Android's LocationManager. Each registered listener gets
// an android.location.LocationListener on the GPS and network providers (main looper), and every
// fix is forwarded to it. On registration the last known fix, if any, is delivered once
// (posted, on the main thread), as a location service reports the current position on start.
// Listeners may call removeUpdates on themselves inside the callback.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class MKLocationManager {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<LocationListener, Forwarder> forwarders = new IdentityHashMap<LocationListener, Forwarder>();
    private Location lastLocation;

    MKLocationManager(Context context) {
        this.context = context;
    }

    private LocationManager system() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void requestLocationUpdates(LocationListener listener) {
        if (listener == null || forwarders.containsKey(listener)) {
            return;
        }
        final Forwarder forwarder = new Forwarder(listener);
        forwarders.put(listener, forwarder);
        LocationManager lm = system();
        if (lm != null) {
            List<String> available = lm.getAllProviders();
            for (String provider : PROVIDERS) {
                if (available != null && !available.contains(provider)) {
                    continue;
                }
                try {
                    lm.requestLocationUpdates(provider, 0L, 0f, forwarder, Looper.getMainLooper());
                } catch (SecurityException | IllegalArgumentException e) {
                    // provider not usable: no fixes from it
                }
            }
        }
        final Location known = getLocationInfo();
        if (known != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (forwarders.get(forwarder.target) == forwarder) {
                        forwarder.onLocationChanged(known);
                    }
                }
            });
        }
    }

    public void removeUpdates(LocationListener listener) {
        if (listener == null) {
            return;
        }
        Forwarder forwarder = forwarders.remove(listener);
        if (forwarder != null) {
            LocationManager lm = system();
            if (lm != null) {
                lm.removeUpdates(forwarder);
            }
        }
    }

    void removeAll() {
        LocationManager lm = system();
        for (Forwarder forwarder : forwarders.values()) {
            if (lm != null) {
                lm.removeUpdates(forwarder);
            }
        }
        forwarders.clear();
    }

    /** Turns a provider on; the providers are Android's, so nothing to do. */
    public boolean enableProvider(int provider) {
        return true;
    }

    /** The newest fix seen, else the newest last-known fix of the GPS/network providers, else null. */
    public Location getLocationInfo() {
        Location best = lastLocation;
        LocationManager lm = system();
        if (lm != null) {
            for (String provider : PROVIDERS) {
                try {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // provider not usable
                }
            }
        }
        return best;
    }

    private final class Forwarder implements android.location.LocationListener {
        final LocationListener target;

        Forwarder(LocationListener target) {
            this.target = target;
        }

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                lastLocation = location;
            }
            target.onLocationChanged(location);
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, android.os.Bundle extras) {
        }
    }
}
