/*
 * Builds paged list requests for documents and PDF files, plus one delete call. Each static method
 * posts a JSON body with its category, page or id fields and returns an Await for the response
 * parsed by ResponseParser. The list methods parse into ApiPagerResponse of YatiBean. Calls share
 * no state and need no order.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.ApiPagerResponse;
import com.welretra.wuhan.brushquestions.data.response.YatiBean;

import rxhttp.wrapper.coroutines.Await;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

public final class HomeRepository {

    /**
     * 获取真题文档列表
     * @param cate
     * @param page_index
     * @param page_size
     * @return
     */
    public static Await<ApiPagerResponse<YatiBean>> subjectDocumentList(int cate, int page_index, int page_size) {
        RxHttpJsonParam request = RxHttp.postJson("/api/member/subjectDocumentList");
        // This endpoint and netSubjectList take the category under the key cate, while the PDF
        // list methods below use cate_id.
        request.add("cate", cate);
        request.add("page_index", page_index);
        request.add("page_size", page_size);
        return request.toParser(new ResponseParser<ApiPagerResponse<YatiBean>>() {
        });

    }

    /**
     * Parameter order differs from subjectDocumentList: netSubjectList(1, 20, 3) sends page_index
     * 1, page_size 20 and cate 3. Swapping arguments silently requests the wrong page or category.
     */
    public static Await<ApiPagerResponse<YatiBean>> netSubjectList(int page_index, int page_size, int cate) {
        RxHttpJsonParam request = RxHttp.postJson("/api/member/netSubjectList");
        request.add("cate", cate);
        request.add("page_index", page_index);
        request.add("page_size", page_size);
        return request.toParser(new ResponseParser<ApiPagerResponse<YatiBean>>() {
        });

    }

    /**
     *获取我的错题PDF列表
     * @return
     */
    public static Await<ApiPagerResponse<YatiBean>> getMyWrongPdfList(int page_index, int page_size, int cate) {
        RxHttpJsonParam request = RxHttp.postJson("/api/member/getMyWrongPdfList");
        // The parameter named cate is sent under the key cate_id.
        request.add("cate_id", cate);
        request.add("page_index", page_index);
        request.add("page_size", page_size);
        return request.toParser(new ResponseParser<ApiPagerResponse<YatiBean>>() {
        });

    }

    /**
     *获取我的收藏PDF列表
     * @return
     */
    public static Await<ApiPagerResponse<YatiBean>> getMyFavoritePdfList(int page_index, int page_size, int cate_id) {
        RxHttpJsonParam request = RxHttp.postJson("/api/member/getMyFavoritePdfList");
        request.add("cate_id", cate_id);
        request.add("page_index", page_index);
        request.add("page_size", page_size);
        return request.toParser(new ResponseParser<ApiPagerResponse<YatiBean>>() {
        });

    }

    /**
     *删除对应PDF
     * @return
     */
    public static Await<Object> deleteOldPdf(int id, String type) {
        // id and type are posted as given; type is a free string with no check here, and the
        // Object result carries no typed payload.
        RxHttpJsonParam request = RxHttp.postJson("/api/member/deleteOldPdf");
        request.add("id", id);
        request.add("type", type);
        return request.toParser(new ResponseParser<Object>() {
        });

    }

    private HomeRepository() {
    }

    /**
     * Assigned once during class initialisation and holds no state; every method is static and can
     * be called without it.
     */
    public static final HomeRepository INSTANCE;

    static {
        INSTANCE = new HomeRepository();
    }
}
