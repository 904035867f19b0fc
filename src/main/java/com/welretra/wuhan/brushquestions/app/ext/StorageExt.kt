package com.welretra.wuhan.brushquestions.app.ext

import com.tencent.mmkv.MMKV

/**
 * Returns a lazy [MMKV] with the name "app_mmkv_storage"
 */
val mmkv: MMKV by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MMKV.mmkvWithID("app_mmkv_storage") }
