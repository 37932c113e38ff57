/*
 * Describes a manual-measurement command: signal type, mode, switch bits, transfer rate, and an
 * optional value range with decimal-place settings. Callers fill it through setters. setEnable
 * also forces the mode to 4 when bit 0x08 is set, so the order of the setEnable and setTag calls
 * decides the final mode. All ten fields travel through a Parcel, with the boolean sent as one
 * byte.
 */
package com.dorrotra.blelib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 新版 手动测量(数据指令)
 *
 */
public class ManualMeasureNewOrder implements Parcelable {
    // 信号类型
    private int type;
    // 模式
    private int tag;
    // 开关指令
    private int enable;
    // 传输频率类型
    private int rateType;
    // 传输频率间隔
    private int rateValue;
    // 是否使能范围检查
    private boolean regionAvailable;
    // 单位量纲,范围最大值
    private int regionMax;
    // 单位量纲,范围最小值
    private int regionMin;
    // 单位量纲,实时数据小数点位数
    private int realTimeDoublePointNumber;
    // 单位量纲,结果数据小数点位数
    private int resultDoublePointNumber=12;

    /**
     * Only this constructor keeps the default of 12 for resultDoublePointNumber, because the
     * Parcel constructor replaces it with the value it reads. Every other field starts at 0 or
     * false.
     */
    public ManualMeasureNewOrder() {
    }

    public void setRegionMin(int regionMin) {
        this.regionMin = regionMin;
    }

    public void setResultDoublePointNumber(int resultDoublePointNumber) {
        this.resultDoublePointNumber = resultDoublePointNumber;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEnable() {
        return enable;
    }

    public int getRateType() {
        return rateType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getRateValue() {
        return rateValue;
    }

    public int getRealTimeDoublePointNumber() {
        return realTimeDoublePointNumber;
    }

    public int getRegionMax() {
        return regionMax;
    }

    public int getRegionMin() {
        return regionMin;
    }

    public int getResultDoublePointNumber() {
        return resultDoublePointNumber;
    }

    public int getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public boolean isRegionAvailable() {
        return regionAvailable;
    }

    /**
     * Changes tag as well as enable when bit 0x08 is set. A later setTag call replaces the forced
     * mode, and a later setEnable overrides an earlier setTag.
     */
    public void setEnable(int enable) {
        this.enable = enable;

        // 开关指令含 0x08 位时，模式固定为 4
        if ((enable & 0x08) == 0x08) {
            // For example, enable = 0x09 gives 0x09 & 0x08 = 0x08, so tag becomes 4. enable = 0x01
            // gives 0, so tag is left as it was.
            this.tag = 4;
        }
    }

    @Override
    public String toString() {
        return "ManualMeasureNewOrder{" +
                "type=" + type +
                ", tag=" + tag +
                ", enable=" + enable +
                ", rateType=" + rateType +
                ", rateValue=" + rateValue +
                ", regionAvailable=" + regionAvailable +
                ", regionMax=" + regionMax +
                ", regionMin=" + regionMin +
                ", realTimeDoublePointNumber=" + realTimeDoublePointNumber +
                ", resultDoublePointNumber=" + resultDoublePointNumber +
                '}';
    }

    public void setRateType(int rateType) {
        this.rateType = rateType;
    }

    public void setRateValue(int rateValue) {
        this.rateValue = rateValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.tag);
        dest.writeInt(this.enable);
        dest.writeInt(this.rateType);
        dest.writeInt(this.rateValue);
        // The boolean is sent as one byte, 1 for true and 0 for false. The Parcel constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.regionAvailable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.regionMax);
        dest.writeInt(this.regionMin);
        dest.writeInt(this.realTimeDoublePointNumber);
        dest.writeInt(this.resultDoublePointNumber);
    }

    public void setRealTimeDoublePointNumber(int realTimeDoublePointNumber) {
        this.realTimeDoublePointNumber = realTimeDoublePointNumber;
    }

    public void setRegionAvailable(boolean regionAvailable) {
        this.regionAvailable = regionAvailable;
    }

    public void setRegionMax(int regionMax) {
        this.regionMax = regionMax;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Adding a field to only one of
     * the two methods would misalign every field after it.
     */
    protected ManualMeasureNewOrder(Parcel in) {
        this.type = in.readInt();
        this.tag = in.readInt();
        this.enable = in.readInt();
        this.rateType = in.readInt();
        this.rateValue = in.readInt();
        this.regionAvailable = in.readByte() != 0;
        this.regionMax = in.readInt();
        this.regionMin = in.readInt();
        this.realTimeDoublePointNumber = in.readInt();
        this.resultDoublePointNumber = in.readInt();
    }

    public static final Parcelable.Creator<ManualMeasureNewOrder> CREATOR = new Parcelable.Creator<ManualMeasureNewOrder>() {
        @Override
        public ManualMeasureNewOrder createFromParcel(Parcel source) {return new ManualMeasureNewOrder(source);}

        @Override
        public ManualMeasureNewOrder[] newArray(int size) {return new ManualMeasureNewOrder[size];}
    };
}
