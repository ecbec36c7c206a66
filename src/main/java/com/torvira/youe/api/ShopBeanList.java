/*
 * Carries one product line as Strings (image, price, weight, name, quantity, total and two ids)
 * and implements Parcelable so an instance can be written into a Parcel and rebuilt from it.
 * writeToParcel and the protected Parcel constructor must handle the fields in the same order.
 */
package com.torvira.youe.api;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopBeanList implements Parcelable {
    public String img;//图片
    public String price;//价格
    public String weight;
    public String shopname;//商品名称
    public String number;//数量
    public String allSum;//总价

    public String shopId;//商品id
    public String id;//商品id

    @Override
    public int describeContents() {
        // Returning 0 declares that no special objects, such as file descriptors, are flattened
        // into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the protected constructor. Reordering,
        // adding or dropping a field on only one side shifts every later value into the wrong
        // field when the object is rebuilt.
        dest.writeString(this.img);
        dest.writeString(this.price);
        dest.writeString(this.weight);
        dest.writeString(this.shopname);
        dest.writeString(this.number);
        dest.writeString(this.allSum);
        dest.writeString(this.shopId);
        dest.writeString(this.id);
    }

    public ShopBeanList() {
    }

    protected ShopBeanList(Parcel in) {
        this.img = in.readString();
        this.price = in.readString();
        this.weight = in.readString();
        this.shopname = in.readString();
        this.number = in.readString();
        this.allSum = in.readString();
        this.shopId = in.readString();
        this.id = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel. newArray returns an
     * array of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<ShopBeanList> CREATOR = new Parcelable.Creator<ShopBeanList>() {
        @Override
        public ShopBeanList createFromParcel(Parcel source) {
            return new ShopBeanList(source);
        }

        @Override
        public ShopBeanList[] newArray(int size) {
            return new ShopBeanList[size];
        }
    };
}
