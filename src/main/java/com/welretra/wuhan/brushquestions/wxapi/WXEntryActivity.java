package com.welretra.wuhan.brushquestions.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.welretra.wuhan.brushquestions.app.AppKt;
import com.welretra.wuhan.brushquestions.data.response.Share3Bean;

import me.hgj.mvvmhelper.ext.LogExtKt;
import me.hgj.mvvmhelper.ext.ToastExtKt;

public final class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handling the intent here and in onNewIntent delivers a result whether the activity is
        // new or reused.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Both logged values are null when resp is null.
        LogExtKt.logMessage("type=" + (resp == null ? null : resp.getType()) + ",errCode=" + (resp == null ? null : resp.errCode), null);
        Integer type = resp == null ? null : resp.getType();
        // The null checks come before the int comparisons, which would throw when unboxing a null
        // Integer. Types other than sign-in and share return without finishing.
        if (type == null || type != ConstantsAPI.COMMAND_SENDAUTH) {
            if (type == null || type != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)
                return;
            // A share always posts its result first. The activity then finishes only for OK, cancel
            // or comm error.
            AppKt.getAppViewModel().getShare3BackEvent().setValue(new Share3Bean(false, resp.errCode));
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                case BaseResp.ErrCode.ERR_COMM:
                    finish();
            }
            return;
        }
        // Sign-in finishes only for these three codes. Any other code returns and leaves the
        // activity open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                ToastExtKt.showToast("微信绑定成功");
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastExtKt.showToast("用户取消");
                break;

            case BaseResp.ErrCode.ERR_COMM:
                ToastExtKt.showToast("微信登录失败");
                break;
            default:
                return;
        }

        finish();
    }
}
