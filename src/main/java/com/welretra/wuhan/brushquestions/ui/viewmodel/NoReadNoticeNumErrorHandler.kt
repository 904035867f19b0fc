/*
 * Error handler that does nothing with any Throwable it receives.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

object NoReadNoticeNumErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {}
}
