package com.welretra.wuhan.brushquestions.data.repository;

import com.afollestad.materialdialogs.ThemeKt;
import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.AddAnswerBack;
import com.welretra.wuhan.brushquestions.data.response.AnswerResult;
import com.welretra.wuhan.brushquestions.data.response.BqContentBean;
import com.welretra.wuhan.brushquestions.data.response.FavoriteBean;
import com.welretra.wuhan.brushquestions.data.response.FinishExamBean;

import java.util.ArrayList;

import k.c.h.a;
import k.c.j.i_2;
import k.c.j.l;
import k.c.j.o;

/**
 * Each method targets one fixed server path. The literal key strings are the field names the
 * server receives and must match it exactly. A Java parameter name often differs from its key,
 * e.g. category_id goes out as "cate_id" and errNum as "error_num".
 */
public final class BQContentRepository {

    public static final BQContentRepository INSTANCE = new BQContentRepository();

    private BQContentRepository() {}

    public final a<BqContentBean> prepareChapterCard(int cateId, int restart) {
        l postJson = l.f("/api/exam_card/prepareChapterCard");
        ((i_2) postJson.d).g("cate_id", cateId);
        ((i_2) postJson.d).g("restart", restart);

        // The empty braces make an anonymous subclass. Its generic superclass keeps BqContentBean
        // readable at runtime; a plain instance would lose the type argument to erasure. Every
        // method here relies on the same pattern.
        return ThemeKt.k2(postJson, new ResponseParser<BqContentBean>() {});
    }

    public final a<BqContentBean> prepareExamCard(int examId, int restart) {
        l postJson = l.f("/api/exam_card/prepareExamCard");
        ((i_2) postJson.d).g("exam_id", examId);
        ((i_2) postJson.d).g("restart", restart);

        return ThemeKt.k2(postJson, new ResponseParser<BqContentBean>() {});
    }

    public final a<BqContentBean> prepareWrongLogCard(
        int cateId,
        int onlyToday,
        int errNum,
        int restart
    ) {
        // The path carries a "New" suffix that the method name lacks, so search by path when
        // matching server routes.
        l postJson = l.f("/api/exam_card/prepareWrongLogCardNew");
        ((i_2) postJson.d).g("cate_id", cateId);
        ((i_2) postJson.d).g("only_today", onlyToday);
        ((i_2) postJson.d).g("error_num", errNum);
        ((i_2) postJson.d).g("restart", restart);

        return ThemeKt.k2(postJson, new ResponseParser<BqContentBean>() {});
    }

    public final a<FavoriteBean> getAllWrongLogList() {
        o postJson = l.f("/api/member/getAllWrongLogList");

        return ThemeKt.k2(postJson, new ResponseParser<FavoriteBean>() {});
    }

    // 错题本同步
    public final a<Object> syncAllWrongSubject(String jsonString) {
        o postJson = l.f("/api/exam_card/syncAllWrongSubject");
        // The caller's string is passed as the single "data" field as given. Nothing here builds
        // or checks the JSON, so the caller must serialize it in the server's expected shape.
        postJson.g("data", jsonString);

        return ThemeKt.k2(postJson, new ResponseParser<Object>() {});
    }

    /**
     * act is forwarded unchanged; its allowed values are decided by the server, not checked here.
     */
    public final a<BqContentBean> favorite(int id, String act) {
        l postJson = l.f("/api/member/favorite");
        ((i_2) postJson.d).g("id", id);
        ((i_2) postJson.d).g("act", act);

        return ThemeKt.k2(postJson, new ResponseParser<BqContentBean>() {});
    }

    public final a<FavoriteBean> getAllFavoriteList() {
        o postJson = l.f("/api/member/getAllFavoriteList");

        return ThemeKt.k2(postJson, new ResponseParser<FavoriteBean>() {});
    }

    // 收藏本同步
    public final a<Object> syncAllFavorite(String jsonString) {
        o postJson = l.f("/api/exam_card/syncAllFavorite");
        postJson.g("data", jsonString);

        return ThemeKt.k2(postJson, new ResponseParser<Object>() {});
    }

    public final a<BqContentBean> prepareCollectChapterCard(
        int category_id,
        int onlyToday,
        int restart
    ) {
        l postJson = l.f("/api/exam_card/prepareCollectChapterCard");
        ((i_2) postJson.d).g("cate_id", category_id);
        ((i_2) postJson.d).g("only_today", onlyToday);
        ((i_2) postJson.d).g("restart", restart);

        return ThemeKt.k2(postJson, new ResponseParser<BqContentBean>() {});
    }

    public final a<BqContentBean> getCardAnswerInfo(int id) {
        // The path ends in "V2", and the id goes out as "card_id", not "id".
        l postJson = l.f("/api/exam_card/getCardAnswerInfoV2");
        ((i_2) postJson.d).g("card_id", id);

        return ThemeKt.k2(postJson, new ResponseParser<BqContentBean>() {});
    }


    public final a<BqContentBean> prepareWrongHistoryCard(int id, int restart) {
        l postJson = l.f("/api/exam_card/prepareWrongHistoryCard");
        ((i_2) postJson.d).g("card_id", id);
        ((i_2) postJson.d).g("restart", restart);

        return ThemeKt.k2(postJson, new ResponseParser<BqContentBean>() {});
    }

    /**
     * The id is sent as "subject_id", unlike the card methods, which use "card_id".
     */
    public final a<Object> removeErrorSubject(int id) {
        l postJson = l.f("/api/member/removeErrorSubject");
        ((i_2) postJson.d).g("subject_id", id);

        return ThemeKt.k2(postJson, new ResponseParser<Object>() {});
    }

    public final a<AddAnswerBack> addAnswer(int cardId, int subjectId, String myAnswer) {
        l postJson = l.f("/api/exam_card/addAnswer");
        ((i_2) postJson.d).g("card_id", cardId);
        ((i_2) postJson.d).g("subject_id", subjectId);
        ((i_2) postJson.d).g("my_answer", myAnswer);

        return ThemeKt.k2(postJson, new ResponseParser<AddAnswerBack>() {});
    }

    public final a<FinishExamBean> finishExamCard(int cardId, ArrayList<AnswerResult> answerList) {
        l postJson = l.f("/api/exam_card/finishExamCard");
        ((i_2) postJson.d).g("card_id", cardId);
        ((i_2) postJson.d).g("answers", answerList);

        return ThemeKt.k2(postJson, new ResponseParser<FinishExamBean>() {});
    }

    // 整卷同步
    public final a<Object> submitWholeExamAnswer(String jsonString) {
        o postJson = l.f("/api/exam_card/submitWholeExamAnswer");
        postJson.g("data", jsonString);

        return ThemeKt.k2(postJson, new ResponseParser<Object>() {});
    }


}
