package com.welretra.wuhan.brushquestions

import com.welretra.wuhan.brushquestions.testing.AppDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (see README): the stand-in server and the app under Robolectric, from its
 * launcher until the first screen settles; prints that screen and what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        AppDriver.freshStart()
        val screen = AppDriver.follow(AppDriver.launch())
        println("Showing: ${screen.javaClass.simpleName}" + (AppDriver.dialog()?.let { " with a dialog" } ?: ""))
        AppDriver.texts(screen).forEach { println("  $it") }
    }
}
