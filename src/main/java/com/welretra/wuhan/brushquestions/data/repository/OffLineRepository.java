/*
 * Builds requests for offline content. Two methods list offline chapters and a paged list of
 * documents; two others fetch the detail content of one document or one chapter for caching. Each
 * static method posts a JSON body and returns an Await for the response, parsed by ResponseParser
 * into the named type. No state is shared between calls.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.app.api.ResponseParser;
import com.welretra.wuhan.brushquestions.data.response.ApiPagerResponse;
import com.welretra.wuhan.brushquestions.data.response.BqContentBean;
import com.welretra.wuhan.brushquestions.data.response.OfflineListBean;
import com.welretra.wuhan.brushquestions.data.response.OfflineListBeanX;

import java.util.List;

import rxhttp.wrapper.coroutines.Await;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

public final class OffLineRepository {

    /**
     * 获取离线章节列表
     *
     * @param cate_id
     * @return
     */
    public static Await<List<OfflineListBean>> offlineCloudChapterListNew(int cate_id) {
        RxHttpJsonParam request = RxHttp.postJson("/api/home/offlineCloudChapterListNew");
        request.add("cate_id", cate_id);
        // The response parses straight into a List of OfflineListBean, without the pager wrapper
        // that offlineCloudListNew uses.
        return request.toParser(new ResponseParser<List<OfflineListBean>>() {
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
    public static Await<ApiPagerResponse<OfflineListBeanX>> offlineCloudListNew(int cateId, int pageSize, int page) {
        // pageSize comes before page in the signature: offlineCloudListNew(5, 20, 1) sends cate 5,
        // page_index 1 and page_size 20.
        RxHttpJsonParam request = RxHttp.postJson("/api/home/offlineCloudListNew");
        request.add("cate", cateId);
        request.add("page_index", page);
        request.add("page_size", pageSize);
        return request.toParser(new ResponseParser<ApiPagerResponse<OfflineListBeanX>>() {
        });

    }

    /**
     * 真题文档下载详情
     * @param examId
     * @param needNested
     * @return
     */
    public static Await<BqContentBean> cacheOfflineCloud(int examId, int needNested) {
        // Despite the method name, the request goes to the subject document detail path under
        // member, keyed by exam_id.
        RxHttpJsonParam request = RxHttp.postJson("/api/member/subjectDocumentDetail");
        request.add("exam_id", examId);
        request.add("need_nested", needNested);
        return request.toParser(new ResponseParser<BqContentBean>() {
        });

    }

    /**
     * 缓存章节离线内容
     * @param cate_id
     * @param needNested
     * @return
     */
    public static Await<BqContentBean> cacheOfflineCloudChapter(int cate_id, int needNested) {
        // Chapter caching uses the same BqContentBean result and need_nested field as
        // cacheOfflineCloud, but it is keyed by cate_id on the Android-specific path.
        RxHttpJsonParam request = RxHttp.postJson("/api/home/cacheOfflineCloudChapterForAndroid");
        request.add("cate_id", cate_id);
        request.add("need_nested", needNested);
        return request.toParser(new ResponseParser<BqContentBean>() {
        });

    }

    private OffLineRepository() {
    }

    public static final OffLineRepository INSTANCE;

    static {
        // Set once at class initialisation; every method is static, so the instance is not needed
        // for any call.
        INSTANCE = new OffLineRepository();
    }
}
