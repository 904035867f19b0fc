package com.welretra.wuhan.brushquestions.data.repository;

import com.afollestad.materialdialogs.ThemeKt;
import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.ChapterRealQuestions;
import com.welretra.wuhan.brushquestions.data.response.HistorySubject;
import com.welretra.wuhan.brushquestions.data.response.HomeCategory;
import com.welretra.wuhan.brushquestions.data.response.SubjectListBean;

import k.c.h.a;
import k.c.j.i_2;
import k.c.j.l;
import k.c.j.o;

/**
 * Holds no state besides INSTANCE; every method only builds a request from its arguments and
 * returns it.
 */
public final class BQRepository {

    /**
     * 获取离线分类
     * @return
     */
    public final a<HomeCategory> offlineCategoryList() {
        o request = l.f("/api/home/offlineCategoryList");
        // The empty braces make an anonymous subclass, which keeps HomeCategory in its generic
        // superclass at runtime. Without them the type argument is erased.
        return ThemeKt.k2(request, new ResponseParser<HomeCategory>() {
        });
    }

    /**
     * 获取主页分类
     * @return
     */
    public final a<HomeCategory> homeCategory() {
        o request = l.f("/api/home/homeCategory");
        return ThemeKt.k2(request, new ResponseParser<HomeCategory>() {
        });
    }


    /**
     * 获取历年真题
     *
     * @return
     */
    public final a<HistorySubject> historySubject(int cate_id) {
        l request = l.f("/api/home/historySubject");
        ((i_2) request.d).g("cate_id", cate_id);
        return ThemeKt.k2(request, new ResponseParser<HistorySubject>() {
        });
    }

    /**
     * 获取章节真题
     *
     * @return
     */
    public final a<ChapterRealQuestions> chapterSubject(int cate_id) {
        // Returns ChapterRealQuestions, the same type as the collect and wrong-question lists
        // below, so all three results can be handled alike.
        l request = l.f("/api/home/chapterSubject");
        ((i_2) request.d).g("cate_id", cate_id);
        return ThemeKt.k2(request, new ResponseParser<ChapterRealQuestions>() {
        });
    }


    /**
     * 获取收藏题库
     *
     * @return
     */
    public final a<ChapterRealQuestions> getCollectSubjectList(int cate_id, int only_today) {
        // only_today is sent as given, and the path is the New variant of the endpoint.
        l request = l.f("/api/member/getCollectSubjectListNew");
        ((i_2) request.d).g("cate_id", cate_id);
        ((i_2) request.d).g("only_today", only_today);
        return ThemeKt.k2(request, new ResponseParser<ChapterRealQuestions>() {
        });
    }

    /**
     * 获取错题题库
     *
     * @return
     */
    public final a<ChapterRealQuestions> getWrongSubjectList(int cate_id, int only_today, int error_num) {
        l request = l.f("/api/member/getWrongSubjectListNew");
        ((i_2) request.d).g("cate_id", cate_id);
        ((i_2) request.d).g("only_today", only_today);
        ((i_2) request.d).g("error_num", error_num);
        return ThemeKt.k2(request, new ResponseParser<ChapterRealQuestions>() {
        });
    }

    /**
     * 清除错题题库
     * @return
     */
    public final a<Object> clearAllErrorSubject() {
        o request = l.f("/api/member/clearAllErrorSubject");
        return ThemeKt.k2(request, new ResponseParser<Object>() {
        });
    }

    /**
     * 导出错题
     * @return
     */
    public final a<Object> exportWrongToPdf(int cate_id, String id_string) {
        // id_string is passed through unchanged, with no null or empty check here.
        l request = l.f("/api/member/exportWrongToPdf");
        ((i_2) request.d).g("cate_id", cate_id);
        ((i_2) request.d).g("id_string", id_string);
        return ThemeKt.k2(request, new ResponseParser<Object>() {
        });
    }

    public final a<Object> exportFavoriteToPdf(int cate_id, String id_string) {
        l request = l.f("/api/member/exportFavoriteToPdf");
        ((i_2) request.d).g("cate_id", cate_id);
        ((i_2) request.d).g("id_string", id_string);
        return ThemeKt.k2(request, new ResponseParser<Object>() {
        });
    }

    /**
     * 获取分类列表
     *
     * @param id
     * @return
     */
    public final a<SubjectListBean> getCategoryList(int id) {
        // The argument goes out under the key parent_id, not id.
        l request = l.f("/api/home/getCategoryList");
        ((i_2) request.d).g("parent_id", id);
        return ThemeKt.k2(request, new ResponseParser<SubjectListBean>() {
        });
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private BQRepository() {
    }

    public static final BQRepository INSTANCE;

    static {
        // Created once, when the class is initialised.
        INSTANCE = new BQRepository();
    }
}
