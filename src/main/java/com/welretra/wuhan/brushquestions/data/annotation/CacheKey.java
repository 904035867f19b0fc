/*
 * Holds string keys for cached entries: user info, home category, home list and answer list. The
 * private constructor leaves INSTANCE as the only object.
 */
package com.welretra.wuhan.brushquestions.data.annotation;

public final class CacheKey {
    public static final String userInfo = "userInfo";
    public static final String HomeCategory = "HomeCategory";
    public static final String HomeList = "HomeList";
    public static final String answerList = "answerList";

    public static final CacheKey INSTANCE = new CacheKey();

    private CacheKey() {}
}
