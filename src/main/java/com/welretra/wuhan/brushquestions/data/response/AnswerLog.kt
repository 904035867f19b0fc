/*
 * Answer record with a default for every field, so it can be built empty. It implements Parcelable
 * by hand so it can travel in a Bundle or Intent. writeToParcel writes the thirteen fields in
 * declaration order, and CREATOR reads them back by position through the primary constructor, so
 * the two lists must change together. is_error, right_answer, user_answer, no and isChecked are
 * vars and can be updated after creation.
 */
package com.welretra.wuhan.brushquestions.data.response

import android.os.Parcel
import android.os.Parcelable

data class AnswerLog(
    val card_id: Int = 0,
    val create_time: Int = 0,
    val create_time_text: String? = "",
    val exam_id: Int = 0,
    val id: Int = 0,
    var is_error: Int = 0,
    var right_answer: String? = "",
    val subject_id: Int = 0,
    var user_answer: String? = "",
    val user_id: Int = 0,
    val user_score: String? = "",
    var no: Int = 0,
    var isChecked:Boolean = false
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(card_id)
        parcel.writeInt(create_time)
        parcel.writeString(create_time_text)
        parcel.writeInt(exam_id)
        parcel.writeInt(id)
        parcel.writeInt(is_error)
        parcel.writeString(right_answer)
        parcel.writeInt(subject_id)
        parcel.writeString(user_answer)
        parcel.writeInt(user_id)
        parcel.writeString(user_score)
        parcel.writeInt(no)
        // isChecked is stored as an int: 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerLog> {
        override fun createFromParcel(parcel: Parcel): AnswerLog {
            // Nullable String fields survive as null, because writeString and readString both
            // carry null.
            return AnswerLog(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int): Array<AnswerLog?> {
            return arrayOfNulls(size)
        }
    }
}
