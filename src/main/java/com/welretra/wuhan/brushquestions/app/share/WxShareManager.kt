/*
 * Sends a web-page message to a WeChat chat through a freshly created and registered API object,
 * titled with the app name.
 */
package com.welretra.wuhan.brushquestions.app.share

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welretra.wuhan.brushquestions.R
import me.hgj.mvvmhelper.base.appContext

/**
 * des:微信分享，结果经 WXEntryActivity 回到 appViewModel.share3BackEvent
 */
object WxShareManager {

    /**
     * Shares url as a web page to a WeChat chat.
     */
    fun shareUrl(url: String) {
        val api = WXAPIFactory.createWXAPI(appContext, Config.WX_APP_KEY, true)
        api.registerApp(Config.WX_APP_KEY)
        val message = WXMediaMessage(WXWebpageObject(url))
        message.title = appContext.getString(R.string.app_name)
        val req = SendMessageToWX.Req()
        // The transaction only has to differ between requests; the time stamp tells their replies
        // apart.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = message
        // WXSceneSession sends to a chat, not to the timeline or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession
        api.sendReq(req)
    }
}
