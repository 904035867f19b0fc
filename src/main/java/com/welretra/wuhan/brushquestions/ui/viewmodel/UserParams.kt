package com.welretra.wuhan.brushquestions.ui.viewmodel

import java.io.Serializable

/**
 * The editable profile fields, sent to /api/member/upgrade under these names.
 */
data class UserParams(
    var nickname: String = "",
    var gender: String = "",
    var age: String = "",
    var city: String = "",
    var qq_num: String = "",
    var wx_num: String = ""
) : Serializable
