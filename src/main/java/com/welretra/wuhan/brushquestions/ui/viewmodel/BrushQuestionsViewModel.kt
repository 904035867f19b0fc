package com.welretra.wuhan.brushquestions.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.afollestad.materialdialogs.M1
import com.welretra.wuhan.brushquestions.data.repository.BQContentRepository
import com.welretra.wuhan.brushquestions.data.response.AddAnswerBack
import com.welretra.wuhan.brushquestions.data.response.AnswerResult
import com.welretra.wuhan.brushquestions.data.response.BqContentBean
import com.welretra.wuhan.brushquestions.data.response.FinishExamBean

class BrushQuestionsViewModel : BQViewModel() {

    /**
     * Shared by all four prepare* loaders, so whichever response is assigned last replaces the one
     * before it.
     */
    var list = MutableLiveData<BqContentBean>()
    var addAnswer = MutableLiveData<AddAnswerBack>()
    var favorite = MutableLiveData<Any>()
    var removeErrorSubject = MutableLiveData<Any>()
    /**
     * Starts as false, so observers see a value before any request runs.
     */
    var isMulti = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Same bean type as list but a separate LiveData, so loading answer info never replaces the
     * loaded questions.
     */
    var getCardAnswerInfo = MutableLiveData<BqContentBean>()
    var finishExamCard = MutableLiveData<FinishExamBean>()

    fun addAnswer(id: Int, subjectId: Int, myAnswer: String, onError: (Throwable) -> Unit) {

        M1 {
            onRequest = {
                addAnswer.value = BQContentRepository.addAnswer(id, subjectId, myAnswer).a()
            }
            loadingType = 0
            requestCode = "/api/exam_card/addAnswer"
            // Only this request passes on the caller's error callback. The other methods here
            // leave onError unset.
            this.onError = onError
        }
    }

    fun favorite(id: Int, act: String) {

        M1 {
            onRequest = {
                favorite.value = BQContentRepository.favorite(id, act).a()
            }
            loadingType = 0
            requestCode = "/api/member/favorite"
        }
    }

    fun finishExamCard(id: Int, answerList: ArrayList<AnswerResult>) {

        M1 {
            onRequest = {
                finishExamCard.value = BQContentRepository.finishExamCard(id, answerList).a()
            }
            loadingType = 1
            loadingMessage = "正在提交答卷..."
            requestCode = "/api/exam_card/finishExamCard"
        }
    }

    fun getCardAnswerInfo(id: Int) {

        M1 {
            onRequest = {
                getCardAnswerInfo.value = BQContentRepository.getCardAnswerInfo(id).a()
            }
            loadingType = 2
            requestCode = "/api/exam_card/getCardAnswerInfoV2"
        }
    }

    fun prepareCollectChapterCard(id: Int, only_today: Int, isReStart: Boolean) {

        M1 {
            // The restart choice is sent as an integer flag: true gives 1, false gives 0.
            val re = if (isReStart) 1 else 0
            onRequest = {
                list.value = BQContentRepository.prepareCollectChapterCard(id, only_today, re).a()
            }
            loadingMessage = "正在加载试题..."
            loadingType = 1
            requestCode = "/api/exam_card/prepareCollectChapterCard"
        }
    }

    /**
     * Because isChapter has a default and isReStart does not, callers that skip isChapter must
     * name isReStart, as in prepareExamCard(id, isReStart = true).
     */
    fun prepareExamCard(id: Int, isChapter: Boolean = false, isReStart: Boolean) {

        M1 {
            val re = if (isReStart) 1 else 0
            onRequest = {
                list.value = if (isChapter) {
                    BQContentRepository.prepareChapterCard(id, re).a()
                } else {
                    BQContentRepository.prepareExamCard(id, re).a()
                }
            }
            loadingMessage = "正在加载试题..."
            loadingType = 1
            // This must follow the same isChapter branch as onRequest, so the request code names
            // the endpoint that was actually called.
            requestCode = if (isChapter) "/api/exam_card/prepareChapterCard" else "/api/exam_card/prepareExamCard"
        }
    }

    fun prepareWrongHistoryCard(id: Int, isReStart: Boolean) {

        M1 {
            val re = if (isReStart) 1 else 0
            onRequest = {
                list.value = BQContentRepository.prepareWrongHistoryCard(id, re).a()
            }
            loadingMessage = "正在加载试题..."
            loadingType = 1
            requestCode = "/api/exam_card/prepareWrongHistoryCard"
        }
    }

    fun prepareWrongLogCard(id: Int, only_today: Int, error_num: Int, isReStart: Boolean) {

        M1 {
            val re = if (isReStart) 1 else 0
            onRequest = {
                list.value = BQContentRepository.prepareWrongLogCard(id, only_today, error_num, re).a()
            }
            loadingMessage = "正在加载试题..."
            loadingType = 1
            requestCode = "/api/exam_card/prepareWrongLogCardNew"
        }
    }

    fun removeErrorSubject(id: Int) {

        M1 {
            onRequest = {
                removeErrorSubject.value = BQContentRepository.removeErrorSubject(id).a()
            }
            loadingType = 0
            requestCode = "/api/member/removeErrorSubject"
        }
    }
}
