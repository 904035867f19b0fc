// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): what a failed or empty request tells its screen, and a loading change.
package me.hgj.mvvmhelper.net

data class LoadStatusEntity(
    val requestCode: String,
    val throwable: Throwable,
    val errorCode: Int,
    val errorMessage: String,
    val isRefresh: Boolean,
    val loadingType: Int,
    val intentData: Any?
)

/** loadingType 1 is the loading dialog, 2 the loading page over the screen's content. */
data class LoadingDialogEntity(val loadingType: Int, val loadingMessage: String, val isShow: Boolean)
