/*
 * Collects app-wide constants: share platform codes, a timer interval and total duration in
 * milliseconds, answer state codes, download types, page size, MIME types, phone and password flow
 * codes, and Chinese profile field labels. The storage paths are the only mutable members. They
 * are static, non-final Strings, so the getters and setters on INSTANCE read and overwrite state
 * shared by every caller in the process. There are two path families. The plain ones are absolute
 * paths under the external storage root. The Q ones are relative paths that start with
 * Environment.DIRECTORY_DOWNLOADS and carry no root. Every default path ends with File.separator,
 * so a file name can be appended directly.
 */
package com.welretra.wuhan.brushquestions.data.annotation;

import android.os.Environment;

import java.io.File;

public final class Constant {

    /**
     * Single instance, needed because the path accessors are instance methods even though they
     * only touch static fields.
     */
    public static final Constant INSTANCE = new Constant();

    /**
     * 微信分享平台
     */
    public static final int SHARE_WX = 1;
    /**
     * QQ分享平台
     */
    public static final int SHARE_QQ = 2;
    /**
     * 取消分享
     */
    public static final int SHARE_CANCEL = -1;
    /**
     * 时间间隔，单位：毫秒
     */
    public static final long INTERVAL_TIME = 1000L;
    /**
     * 总时间，单位：毫秒
     */
    public static final long TOTAL_TIME = 60 * 1000L;
    /**
     * 回答正确
     */
    public static final int ANSWER_TYPE_RIGHT = 1;
    /**
     * 回答错误
     */
    public static final int ANSWER_TYPE_ERROR = 2;
    /**
     * 未回答
     */
    public static final int ANSWER_TYPE_NONE = 0;
    /**
     * 已载入回答
     */
    public static final int ANSWER_TYPE_ING = 3;
    /**
     * 下载类型：APK
     */
    public static final int DOWNLOAD_APK = 1;
    /**
     * 下载类型：错题本
     */
    public static final int DOWNLOAD_WrongQuestionBank = 2;
    /**
     * 下载类型：收藏
     */
    public static final int DOWNLOAD_Favorites = 3;
    /**
     * 下载类型：雅题
     */
    public static final int DOWNLOAD_YATI = 4;

    /**
     * 存储路径：QQ
     */
    public static String FILE_PATH_QQ = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Zwsst" + File.separator;

    /**
     * 存储路径：错题本
     */
    public static String FILE_PATH_WrongQuestion = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Zwsst" + File.separator + "WrongQuestion" + File.separator;

    /**
     * 存储路径：收藏
     */
    public static String FILE_PATH_Collection = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Zwsst" + File.separator + "Collection" + File.separator;

    /**
     * 存储路径：雅题
     */
    public static String FILE_PATH_Yati = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Zwsst" + File.separator + "Yati" + File.separator;

    /**
     * 存储路径：应用更新
     */
    public static String FILE_PATH_Q_APK = Environment.DIRECTORY_DOWNLOADS + File.separator + "Zwsst"
            + File.separator;

    /**
     * 存储路径：错题本
     */
    public static String FILE_PATH_Q_WrongQuestion = Environment.DIRECTORY_DOWNLOADS + File.separator + "Zwsst"
            + File.separator + "WrongQuestion" + File.separator;

    /**
     * 存储路径：收藏
     */
    public static String FILE_PATH_Q_Collection = Environment.DIRECTORY_DOWNLOADS + File.separator + "Zwsst"
            + File.separator + "Collection" + File.separator;

    /**
     * 存储路径：雅题
     */
    public static String FILE_PATH_Q_Yati = Environment.DIRECTORY_DOWNLOADS + File.separator + "Zwsst"
            + File.separator + "Yati" + File.separator;

    /**
     * 每页数据大小
     */
    public static final int PAGE_SIZE = 10;

    /**
     * 同意隐私协议
     */
    public static final String isAgree = "isAgree";

    /**
     * 安装apk类型
     */
    public static final String MIMETYPE_APK = "application/vnd.android.package-archive";

    /**
     * 打开pdf类型
     */
    public static final String MIMETYPE_PDF = "application/pdf";


    /**
     * 手机号
     */
    public static final int PHONE = 1;

    /**
     * 用户修改密码
     */
    public static final int PWD_UPDATE = 2;

    /**
     * 忘记密码
     */
    public static final int PWD_FORGOT = 3;

    /**
     * 处理数据的模式
     */
    public static final String LIST_MODE = "array_object";

    /**
     * These four are Chinese text values for city, nickname, QQ number and WeChat, unlike the int
     * codes above, which carry no text.
     */
    public static final String CITY = "城市";
    public static final String NAME = "昵称";
    public static final String QQ = "QQ号";
    public static final String WX = "微信";

    /**
     * Private so that INSTANCE stays the only object.
     */
    private Constant() {}

    /**
     * Returns the absolute QQ path, which by default is the Zwsst folder itself with no subfolder,
     * e.g. <external root>/Zwsst/.
     */
    public final String getFILE_PATH_QQ() {
        return FILE_PATH_QQ;
    }

    /**
     * Because the field is static, this changes the path for every reader. To match the defaults,
     * a new value should end with a separator.
     */
    public final void setFILE_PATH_QQ(String path) {
        FILE_PATH_QQ = path;
    }

    /**
     * By default this is the WrongQuestion subfolder inside the same Zwsst folder the QQ path
     * points to.
     */
    public final String getFILE_PATH_WrongQuestion() {
        return FILE_PATH_WrongQuestion;
    }

    /**
     * Overwrites the shared absolute path used for wrong-question downloads.
     */
    public final void setFILE_PATH_WrongQuestion(String path) {
        FILE_PATH_WrongQuestion = path;
    }

    /**
     * By default this is <external root>/Zwsst/Collection/.
     */
    public final String getFILE_PATH_Collection() {
        return FILE_PATH_Collection;
    }

    /**
     * Overwrites the shared absolute path used for collection downloads.
     */
    public final void setFILE_PATH_Collection(String path) {
        FILE_PATH_Collection = path;
    }

    /**
     * By default this is <external root>/Zwsst/Yati/.
     */
    public final String getFILE_PATH_Yati() {
        return FILE_PATH_Yati;
    }

    /**
     * Overwrites the shared absolute Yati path; like the others, it is not checked for a trailing
     * separator.
     */
    public final void setFILE_PATH_Yati(String path) {
        FILE_PATH_Yati = path;
    }

    /**
     * Returns a relative path, DIRECTORY_DOWNLOADS/Zwsst/, with no storage root. Unlike the
     * absolute getters, it must be joined to a base before it names a real location.
     */
    public final String getFILE_PATH_Q_APK() {
        return FILE_PATH_Q_APK;
    }

    /**
     * Overwrites the shared relative path for APK updates.
     */
    public final void setFILE_PATH_Q_APK(String path) {
        FILE_PATH_Q_APK = path;
    }

    /**
     * By default this is the WrongQuestion subfolder under the relative Downloads-based Zwsst
     * folder.
     */
    public final String getFILE_PATH_Q_WrongQuestion() {
        return FILE_PATH_Q_WrongQuestion;
    }

    /**
     * Overwrites the shared relative wrong-question path.
     */
    public final void setFILE_PATH_Q_WrongQuestion(String path) {
        FILE_PATH_Q_WrongQuestion = path;
    }

    /**
     * By default this is DIRECTORY_DOWNLOADS/Zwsst/Collection/.
     */
    public final String getFILE_PATH_Q_Collection() {
        return FILE_PATH_Q_Collection;
    }

    /**
     * Overwrites the shared relative collection path.
     */
    public final void setFILE_PATH_Q_Collection(String path) {
        FILE_PATH_Q_Collection = path;
    }

    /**
     * By default this is DIRECTORY_DOWNLOADS/Zwsst/Yati/.
     */
    public final String getFILE_PATH_Q_Yati() {
        return FILE_PATH_Q_Yati;
    }

    /**
     * Overwrites the shared relative Yati path; the new value is stored without any check.
     */
    public final void setFILE_PATH_Q_Yati(String path) {
        FILE_PATH_Q_Yati = path;
    }
}
