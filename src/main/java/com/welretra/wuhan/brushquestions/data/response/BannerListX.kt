/*
 * Groups four banner sections, each held in its own typed field.
 */
package com.welretra.wuhan.brushquestions.data.response

data class BannerListX(
    val kai_ping: KaiPing,
    val li_xian_yun: LiXianYun,
    val shua_ti: ShuaTi,
    val wen_dang: WenDang
)
