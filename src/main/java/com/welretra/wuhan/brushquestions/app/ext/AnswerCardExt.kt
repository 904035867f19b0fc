package com.welretra.wuhan.brushquestions.app.ext

import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.data.annotation.Constant

/**
 * The answer card's cell for an answer result (0 unanswered, 1 right, 2 wrong), round for single
 * choice and square for multiple, in the colours of the result page's legend.
 */
fun Int.getMyBackground(isMulti: Boolean): Int = when (this) {
    Constant.ANSWER_TYPE_RIGHT -> if (isMulti) R.drawable.shape_bg_right_multi else R.drawable.shape_bg_right
    Constant.ANSWER_TYPE_ERROR -> if (isMulti) R.drawable.shape_bg_error_multi else R.drawable.shape_bg_error
    else -> if (isMulti) R.drawable.shape_bg_wd_multi else R.drawable.shape_bg_wd
}
