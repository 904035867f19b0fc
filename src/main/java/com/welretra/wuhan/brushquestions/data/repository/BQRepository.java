/*
 * Builds the question-bank requests. Each static method opens a JSON POST to a fixed path, copies
 * its arguments into body fields under the server's key names, and returns an Await for the
 * response, parsed by ResponseParser into the requested type. Calls share no state, and none needs
 * another to run first, so they can be made in any order.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.ChapterRealQuestions;
import com.welretra.wuhan.brushquestions.data.response.HistorySubject;
import com.welretra.wuhan.brushquestions.data.response.HomeCategory;
import com.welretra.wuhan.brushquestions.data.response.SubjectListBean;

import rxhttp.wrapper.coroutines.Await;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

public final class BQRepository {

    /**
     * 获取离线分类
     * @return
     */
    public static Await<HomeCategory> offlineCategoryList() {
        RxHttpJsonParam request = RxHttp.postJson("/api/home/offlineCategoryList");
        // The empty braces create an anonymous subclass, so the type argument HomeCategory stays
        // readable at runtime through its generic superclass instead of being erased. Every method
        // here repeats this pattern.
        return request.toParser(new ResponseParser<HomeCategory>() {
        });
    }

    /**
     * 获取主页分类
     * @return
     */
    public static Await<HomeCategory> homeCategory() {
        RxHttpJsonParam request = RxHttp.postJson("/api/home/homeCategory");
        return request.toParser(new ResponseParser<HomeCategory>() {
        });
    }


    /**
     * 获取历年真题
     *
     * @return
     */
    public static Await<HistorySubject> historySubject(int cate_id) {
        RxHttpJsonParam request = RxHttp.postJson("/api/home/historySubject");
        // cate_id is sent unchanged with no range check, so zero or negative values reach the
        // server as given.
        request.add("cate_id", cate_id);
        return request.toParser(new ResponseParser<HistorySubject>() {
        });
    }

    /**
     * 获取章节真题
     *
     * @return
     */
    public static Await<ChapterRealQuestions> chapterSubject(int cate_id) {
        RxHttpJsonParam request = RxHttp.postJson("/api/home/chapterSubject");
        request.add("cate_id", cate_id);
        return request.toParser(new ResponseParser<ChapterRealQuestions>() {
        });
    }


    /**
     * 获取收藏题库
     *
     * @return
     */
    public static Await<ChapterRealQuestions> getCollectSubjectList(int cate_id, int only_today) {
        RxHttpJsonParam request = RxHttp.postJson("/api/member/getCollectSubjectListNew");
        request.add("cate_id", cate_id);
        // only_today and error_num are forwarded as plain ints without validation.
        request.add("only_today", only_today);
        return request.toParser(new ResponseParser<ChapterRealQuestions>() {
        });
    }

    /**
     * 获取错题题库
     *
     * @return
     */
    public static Await<ChapterRealQuestions> getWrongSubjectList(int cate_id, int only_today, int error_num) {
        RxHttpJsonParam request = RxHttp.postJson("/api/member/getWrongSubjectListNew");
        request.add("cate_id", cate_id);
        request.add("only_today", only_today);
        request.add("error_num", error_num);
        // The result is parsed into the same ChapterRealQuestions type as chapterSubject and
        // getCollectSubjectList.
        return request.toParser(new ResponseParser<ChapterRealQuestions>() {
        });
    }

    /**
     * 清除错题题库
     * @return
     */
    public static Await<Object> clearAllErrorSubject() {
        RxHttpJsonParam request = RxHttp.postJson("/api/member/clearAllErrorSubject");
        // The body carries no fields and the result is typed only as Object, so there is no typed
        // payload to read.
        return request.toParser(new ResponseParser<Object>() {
        });
    }

    /**
     * 导出错题
     * @return
     */
    public static Await<Object> exportWrongToPdf(int cate_id, String id_string) {
        RxHttpJsonParam request = RxHttp.postJson("/api/member/exportWrongToPdf");
        request.add("cate_id", cate_id);
        // id_string is sent as one string exactly as given; any joining of several ids is left to
        // the caller.
        request.add("id_string", id_string);
        return request.toParser(new ResponseParser<Object>() {
        });
    }

    /**
     * Same body as exportWrongToPdf, cate_id plus id_string, but posted to the favourite export
     * path.
     */
    public static Await<Object> exportFavoriteToPdf(int cate_id, String id_string) {
        RxHttpJsonParam request = RxHttp.postJson("/api/member/exportFavoriteToPdf");
        request.add("cate_id", cate_id);
        request.add("id_string", id_string);
        return request.toParser(new ResponseParser<Object>() {
        });
    }

    /**
     * 获取分类列表
     *
     * @param id
     * @return
     */
    public static Await<SubjectListBean> getCategoryList(int id) {
        RxHttpJsonParam request = RxHttp.postJson("/api/home/getCategoryList");
        // The argument id is sent under the key parent_id.
        request.add("parent_id", id);
        return request.toParser(new ResponseParser<SubjectListBean>() {
        });
    }

    private BQRepository() {
    }

    /**
     * Assigned once during class initialisation and holds no state; every method is static, so it
     * is not needed for any call.
     */
    public static final BQRepository INSTANCE;

    static {
        INSTANCE = new BQRepository();
    }
}
