// Plain stand-in for the QQ SDK's UIListenerManager: hands QQ's activity result to a listener; with no QQ on this host there is never one to hand.
package com.tencent.connect.common;

import android.content.Intent;

import com.tencent.tauth.IUiListener;

public class UIListenerManager {

    private static final UIListenerManager INSTANCE = new UIListenerManager();

    public static UIListenerManager getInstance() {
        return INSTANCE;
    }

    public boolean handleDataToListener(Intent data, IUiListener listener) {
        return false;
    }
}
