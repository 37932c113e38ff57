/*
 * Holds two device mode switches, power-save and adaptive, and parcels each one as a single byte.
 */
package com.dorrotra.blelib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 系统参数 0 数据
 *
 */
public class SystemParam0Data implements Parcelable {
    // 低功耗模式
    private boolean powerSaveMode;
    // 自适应模式
    private boolean autoMode;

    public SystemParam0Data() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SystemParam0Data{" +
                "powerSaveMode=" + powerSaveMode +
                ", autoMode=" + autoMode +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes 1 or 0, and on reading any non-zero byte counts as true. The two
        // bytes must stay in this order on both sides.
        dest.writeByte(this.powerSaveMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.autoMode ? (byte) 1 : (byte) 0);
    }

    /**
     * Sets both switches at once, whereas the no-argument constructor leaves both false.
     */
    public SystemParam0Data(boolean powerSaveMode, boolean autoMode) {
        this.powerSaveMode = powerSaveMode;
        this.autoMode = autoMode;
    }

    protected SystemParam0Data(Parcel in) {
        this.powerSaveMode = in.readByte() != 0;
        this.autoMode = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SystemParam0Data> CREATOR = new Parcelable.Creator<SystemParam0Data>() {
        @Override
        public SystemParam0Data createFromParcel(Parcel source) {return new SystemParam0Data(source);}

        @Override
        public SystemParam0Data[] newArray(int size) {return new SystemParam0Data[size];}
    };
}
