/*
 * Holds one question record with its options, scores and chapter path, and lets it travel through
 * an Android Parcel. writeToParcel and the private Parcel constructor must handle the fields in
 * the same order, and CREATOR sends incoming parcels to that constructor.
 */
package com.welretra.wuhan.brushquestions.data.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SubjectX(
    val analysis: String,
    val attachment: String,
    var attachmentLocal: String?,
    val cate: Int,
    val content: ArrayList<Content>,
    val create_time: Int,
    val exam: Int,
    val id: Int,
    val miss_score: String,
    val multi_score: String,
    val single_score: String,
    val solution: String,
    val cate_name: String,
    val title: String,
    val type: String,
    val weigh: Int,
    var pid_level: Int,
    var pid_path: String,
    var full_path: String,
    val exam_year:String? = null,
    val exam_title:String? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The `!!` reads throw if the
     * parcel holds null there; only attachmentLocal, exam_year and exam_title may be null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        arrayListOf<Content>().apply {
            // The count is read once as the loop bound, so a stored count of 3 rebuilds three
            // Content items read back to back.
            for (i in 0 until parcel.readInt()) {
                add(parcelableCreator<Content>().createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(analysis)
        parcel.writeString(attachment)
        parcel.writeString(attachmentLocal)
        parcel.writeInt(cate)
        // The size goes before the items so the reader knows how many Content entries follow.
        parcel.writeInt(content.size)
        for (option in content) {
            option.writeToParcel(parcel, flags)
        }
        parcel.writeInt(create_time)
        parcel.writeInt(exam)
        parcel.writeInt(id)
        parcel.writeString(miss_score)
        parcel.writeString(multi_score)
        parcel.writeString(single_score)
        parcel.writeString(solution)
        parcel.writeString(cate_name)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeInt(weigh)
        parcel.writeInt(pid_level)
        parcel.writeString(pid_path)
        parcel.writeString(full_path)
        parcel.writeString(exam_year)
        parcel.writeString(exam_title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubjectX> {
        override fun createFromParcel(parcel: Parcel): SubjectX {
            return SubjectX(parcel)
        }

        /**
         * Returns an array of nulls that the Parcelable framework fills itself.
         */
        override fun newArray(size: Int): Array<SubjectX?> {
            return arrayOfNulls(size)
        }
    }
}
