/*
 * Holds one question-set payload (an optional card, a related category, an owning category, an
 * exam and the subject list) and flattens it into an Android Parcel so it can pass between
 * components. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order. Each nullable part is preceded by a 0/1 presence flag, and the list is preceded by its
 * count.
 */
package com.welretra.wuhan.brushquestions.data.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class BqContentBean(
    val card: Card?,
    val cate: Cate?,//相关类别
    val category: CategoryBean?,//归属类别
    val exam: Exam?,
    var subject_list: ArrayList<Subject>//问题列表
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marker means the part is absent, and the reader then skips that nested creator. Each
        // marker must stay directly in front of its own nested data, or every later read shifts.
        if (card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            card.writeToParcel(parcel, flags)
        }
        if (cate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cate.writeToParcel(parcel, flags)
        }
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        if (exam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            exam.writeToParcel(parcel, flags)
        }
        // The count goes before the items so the reader knows how many Subject records follow. An
        // empty list writes just 0 and nothing after it.
        parcel.writeInt(subject_list.size)
        subject_list.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BqContentBean> {
        override fun createFromParcel(parcel: Parcel): BqContentBean {
            // These reads must mirror writeToParcel exactly: flag, then the object, for card,
            // cate, category and exam in that order.
            val card = if (parcel.readInt() == 0) null else Card.CREATOR.createFromParcel(parcel)
            val cate = if (parcel.readInt() == 0) null else Cate.CREATOR.createFromParcel(parcel)
            val category = if (parcel.readInt() == 0) null else CategoryBean.CREATOR.createFromParcel(parcel)
            val exam = if (parcel.readInt() == 0) null else parcelableCreator<Exam>().createFromParcel(parcel)
            val size = parcel.readInt()
            // For example, a stored size of 3 pre-sizes the list and calls Subject's creator three
            // times in a row.
            val subjectList = ArrayList<Subject>(size).apply {
                repeat(size){
                    add(Subject.CREATOR.createFromParcel(parcel))
                }
            }
            return BqContentBean(card, cate, category, exam, subjectList)
        }

        override fun newArray(size: Int): Array<BqContentBean?> {
            return arrayOfNulls(size)
        }
    }

}
