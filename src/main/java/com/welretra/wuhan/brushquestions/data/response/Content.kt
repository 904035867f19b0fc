package com.welretra.wuhan.brushquestions.data.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * description  题目的选项
 * @param key 选项键(A,B,C,D,E...)
 * @param text 选项内容
 * @param right 正确答案(true/false)
 * @param myAnswer 我的作答(true/false)
 *
 */
@Parcelize
data class Content(
    val key: String,
    val right: String,
    val text: String,
    var myAnswerType: Int,
    var myAnswer: String?
): Parcelable
