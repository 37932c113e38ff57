/*
 * Holds one friend relation record: identity strings, the latest heart rate and blood pressure
 * readings, measurement count and time, five permission flags, phone, sex and two unread counters.
 * Instances pass between Android components as a Parcelable. writeToParcel flattens the fields in
 * a fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. equals and hashCode cover the same twenty fields, so two records are equal only
 * when every value matches.
 */
package com.dorrotra.maiganapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class FriendModel implements Parcelable {

    private String relationId;
    private String avatarUrl;
    private String name;
    private String noteName;
    private String targetUserId;
    /**
     * Heart rate, reached through setHeartRate and getHeartRate rather than accessors named after
     * the field.
     */
    private float hr;
    /**
     * Systolic pressure, reached through setSystolicPressure and getSystolicPressure.
     */
    private float ps;
    /**
     * Diastolic pressure, reached through setDiastolicPressure and getDiastolicPressure.
     */
    private float pd;
    private int measureNumber;
    private long lastMeasureTime;
    private int relationType;
    private boolean readHisData;//允许读取别人的数据
    private boolean getHisPushData;//获取别人的数据通知
    private boolean allowHimReadData;//允许对方读取数据
    private boolean allowPushData;//允许对方获取他的数据通知
    private boolean haveData;//别人有数据
    private String phone;
    /**
     * Coded sex value, where isMale treats only 1 as male.
     */
    private int sex;
    private int pwUnreadNumber;
    private int abnormalUnreadNumber;

    /**
     * Leaves every field at its Java default: null strings, zero numbers and false flags, until
     * the setters fill them.
     */
    public FriendModel() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FriendModel that = (FriendModel) o;
        // Float.compare is used for the three readings instead of ==, so NaN equals NaN and 0.0f
        // differs from -0.0f. This matches the boxed Float hashing in hashCode, which keeps equal
        // objects hashing equally.
        return Float.compare(that.hr, hr) == 0 &&
                Float.compare(that.ps, ps) == 0 &&
                Float.compare(that.pd, pd) == 0 &&
                measureNumber == that.measureNumber &&
                lastMeasureTime == that.lastMeasureTime &&
                getRelationType() == that.getRelationType() &&
                isReadHisData() == that.isReadHisData() &&
                isGetHisPushData() == that.isGetHisPushData() &&
                isAllowHimReadData() == that.isAllowHimReadData() &&
                isAllowPushData() == that.isAllowPushData() &&
                isHaveData() == that.isHaveData() &&
                getSex() == that.getSex() &&
                getPwUnreadNumber() == that.getPwUnreadNumber() &&
                getAbnormalUnreadNumber() == that.getAbnormalUnreadNumber() &&
                Objects.equals(relationId, that.relationId) &&
                Objects.equals(avatarUrl, that.avatarUrl) &&
                Objects.equals(name, that.name) &&
                Objects.equals(noteName, that.noteName) &&
                Objects.equals(targetUserId, that.targetUserId) &&
                Objects.equals(getPhone(), that.getPhone());
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, which keeps the equals/hashCode contract.
        // Objects.hash boxes every value into a new array on each call.
        return Objects.hash(relationId, avatarUrl, name, noteName, targetUserId, hr, ps, pd, measureNumber, lastMeasureTime, getRelationType(), isReadHisData(), isGetHisPushData(), isAllowHimReadData(), isAllowPushData(), isHaveData(), getPhone(), getSex(), getPwUnreadNumber(), getAbnormalUnreadNumber());
    }

    @Override
    public String toString() {
        // Lists all twenty fields. Null strings print as 'null' inside the quotes.
        return "FriendModel{" +
                "relationId='" + relationId + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", name='" + name + '\'' +
                ", noteName='" + noteName + '\'' +
                ", targetUserId='" + targetUserId + '\'' +
                ", hr=" + hr +
                ", ps=" + ps +
                ", pd=" + pd +
                ", measureNumber=" + measureNumber +
                ", lastMeasureTime=" + lastMeasureTime +
                ", relationType=" + relationType +
                ", readHisData=" + readHisData +
                ", getHisPushData=" + getHisPushData +
                ", allowHimReadData=" + allowHimReadData +
                ", allowPushData=" + allowPushData +
                ", haveData=" + haveData +
                ", phone='" + phone + '\'' +
                ", sex=" + sex +
                ", pwUnreadNumber=" + pwUnreadNumber +
                ", abnormalUnreadNumber=" + abnormalUnreadNumber +
                '}';
    }

    public boolean isHaveData() {
        return haveData;
    }

    /**
     * Returns true only when sex is exactly 1. For example, 0 or 2 both give false.
     */
    public boolean isMale() {
        return sex == 1;
    }

    public boolean isReadHisData() {
        return readHisData;
    }

    public void setAbnormalUnreadNumber(int abnormalUnreadNumber) {
        this.abnormalUnreadNumber = abnormalUnreadNumber;
    }

    public void setAllowHimReadData(boolean allowHimReadData) {
        this.allowHimReadData = allowHimReadData;
    }

    public void setAllowPushData(boolean allowPushData) {
        this.allowPushData = allowPushData;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setGetHisPushData(boolean getHisPushData) {
        this.getHisPushData = getHisPushData;
    }

    public void setHaveData(boolean haveData) {
        this.haveData = haveData;
    }

    public void setHeartRate(float hr) {
        this.hr = hr;
    }

    public void setLastMeasureTime(long lastMeasureTime) {
        this.lastMeasureTime = lastMeasureTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public void setDiastolicPressure(float pd) {
        this.pd = pd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSystolicPressure(float ps) {
        this.ps = ps;
    }

    public void setPwUnreadNumber(int pwUnreadNumber) {
        this.pwUnreadNumber = pwUnreadNumber;
    }

    public void setReadHisData(boolean readHisData) {
        this.readHisData = readHisData;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public int getAbnormalUnreadNumber() {
        return abnormalUnreadNumber;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public float getHeartRate() {
        return hr;
    }

    public long getLastMeasureTime() {
        return lastMeasureTime;
    }

    public String getName() {
        return name;
    }

    public String getNoteName() {
        return noteName;
    }

    public float getDiastolicPressure() {
        return pd;
    }

    public int getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public float getSystolicPressure() {
        return ps;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    public int getPwUnreadNumber() {
        return pwUnreadNumber;
    }

    public String getRelationId() {
        return relationId;
    }

    public int getRelationType() {
        return relationType;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with the Parcel constructor below. A field added, removed or
        // moved here must change there in the same position, or every later value is read into the
        // wrong field.
        dest.writeString(this.relationId);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.name);
        dest.writeString(this.noteName);
        dest.writeString(this.targetUserId);
        dest.writeFloat(this.hr);
        dest.writeFloat(this.ps);
        dest.writeFloat(this.pd);
        dest.writeInt(this.measureNumber);
        dest.writeLong(this.lastMeasureTime);
        dest.writeInt(this.relationType);
        // Each boolean is stored as one byte, 1 for true and 0 for false, and decoded by the
        // constructor with != 0.
        dest.writeByte((byte) (this.readHisData ? 1 : 0));
        dest.writeByte((byte) (this.getHisPushData ? 1 : 0));
        dest.writeByte((byte) (this.allowHimReadData ? 1 : 0));
        dest.writeByte((byte) (this.allowPushData ? 1 : 0));
        dest.writeByte((byte) (this.haveData ? 1 : 0));
        dest.writeString(this.phone);
        dest.writeInt(this.sex);
        dest.writeInt(this.pwUnreadNumber);
        dest.writeInt(this.abnormalUnreadNumber);
    }

    public boolean isAllowHimReadData() {
        return allowHimReadData;
    }

    public boolean isAllowPushData() {
        return allowPushData;
    }

    public boolean isGetHisPushData() {
        return getHisPushData;
    }

    /**
     * Reads the parcel in the same order writeToParcel wrote it. The types must line up as well:
     * String, then float, int, long, byte and int, as written.
     */
    protected FriendModel(Parcel in) {
        this.relationId = in.readString();
        this.avatarUrl = in.readString();
        this.name = in.readString();
        this.noteName = in.readString();
        this.targetUserId = in.readString();
        this.hr = in.readFloat();
        this.ps = in.readFloat();
        this.pd = in.readFloat();
        this.measureNumber = in.readInt();
        this.lastMeasureTime = in.readLong();
        this.relationType = in.readInt();
        // Any non-zero byte reads back as true, not only 1.
        this.readHisData = in.readByte() != 0;
        this.getHisPushData = in.readByte() != 0;
        this.allowHimReadData = in.readByte() != 0;
        this.allowPushData = in.readByte() != 0;
        this.haveData = in.readByte() != 0;
        this.phone = in.readString();
        this.sex = in.readInt();
        this.pwUnreadNumber = in.readInt();
        this.abnormalUnreadNumber = in.readInt();
    }

    /**
     * Required by the Parcelable mechanism to rebuild instances. createFromParcel delegates to the
     * protected constructor. newArray returns an array whose slots are all null.
     */
    public static final Creator<FriendModel> CREATOR = new Creator<FriendModel>() {
        @Override
        public FriendModel createFromParcel(Parcel source) {
            return new FriendModel(source);
        }

        @Override
        public FriendModel[] newArray(int size) {
            return new FriendModel[size];
        }
    };
}
