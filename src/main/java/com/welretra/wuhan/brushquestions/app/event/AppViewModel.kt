/*
 * Holds app-wide LiveData that screens observe and set, so one instance carries the signed-in
 * user, the chosen subject, question progress and the unread count between them.
 */
package com.welretra.wuhan.brushquestions.app.event

import androidx.lifecycle.MutableLiveData
import com.welretra.wuhan.brushquestions.data.response.BannerListX
import com.welretra.wuhan.brushquestions.data.response.BqContentBean
import com.welretra.wuhan.brushquestions.data.response.PersonInfo
import com.welretra.wuhan.brushquestions.data.response.Share3Bean
import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * The state that screens share while the app runs.
 */
class AppViewModel : BaseViewModel() {
    val userInfo = MutableLiveData<PersonInfo>()
    val subject = MutableLiveData<AppSubCate>()
    val banner = MutableLiveData<BannerListX>()
    val bqContent = MutableLiveData<BqContentBean>()
    val bqTitle = MutableLiveData<String>()
    val position = MutableLiveData<Int>()
    val only_today = MutableLiveData<Int>()
    val error_num = MutableLiveData<Int>()
    val msgNoReadNum = MutableLiveData<Int>()
    val share3BackEvent = MutableLiveData<Share3Bean>()

    /**
     * Forgets the signed-out user: their info and unread count.
     */
    fun clearAll() {
        // setValue must run on the main thread; observers then receive null and have to handle it.
        userInfo.value = null
        // Reset to zero rather than null, so observers still get a number.
        msgNoReadNum.value = 0
    }
}
