/*
 * Parcelable holder of five preformatted strings for the details sheet.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The texts of the satellite details sheet, handed to it as a Parcelable argument.
 */
public final class SatelliteDetail implements Parcelable {
    public final String name;
    public final String azimuth;
    public final String elevation;
    public final String lnbSkew;
    public final String direction;

    public SatelliteDetail(String name, String azimuth, String elevation, String lnbSkew, String direction) {
        this.name = name;
        this.azimuth = azimuth;
        this.elevation = elevation;
        this.lnbSkew = lnbSkew;
        this.direction = direction;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so this is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the read order in createFromParcel: name, azimuth, elevation,
        // LNB skew, direction.
        out.writeString(name);
        out.writeString(azimuth);
        out.writeString(elevation);
        out.writeString(lnbSkew);
        out.writeString(direction);
    }

    public static final Creator<SatelliteDetail> CREATOR = new Creator<SatelliteDetail>() {
        @Override
        public SatelliteDetail createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the five reads reach the constructor
            // parameters in write order; a null that was written comes back null.
            return new SatelliteDetail(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public SatelliteDetail[] newArray(int size) {
            return new SatelliteDetail[size];
        }
    };
}
