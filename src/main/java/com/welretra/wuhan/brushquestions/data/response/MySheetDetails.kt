package com.welretra.wuhan.brushquestions.data.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One cell of the answer sheet: the question's page index, the picked options and its kind.
 */
@Parcelize
data class MySheetDetails(
    val index: Int,
    val myAnswer: String,
    val multi: Boolean,
    val subjectId: Int
) : Parcelable
