/*
 * Carries a user's answer-card statistics (right and error counts, percentage text, status text
 * and timestamps) and copies them into and out of a Parcel field by field.
 */
package com.welretra.wuhan.brushquestions.data.response

import android.os.Parcel
import android.os.Parcelable

data class Card(
    val create_time: Int,
    val create_time_text: String,
    val error_num: Int,
    val id: Int,
    val relation_id: Int,
    val right_num: Int,
    val right_percent: String,
    val status_text: String,
    val total_num: Int,
    val update_time: Int,
    val update_time_text: String,
    val user_id: Int
):Parcelable{

    /**
     * Writes all twelve values in declaration order, with ints and strings interleaved.
     * createFromParcel reads them back in that same order, so adding or reordering a field means
     * changing both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(create_time)
        parcel.writeString(create_time_text)
        parcel.writeInt(error_num)
        parcel.writeInt(id)
        parcel.writeInt(relation_id)
        parcel.writeInt(right_num)
        parcel.writeString(right_percent)
        parcel.writeString(status_text)
        parcel.writeInt(total_num)
        parcel.writeInt(update_time)
        parcel.writeString(update_time_text)
        parcel.writeInt(user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        /**
         * Each readString is forced non-null with !!, so a parcel holding a null in a string slot
         * throws NullPointerException instead of building a Card.
         */
        override fun createFromParcel(parcel: Parcel): Card {
            return Card(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Creates an empty array of the requested length for the Parcelable framework.
         */
        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

}
