// Stand-in for cactus' LocalService: the foreground service that shows the configured notification and calls the keep-alive callbacks.
package com.gyf.cactus.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.gyf.cactus.Cactus

class LocalService : Service() {

    /**
     * Binding gives null in this stub, unlike cactus, whose local service hands back a binder.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val cactus = Cactus.instance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(cactus.channelId, cactus.channelName, NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, cactus.channelId)
            .setContentTitle(cactus.title)
            .setContentText(cactus.content)
            .setSmallIcon(cactus.smallIcon)
            .setContentIntent(cactus.pendingIntent)
            .setOngoing(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
        times++
        cactus.callbacks.forEach { it.doWork(times) }
        return START_STICKY
    }

    override fun onDestroy() {
        Cactus.instance.callbacks.forEach { it.onStop() }
        super.onDestroy()
    }

    companion object {
        private const val NOTIFICATION_ID = 0x6361
        private var times = 0
    }
}
