/*
 * Holds adaptive-sampling state: whether the mode is on, the heart rate it applies, its result
 * type and value, and the pulse count. It is parcelled as one byte followed by four ints.
 */
package com.dorrotra.blelib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 系统参数 2 数据
 *
 */
public class SystemParam2Data implements Parcelable {

    // 是否启动自适应采集模式
    private boolean sampleSelfFitMode;
    // 自适应采样应用心率值
    private int sampleSelfFitHeartRate;
    // 自适应采样结果类型
    private int sampleSelfFitType;
    // 自适应采样结果
    private int sampleSelfFitValue;
    // 采样脉冲数
    private int samplePwNumber;

    /**
     * All fields start as false or 0.
     */
    public SystemParam2Data() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SystemParam2Data{" +
                "sampleSelfFitMode=" + sampleSelfFitMode +
                ", sampleSelfFitHeartRate=" + sampleSelfFitHeartRate +
                ", sampleSelfFitType=" + sampleSelfFitType +
                ", sampleSelfFitValue=" + sampleSelfFitValue +
                ", samplePwNumber=" + samplePwNumber +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The mode flag is written as 1 or 0 ahead of the four ints, and the constructor below
        // must read them in the same order.
        dest.writeByte(this.sampleSelfFitMode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sampleSelfFitHeartRate);
        dest.writeInt(this.sampleSelfFitType);
        dest.writeInt(this.sampleSelfFitValue);
        dest.writeInt(this.samplePwNumber);
    }

    protected SystemParam2Data(Parcel in) {
        // Any non-zero byte reads as true.
        this.sampleSelfFitMode = in.readByte() != 0;
        this.sampleSelfFitHeartRate = in.readInt();
        this.sampleSelfFitType = in.readInt();
        this.sampleSelfFitValue = in.readInt();
        this.samplePwNumber = in.readInt();
    }

    public static final Parcelable.Creator<SystemParam2Data> CREATOR = new Parcelable.Creator<SystemParam2Data>() {
        @Override
        public SystemParam2Data createFromParcel(Parcel source) {return new SystemParam2Data(source);}

        @Override
        public SystemParam2Data[] newArray(int size) {return new SystemParam2Data[size];}
    };
}
