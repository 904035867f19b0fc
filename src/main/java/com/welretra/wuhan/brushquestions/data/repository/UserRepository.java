/*
 * Wraps the member and common endpoints of a remote API as static calls that each return an Await
 * of a typed result. Every method starts a POST with RxHttp and copies its arguments into fields.
 * The body is JSON, except for the two file uploads, which post a form. Each method then hands the
 * request to toParser with a one-off ResponseParser subclass whose type argument matches the
 * method's return type. No state is shared between calls, and none depends on another having run
 * first, since each call builds a fresh request and a fresh parser.
 */
package com.welretra.wuhan.brushquestions.data.repository;

import com.welretra.wuhan.brushquestions.data.response.ApiPagerResponse;
import com.welretra.wuhan.brushquestions.data.response.BannerListX;
import com.welretra.wuhan.brushquestions.data.response.LoginCode;
import com.welretra.wuhan.brushquestions.data.response.MyActiveCode;
import com.welretra.wuhan.brushquestions.data.response.NoReadNumBean;
import com.welretra.wuhan.brushquestions.data.response.PersonInfo;
import com.welretra.wuhan.brushquestions.data.response.ProtocolInfo;
import com.welretra.wuhan.brushquestions.data.response.VersionBean;
import com.welretra.wuhan.brushquestions.data.response.NoticeGroup;
import com.welretra.wuhan.brushquestions.ui.viewmodel.UpLoadBean;
import com.welretra.wuhan.brushquestions.ui.viewmodel.UserParams;

import rxhttp.wrapper.coroutines.Await;
import rxhttp.wrapper.entity.UpFile;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import rxhttp.wrapper.param.RxHttpJsonParam;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * Holds one request builder per endpoint. Each method adds the given values under fixed keys and
 * passes the result to toParser with a parser typed for its response. Nothing here checks values
 * for null or emptiness.
 */
public final class UserRepository {
    /**
     * This is the sole instance, because the constructor is private. Every method shown is static,
     * so callers reach them through the class rather than through this field.
     */
    public static final UserRepository INSTANCE = new UserRepository();

    private UserRepository() {
    }

    /**
     * Has the same request shape as getAuthCodePwd and getChangeMobileVerify: one "mobile" field
     * and a LoginCode reply. Only the endpoint path differs among the three.
     */
    public static Await<LoginCode> getAuthCode(String mobile) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/common/getMobileLoginVerify");
        postJson.add("mobile", mobile);
        // A new parser is built on each call. Its subclass carries LoginCode in its generic
        // superclass, which a bare ResponseParser<LoginCode> would lose to erasure.
        return postJson.toParser(new UserRepository$getAuthCode$$inlined$toResponse$1());
    }

    /**
     * Sends the number and a code together, with the code under the key "verify", the same key
     * that login and modifyPwd use for their codes.
     */
    public static Await<LoginCode> changeMobile(String mobile, String verify) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/changeMobile");
        postJson.add("mobile", mobile);
        postJson.add("verify", verify);
        return postJson.toParser(new UserRepository$changeMobile$$inlined$toResponse$1());
    }

    public static Await<LoginCode> getAuthCodePwd(String mobile) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/common/getResetPasswordVerify");
        postJson.add("mobile", mobile);
        return postJson.toParser(new UserRepository$getAuthCodePwd$$inlined$toResponse$1());
    }

    public static Await<LoginCode> getChangeMobileVerify(String mobile) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/common/getChangeMobileVerify");
        postJson.add("mobile", mobile);
        return postJson.toParser(new UserRepository$getChangeMobileVerify$$inlined$toResponse$1());
    }

    /**
     * The phone number goes under the key "mobile".
     */
    public static Await<PersonInfo> login(String mobile, String code) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/common/mobileVerifyLogin");
        postJson.add("mobile", mobile);
        // The code parameter is sent under the key "verify", not "code", which matches
        // changeMobile and modifyPwd.
        postJson.add("verify", code);
        return postJson.toParser(new UserRepository$login$$inlined$toResponse$1());
    }

    /**
     * As in login, the phone number is sent as "mobile". The password is sent exactly as given.
     */
    public static Await<PersonInfo> loginPwd(String mobile, String password) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/common/mobilePasswordLogin");
        postJson.add("mobile", mobile);
        postJson.add("password", password);
        // The reply is parsed as PersonInfo, the same type that login, getUserInfo and
        // updateUserInfo return.
        return postJson.toParser(new UserRepository$loginPwd$$inlined$toResponse$1());
    }

    /**
     * images is a single string sent as-is, not a list, and the reply is read as an untyped
     * Object.
     */
    public static Await<Object> sendSuggestion(String channel, String content, String images) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/common/sendSuggestion");
        postJson.add("channel", channel);
        postJson.add("content", content);
        postJson.add("images", images);
        return postJson.toParser(new UserRepository$sendSuggestion$$inlined$toResponse$1());
    }

    /**
     * Posts with no fields at all. Like getUserInfo, myVipCardList, getBannerList, getProtocolInfo
     * and getNoReadNoticeNum, the request carries nothing from the caller.
     */
    public static Await<Object> destroyMyAccount() {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/destroyMyAccount");
        return postJson.toParser(new UserRepository$destroyMyAccount$$inlined$toResponse$1());
    }

    public static Await<PersonInfo> getUserInfo() {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/getUserInfo");
        return postJson.toParser(new UserRepository$getUserInfo$$inlined$toResponse$1());
    }

    public static Await<MyActiveCode> myVipCardList() {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/myVipCardList");
        return postJson.toParser(new UserRepository$myVipCardList$$inlined$toResponse$1());
    }

    public static Await<Object> useVipCardCode(String code) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/useVipCardCode");
        // The code parameter goes out under the key "card_code".
        postJson.add("card_code", code);
        return postJson.toParser(new UserRepository$useVipCardCode$$inlined$toResponse$1());
    }

    /**
     * telephone is sent under "mobile", and both password strings are sent unchanged; nothing here
     * compares password with password_repeat.
     */
    public static Await<Object> initPassword(String telephone, String password, String password_repeat) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/initPassword");
        postJson.add("mobile", telephone);
        postJson.add("password", password);
        postJson.add("password_repeat", password_repeat);
        return postJson.toParser(new UserRepository$initPassword$$inlined$toResponse$1());
    }

    /**
     * Posts to the changePassword endpoint, with telephone sent as "mobile" and authCode as
     * "verify".
     */
    public static Await<Object> modifyPwd(String telephone, String authCode, String password) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/changePassword");
        postJson.add("mobile", telephone);
        postJson.add("verify", authCode);
        postJson.add("password", password);
        return postJson.toParser(new UserRepository$modifyPwd$$inlined$toResponse$1());
    }

    public static Await<VersionBean> version(String type) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/common/version");
        postJson.add("type", type);
        return postJson.toParser(new UserRepository$version$$inlined$toResponse$1());
    }

    public static Await<BannerListX> getBannerList() {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/common/albumNew");
        return postJson.toParser(new UserRepository$getBannerList$$inlined$toResponse$1());
    }

    public static Await<PersonInfo> updateUserInfo(UserParams params) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/upgrade");
        // The whole params object is serialised first, so the body gets whatever fields Gson
        // writes for UserParams. Adding or renaming a field there changes what this call sends.
        String json = GsonUtil.toJson(params);
        // Copy every field of the params' JSON object into the request body
        postJson.addAll(json);
        return postJson.toParser(new UserRepository$updateUserInfo$$inlined$toResponse$1());
    }

    /**
     * Uses a form post rather than JSON because the file is attached with addFile, and reads the
     * reply as Object. uploadImage posts the same way to another path and reads an UpLoadBean.
     */
    public static Await<Object> upload(UpFile file) {
        RxHttpFormParam postForm = RxHttp.postForm("/api/member/avatar");
        postForm.addFile(file);
        return postForm.toParser(new UserRepository$upload$$inlined$toResponse$1());
    }

    public static Await<UpLoadBean> uploadImage(UpFile file) {
        RxHttpFormParam postForm = RxHttp.postForm("/api/common/uploadImage");
        postForm.addFile(file);
        return postForm.toParser(new UserRepository$uploadImage$$inlined$toResponse$1());
    }

    public static Await<ProtocolInfo> getProtocolInfo() {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/common/getProtocolInfo");
        return postJson.toParser(new UserRepository$getProtocolInfo$$inlined$toResponse$1());
    }

    public static Await<NoReadNumBean> getNoReadNoticeNum() {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/getNoReadNoticeNum");
        return postJson.toParser(new UserRepository$getNoReadNoticeNum$$inlined$toResponse$1());
    }

    /**
     * Nothing here rejects a zero or negative page index or size.
     */
    public static Await<ApiPagerResponse<NoticeGroup>> getMsgList(int pageIndex, int pageSize, String list_mode) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/getNoticeListV3");
        postJson.add("list_mode", list_mode);
        // page_index and page_size are added as ints, so they go out as JSON numbers, while
        // list_mode stays a string. For example, getMsgList(1, 20, mode) sends page_index 1 and
        // page_size 20.
        postJson.add("page_index", pageIndex);
        postJson.add("page_size", pageSize);
        return postJson.toParser(new UserRepository$getMsgList$$inlined$toResponse$1());
    }

    /**
     * noticeId and type are passed through unchanged.
     */
    public static Await<Object> readOrDeleteOneNotice(String type, int noticeId) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/readOrDeleteOneNotice");
        postJson.add("type", type);
        // Uses the same "type" key as readOrDeleteAllNotice; this form adds notice_id as a JSON
        // number to pick a single notice.
        postJson.add("notice_id", noticeId);
        return postJson.toParser(new UserRepository$readOrDeleteOneNotice$$inlined$toResponse$1());
    }

    /**
     * Differs from readOrDeleteOneNotice only by its path and by leaving out notice_id.
     */
    public static Await<Object> readOrDeleteAllNotice(String type) {
        RxHttpJsonParam postJson = RxHttp.postJson("/api/member/readOrDeleteAllNotice");
        postJson.add("type", type);
        return postJson.toParser(new UserRepository$readOrDeleteAllNotice$$inlined$toResponse$1());
    }
}
