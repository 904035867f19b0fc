package com.welretra.wuhan.brushquestions.data.repository;

import com.afollestad.materialdialogs.ThemeKt;
import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.ApiPagerResponse;
import com.welretra.wuhan.brushquestions.data.response.YatiBean;

import k.c.h.a;
import k.c.j.i_2;
import k.c.j.l;

/**
 * Holds no state besides INSTANCE. The list methods send the same three paging parameters, but
 * take them in different orders.
 */
public final class HomeRepository {

    /**
     * 获取真题文档列表
     * @param cate
     * @param page_index
     * @param page_size
     * @return
     */
    public final a<ApiPagerResponse<YatiBean>> subjectDocumentList(int cate, int page_index, int page_size) {
        l request = l.f("/api/member/subjectDocumentList");
        ((i_2) request.d).g("cate", cate);
        ((i_2) request.d).g("page_index", page_index);
        ((i_2) request.d).g("page_size", page_size);
        // The anonymous subclass keeps the nested generic type readable at runtime.
        return ThemeKt.k2(request, new ResponseParser<ApiPagerResponse<YatiBean>>() {
        });

    }

    /**
     * The argument order here is page_index, page_size, cate, unlike subjectDocumentList. Swapped
     * ints still compile but send the wrong values.
     */
    public final a<ApiPagerResponse<YatiBean>> netSubjectList(int page_index, int page_size, int cate) {
        l request = l.f("/api/member/netSubjectList");
        ((i_2) request.d).g("cate", cate);
        ((i_2) request.d).g("page_index", page_index);
        ((i_2) request.d).g("page_size", page_size);
        return ThemeKt.k2(request, new ResponseParser<ApiPagerResponse<YatiBean>>() {
        });

    }

    /**
     *获取我的错题PDF列表
     * @return
     */
    public final a<ApiPagerResponse<YatiBean>> getMyWrongPdfList(int page_index, int page_size, int cate) {
        // Sends the category under cate_id, whereas the two methods above send it under cate.
        l request = l.f("/api/member/getMyWrongPdfList");
        ((i_2) request.d).g("cate_id", cate);
        ((i_2) request.d).g("page_index", page_index);
        ((i_2) request.d).g("page_size", page_size);
        return ThemeKt.k2(request, new ResponseParser<ApiPagerResponse<YatiBean>>() {
        });

    }

    /**
     *获取我的收藏PDF列表
     * @return
     */
    public final a<ApiPagerResponse<YatiBean>> getMyFavoritePdfList(int page_index, int page_size, int cate_id) {
        l request = l.f("/api/member/getMyFavoritePdfList");
        ((i_2) request.d).g("cate_id", cate_id);
        ((i_2) request.d).g("page_index", page_index);
        ((i_2) request.d).g("page_size", page_size);
        return ThemeKt.k2(request, new ResponseParser<ApiPagerResponse<YatiBean>>() {
        });

    }

    /**
     *删除对应PDF
     * @return
     */
    public final a<Object> deleteOldPdf(int id, String type) {
        // The id is sent as an int and the type as a string, unchecked here.
        l request = l.f("/api/member/deleteOldPdf");
        ((i_2) request.d).g("id", id);
        ((i_2) request.d).g("type", type);
        return ThemeKt.k2(request, new ResponseParser<Object>() {
        });

    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private HomeRepository() {
    }

    public static final HomeRepository INSTANCE;

    static {
        INSTANCE = new HomeRepository();
    }
}
