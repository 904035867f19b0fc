// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): the view models' base, carrying a request's loading, empty and error states to its screen.
package me.hgj.mvvmhelper.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import me.hgj.mvvmhelper.net.LoadStatusEntity
import me.hgj.mvvmhelper.net.LoadingDialogEntity

open class BaseViewModel : ViewModel() {
    val loadingChange = UiLoadingChange()

    class UiLoadingChange {
        val loading = MutableLiveData<LoadingDialogEntity>()
        val showEmpty = MutableLiveData<LoadStatusEntity>()
        val showError = MutableLiveData<LoadStatusEntity>()
    }
}
