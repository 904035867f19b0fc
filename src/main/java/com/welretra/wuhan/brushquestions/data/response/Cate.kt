/*
 * Carries a four-field category record through an Android Parcel, written and read back in one
 * fixed order.
 */
package com.welretra.wuhan.brushquestions.data.response

import android.os.Parcel
import android.os.Parcelable

data class Cate(
    val id: Int,
    val name: String,
    val pid: Int,
    val pid_path: String
) : Parcelable {

    /**
     * The write order here must match the reads in createFromParcel: int, string, int, string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(pid)
        parcel.writeString(pid_path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cate> {
        override fun createFromParcel(parcel: Parcel): Cate {
            // If a string in the parcel is null, the !! throws a NullPointerException.
            return Cate(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Cate?> {
            return arrayOfNulls(size)
        }
    }

}
