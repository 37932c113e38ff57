/*
 * Holds one adaptive-mode switch and six integer sampling settings, and moves them through a
 * Parcel. The switch goes first as one byte, followed by the six ints in declaration order.
 */
package com.dorrotra.blelib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 系统参数 1 数据
 *
 */
public class SystemParam1Data implements Parcelable {
    // 自适应开关
    private boolean autoModelEnable;
    // 自适应采样传输间隔
    private int autoSampleInterval;
    // 自适应采样传输超时
    private int autoSampleTimeout;
    // 采样最小脉冲数
    private int sampleMinPwNumber;
    // 采样最大脉冲数
    private int sampleMaxPwNumber;
    // 采样最大完成时间
    private int sampleMaxCompleteTime;
    // 采样脉冲分段数
    private int samplePwSectionNumber;

    /**
     * All fields start as false or 0.
     */
    public SystemParam1Data() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SystemParam1Data{" +
                "autoModelEnable=" + autoModelEnable +
                ", autoSampleInterval=" + autoSampleInterval +
                ", autoSampleTimeout=" + autoSampleTimeout +
                ", sampleMinPwNumber=" + sampleMinPwNumber +
                ", sampleMaxPwNumber=" + sampleMaxPwNumber +
                ", sampleMaxCompleteTime=" + sampleMaxCompleteTime +
                ", samplePwSectionNumber=" + samplePwSectionNumber +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here fixes the layout the Parcel constructor reads: the switch byte first,
        // then the six ints. Reordering either side would assign values to the wrong fields.
        dest.writeByte(this.autoModelEnable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.autoSampleInterval);
        dest.writeInt(this.autoSampleTimeout);
        dest.writeInt(this.sampleMinPwNumber);
        dest.writeInt(this.sampleMaxPwNumber);
        dest.writeInt(this.sampleMaxCompleteTime);
        dest.writeInt(this.samplePwSectionNumber);
    }

    protected SystemParam1Data(Parcel in) {
        // Any non-zero byte reads as true. Each following readInt takes the next value in the same
        // order writeToParcel wrote it.
        this.autoModelEnable = in.readByte() != 0;
        this.autoSampleInterval = in.readInt();
        this.autoSampleTimeout = in.readInt();
        this.sampleMinPwNumber = in.readInt();
        this.sampleMaxPwNumber = in.readInt();
        this.sampleMaxCompleteTime = in.readInt();
        this.samplePwSectionNumber = in.readInt();
    }

    /**
     * Parcel readers use this to rebuild instances through the protected constructor.
     */
    public static final Parcelable.Creator<SystemParam1Data> CREATOR = new Parcelable.Creator<SystemParam1Data>() {
        @Override
        public SystemParam1Data createFromParcel(Parcel source) {return new SystemParam1Data(source);}

        @Override
        public SystemParam1Data[] newArray(int size) {return new SystemParam1Data[size];}
    };
}
