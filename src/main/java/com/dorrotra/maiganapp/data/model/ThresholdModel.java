package com.dorrotra.maiganapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The blood-pressure alert limits of one account, as the notification settings show and edit them.
 * ps is the systolic (high) pressure, pd the diastolic (low) one; a limit of 0 means none is set.
 * The push flags say whether an abnormal ps or pd is pushed to the user.
 */
public class ThresholdModel implements Parcelable {

    public boolean enabled;
    public boolean pushPS;
    public boolean pushPD;
    public int psLowerLimit;
    public int psUpperLimit;
    public int pdLowerLimit;
    public int pdUpperLimit;

    public ThresholdModel() {
    }

    protected ThresholdModel(Parcel in) {
        enabled = in.readByte() != 0;
        pushPS = in.readByte() != 0;
        pushPD = in.readByte() != 0;
        psLowerLimit = in.readInt();
        psUpperLimit = in.readInt();
        pdLowerLimit = in.readInt();
        pdUpperLimit = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (pushPS ? 1 : 0));
        dest.writeByte((byte) (pushPD ? 1 : 0));
        dest.writeInt(psLowerLimit);
        dest.writeInt(psUpperLimit);
        dest.writeInt(pdLowerLimit);
        dest.writeInt(pdUpperLimit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ThresholdModel> CREATOR = new Creator<ThresholdModel>() {
        @Override
        public ThresholdModel createFromParcel(Parcel in) {
            return new ThresholdModel(in);
        }

        @Override
        public ThresholdModel[] newArray(int size) {
            return new ThresholdModel[size];
        }
    };
}
