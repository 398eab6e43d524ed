/*
 * Catalogue satellite plus computed look angles, Parcelable for fragment arguments and
 * Serializable as well. The constructor derives the text fields from the longitude. The look-angle
 * fields start at zero; screens write them through the public fields and read them back through
 * the getters. The Parcel constructor and writeToParcel carry all eleven fields in the same order.
 */
package models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Locale;

/**
 * The one satellite model: a geostationary satellite of the catalogue (name and orbital longitude, east positive,
 * west negative), and the look angles (azimuth, elevation, LNB skew) a screen computed for the user's position.
 */
public class SatelliteInfo implements Parcelable, Serializable {
    /**
     * Fixed, so serialized instances stay readable as long as the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;

    public int id;
    public String name;
    /** Orbital longitude in degrees, east positive, west negative. */
    public double longitude;
    /** Latitude of the sub-satellite point (0 for a geostationary satellite). */
    public double latitude;
    /** "E" or "W". */
    public String direction;
    /** The orbital position as text, e.g. "19.2°E"; angle and position hold the same text. */
    public String angle;
    public String position;
    /** The catalogue row as text: name and orbital position. */
    public String data;
    /**
     * Whole degrees, unlike elevation and skew, which are doubles.
     */
    public int azimuth;
    public double elevation;
    public double skew;

    /**
     * Latitude is not set here and keeps its default of 0.
     */
    public SatelliteInfo(int id, String name, double longitude) {
        this.id = id;
        this.name = name;
        this.longitude = longitude;
        // A longitude of exactly 0 counts as east.
        this.direction = longitude < 0 ? "W" : "E";
        // Example: longitude -30.0 gives direction W, angle "30.0°W", and data as the name
        // followed by " 30.0°W". Locale.US keeps a dot as the decimal separator whatever the
        // device language.
        this.angle = String.format(Locale.US, "%.1f°%s", Math.abs(longitude), direction);
        this.position = angle;
        this.data = name + " " + angle;
    }

    protected SatelliteInfo(Parcel in) {
        // Reads must follow the order of writeToParcel exactly; a swapped pair of same-typed
        // fields would mix values silently.
        id = in.readInt();
        name = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        direction = in.readString();
        angle = in.readString();
        position = in.readString();
        data = in.readString();
        azimuth = in.readInt();
        elevation = in.readDouble();
        skew = in.readDouble();
    }

    public int getId() {
        return id;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getDirection() {
        return direction;
    }

    public int getAzimuth() {
        return azimuth;
    }

    public double getElevation() {
        return elevation;
    }

    public double getLnbSkew() {
        return skew;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(direction);
        dest.writeString(angle);
        dest.writeString(position);
        dest.writeString(data);
        dest.writeInt(azimuth);
        dest.writeDouble(elevation);
        dest.writeDouble(skew);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SatelliteInfo> CREATOR = new Creator<SatelliteInfo>() {
        @Override
        public SatelliteInfo createFromParcel(Parcel in) {
            return new SatelliteInfo(in);
        }

        @Override
        public SatelliteInfo[] newArray(int size) {
            return new SatelliteInfo[size];
        }
    };
}
