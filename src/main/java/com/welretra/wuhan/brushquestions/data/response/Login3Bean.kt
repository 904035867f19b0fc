/*
 * Carries a login code plus a flag naming which login route produced it.
 */
package com.welretra.wuhan.brushquestions.data.response

data class Login3Bean(
    //是否是抖音登录
    val isDouYin: Boolean,
    val code: String
)
