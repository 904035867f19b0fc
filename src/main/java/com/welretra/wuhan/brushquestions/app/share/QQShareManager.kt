package com.welretra.wuhan.brushquestions.app.share

import android.app.Activity
import android.os.Bundle
import com.tencent.connect.share.QQShare
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.welretra.wuhan.brushquestions.R

/**
 * des:QQ分享，结果交给 listener
 */
object QQShareManager {

    /**
     * Shares url as a link to a QQ chat. The activity hands its onActivityResult data on to
     * Tencent.handleResultData with the same listener.
     */
    fun share(activity: Activity, url: String, listener: IUiListener) {
        val params = Bundle()
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
        params.putString(QQShare.SHARE_TO_QQ_TITLE, activity.getString(R.string.app_name))
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url)
        Tencent.createInstance(Config.QQ_APP_KEY, activity, activity.packageName + ".provider")
            .shareToQQ(activity, params, listener)
    }
}
