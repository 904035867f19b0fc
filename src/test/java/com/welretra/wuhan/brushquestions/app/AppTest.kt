/*
 * Checks that a fresh start makes the app both appContext and the owner of
 * App.appViewModelInstance, and that losing the network reaches NetworkStateManager.
 */
package com.welretra.wuhan.brushquestions.app

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.welretra.wuhan.brushquestions.app.event.AppViewModel
import com.welretra.wuhan.brushquestions.testing.AppDriver
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.net.manager.NetworkStateManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun startsWithItsAppViewModelAndHearsTheNetworkGo() {
        AppDriver.freshStart()
        val app = RuntimeEnvironment.getApplication() as App
        assertSame(app, appContext)
        // Getting the same instance from the app's store shows that the shared model lives there.
        assertSame(app.getAppViewModelProvider()[AppViewModel::class.java], App.appViewModelInstance)

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is how Robolectric models no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The broadcast is delivered on the main looper; idling runs the receiver before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(NetworkStateManager.mNetworkStateCallback.value!!.isConnected)
    }
}
