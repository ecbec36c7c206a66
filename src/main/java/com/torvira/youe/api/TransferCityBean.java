package com.torvira.youe.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A city open for airport transfer (allOpenCity, cityList): name, city code and the ids (cid, gid)
 * that the transfer order needs. Passed between screens both as Parcelable and as Serializable.
 */
public class TransferCityBean implements Serializable, Parcelable {
    private String name;
    private String cityCode;
    private int cid;
    private int gid;

    protected TransferCityBean(Parcel in) {
        name = in.readString();
        cityCode = in.readString();
        cid = in.readInt();
        gid = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(cityCode);
        dest.writeInt(cid);
        dest.writeInt(gid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransferCityBean> CREATOR = new Creator<TransferCityBean>() {
        @Override
        public TransferCityBean createFromParcel(Parcel in) {
            return new TransferCityBean(in);
        }

        @Override
        public TransferCityBean[] newArray(int size) {
            return new TransferCityBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getCid() {
        return cid;
    }

    public int getGid() {
        return gid;
    }
}
