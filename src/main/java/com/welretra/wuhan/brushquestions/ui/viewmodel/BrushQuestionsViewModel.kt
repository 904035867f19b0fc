/*
 * Drives a question-practice screen by wrapping each BQContentRepository call in rxHttpRequest and
 * storing the awaited result in a MutableLiveData that the UI observes. All four prepare methods
 * write the loaded card into the shared list field, so whichever finished last decides what list
 * holds. Answering, favoriting, removing, finishing and fetching answer info each have their own
 * field. Each request sets a requestCode naming its API path and a loadingType, and only addAnswer
 * passes an error handler through.
 */
package com.welretra.wuhan.brushquestions.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.welretra.wuhan.brushquestions.data.repository.BQContentRepository
import com.welretra.wuhan.brushquestions.data.response.AddAnswerBack
import com.welretra.wuhan.brushquestions.data.response.AnswerResult
import com.welretra.wuhan.brushquestions.data.response.BqContentBean
import com.welretra.wuhan.brushquestions.data.response.FinishExamBean
import me.hgj.mvvmhelper.ext.rxHttpRequest

class BrushQuestionsViewModel : BQViewModel() {

    /**
     * Shared by the collect, chapter or exam, wrong-history and wrong-log loaders, so observers
     * cannot tell which loader produced a given value.
     */
    var list = MutableLiveData<BqContentBean>()
    var addAnswer = MutableLiveData<AddAnswerBack>()
    var favorite = MutableLiveData<Any>()
    var removeErrorSubject = MutableLiveData<Any>()
    /**
     * Starts as false so observers read a defined value before anything sets it; no method in this
     * class changes it.
     */
    var isMulti = MutableLiveData<Boolean>().apply { value = false }
    var getCardAnswerInfo = MutableLiveData<BqContentBean>()
    var finishExamCard = MutableLiveData<FinishExamBean>()

    fun addAnswer(id: Int, subjectId: Int, myAnswer: String, onError: (Throwable) -> Unit) {

        rxHttpRequest {
            onRequest = {
                addAnswer.value = BQContentRepository.addAnswer(id, subjectId, myAnswer).await()
            }
            loadingType = 0
            requestCode = "/api/exam_card/addAnswer"
            // The this. prefix targets the builder's property, because the bare name refers to the
            // method's own read-only parameter.
            this.onError = onError
        }
    }

    fun favorite(id: Int, act: String) {

        rxHttpRequest {
            onRequest = {
                favorite.value = BQContentRepository.favorite(id, act).await()
            }
            loadingType = 0
            requestCode = "/api/member/favorite"
        }
    }

    fun finishExamCard(id: Int, answerList: ArrayList<AnswerResult>) {

        rxHttpRequest {
            onRequest = {
                finishExamCard.value = BQContentRepository.finishExamCard(id, answerList).await()
            }
            loadingType = 1
            loadingMessage = "正在提交答卷..."
            requestCode = "/api/exam_card/finishExamCard"
        }
    }

    fun getCardAnswerInfo(id: Int) {

        rxHttpRequest {
            onRequest = {
                getCardAnswerInfo.value = BQContentRepository.getCardAnswerInfo(id).await()
            }
            loadingType = 2
            requestCode = "/api/exam_card/getCardAnswerInfoV2"
        }
    }

    fun prepareCollectChapterCard(id: Int, only_today: Int, isReStart: Boolean) {

        rxHttpRequest {
            // Turns the restart flag into the integer the repository takes: true sends 1 and false
            // sends 0.
            val re = if (isReStart) 1 else 0
            onRequest = {
                list.value = BQContentRepository.prepareCollectChapterCard(id, only_today, re).await()
            }
            loadingMessage = "正在加载试题..."
            loadingType = 1
            requestCode = "/api/exam_card/prepareCollectChapterCard"
        }
    }

    fun prepareExamCard(id: Int, isChapter: Boolean = false, isReStart: Boolean) {

        rxHttpRequest {
            val re = if (isReStart) 1 else 0
            onRequest = {
                list.value = if (isChapter) {
                    BQContentRepository.prepareChapterCard(id, re).await()
                } else {
                    BQContentRepository.prepareExamCard(id, re).await()
                }
            }
            loadingMessage = "正在加载试题..."
            loadingType = 1
            requestCode = if (isChapter) "/api/exam_card/prepareChapterCard" else "/api/exam_card/prepareExamCard"
        }
    }

    fun prepareWrongHistoryCard(id: Int, isReStart: Boolean) {

        rxHttpRequest {
            val re = if (isReStart) 1 else 0
            onRequest = {
                list.value = BQContentRepository.prepareWrongHistoryCard(id, re).await()
            }
            loadingMessage = "正在加载试题..."
            loadingType = 1
            requestCode = "/api/exam_card/prepareWrongHistoryCard"
        }
    }

    /**
     * only_today and error_num go to the repository unchanged, and only isReStart is converted to
     * 1 or 0.
     */
    fun prepareWrongLogCard(id: Int, only_today: Int, error_num: Int, isReStart: Boolean) {

        rxHttpRequest {
            val re = if (isReStart) 1 else 0
            onRequest = {
                list.value = BQContentRepository.prepareWrongLogCard(id, only_today, error_num, re).await()
            }
            loadingMessage = "正在加载试题..."
            loadingType = 1
            requestCode = "/api/exam_card/prepareWrongLogCardNew"
        }
    }

    /**
     * The result is published as Any, so observers can react to completion but get no typed
     * payload.
     */
    fun removeErrorSubject(id: Int) {

        rxHttpRequest {
            onRequest = {
                removeErrorSubject.value = BQContentRepository.removeErrorSubject(id).await()
            }
            loadingType = 0
            requestCode = "/api/member/removeErrorSubject"
        }
    }
}
