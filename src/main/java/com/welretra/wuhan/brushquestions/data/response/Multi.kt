package com.welretra.wuhan.brushquestions.data.response

import java.io.Serializable

/**
list	题库列表	list
title	大题ID	string
 */
data class Multi(
    val list: List<SubjectAnswerDetail>,
    val title: String
):Serializable
