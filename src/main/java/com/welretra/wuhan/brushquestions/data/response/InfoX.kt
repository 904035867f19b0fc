package com.welretra.wuhan.brushquestions.data.response

/** 答题信息
 * answer_times	今日答题总数	int
 * right_times	正确数	        int
 * error_times	错误数	        int
 * right_percent	今日正确率	double
 */
data class InfoX(
    val answer_times: Int,
    val error_times: Int,
    val right_percent: Double,
    val right_times: Int
)
