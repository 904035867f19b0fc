// Stand-in for cactus' CactusBackgroundCallback: told when the app goes to the background or comes back.
package com.gyf.cactus.callback

fun interface CactusBackgroundCallback {

    fun onBackground(background: Boolean)
}
