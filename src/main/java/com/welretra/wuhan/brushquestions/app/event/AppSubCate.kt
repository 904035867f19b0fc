/*
 * Mutable subject and category names and ids, defaulting to empty or 0.
 */
package com.welretra.wuhan.brushquestions.app.event

data class AppSubCate(
    var subjectName:String ="",
    var subjectId:Int =0,
    var cateName:String ="",
    var cateId:Int =0
)
