/*
 * Hosts the app's three-page home screen. The pages sit in a ViewPager2 fed by MainAdapter, and
 * swiping is turned off, so pages change only through the bottom navigation. On start it requests
 * the permissions listed in SplashActivity, splitting them into normal and special sets for
 * PermissionX. If any are still denied, it shows a fallback dialog that leads to the settings
 * screen. It also starts a version request; the result, observed in onRequestSuccess, is compared
 * with the installed version to decide whether to show an upgrade dialog, and closing needs two
 * back presses within two seconds.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.isNewerVersionThan
import com.welretra.wuhan.brushquestions.app.ext.showUpgradeDialogM
import com.welretra.wuhan.brushquestions.app.util.PermissionUtil
import com.welretra.wuhan.brushquestions.databinding.ActivityMainBinding
import com.welretra.wuhan.brushquestions.ui.adapter.MainAdapter
import com.welretra.wuhan.brushquestions.ui.viewmodel.HomeViewModel
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.getAppVersionName
import me.hgj.mvvmhelper.ext.getStringExt
import com.permissionx.guolindev.request.PermissionBuilder
import me.hgj.mvvmhelper.ext.logMessage
import me.hgj.mvvmhelper.ext.msg
import me.hgj.mvvmhelper.ext.showToast

class MainActivity : BaseNewActivity<HomeViewModel, ActivityMainBinding>() {

    override fun showToolBar(): Boolean {
        return false
    }

    /**
     * Time of the last back press that showed the toast; starting at 0 means the first press
     * always gets the toast rather than closing the activity.
     */
    var exitTime: Long = 0

    /**
     * Built on first need and then reused, so later calls only show it again.
     */
    var pleasePassDialog: AlertDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setCenterTitle(R.string.bottom_title_file)
        requestPermissions()
        mViewBinding.mainViewPager.adapter = MainAdapter(this)
        // Setting the limit to the page count keeps every page alive once created, so switching
        // tabs does not rebuild them.
        mViewBinding.mainViewPager.offscreenPageLimit = mViewBinding.mainViewPager.adapter!!.itemCount
        mViewBinding.mainViewPager.isUserInputEnabled = false // 禁止滑动切换页面
        //禁用图标默认颜色 必须设置否则不能使用自定义图标
        mViewBinding.mainNavigation.itemIconTintList = null
        //底部导航栏按钮点击事件
        mViewBinding.mainNavigation.setOnNavigationItemSelectedListener {
            // Menu ids map to fixed page indexes 0, 1 and 2; returning true lets the tapped item
            // be shown as selected.
            when (it.itemId) {
                R.id.navigationFile -> mViewBinding.mainViewPager.setCurrentItem(0, false)
                R.id.navigationBq -> mViewBinding.mainViewPager.setCurrentItem(1, false)
                R.id.navigationMine -> mViewBinding.mainViewPager.setCurrentItem(2, false)
            }
            true
        }
        // Opens on the middle page (index 1, navigationBq) and checks its tab so pager and
        // navigation agree.
        setItem(1)
        // Passes a block that toasts its argument's msg and dismisses the loading indicator; the
        // version data itself is read by the observer set up in onRequestSuccess.
        mViewModel.version {
            it.msg.showToast()
            dismissLoadingExt()
        }
    }

    override fun onBackPressed() {
        // Example: a press at time t shows the toast; another at t+1500 ms finishes, while one at
        // t+2500 ms shows the toast again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            "再按一次退出程序".showToast()
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    fun requestPermissions() {
        val permissionList = SplashActivity.permissionList
        // Linked sets keep the list's order and drop duplicates.
        val normalPermissions = LinkedHashSet<String>()
        val specialPermissions = LinkedHashSet<String>()
        val currentApiVersion = Build.VERSION.SDK_INT
        val applicationInfo = this.applicationInfo
        val targetSdkVersion = applicationInfo.targetSdkVersion
        permissionList.forEach {
            if (allSpecialPermissions.contains(it)) {
                specialPermissions.add(it)
            } else {
                normalPermissions.add(it)
            }
        }
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
            // 只在Android 10~11的中应用该权限修复
            if (currentApiVersion == Build.VERSION_CODES.Q || currentApiVersion == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R) {
                specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
                normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
            }
        }
        // No fragment is passed, so the activity itself hosts the request.
        val permissionBuilder = PermissionBuilder(this, null, normalPermissions, specialPermissions)
        // Makes the reason dialog, with its agree and refuse buttons, appear for the listed
        // permissions before the system prompt.
        permissionBuilder.explainReasonBeforeRequest = true
        permissionBuilder.explainReasonCallback = ExplainReasonCallback { scope, deniedList ->
            scope.showRequestReasonDialog(
                deniedList,
                getStringExt(R.string.app_name) + "需要您同意以下权限才能正常使用",
                "同意",
                "拒绝"
            )
        }
        // Permissions that can no longer be asked for in-app go to a dialog whose button leads to
        // the app's settings page.
        permissionBuilder.forwardToSettingsCallback = ForwardToSettingsCallback { scope, deniedList ->
            scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "去设置")
        }
        permissionBuilder.request { allGranted, grantedList, deniedList ->
            if (!allGranted) {
                // Any denial, even after the dialogs above, ends in the custom dialog; the name
                // passed is fixed text, not taken from deniedList.
                showPleasePassDialog("读取手机存储")
            }
        }
    }

    private fun goSetting() {
        PermissionUtil.gotoPermission(this)
    }

    private fun showPleasePassDialog(permissionName: String) {
        // Because the view is built only here, the permissionName from the first call stays in the
        // text for every later showing.
        if (pleasePassDialog == null) {
            // 显示弹窗
            pleasePassDialog = AlertDialog.Builder(this).create()

            val dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_disagree, null)
            val tv_dialog_title = dialogLayout.findViewById<TextView>(R.id.tv_dialog_title)
            val tv_content = dialogLayout.findViewById<TextView>(R.id.tv_content)
            val tv_summary = dialogLayout.findViewById<TextView>(R.id.tv_summary)
            val btn_click = dialogLayout.findViewById<TextView>(R.id.btn_click)
            val btn_cancel = dialogLayout.findViewById<TextView>(R.id.btn_cancel)
            tv_dialog_title.text = getString(R.string.pelase_yszcxy)
            tv_content.text = getString(R.string.pelase_content, getString(R.string.app_name), permissionName)
            tv_summary.text = getString(R.string.pelase_yszcxy_summary, getString(R.string.app_name))
            btn_click.text = getString(R.string.pelase_zxx)
            btn_cancel.text = getString(R.string.pelase_zjtc)
            btn_cancel.setOnClickListener { pleasePassDialog?.dismiss() }
            btn_click.setOnClickListener {
                pleasePassDialog?.dismiss()
                goSetting()
            }

            // Non-cancelable, so only the two buttons close it.
            pleasePassDialog?.setCancelable(false)
            pleasePassDialog?.setView(dialogLayout)
        }
        pleasePassDialog?.show()
    }


    fun setItem(postion: Int) { //指定选中tab位置
        mViewBinding.mainViewPager.setCurrentItem(postion, false)
        // Relies on the menu's item order matching the pager's page order.
        mViewBinding.mainNavigation.menu.getItem(postion).isChecked = true //对应Item 设为选中状态
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // The observer is tied to this activity's lifecycle, and a null value is ignored.
        mViewModel.version.observe(this, {
            it?.let {
                try {
                    val versionName = getAppVersionName(this)
                    val msg = "本地版本:${versionName},最新版本：${it.version.new_version}"
                    msg.logMessage()
                    //说明:1:强制更新,0:提醒更新
                    // Versions are compared part by part, so "1.10" is above "1.9" and "1.2.3" is read too.
                    if (it.version.new_version.isNewerVersionThan(versionName)) {
                        // The dialog is cancelable only when enforce is 0 (remind). Any other value
                        // makes the upgrade dialog non-cancelable.
                        this.showUpgradeDialogM(viewModel = mViewModel, versionBean = it.version, cancelable = it.version.enforce == 0)
                    }
                } catch (e: Exception) {
                    // Any exception while reading or comparing versions or showing the dialog is
                    // only printed, so the home screen keeps running.
                    e.printStackTrace()
                }
            }
        })
    }


    // 当异常销毁前的状态进行保存
    override fun onSaveInstanceState(outState: Bundle) {
        // These two overrides only log; no extra state is saved or restored.
        super.onSaveInstanceState(outState)
        "main销毁了".logMessage()
    }

    // 销毁后当重新创建并加载之前的状态进行恢复
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        "main恢复了".logMessage()

    }
}
