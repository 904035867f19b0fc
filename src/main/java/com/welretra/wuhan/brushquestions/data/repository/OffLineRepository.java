package com.welretra.wuhan.brushquestions.data.repository;

import com.afollestad.materialdialogs.ThemeKt;
import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.ApiPagerResponse;
import com.welretra.wuhan.brushquestions.data.response.BqContentBean;
import com.welretra.wuhan.brushquestions.data.response.OfflineListBean;
import com.welretra.wuhan.brushquestions.data.response.OfflineListBeanX;

import java.util.List;

import k.c.h.a;
import k.c.j.i_2;
import k.c.j.l;

/**
 * Holds no state besides INSTANCE.
 */
public final class OffLineRepository {

    /**
     * 获取离线章节列表
     *
     * @param cate_id
     * @return
     */
    public final a<List<OfflineListBean>> offlineCloudChapterListNew(int cate_id) {
        // The result is a plain List, not ApiPagerResponse, so this call takes no paging
        // parameters.
        l request = l.f("/api/home/offlineCloudChapterListNew");
        ((i_2) request.d).g("cate_id", cate_id);
        return ThemeKt.k2(request, new ResponseParser<List<OfflineListBean>>() {
        });

    }

    /**
     * 获取离线云文档列表
     *
     * @param cateId
     * @param pageSize
     * @param page
     * @return
     */
    public final a<ApiPagerResponse<OfflineListBeanX>> offlineCloudListNew(int cateId, int pageSize, int page) {
        // The parameters are ordered cateId, pageSize, page, but the keys go out as cate,
        // page_index, page_size. Swapping page and size still compiles.
        l request = l.f("/api/home/offlineCloudListNew");
        ((i_2) request.d).g("cate", cateId);
        ((i_2) request.d).g("page_index", page);
        ((i_2) request.d).g("page_size", pageSize);
        return ThemeKt.k2(request, new ResponseParser<ApiPagerResponse<OfflineListBeanX>>() {
        });

    }

    /**
     * 真题文档下载详情
     * @param examId
     * @param needNested
     * @return
     */
    public final a<BqContentBean> cacheOfflineCloud(int examId, int needNested) {
        // Despite the method name, this requests subjectDocumentDetail under /api/member and is
        // keyed by exam_id.
        l request = l.f("/api/member/subjectDocumentDetail");
        ((i_2) request.d).g("exam_id", examId);
        ((i_2) request.d).g("need_nested", needNested);
        return ThemeKt.k2(request, new ResponseParser<BqContentBean>() {
        });

    }

    /**
     * 缓存章节离线内容
     * @param cate_id
     * @param needNested
     * @return
     */
    public final a<BqContentBean> cacheOfflineCloudChapter(int cate_id, int needNested) {
        // Keyed by cate_id, not exam_id. needNested is passed through as an int.
        l request = l.f("/api/home/cacheOfflineCloudChapterForAndroid");
        ((i_2) request.d).g("cate_id", cate_id);
        ((i_2) request.d).g("need_nested", needNested);
        return ThemeKt.k2(request, new ResponseParser<BqContentBean>() {
        });

    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private OffLineRepository() {
    }

    public static final OffLineRepository INSTANCE;

    static {
        INSTANCE = new OffLineRepository();
    }
}
