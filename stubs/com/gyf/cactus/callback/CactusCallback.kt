// Stand-in for cactus' CactusCallback: told each time the keep-alive service starts its work, and when it stops.
package com.gyf.cactus.callback

interface CactusCallback {

    fun doWork(times: Int)

    fun onStop()
}
