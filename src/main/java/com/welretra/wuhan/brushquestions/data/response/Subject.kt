/*
 * Carries one question with the user's answer record, answer statistics, position and counts, and
 * display flags, so it can pass between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor reads them back in exactly that order.
 * Adding, removing or reordering a field means changing both places together. CREATOR rebuilds
 * instances through that constructor.
 */
package com.welretra.wuhan.brushquestions.data.response

import android.os.Parcel
import android.os.Parcelable

data class Subject(

    var my_answer: AnswerLog?,

    var answer_statistics: AnswerStatistics?,

    val subject: SubjectX,

    var position: Int,
    var total: Int,
    var parentId: Int,
    var cateId: Int,

    var exam: String,
    var total_num: Int,
    var right_num: Int,
    var error_num: Int,
    var right_percent: String,
    var no: Int,
    var is_my_favorite: Int,
    var in_my_error_pool: Int,
    var my_score: String = "",
    var isDark: Boolean = false,
    var isChapter: Boolean = false,
    var answerResult: Boolean = false,
    var isReStart: Boolean = false,
) : Parcelable {
    /**
     * Each read must match a write in writeToParcel one for one; for example, a first int of 0
     * means my_answer was absent and no AnswerLog data follows, so the next int read is the
     * statistics marker.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { AnswerLog.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { AnswerStatistics.CREATOR.createFromParcel(parcel) },
        SubjectX.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1/0 marker tells the reader whether AnswerLog data follows, so a null my_answer does
        // not shift the fields after it.
        parcel.writeInt(my_answer?.let { 1 } ?: 0)
        my_answer?.writeToParcel(parcel, flags)
        parcel.writeInt(answer_statistics?.let { 1 } ?: 0)
        answer_statistics?.writeToParcel(parcel, flags)
        subject.writeToParcel(parcel, flags)
        parcel.writeInt(position)
        parcel.writeInt(total)
        parcel.writeInt(parentId)
        parcel.writeInt(cateId)
        parcel.writeString(exam)
        parcel.writeInt(total_num)
        parcel.writeInt(right_num)
        parcel.writeInt(error_num)
        parcel.writeString(right_percent)
        parcel.writeInt(no)
        parcel.writeInt(is_my_favorite)
        parcel.writeInt(in_my_error_pool)
        parcel.writeString(my_score)
        // Booleans are stored as 1 or 0, and the constructor reads any nonzero int as true.
        parcel.writeInt(if(isDark)1 else 0)
        parcel.writeInt(if(isChapter)1 else 0)
        parcel.writeInt(if(answerResult)1 else 0)
        parcel.writeInt(if(isReStart)1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subject> {
        override fun createFromParcel(parcel: Parcel): Subject {
            return Subject(parcel)
        }

        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }
}
