/*
 * Lets the application act as a ViewModelStoreOwner whose single store backs
 * getAppViewModelProvider.
 */
package com.welretra.wuhan.brushquestions.app.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Owns the view models that live as long as the app.
 */
open class BaseApp : Application(), ViewModelStoreOwner {
    private val appViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    /**
     * Each call builds a new provider over the one store, so asking twice for a class yields the
     * same instance.
     */
    fun getAppViewModelProvider(): ViewModelProvider =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
}
