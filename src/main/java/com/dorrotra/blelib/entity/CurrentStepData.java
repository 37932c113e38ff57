/*
 * Carries one snapshot of live activity data: the start timestamp of the hour, the offset and step
 * count of the current 15-minute slot, and the daily totals. It is filled through setters after
 * the no-argument constructor and passed between components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the six fields in one fixed order.
 */
package com.dorrotra.blelib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 实时运动数据信息
 *
 */
public class CurrentStepData implements Parcelable {

    // 小时起始时间戳
    private long hour;
    // 15分间隔偏移值
    private int quarterOffset;
    // 15分钟内运动步数
    private int quarterStep;
    // 当前 15分 运动时间
    private int quarterMinute;
    // 本日 步数
    private int dayStep;
    // 本日 运动时间
    private int dayMinute;

    /**
     * Every field stays 0 until its setter is called.
     */
    public CurrentStepData() {
    }

    public int getDayMinute() {
        return dayMinute;
    }

    public int getDayStep() {
        return dayStep;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public long getHour() {
        return hour;
    }

    public int getQuarterOffset() {
        return quarterOffset;
    }

    public int getQuarterStep() {
        return quarterStep;
    }

    public void setDayMinute(int dayMinute) {
        this.dayMinute = dayMinute;
    }

    public void setDayStep(int dayStep) {
        this.dayStep = dayStep;
    }

    public void setHour(long hour) {
        this.hour = hour;
    }

    public void setQuarterMinute(int quarterMinute) {
        this.quarterMinute = quarterMinute;
    }

    public void setQuarterOffset(int quarterOffset) {
        this.quarterOffset = quarterOffset;
    }

    public void setQuarterStep(int quarterStep) {
        this.quarterStep = quarterStep;
    }

    @Override
    public String toString() {
        return "CurrentStepData{" +
                "hour=" + hour +
                ", quarterOffset=" + quarterOffset +
                ", quarterStep=" + quarterStep +
                ", quarterMinute=" + quarterMinute +
                ", dayStep=" + dayStep +
                ", dayMinute=" + dayMinute +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The long goes first. Reading it with readInt, or in another position, would shift every
        // later field.
        dest.writeLong(this.hour);
        dest.writeInt(this.quarterOffset);
        dest.writeInt(this.quarterStep);
        dest.writeInt(this.quarterMinute);
        dest.writeInt(this.dayStep);
        dest.writeInt(this.dayMinute);
    }

    /**
     * Must mirror writeToParcel exactly: hour, quarterOffset, quarterStep, quarterMinute, dayStep,
     * dayMinute.
     */
    protected CurrentStepData(Parcel in) {
        this.hour = in.readLong();
        this.quarterOffset = in.readInt();
        this.quarterStep = in.readInt();
        this.quarterMinute = in.readInt();
        this.dayStep = in.readInt();
        this.dayMinute = in.readInt();
    }

    /**
     * Parcel readers use this to rebuild instances through the protected constructor.
     */
    public static final Parcelable.Creator<CurrentStepData> CREATOR = new Parcelable.Creator<CurrentStepData>() {
        @Override
        public CurrentStepData createFromParcel(Parcel source) {return new CurrentStepData(source);}

        @Override
        public CurrentStepData[] newArray(int size) {return new CurrentStepData[size];}
    };
}
