/*
 * Parcelable exam record; @Parcelize generates its parcel code, so an Exam can travel in Intents
 * or Bundles.
 */
package com.welretra.wuhan.brushquestions.data.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Exam(
    val create_time: Int,
    val create_time_text: String,
    val id: Int,
    val multi_num: Int,
    val single_num: Int,
    val title: String
):Parcelable
