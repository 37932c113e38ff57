/*
 * Parcelable value class for a remark entry with optional glucose mark details. equals, hashCode
 * and toString cover all seven constructor fields. writeToParcel and CREATOR.createFromParcel must
 * read and write the fields in the same order. Each nullable number travels as a 0/1 presence flag
 * followed by its value only when present.
 */
package com.dorrotra.maiganapp.data.model

import android.os.Parcel
import android.os.Parcelable

class PwRemarkModel(
    val id: String?,
    val showGlucose: Boolean,
    val remark: String?,
    val glucoseMarkValue: Float?,
    val glucoseMarkImage: String?,
    val glucoseStatus: Int?,
    val glucoseMethod: Int?
) : Parcelable {

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares field by field, so two instances are equal exactly when all seven values match,
     * including null against null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PwRemarkModel) return false
        if (this.id != other.id) return false
        if (this.showGlucose != other.showGlucose) return false
        if (this.remark != other.remark) return false
        if (this.glucoseMarkValue != other.glucoseMarkValue) return false
        if (this.glucoseMarkImage != other.glucoseMarkImage) return false
        if (this.glucoseStatus != other.glucoseStatus) return false
        if (this.glucoseMethod != other.glucoseMethod) return false
        return true
    }

    /**
     * Kotlin's hashCode on a nullable value gives 0 for null. With every nullable field null and
     * showGlucose true, hash goes 0, 0, 1, 31, 961, 29791, 923521, 28629151.
     */
    override fun hashCode(): Int {
        var hash = 0
        hash = 31 * hash + id.hashCode()
        hash = 31 * hash + (if (showGlucose) 1 else 0)
        hash = 31 * hash + remark.hashCode()
        hash = 31 * hash + glucoseMarkValue.hashCode()
        hash = 31 * hash + glucoseMarkImage.hashCode()
        hash = 31 * hash + glucoseStatus.hashCode()
        hash = 31 * hash + glucoseMethod.hashCode()
        return hash
    }

    override fun toString(): String {
        return "PwRemarkModel(id=$id, showGlucose=$showGlucose, remark=$remark, glucoseMarkValue=$glucoseMarkValue, glucoseMarkImage=$glucoseMarkImage, glucoseStatus=$glucoseStatus, glucoseMethod=$glucoseMethod)"
    }

    /**
     * Strings are written directly, with null allowed. For glucoseMarkValue 5.5 the parcel gets
     * int 1 then float 5.5; for null it gets only int 0, and the reader relies on that flag to
     * know whether a value follows.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt((if (showGlucose) 1 else 0))
        out.writeString(remark)
        if (glucoseMarkValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(glucoseMarkValue)
        }
        out.writeString(glucoseMarkImage)
        if (glucoseStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(glucoseStatus)
        }
        if (glucoseMethod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(glucoseMethod)
        }
    }


    companion object CREATOR : Parcelable.Creator<PwRemarkModel> {
        /**
         * Reads in exactly the write order. Arguments are evaluated left to right, so each
         * presence flag is read just before its optional value.
         */
        override fun createFromParcel(parcel: Parcel): PwRemarkModel {
            return PwRemarkModel(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readFloat()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        /**
         * Gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<PwRemarkModel?> {
            return arrayOfNulls(size)
        }
    }

}
