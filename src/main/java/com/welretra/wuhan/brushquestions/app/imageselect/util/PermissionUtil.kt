package com.welretra.wuhan.brushquestions.app.imageselect.util

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/**
 * des:选图前的存储权限检查
 */
object PermissionUtil {

    private val permissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * True when every permission is granted already. Otherwise they are requested and call runs
     * once all of them are granted.
     */
    fun checkAllPermission(activity: FragmentActivity, call: () -> Unit): Boolean {
        if (permissions.all { PermissionX.isGranted(activity, it) }) return true
        PermissionX.init(activity)
            .permissions(permissions)
            .request { allGranted, _, _ ->
                if (allGranted) call()
            }
        return false
    }
}
