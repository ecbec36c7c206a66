/*
 * The reply offers only getters. Each DataBean row writes its seven fields into a Parcel in a
 * fixed order and is rebuilt by CREATOR reading them back in that same order.
 */
package com.torvira.youe.api;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of ApiService.searchShopAddress: the user's delivery addresses. A row travels between the
 * address screens as a Parcelable extra.
 */
public class AddressBean extends BaseCode {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private long id;
        private String consignee;
        private String phone;
        private String address;
        private String areaName;
        private String area_id;
        private boolean isDefault;

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field means changing both methods together, or every later field comes back
         * with the wrong value.
         */
        protected DataBean(Parcel in) {
            id = in.readLong();
            consignee = in.readString();
            phone = in.readString();
            address = in.readString();
            areaName = in.readString();
            area_id = in.readString();
            // The boolean travels as one byte: true is written as 1, and any nonzero byte reads
            // back as true.
            isDefault = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(consignee);
            dest.writeString(phone);
            dest.writeString(address);
            dest.writeString(areaName);
            dest.writeString(area_id);
            dest.writeByte((byte) (isDefault ? 1 : 0));
        }

        @Override
        public int describeContents() {
            // 0 because the row holds only numbers and strings, no file descriptors.
            return 0;
        }

        /**
         * Android finds this static CREATOR field by name when unparcelling. newArray returns an
         * array of nulls of the asked size, to be filled with rows.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public long getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getArea_id() {
            return area_id;
        }

        public boolean isIsDefault() {
            return isDefault;
        }
    }
}
