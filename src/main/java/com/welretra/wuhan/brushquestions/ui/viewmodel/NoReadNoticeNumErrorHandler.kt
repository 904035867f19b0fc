package com.welretra.wuhan.brushquestions.ui.viewmodel

import kotlin.jvm.internal.Lambda

/**
 * Ignores every Throwable, so a failure produces no error state here.
 */
object NoReadNoticeNumErrorHandler : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {}
}
