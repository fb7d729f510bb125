// Stand-in for AMap 2D map SDK's com.amap.api.maps2d.model.LatLng (a map coordinate); no map SDK is
// available here. Parcelable because AndroidAnnotations passes it as an @Extra.
package com.amap.api.maps2d.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No equals override: equal coordinates compare unequal, unlike the SDK's LatLng.
 */
public final class LatLng implements Parcelable {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel source) {
            double lat = source.readDouble();
            return new LatLng(lat, source.readDouble());
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };
}
