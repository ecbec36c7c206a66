/*
 * Carries one airport record that can cross components either by Java serialization or as a
 * Parcel. writeToParcel writes the eight fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. A Parcel stores no field names, so the two sequences must stay
 * aligned; one swapped pair shifts every later value.
 */
package com.torvira.youe.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AirportBean implements Serializable, Parcelable {
    private String name;
    private int cid;
    private String cityCode;
    private int gid;
    private int id;
    private String lonlat;
    private String airportCode;
    private double stopOrderTime;

    /**
     * The only constructor shown, so instances come from CREATOR, subclasses or this package.
     */
    protected AirportBean(Parcel in) {
        name = in.readString();
        cid = in.readInt();
        cityCode = in.readString();
        gid = in.readInt();
        id = in.readInt();
        lonlat = in.readString();
        airportCode = in.readString();
        stopOrderTime = in.readDouble();
    }

    /**
     * Used by the platform when unparceling; newArray only allocates, leaving every slot null.
     */
    public static final Creator<AirportBean> CREATOR = new Creator<AirportBean>() {
        @Override
        public AirportBean createFromParcel(Parcel in) {
            return new AirportBean(in);
        }

        @Override
        public AirportBean[] newArray(int size) {
            return new AirportBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLonlat() {
        return lonlat;
    }

    public void setLonlat(String lonlat) {
        this.lonlat = lonlat;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public double getStopOrderTime() {
        return stopOrderTime;
    }

    public void setStopOrderTime(double stopOrderTime) {
        this.stopOrderTime = stopOrderTime;
    }


    /**
     * Zero tells the platform the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings survive the round trip as null; lonlat is passed as one string and is not
     * split.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(cid);
        dest.writeString(cityCode);
        dest.writeInt(gid);
        dest.writeInt(id);
        dest.writeString(lonlat);
        dest.writeString(airportCode);
        dest.writeDouble(stopOrderTime);
    }
}
