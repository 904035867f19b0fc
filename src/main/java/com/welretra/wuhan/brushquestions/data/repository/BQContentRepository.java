/*
 * Builds the question-card HTTP calls with RxHttp. Each static method creates a JSON POST to a
 * fixed /api path, adds its arguments as body fields, and returns an Await that parses the reply
 * with ResponseParser into the named bean type. The methods share no state, and INSTANCE only
 * serves as a singleton handle. Most prepare methods take a restart int that is passed through
 * unchanged. The sync methods send an already serialized JSON string under data, while
 * finishExamCard adds the AnswerResult list itself.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.AddAnswerBack;
import com.welretra.wuhan.brushquestions.data.response.AnswerResult;
import com.welretra.wuhan.brushquestions.data.response.BqContentBean;
import com.welretra.wuhan.brushquestions.data.response.FavoriteBean;
import com.welretra.wuhan.brushquestions.data.response.FinishExamBean;

import java.util.ArrayList;

import rxhttp.wrapper.coroutines.Await;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

public final class BQContentRepository {

    public static final BQContentRepository INSTANCE = new BQContentRepository();

    private BQContentRepository() {}

    /**
     * Posts cate_id and restart as given; neither value is range-checked here.
     */
    public static Await<BqContentBean> prepareChapterCard(int cateId, int restart) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/exam_card/prepareChapterCard");
        postJson.add("cate_id", cateId);
        postJson.add("restart", restart);

        // The trailing {} makes an anonymous subclass whose generic superclass keeps BqContentBean
        // readable at runtime despite erasure.
        return postJson.toParser(new ResponseParser<BqContentBean>() {});
    }

    /**
     * Same shape as prepareChapterCard, but it is keyed by exam_id instead of cate_id.
     */
    public static Await<BqContentBean> prepareExamCard(int examId, int restart) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/exam_card/prepareExamCard");
        postJson.add("exam_id", examId);
        postJson.add("restart", restart);

        return postJson.toParser(new ResponseParser<BqContentBean>() {});
    }

    public static Await<BqContentBean> prepareWrongLogCard(
        int cateId,
        int onlyToday,
        int errNum,
        int restart
    ) {
        // Uses the prepareWrongLogCardNew endpoint; errNum goes out under the key error_num, and
        // onlyToday as the int only_today.
        RxHttpJsonParam postJson = RxHttp.postJson("/api/exam_card/prepareWrongLogCardNew");
        postJson.add("cate_id", cateId);
        postJson.add("only_today", onlyToday);
        postJson.add("error_num", errNum);
        postJson.add("restart", restart);

        return postJson.toParser(new ResponseParser<BqContentBean>() {});
    }

    /**
     * The body has no fields. The reply is parsed as FavoriteBean, the same type that
     * getAllFavoriteList uses.
     */
    public static Await<FavoriteBean> getAllWrongLogList() {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/getAllWrongLogList");

        return postJson.toParser(new ResponseParser<FavoriteBean>() {});
    }

    // 错题本同步
    public static Await<Object> syncAllWrongSubject(String jsonString) {
        // jsonString must already be serialized JSON. It is added as a string value under data, so
        // the body nests it as quoted text rather than as an object.
        RxHttpJsonParam postJson = RxHttp.postJson("/api/exam_card/syncAllWrongSubject");
        postJson.add("data", jsonString);

        return postJson.toParser(new ResponseParser<Object>() {});
    }

    /**
     * act is sent verbatim with the item id, and the reply is parsed as BqContentBean.
     */
    public static Await<BqContentBean> favorite(int id, String act) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/favorite");
        postJson.add("id", id);
        postJson.add("act", act);

        return postJson.toParser(new ResponseParser<BqContentBean>() {});
    }

    public static Await<FavoriteBean> getAllFavoriteList() {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/getAllFavoriteList");

        return postJson.toParser(new ResponseParser<FavoriteBean>() {});
    }

    // 收藏本同步
    public static Await<Object> syncAllFavorite(String jsonString) {
        // Uses the same string-under-data pattern as syncAllWrongSubject, but for favorites.
        RxHttpJsonParam postJson = RxHttp.postJson("/api/exam_card/syncAllFavorite");
        postJson.add("data", jsonString);

        return postJson.toParser(new ResponseParser<Object>() {});
    }

    public static Await<BqContentBean> prepareCollectChapterCard(
        int category_id,
        int onlyToday,
        int restart
    ) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/exam_card/prepareCollectChapterCard");
        // The parameter category_id is sent under the key cate_id, the same key the other chapter
        // calls use.
        postJson.add("cate_id", category_id);
        postJson.add("only_today", onlyToday);
        postJson.add("restart", restart);

        return postJson.toParser(new ResponseParser<BqContentBean>() {});
    }

    public static Await<BqContentBean> getCardAnswerInfo(int id) {
        // Calls the V2 endpoint and sends id under the key card_id.
        RxHttpJsonParam postJson = RxHttp.postJson("/api/exam_card/getCardAnswerInfoV2");
        postJson.add("card_id", id);

        return postJson.toParser(new ResponseParser<BqContentBean>() {});
    }


    public static Await<BqContentBean> prepareWrongHistoryCard(int id, int restart) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/exam_card/prepareWrongHistoryCard");
        // id here is a card id, sent as card_id together with restart.
        postJson.add("card_id", id);
        postJson.add("restart", restart);

        return postJson.toParser(new ResponseParser<BqContentBean>() {});
    }

    public static Await<Object> removeErrorSubject(int id) {
        // The argument is sent as subject_id, so it names a subject, not a card.
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/removeErrorSubject");
        postJson.add("subject_id", id);

        return postJson.toParser(new ResponseParser<Object>() {});
    }

    public static Await<AddAnswerBack> addAnswer(int cardId, int subjectId, String myAnswer) {
        // Records a single answer by sending the card, the subject and the answer string; the
        // reply is parsed into AddAnswerBack.
        RxHttpJsonParam postJson = RxHttp.postJson("/api/exam_card/addAnswer");
        postJson.add("card_id", cardId);
        postJson.add("subject_id", subjectId);
        postJson.add("my_answer", myAnswer);

        return postJson.toParser(new ResponseParser<AddAnswerBack>() {});
    }

    public static Await<FinishExamBean> finishExamCard(int cardId, ArrayList<AnswerResult> answerList) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/exam_card/finishExamCard");
        postJson.add("card_id", cardId);
        // The list object itself is added, unlike the sync methods that take a prebuilt string, so
        // it goes into the body as a nested value under answers rather than as quoted text.
        postJson.add("answers", answerList);

        return postJson.toParser(new ResponseParser<FinishExamBean>() {});
    }

    // 整卷同步
    public static Await<Object> submitWholeExamAnswer(String jsonString) {
        // Sends a whole exam as one prebuilt JSON string under data, the same pattern the other
        // sync calls use.
        RxHttpJsonParam postJson = RxHttp.postJson("/api/exam_card/submitWholeExamAnswer");
        postJson.add("data", jsonString);

        return postJson.toParser(new ResponseParser<Object>() {});
    }


}
