// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): the network state, and the receiver that reports its changes to the fragments.
package me.hgj.mvvmhelper.net.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import me.hgj.mvvmhelper.util.NetworkUtil

class NetState(val isSuccess: Boolean = true) {
    val isConnected: Boolean
        get() = isSuccess
}

object NetworkStateManager {
    val mNetworkStateCallback = MutableLiveData<NetState>()
}

/** Registered for CONNECTIVITY_ACTION; posts a new NetState only when the connection comes or goes. */
class NetworkStateReceive : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        val connected = NetworkUtil.isConnected()
        val callback = NetworkStateManager.mNetworkStateCallback
        if ((callback.value?.isSuccess ?: true) != connected) callback.value = NetState(connected)
    }
}
