/*
 * Exposes server data for the question-practice screens as LiveData fields, and each field is
 * filled by a method of the same or a matching name. Every method builds one rxHttpRequest block
 * whose onRequest awaits a single repository call and writes the result into its field. The block
 * also sets requestCode to the endpoint path, and some blocks set loadingType, loadingMessage or
 * an onError callback. Callers observe a field and then call its loader. The methods write a field
 * only after the awaited call returns.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.welretra.wuhan.brushquestions.data.repository.BQContentRepository
import com.welretra.wuhan.brushquestions.data.repository.BQRepository
import com.welretra.wuhan.brushquestions.data.repository.UserRepository
import com.welretra.wuhan.brushquestions.data.response.BannerListX
import com.welretra.wuhan.brushquestions.data.response.ChapterRealQuestions
import com.welretra.wuhan.brushquestions.data.response.FavoriteBean
import com.welretra.wuhan.brushquestions.data.response.HistorySubject
import com.welretra.wuhan.brushquestions.data.response.HomeCategory
import com.welretra.wuhan.brushquestions.data.response.NoReadNumBean
import com.welretra.wuhan.brushquestions.data.response.PersonInfo
import com.welretra.wuhan.brushquestions.data.response.SubjectListBean
import me.hgj.mvvmhelper.ext.rxHttpRequest

open class BQViewModel : MsgViewModel() {
    /**
     * The property and the method homeCategory() share a name, which Kotlin allows. Inside the
     * method, homeCategory.value refers to this property.
     */
    var homeCategory = MutableLiveData<HomeCategory>()

    /**
     * 离线课程
     */
    var offlineCategoryList = MutableLiveData<HomeCategory>()

    fun homeCategory() {
        rxHttpRequest {
            onRequest = {
                homeCategory.value = BQRepository.homeCategory().await()
            }
            // loadingType is 0 here and in the other background-style loaders, 1 in
            // getCategoryList and clearAllErrorSubject, and 2 in the question-list loaders. Only
            // loadingType 1 and 2 blocks, plus syncAllWrongSubject and getUserInfo, set a
            // loadingMessage.
            loadingType = 0
            requestCode = "/api/home/homeCategory"
        }
    }

    /**
     * 离线课程
     */
    fun offlineCategoryList() {
        rxHttpRequest {
            onRequest = {
                offlineCategoryList.value = BQRepository.offlineCategoryList().await()
            }
            loadingType = 0
            requestCode = "/api/home/offlineCategoryList"
        }
    }

    var getNoReadNoticeNum = MutableLiveData<NoReadNumBean>()

    /**
     * onError defaults to an empty lambda. Callers that omit it therefore install a handler that
     * does nothing with the Throwable.
     */
    fun getNoReadNoticeNum(onError: (Throwable) -> Unit = {}) {
        rxHttpRequest {
            onRequest = {
                getNoReadNoticeNum.value = UserRepository.getNoReadNoticeNum().await()
            }
            requestCode = "/api/member/getNoReadNoticeNum"
            this.onError = onError
        }
    }


    /**
     * 试题练习
     */
    var chapterSubject = MutableLiveData<ChapterRealQuestions>()
    /**
     * chapterSubject above and this field both carry question data for practice, but each has its
     * own loader.
     */
    var historySubject = MutableLiveData<HistorySubject>()

    /**
     * cate_id goes to the repository unchanged, and the result replaces the previous
     * historySubject value.
     */
    fun historySubject(cate_id: Int) {
        rxHttpRequest {
            onRequest = {
                historySubject.value = BQRepository.historySubject(cate_id).await()
            }
            loadingType = 2
            loadingMessage = "正在获取数据..."
            requestCode = "/api/home/historySubject"
        }
    }

    /**
     * This field is declared here but filled by getCategoryList(id) further down, not by
     * chapterSubject.
     */
    var getCategoryList = MutableLiveData<SubjectListBean>()
    /**
     * 获取章或节的试题列表
     */
    fun chapterSubject(cateId: Int, onError: (Throwable) -> Unit) {
        rxHttpRequest {
            onRequest = {
                chapterSubject.value = BQRepository.chapterSubject(cateId).await()
            }
            loadingType = 2
            loadingMessage = "正在获取数据..."
            requestCode = "/api/home/chapterSubject"
            this.onError = onError
        }
    }

    /**
     * 选择题库内容
     */

    fun getCategoryList(id: Int) {
        rxHttpRequest {
            onRequest = {
                getCategoryList.value = BQRepository.getCategoryList(id).await()
            }
            loadingType = 1
            loadingMessage = "正在获取科目..."
            requestCode = "/api/home/getCategoryList"
        }
    }

    /**
     * getWrongSubjectList and getCollectSubjectList both write this field. If both are called
     * close together, the observer ends up holding whichever response finished last.
     */
    var getWrongSubjectList = MutableLiveData<ChapterRealQuestions>()
    /**
     * 获取错题本列表
     *
     * @param cate_id     类目 id
     * @param only_today  是否只拿今天的试题 1表示是，0表示不是
     * @param error_num   错误次数
     */
    fun getWrongSubjectList(cate_id: Int, only_today: Int, error_num: Int) {
        rxHttpRequest {
            onRequest = {
                getWrongSubjectList.value =
                    BQRepository.getWrongSubjectList(cate_id, only_today, error_num).await()
            }
            loadingType = 2
            loadingMessage = "正在获取数据..."
            requestCode = "/api/member/getWrongSubjectListNew"
        }
    }

    // 收藏的试题与错题本共用同一个 LiveData
    fun getCollectSubjectList(cate_id: Int, only_today: Int) {
        rxHttpRequest {
            onRequest = {
                getWrongSubjectList.value = BQRepository.getCollectSubjectList(cate_id, only_today).await()
            }
            loadingType = 2
            loadingMessage = "正在获取数据..."
            requestCode = "/api/member/getCollectSubjectListNew"
        }
    }

    /**
     * The field is typed Any because it receives the result of either exportWrongToPdf or
     * exportFavoriteToPdf.
     */
    var exportWrongOrCollectionToPdf = MutableLiveData<Any>()
    fun exportWrongOrCollectionToPdf(isWrong: Boolean, cateId: Int, id_string: String) {
        rxHttpRequest {
            onRequest = {
                exportWrongOrCollectionToPdf.value =
                    if (isWrong) BQRepository.exportWrongToPdf(cateId, id_string).await() else BQRepository.exportFavoriteToPdf(cateId, id_string).await()
            }
            // isWrong picks both the export call and the path, so the tag names the endpoint
            // called. id_string is passed through unchanged.
            requestCode = if (isWrong) "/api/member/exportWrongToPdf" else "/api/member/exportFavoriteToPdf"
        }
    }

    /**
     * userInfo has no loader next to it; getUserInfo at the end of the class fills it.
     */
    var userInfo = MutableLiveData<PersonInfo>()


    var getBannerList = MutableLiveData<BannerListX>()

    fun getBannerList() {
        rxHttpRequest {
            onRequest = {
                getBannerList.value = UserRepository.getBannerList().await()
            }
            loadingType = 0
            requestCode = "/api/common/albumNew"
        }
    }


    /**
     * The result is stored as Any, so observers can react to the change without relying on a
     * particular response type.
     */
    var clearAllErrorSubject = MutableLiveData<Any>()

    /**
     * 清空所有错题
     */
    fun clearAllErrorSubject() {
        rxHttpRequest {
            onRequest = {
                clearAllErrorSubject.value = BQRepository.clearAllErrorSubject().await()
            }
            loadingType = 1
            requestCode = "/api/member/clearAllErrorSubject"
        }
    }

    var submitWholeExamAnswer = MutableLiveData<Any>()
    /**
     * 提交整套试卷的数据
     */
    fun submitWholeExamAnswer(json: String, onError: (Throwable) -> Unit) {
        rxHttpRequest {
            onRequest = {
                submitWholeExamAnswer.value = BQContentRepository.submitWholeExamAnswer(json).await()
            }
            requestCode = "/api/exam_card/submitWholeExamAnswer"
            this.onError = onError
        }
    }
    /**
     * Paired with getAllFavoriteList: this method pushes local favorites up, while that one pulls
     * the server's favorites down.
     */
    var syncAllFavorite = MutableLiveData<Any>()
    /**
     * 同步本地收藏数据到服务器
     */
    fun syncAllFavorite(json: String, onError: (Throwable) -> Unit) {
        rxHttpRequest {
            onRequest = {
                syncAllFavorite.value = BQContentRepository.syncAllFavorite(json).await()
            }
            requestCode = "/api/exam_card/syncAllFavorite"
            this.onError = onError
        }
    }

    /**
     * Paired with getAllWrongLogList, which pulls the server's wrong-question log back down.
     */
    var syncAllWrongSubject = MutableLiveData<Any>()
    /**
     * 同步本地错题到服务器
     */
    fun syncAllWrongSubject(json: String, onError: (Throwable) -> Unit) {
        rxHttpRequest {
            onRequest = {
                syncAllWrongSubject.value = BQContentRepository.syncAllWrongSubject(json).await()
            }
            // This block sets a loadingMessage but leaves loadingType at the rxHttpRequest
            // default.
            loadingMessage = "正在同步错题数据..."
            requestCode = "/api/exam_card/syncAllWrongSubject"
            this.onError = onError
        }
    }

    /**
     * getAllFavoriteList and getAllWrongLogList both deliver a FavoriteBean, but each writes to
     * its own field.
     */
    var getAllFavoriteList = MutableLiveData<FavoriteBean>()

    /**
     * 同步服务器收藏到本地
     */
    fun getAllFavoriteList() {
        rxHttpRequest {
            onRequest = {
                getAllFavoriteList.value = BQContentRepository.getAllFavoriteList().await()
            }
            loadingType = 0
            requestCode = "/api/member/getAllFavoriteList"
        }
    }

    var getAllWrongLogList = MutableLiveData<FavoriteBean>()

    /**
     * 同步服务器错题到本地
     */
    fun getAllWrongLogList() {
        rxHttpRequest {
            onRequest = {
                getAllWrongLogList.value = BQContentRepository.getAllWrongLogList().await()
            }
            loadingType = 0
            requestCode = "/api/member/getAllWrongLogList"
        }
    }

    /**
     * 获取个人信息
     */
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
}
