/*
 * Holds a mirror byte and an array of version numbers as public fields, and passes them through a
 * Parcel in that order.
 */
package com.dorrotra.blelib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Description: 设备固件信息
 *
 */
public class FirmwareInfoData implements Parcelable {

    // 镜像
    public byte mirror;
    // 版本号
    public int[] version;

    protected FirmwareInfoData(Parcel in) {
        this.mirror = in.readByte();
        // A null version array written by writeIntArray comes back as null.
        this.version = in.createIntArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "FirmwareInfoData{" +
                "mirror=" + mirror +
                ", version=" + Arrays.toString(version) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mirror);
        dest.writeIntArray(this.version);
    }

    /**
     * Fields start as 0 and null, and callers assign the public fields directly.
     */
    public FirmwareInfoData() {
    }

    public static final Parcelable.Creator<FirmwareInfoData> CREATOR = new Parcelable.Creator<FirmwareInfoData>() {
        @Override
        public FirmwareInfoData createFromParcel(Parcel source) {return new FirmwareInfoData(source);}

        @Override
        public FirmwareInfoData[] newArray(int size) {return new FirmwareInfoData[size];}
    };
}
