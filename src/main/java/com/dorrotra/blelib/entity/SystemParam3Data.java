/*
 * Holds a pulse self-amplification switch, the number of pulses used to measure the peak, and a
 * digital conversion base. They are parcelled as one byte followed by two ints.
 */
package com.dorrotra.blelib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 系统参数 3 数据
 *
 */
public class SystemParam3Data implements Parcelable {

    // 是否使能自身脉冲放大
    private boolean selfAmplificationEnable;
    // 测量脉冲峰值用脉冲个数
    private int pwNumberToMeasurePeak;
    // 数字量换算基数
    private int baseOfDigital;

    /**
     * Starts with the switch false and both numbers 0.
     */
    public SystemParam3Data() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SystemParam3Data{" +
                "selfAmplificationEnable=" + selfAmplificationEnable +
                ", pwNumberToMeasurePeak=" + pwNumberToMeasurePeak +
                ", baseOfDigital=" + baseOfDigital +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the byte, then the two ints, and the Parcel constructor must read them in the
        // same order.
        dest.writeByte(this.selfAmplificationEnable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pwNumberToMeasurePeak);
        dest.writeInt(this.baseOfDigital);
    }

    protected SystemParam3Data(Parcel in) {
        // Any non-zero byte reads as true.
        this.selfAmplificationEnable = in.readByte() != 0;
        this.pwNumberToMeasurePeak = in.readInt();
        this.baseOfDigital = in.readInt();
    }

    public static final Parcelable.Creator<SystemParam3Data> CREATOR = new Parcelable.Creator<SystemParam3Data>() {
        @Override
        public SystemParam3Data createFromParcel(Parcel source) {return new SystemParam3Data(source);}

        @Override
        public SystemParam3Data[] newArray(int size) {return new SystemParam3Data[size];}
    };
}
