/*
 * Gives the home screens their server data through one MutableLiveData per request. Each public
 * method wraps a HomeRepository or UserRepository call in rxHttpRequest, awaits it inside
 * onRequest and writes the result to the matching LiveData. Four list methods page through
 * results, and each keeps its own private page counter that a refresh resets to 1 and that moves
 * forward only after a page arrives. The other methods fetch single results, and version and
 * getBannerList also pass failures to an onError handler from the caller.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welretra.wuhan.brushquestions.data.repository.HomeRepository
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import com.welretra.wuhan.brushquestions.data.response.ApiPagerResponse
import com.welretra.wuhan.brushquestions.data.response.BannerListX
import com.welretra.wuhan.brushquestions.data.response.PersonInfo
import com.welretra.wuhan.brushquestions.data.response.ProtocolInfo
import com.welretra.wuhan.brushquestions.data.response.VersionBean
import com.welretra.wuhan.brushquestions.data.response.YatiBean
import me.hgj.mvvmhelper.ext.rxHttpRequest

class HomeViewModel : FileViewModel() {
    /**
     * Each list LiveData holds only the latest page, because every call replaces the value, so
     * joining pages together is left to observers.
     */
    var subjectDocumentList = MutableLiveData<ApiPagerResponse<YatiBean>>()
    var netSubjectList = MutableLiveData<ApiPagerResponse<YatiBean>>()
    var getMyFavoritePdfList = MutableLiveData<ApiPagerResponse<YatiBean>>()
    var getMyWrongPdfList = MutableLiveData<ApiPagerResponse<YatiBean>>()
    var version = MutableLiveData<VersionBean>()
    var useVipCardCode = MutableLiveData<Any>()
    var deleteOldPdf = MutableLiveData<Any>()
    var userInfo = MutableLiveData<PersonInfo>()
    var getBannerList = MutableLiveData<BannerListX>()
    val getProtocolInfo = MutableLiveData<ProtocolInfo>()


    /**
     * Only netSubjectList reads or changes this counter, so it stays independent of the other
     * three lists.
     */
    private var pageNum = 1
    /**
     * For example, a refresh call requests page 1 and leaves the counter at 2, and the next
     * non-refresh call then requests page 2.
     */
    fun netSubjectList(isRefresh: Boolean, cateId: Int, pageSize: Int = 10) {
        rxHttpRequest {
            if (isRefresh) {
                pageNum = 1
            }
            // The increment comes after await, so if the call throws, the counter keeps the page
            // that failed and the next call asks for it again.
            onRequest = {
                netSubjectList.value = HomeRepository.netSubjectList(pageNum, pageSize, cateId).await()
                pageNum++
            }
            requestCode = "/api/member/netSubjectList"
            loadingType = 2
            isRefreshRequest = isRefresh
        }
    }

    private var mPageNum = 1
    fun subjectDocumentList(isRefresh: Boolean, cateId: Int, pageSize: Int = 10) {
        rxHttpRequest {
            if (isRefresh) {
                mPageNum = 1
            }
            // Unlike the other list calls, this repository method takes cateId first and pageSize
            // last.
            onRequest = {
                subjectDocumentList.value = HomeRepository.subjectDocumentList(cateId, mPageNum, pageSize).await()
                mPageNum++
            }
            requestCode = "/api/member/subjectDocumentList"
            loadingType = 2
            isRefreshRequest = isRefresh
        }
    }


    /**
     * Favorites keep their own counter, so paging them never moves the wrong-answer or subject
     * lists.
     */
    private var mFavorPageNum = 1
    fun getMyFavoritePdfList(isRefresh: Boolean, cateId: Int, pageSize: Int = 10) {
        rxHttpRequest {
            if (isRefresh) {
                mFavorPageNum = 1
            }
            onRequest = {
                getMyFavoritePdfList.value = HomeRepository.getMyFavoritePdfList(mFavorPageNum, pageSize, cateId).await()
                mFavorPageNum++
            }
            requestCode = "/api/member/getMyFavoritePdfList"
            loadingType = 2
            isRefreshRequest = isRefresh
        }
    }


    /**
     * A refresh resets only this counter and leaves the other lists' positions unchanged.
     */
    private var mWrongPageNum = 1
    fun getMyWrongPdfList(isRefresh: Boolean, cateId: Int, pageSize: Int = 10) {
        rxHttpRequest {
            if (isRefresh) {
                mWrongPageNum = 1
            }
            onRequest = {
                getMyWrongPdfList.value = HomeRepository.getMyWrongPdfList(mWrongPageNum, pageSize, cateId).await()
                mWrongPageNum++
            }
            requestCode = "/api/member/getMyWrongPdfList"
            loadingType = 2
            isRefreshRequest = isRefresh
        }
    }

    /**
     * The caller's handler is stored as this request's onError, and the repository call always
     * receives the same fixed argument.
     */
    fun version(onError: ((Throwable) -> Unit)) {
        rxHttpRequest {
            onRequest = {
                version.value = UserRepository.version("2").await()
            }
            loadingType = 1
            loadingMessage = "正在获取版本信息..."
            requestCode = "/api/common/version"
            this.onError = onError
        }
    }


    /**
     * The code is passed on unchanged, and the response is stored as Any, so observers learn only
     * that activation returned.
     */
    fun useVipCardCode(code: String) {
        rxHttpRequest {
            onRequest = {
                useVipCardCode.value = UserRepository.useVipCardCode(code).await()
            }
            loadingType = 1
            loadingMessage = "正在激活..."
            requestCode = "/api/member/useVipCardCode"
        }
    }

    fun deleteOldPdf(id: Int, type: String) {
        rxHttpRequest {
            onRequest = {
                deleteOldPdf.value = HomeRepository.deleteOldPdf(id, type).await()
            }
            requestCode = "/api/member/deleteOldPdf"
            loadingType = 1
            loadingMessage = "删除中..."
        }
    }

    fun getUserInfo() {
        rxHttpRequest {
            onRequest = {
                userInfo.value = UserRepository.getUserInfo().await()
            }
            loadingType = 0
            loadingMessage = "正在获取个人信息..."
            requestCode = "/api/member/getUserInfo"
        }
    }

    /**
     * The default handler does nothing, so callers may leave out onError.
     */
    fun getBannerList(onError: ((Throwable) -> Unit) = {}) {
        rxHttpRequest {
            onRequest = {
                getBannerList.value = UserRepository.getBannerList().await()
            }
            loadingType = 0
            requestCode = "/api/common/albumNew"
            this.onError = onError
        }
    }

    /**
     * Unlike getBannerList, this request sets no onError handler of its own.
     */
    fun getProtocolInfo() {
        rxHttpRequest {
            onRequest = {
                getProtocolInfo.value = UserRepository.getProtocolInfo().await()
            }
            loadingType = 0
            requestCode = "/api/common/getProtocolInfo"
        }
    }

}
