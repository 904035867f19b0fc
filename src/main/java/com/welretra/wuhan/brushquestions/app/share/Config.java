/*
 * Holds the QQ and WeChat app keys, the WeChat app secret and the OAuth grant-type string as
 * constants; INSTANCE carries no state.
 */
package com.welretra.wuhan.brushquestions.app.share;

public final class Config {
    public final static Config INSTANCE = new Config();
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_ID";

    public static final String WX_APP_KEY = "YOUR_WX_APP_ID";
    public static final String WX_AppSecret = "YOUR_WX_APP_SECRET";

    public final static String authorization_code = "authorization_code";

    private Config() {
    }

}
