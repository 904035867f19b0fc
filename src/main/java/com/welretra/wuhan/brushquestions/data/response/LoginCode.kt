package com.welretra.wuhan.brushquestions.data.response

//验证码
data class LoginCode(
    val verify: String
)
