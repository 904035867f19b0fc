// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): holds the Application that the helpers use.
package me.hgj.mvvmhelper.base

import android.app.Application

object MvvmHelper {
    lateinit var app: Application
}

val appContext: Application
    get() = MvvmHelper.app
