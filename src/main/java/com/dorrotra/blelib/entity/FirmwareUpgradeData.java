/*
 * Packages a firmware image for a device upgrade: version numbers, mirror index, the content bytes
 * and a file name. The fields are written to and read from a Parcel in the order version, mirror,
 * content, fileName.
 */
package com.dorrotra.blelib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Description: 设备升级数据
 *
 */
public class FirmwareUpgradeData implements Parcelable {

    // 版本号
    private int[] version;

    // 镜像索引
    private int mirror;
    // 固件升级内容
    private byte[] content;

    // 固件名称
    private String fileName;

    public FirmwareUpgradeData() {
    }

    public byte[] getContent() {
        return content;
    }

    public int getMirror() {
        return mirror;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int[] getVersion() {
        return version;
    }

    /**
     * Keeps the caller's array itself, so the bytes are not copied.
     */
    public void setContent(byte[] content) {
        this.content = content;
    }

    public void setMirror(int mirror) {
        this.mirror = mirror;
    }

    public void setVersion(int[] version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Every byte of content is printed, so the string grows with the size of the image.
        return "FirmwareUpgradeData{" +
                "version=" + Arrays.toString(version) +
                ", mirror=" + mirror +
                ", content=" + Arrays.toString(content) +
                ", fileName='" + fileName + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(this.version);
        dest.writeInt(this.mirror);
        dest.writeByteArray(this.content);
        dest.writeString(this.fileName);
    }

    /**
     * Reads in the same order writeToParcel writes. Changing one side alone would misassign every
     * later field.
     */
    protected FirmwareUpgradeData(Parcel in) {
        this.version = in.createIntArray();
        this.mirror = in.readInt();
        this.content = in.createByteArray();
        this.fileName = in.readString();
    }

    public static final Parcelable.Creator<FirmwareUpgradeData> CREATOR = new Parcelable.Creator<FirmwareUpgradeData>() {
        @Override
        public FirmwareUpgradeData createFromParcel(Parcel source) {return new FirmwareUpgradeData(source);}

        @Override
        public FirmwareUpgradeData[] newArray(int size) {return new FirmwareUpgradeData[size];}
    };
}
