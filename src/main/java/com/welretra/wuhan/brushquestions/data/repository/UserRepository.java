package com.welretra.wuhan.brushquestions.data.repository;

import com.afollestad.materialdialogs.ThemeKt;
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

import java.util.LinkedHashMap;
import java.util.Map;

import k.c.c_2;
import k.c.h.a;
import k.c.i.h_2;
import k.c.j.d_2;
import k.c.j.i_2;
import k.c.j.l;
import k.c.j.o;

/**
 * Holds one request builder per endpoint. Each method adds the given values under fixed keys and
 * passes the result to ThemeKt.k2 with a parser typed for its response. Nothing here checks values
 * for null or emptiness.
 */
public final class UserRepository {
    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    public static final UserRepository INSTANCE = new UserRepository();

    private UserRepository() {
    }

    /**
     * The mobile number is sent under the key "mobile". The reply is parsed as LoginCode.
     */
    public final a<LoginCode> getAuthCode(String mobile) {
        l postJson = l.f("/api/common/getMobileLoginVerify");
        ((i_2) postJson.d).g("mobile", mobile);
        return ThemeKt.k2(postJson, new UserRepository$getAuthCode$$inlined$toResponse$1());
    }

    public final a<LoginCode> changeMobile(String mobile, String verify) {
        l postJson = l.f("/api/member/changeMobile");
        ((i_2) postJson.d).g("mobile", mobile);
        ((i_2) postJson.d).g("verify", verify);
        return ThemeKt.k2(postJson, new UserRepository$changeMobile$$inlined$toResponse$1());
    }

    public final a<LoginCode> getAuthCodePwd(String mobile) {
        l postJson = l.f("/api/common/getResetPasswordVerify");
        ((i_2) postJson.d).g("mobile", mobile);
        return ThemeKt.k2(postJson, new UserRepository$getAuthCodePwd$$inlined$toResponse$1());
    }

    public final a<LoginCode> getChangeMobileVerify(String mobile) {
        l postJson = l.f("/api/common/getChangeMobileVerify");
        ((i_2) postJson.d).g("mobile", mobile);
        return ThemeKt.k2(postJson, new UserRepository$getChangeMobileVerify$$inlined$toResponse$1());
    }

    /**
     * userName goes under the key "mobile", so callers must pass the phone number here.
     */
    public final a<PersonInfo> login(String userName, String code) {
        l postJson = l.f("/api/common/mobileVerifyLogin");
        ((i_2) postJson.d).g("mobile", userName);
        ((i_2) postJson.d).g("verify", code);
        return ThemeKt.k2(postJson, new UserRepository$login$$inlined$toResponse$1());
    }

    /**
     * As in login, userName is sent as "mobile". The password is sent exactly as given.
     */
    public final a<PersonInfo> loginPwd(String userName, String password) {
        l postJson = l.f("/api/common/mobilePasswordLogin");
        ((i_2) postJson.d).g("mobile", userName);
        ((i_2) postJson.d).g("password", password);
        return ThemeKt.k2(postJson, new UserRepository$loginPwd$$inlined$toResponse$1());
    }

    /**
     * images is a single string field, so the caller must fold any list of images into one value
     * first.
     */
    public final a<Object> sendSuggestion(String channel, String content, String images) {
        l postJson = l.f("/api/common/sendSuggestion");
        ((i_2) postJson.d).g("channel", channel);
        ((i_2) postJson.d).g("content", content);
        ((i_2) postJson.d).g("images", images);
        return ThemeKt.k2(postJson, new UserRepository$sendSuggestion$$inlined$toResponse$1());
    }

    /**
     * No fields are added here; the path alone names the action.
     */
    public final a<Object> destroyMyAccount() {
        o postJson = l.f("/api/member/destroyMyAccount");
        return ThemeKt.k2(postJson, new UserRepository$destroyMyAccount$$inlined$toResponse$1());
    }

    public final a<PersonInfo> getUserInfo() {
        o postJson = l.f("/api/member/getUserInfo");
        return ThemeKt.k2(postJson, new UserRepository$getUserInfo$$inlined$toResponse$1());
    }

    public final a<MyActiveCode> myVipCardList() {
        o postJson = l.f("/api/member/myVipCardList");
        return ThemeKt.k2(postJson, new UserRepository$myVipCardList$$inlined$toResponse$1());
    }

    public final a<Object> useVipCardCode(String code) {
        l postJson = l.f("/api/member/useVipCardCode");
        ((i_2) postJson.d).g("card_code", code);
        return ThemeKt.k2(postJson, new UserRepository$useVipCardCode$$inlined$toResponse$1());
    }

    /**
     * password and password_repeat are not compared here; both are sent as given.
     */
    public final a<Object> initPassword(String telephone, String password, String password_repeat) {
        l postJson = l.f("/api/member/initPassword");
        ((i_2) postJson.d).g("mobile", telephone);
        ((i_2) postJson.d).g("password", password);
        ((i_2) postJson.d).g("password_repeat", password_repeat);
        return ThemeKt.k2(postJson, new UserRepository$initPassword$$inlined$toResponse$1());
    }

    /**
     * The name says modify, but the path is changePassword, and it needs the code sent under
     * "verify".
     */
    public final a<Object> modifyPwd(String telephone, String authCode, String password) {
        l postJson = l.f("/api/member/changePassword");
        ((i_2) postJson.d).g("mobile", telephone);
        ((i_2) postJson.d).g("verify", authCode);
        ((i_2) postJson.d).g("password", password);
        return ThemeKt.k2(postJson, new UserRepository$modifyPwd$$inlined$toResponse$1());
    }

    public final a<VersionBean> version(String type) {
        l postJson = l.f("/api/common/version");
        ((i_2) postJson.d).g("type", type);
        return ThemeKt.k2(postJson, new UserRepository$version$$inlined$toResponse$1());
    }

    public final a<BannerListX> getBannerList() {
        o postJson = l.f("/api/common/albumNew");
        return ThemeKt.k2(postJson, new UserRepository$getBannerList$$inlined$toResponse$1());
    }

    /**
     * params reach the body through a JSON string and back into a map, so only the keys present in
     * that JSON are copied.
     */
    public final a<PersonInfo> updateUserInfo(UserParams params) {
        l postJson = l.f("/api/member/upgrade");
        String json = c_2.t(params);
        i_2 body = (i_2) postJson.d;
        // Copy every field of the params' JSON object into the request body
        Map<String, Object> map = c_2.u(ThemeKt.y1(json).c());
        // An existing j is kept with its entries. A new one is a LinkedHashMap, which keeps
        // insertion order.
        if (body.j == null) {
            body.j = new LinkedHashMap<>();
        }
        // An empty map adds nothing. Keys are handed to h in the map's iteration order.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            body.h(entry.getKey(), entry.getValue());
        }
        return ThemeKt.k2(postJson, new UserRepository$updateUserInfo$$inlined$toResponse$1());
    }

    /**
     * This uses the same steps as uploadImage but a different path, and its result is left untyped
     * as Object.
     */
    public final a<Object> upload(h_2 file) {
        l postForm = l.e("/api/member/avatar");
        ((d_2) postForm.d).c(file);
        return ThemeKt.k2(postForm, new UserRepository$upload$$inlined$toResponse$1());
    }

    public final a<UpLoadBean> uploadImage(h_2 file) {
        l postForm = l.e("/api/common/uploadImage");
        ((d_2) postForm.d).c(file);
        return ThemeKt.k2(postForm, new UserRepository$uploadImage$$inlined$toResponse$1());
    }

    public final a<ProtocolInfo> getProtocolInfo() {
        o postJson = l.f("/api/common/getProtocolInfo");
        return ThemeKt.k2(postJson, new UserRepository$getProtocolInfo$$inlined$toResponse$1());
    }

    public final a<NoReadNumBean> getNoReadNoticeNum() {
        o postJson = l.f("/api/member/getNoReadNoticeNum");
        return ThemeKt.k2(postJson, new UserRepository$getNoReadNoticeNum$$inlined$toResponse$1());
    }

    /**
     * The paging values are boxed to Integer. Nothing here rejects a zero or negative page index
     * or size.
     */
    public final a<ApiPagerResponse<NoticeGroup>> getMsgList(int pageIndex, int pageSize, String list_mode) {
        l postJson = l.f("/api/member/getNoticeListV3");
        ((i_2) postJson.d).g("list_mode", list_mode);
        ((i_2) postJson.d).g("page_index", Integer.valueOf(pageIndex));
        ((i_2) postJson.d).g("page_size", Integer.valueOf(pageSize));
        return ThemeKt.k2(postJson, new UserRepository$getMsgList$$inlined$toResponse$1());
    }

    /**
     * noticeId is boxed the same way as the paging values, and type is passed through unchanged.
     */
    public final a<Object> readOrDeleteOneNotice(String type, int noticeId) {
        l postJson = l.f("/api/member/readOrDeleteOneNotice");
        ((i_2) postJson.d).g("type", type);
        ((i_2) postJson.d).g("notice_id", Integer.valueOf(noticeId));
        return ThemeKt.k2(postJson, new UserRepository$readOrDeleteOneNotice$$inlined$toResponse$1());
    }

    public final a<Object> readOrDeleteAllNotice(String type) {
        l postJson = l.f("/api/member/readOrDeleteAllNotice");
        ((i_2) postJson.d).g("type", type);
        return ThemeKt.k2(postJson, new UserRepository$readOrDeleteAllNotice$$inlined$toResponse$1());
    }
}
