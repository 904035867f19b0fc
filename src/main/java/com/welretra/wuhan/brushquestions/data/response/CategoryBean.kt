/*
 * Makes a category with Long ids and a level Parcelable, writing and reading its four fields in a
 * fixed order.
 */
package com.welretra.wuhan.brushquestions.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * @param id id
 * @param pid 上级类别id
 * @param pid_level 层级
 */
data class CategoryBean(
    val id: Long, val pid: Long, val pid_level: Int, val name: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order must match createFromParcel: long, long, int, string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeLong(pid)
        writeInt(pid_level)
        writeString(name)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryBean> =
            object : Parcelable.Creator<CategoryBean> {
                // The !! throws if the name was written as null.
                override fun createFromParcel(source: Parcel): CategoryBean = CategoryBean(
                    source.readLong(), source.readLong(), source.readInt(), source.readString()!!
                )
                override fun newArray(size: Int): Array<CategoryBean?> = arrayOfNulls(size)
            }
    }
}
