/*
 * Holds four answer counters and makes them Parcelable, writing and reading them as four ints in
 * one fixed order.
 */
package com.welretra.wuhan.brushquestions.data.response

import android.os.Parcel
import android.os.Parcelable

data class AnswerStatistics(
    // 答题次数
    var answer_times: Int,
    // 正确次数
    var right_times: Int,
    // 错误次数
    var error_times: Int,
    // 正确率
    var right_percent: Int
) : Parcelable {

    /**
     * The write order here must match the constructor argument order read back in
     * createFromParcel, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(answer_times)
        parcel.writeInt(right_times)
        parcel.writeInt(error_times)
        parcel.writeInt(right_percent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerStatistics> {
        override fun createFromParcel(parcel: Parcel): AnswerStatistics {
            return AnswerStatistics(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<AnswerStatistics?> {
            return arrayOfNulls(size)
        }
    }
}
