// Stand-in for AMap location SDK's (old API) com.amap.api.location.LocationManagerProxy, a location
// device. There is no GPS or network locating here: requestLocationData registers the listener, and a
// test delivers a fix to every registered listener with pushLocation.
package com.amap.api.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {

    private static final List<Registration> REGISTRATIONS = new ArrayList<Registration>();

    private static final class Registration {
        final LocationManagerProxy owner;
        final AMapLocationListener listener;

        Registration(LocationManagerProxy owner, AMapLocationListener listener) {
            this.owner = owner;
            this.listener = listener;
        }
    }

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    /**
     * provider, minTime and minDistance are ignored. Fixes come only from pushLocation, unlike the
     * SDK, which locates on that schedule.
     */
    public void requestLocationData(String provider, long minTime, float minDistance,
                                    AMapLocationListener listener) {
        synchronized (REGISTRATIONS) {
            REGISTRATIONS.add(new Registration(this, listener));
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        synchronized (REGISTRATIONS) {
            for (int i = REGISTRATIONS.size() - 1; i >= 0; i--) {
                Registration registration = REGISTRATIONS.get(i);
                if (registration.owner == this && registration.listener == listener) {
                    REGISTRATIONS.remove(i);
                }
            }
        }
    }

    /** Ends this proxy: its listeners get no more fixes. (The SDK spells it this way.) */
    public void destory() {
        synchronized (REGISTRATIONS) {
            for (int i = REGISTRATIONS.size() - 1; i >= 0; i--) {
                if (REGISTRATIONS.get(i).owner == this) {
                    REGISTRATIONS.remove(i);
                }
            }
        }
    }

    /** Test hook: delivers the fix, on the calling thread, to every listener registered now. */
    public static void pushLocation(AMapLocation location) {
        List<Registration> snapshot;
        synchronized (REGISTRATIONS) {
            snapshot = new ArrayList<Registration>(REGISTRATIONS);
        }
        for (Registration registration : snapshot) {
            registration.listener.onLocationChanged(location);
        }
    }
}
