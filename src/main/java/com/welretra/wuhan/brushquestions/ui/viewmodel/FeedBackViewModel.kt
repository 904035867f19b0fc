/*
 * Sends feedback and uploads images through UserRepository, putting each awaited server result
 * into its own LiveData. Both calls run inside rxHttpRequest with a loading type, a progress
 * message and a requestCode set to the endpoint path, and the two flows share no state.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welretra.wuhan.brushquestions.app.imageselect.image.ImageViewModel
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import me.hgj.mvvmhelper.ext.rxHttpRequest
import rxhttp.wrapper.entity.UpFile

class FeedBackViewModel : ImageViewModel() {
    /**
     * Set only inside onRequest after await returns, so observers see a value only once the
     * request has finished.
     */
    var sendSuggestion = MutableLiveData<Any>()

    fun sendSuggestion(channel: String, content: String, images: String) {
        rxHttpRequest {
            onRequest = {
                sendSuggestion.value = UserRepository.sendSuggestion(channel, content, images).await()
            }
            loadingType = 1
            loadingMessage = "正在提交信息..."
            requestCode = "/api/common/sendSuggestion"
        }
    }

    /**
     * Receives the parsed reply of uploadImage.
     */
    var fileLive = MutableLiveData<UpLoadBean>()



    fun uploadImage(file: UpFile) {
        rxHttpRequest {
            onRequest = {
                fileLive.value = UserRepository.uploadImage(file).await()
            }
            loadingType = 1
            loadingMessage = "正在上传图片..."
            requestCode = "/api/common/uploadImage"
        }
    }

}
