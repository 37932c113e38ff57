/*
 * Holds the id, MAC string, key bytes and vector bytes returned by device authentication, and
 * carries them across a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order: id, mac, key, vector.
 */
package com.dorrotra.blelib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Description: 认证设备返回数据
 *
 */
public class CheckDeviceData implements Parcelable {

    private String id;
    private String mac;
    private byte[] key;
    private byte[] vector;

    public CheckDeviceData(String id, String mac, byte[] key, byte[] vector) {
        this.id = id;
        this.mac = mac;
        // The arrays are stored by reference, so later changes to the caller's arrays show through
        // getKey and getVector.
        this.key = key;
        this.vector = vector;
    }

    public String getId() {
        return id;
    }

    public byte[] getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMac() {
        return mac;
    }

    public byte[] getVector() {
        return vector;
    }

    @Override
    public String toString() {
        // Both byte arrays are printed element by element through Arrays.toString.
        return "CheckDeviceData{" +
                "id='" + id + '\'' +
                ", mac='" + mac + '\'' +
                ", key=" + Arrays.toString(key) +
                ", vector=" + Arrays.toString(vector) +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.mac);
        dest.writeByteArray(this.key);
        dest.writeByteArray(this.vector);
    }

    protected CheckDeviceData(Parcel in) {
        this.id = in.readString();
        this.mac = in.readString();
        // If a null array was written, createByteArray gives back null here.
        this.key = in.createByteArray();
        this.vector = in.createByteArray();
    }

    public static final Parcelable.Creator<CheckDeviceData> CREATOR = new Parcelable.Creator<CheckDeviceData>() {
        @Override
        public CheckDeviceData createFromParcel(Parcel source) {return new CheckDeviceData(source);}

        @Override
        public CheckDeviceData[] newArray(int size) {return new CheckDeviceData[size];}
    };
}
