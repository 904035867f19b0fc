package com.welretra.wuhan.brushquestions.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.afollestad.materialdialogs.M1
import com.welretra.wuhan.brushquestions.data.repository.BQRepository
import com.welretra.wuhan.brushquestions.data.response.BannerListX
import com.welretra.wuhan.brushquestions.data.response.ChapterRealQuestions
import com.welretra.wuhan.brushquestions.data.response.FavoriteBean
import com.welretra.wuhan.brushquestions.data.response.HistorySubject
import com.welretra.wuhan.brushquestions.data.response.HomeCategory
import com.welretra.wuhan.brushquestions.data.response.NoReadNumBean
import com.welretra.wuhan.brushquestions.data.response.PersonInfo
import com.welretra.wuhan.brushquestions.data.response.SubjectListBean

/**
 * Each MutableLiveData property is filled by a function of the same name. Kotlin allows a property
 * and a function to share a name, so the parentheses in a call decide which one is meant. A field
 * keeps only the latest response. If await throws inside onRequest, the assignment is skipped and
 * the old value stays.
 */
class BQViewModel : MsgViewModel() {
    var homeCategory = MutableLiveData<HomeCategory>()

    /**
     * 离线课程
     */
    var offlineCategoryList = MutableLiveData<HomeCategory>()

    fun homeCategory() {
        M1 {
            onRequest = {
                homeCategory.value = BQRepository.homeCategory().await()
            }
            loadingType = 0
            requestCode = "/api/home/homeCategory"
        }
    }

    /**
     * 离线课程
     */
    fun offlineCategoryList() {
        M1 {
            onRequest = {
                offlineCategoryList.value = BQRepository.offlineCategoryList().await()
            }
            loadingType = 0
            requestCode = "/api/home/offlineCategoryList"
        }
    }

    var getNoReadNoticeNum = MutableLiveData<NoReadNumBean>()

    /**
     * onError defaults to an empty lambda, so a caller that leaves it out supplies no failure
     * handling of its own.
     */
    fun getNoReadNoticeNum(onError: (Throwable) -> Unit = {}) {
        M1 {
            onRequest = {
                getNoReadNoticeNum.value = BQRepository.getNoReadNoticeNum().await()
            }
            requestCode = "/api/common/getNoReadNoticeNum"
            // The this. prefix is needed because the onError parameter shadows the builder
            // property of the same name. Without it the line would target the parameter, which
            // cannot be reassigned.
            this.onError = onError
        }
    }


    /**
     * 试题练习
     */
    var chapterSubject = MutableLiveData<ChapterRealQuestions>()
    var historySubject = MutableLiveData<HistorySubject>()

    fun historySubject(cate_id: Int) {
        M1 {
            onRequest = {
                historySubject.value = BQRepository.historySubject(cate_id).await()
            }
            loadingType = 2
            loadingMessage = "正在获取数据..."
            requestCode = "/api/home/historySubject"
        }
    }

    var getCategoryList = MutableLiveData<SubjectListBean>()
    /**
     * 获取章或节的试题列表
     */
    fun chapterSubject(cateId: Int, onError: (Throwable) -> Unit) {
        M1 {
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
        M1 {
            onRequest = {
                getCategoryList.value = BQRepository.getCategoryList(id).await()
            }
            loadingType = 1
            loadingMessage = "正在获取科目..."
            requestCode = "/api/home/getCategoryList"
        }
    }

    var getWrongSubjectList = MutableLiveData<ChapterRealQuestions>()
    /**
     * 获取错题本列表
     *
     * @param cate_id     类目 id
     * @param only_today  是否只拿今天的试题 1表示是，0表示不是
     * @param error_num   错误次数
     */
    fun getWrongSubjectList(cate_id: Int, only_today: Int, error_num: Int) {
        M1 {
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
        M1 {
            // The result goes into getWrongSubjectList, so its observers cannot tell a
            // collected-subject list from a wrong-subject list. Whichever of the two requests
            // finishes last overwrites the other.
            onRequest = {
                getWrongSubjectList.value = BQRepository.getCollectSubjectList(cate_id, only_today).await()
            }
            loadingType = 2
            loadingMessage = "正在获取数据..."
            requestCode = "/api/member/getCollectSubjectListNew"
        }
    }

    var exportWrongOrCollectionToPdf = MutableLiveData<Any>()
    fun exportWrongOrCollectionToPdf(isWrong: Boolean, cateId: Int, id_string: String) {
        M1 {
            onRequest = {
                exportWrongOrCollectionToPdf.value =
                    BQRepository.exportWrongOrCollectionToPdf(isWrong, cateId, id_string).await()
            }
            // One requestCode covers both isWrong values, so wrong-subject and collected exports
            // are tagged with the same path. id_string is passed through unchanged.
            requestCode = "/api/member/exportWrongOrCollectionToPdf"
        }
    }

    /**
     * Within this class, only getUserInfo assigns userInfo.
     */
    var userInfo = MutableLiveData<PersonInfo>()


    var getBannerList = MutableLiveData<BannerListX>()

    fun getBannerList() {
        M1 {
            onRequest = {
                getBannerList.value = BQRepository.getBannerList().await()
            }
            loadingType = 0
            requestCode = "/api/common/albumNew"
        }
    }


    var clearAllErrorSubject = MutableLiveData<Any>()

    /**
     * 清空所有错题
     */
    fun clearAllErrorSubject() {
        M1 {
            onRequest = {
                clearAllErrorSubject.value = BQRepository.clearAllErrorSubject().await()
            }
            loadingType = 1
            // Unlike the sync and submit calls, this exposes no onError parameter. A caller can
            // only tell a failure by clearAllErrorSubject keeping its previous value.
            requestCode = "/api/member/clearAllErrorSubject"
        }
    }

    var submitWholeExamAnswer = MutableLiveData<Any>()
    /**
     * 提交整套试卷的数据
     */
    fun submitWholeExamAnswer(json: String, onError: (Throwable) -> Unit) {
        M1 {
            onRequest = {
                submitWholeExamAnswer.value = BQRepository.submitWholeExamAnswer(json).await()
            }
            requestCode = "/api/member/submitWholeExamAnswer"
            this.onError = onError
        }
    }
    var syncAllFavorite = MutableLiveData<Any>()
    /**
     * 同步本地收藏数据到服务器
     */
    fun syncAllFavorite(json: String, onError: (Throwable) -> Unit) {
        M1 {
            onRequest = {
                syncAllFavorite.value = BQRepository.syncAllFavorite(json).await()
            }
            requestCode = "/api/member/syncAllFavorite"
            this.onError = onError
        }
    }

    var syncAllWrongSubject = MutableLiveData<Any>()
    /**
     * 同步本地错题到服务器
     */
    fun syncAllWrongSubject(json: String, onError: (Throwable) -> Unit) {
        M1 {
            onRequest = {
                syncAllWrongSubject.value = BQRepository.syncAllWrongSubject(json).await()
            }
            // Only loadingMessage is set here, so loadingType keeps whatever value it starts with,
            // unlike historySubject, which sets both.
            loadingMessage = "正在同步错题数据..."
            requestCode = "/api/member/syncAllWrongSubject"
            this.onError = onError
        }
    }

    var getAllFavoriteList = MutableLiveData<FavoriteBean>()

    /**
     * 同步服务器收藏到本地
     */
    fun getAllFavoriteList() {
        M1 {
            onRequest = {
                getAllFavoriteList.value = BQRepository.getAllFavoriteList().await()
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
        M1 {
            onRequest = {
                getAllWrongLogList.value = BQRepository.getAllWrongLogList().await()
            }
            loadingType = 0
            requestCode = "/api/member/getAllWrongLogList"
        }
    }

    /**
     * 获取个人信息
     */
    fun getUserInfo() {
        M1 {
            onRequest = {
                userInfo.value = BQRepository.getUserInfo().await()
            }
            loadingType = 0
            loadingMessage = "正在获取个人信息..."
            requestCode = "/api/member/getUserInfo"
        }
    }
}
