/*
 * Top-level shortcut that reads App's shared AppViewModel once, on first access.
 */
@file:JvmName("AppKt")

package com.welretra.wuhan.brushquestions.app

import com.welretra.wuhan.brushquestions.app.event.AppViewModel

val appViewModel: AppViewModel by lazy {
    App.appViewModelInstance
}
