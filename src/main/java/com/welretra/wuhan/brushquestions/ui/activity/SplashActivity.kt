/*
 * Runs the splash screen: it gates entry on privacy consent and then, after a one-second delay,
 * routes to login or to the opening-screen activity. initView starts the protocol-info request and
 * either shows the privacy dialog or calls goto. goto records consent in mmkv, starts the
 * sensitive SDK, then picks a destination from the stored token and network state. Online, the
 * banner observed in onRequestSuccess has its first image downloaded with Glide and is cached
 * under "SPLASH_BANNER". Offline, goto reuses that cached banner. The protocol URLs arrive through
 * another observer and feed the clickable spans in the disagree dialog.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.app.AlertDialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.effective.android.anchors.AnchorsManager
import com.effective.android.anchors.task.project.Project
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.AppTaskFactory
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.dismissDialogExt
import com.welretra.wuhan.brushquestions.app.ext.loadRoundCircleImageFrom
import com.welretra.wuhan.brushquestions.app.ext.mmkv
import com.welretra.wuhan.brushquestions.app.ext.showPrivacyPolicyDialog
import me.hgj.mvvmhelper.ext.showToast
import com.welretra.wuhan.brushquestions.app.util.PermissionUtil
import com.welretra.wuhan.brushquestions.data.response.Banner
import com.welretra.wuhan.brushquestions.databinding.ActivitySplashBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.HomeViewModel

import rxhttp.wrapper.utils.GsonUtil

import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.gotoAndFinish
import me.hgj.mvvmhelper.ext.toColor
import me.hgj.mvvmhelper.util.NetworkUtil

import java.io.File

/**
 * 启动页
 */
class SplashActivity : BaseNewActivity<HomeViewModel, ActivitySplashBinding>() {
    /**
     * Built on the first showDisagreeDialog call and reused afterwards, so its views and listeners
     * are set up only once.
     */
    var disagreeDialog: AlertDialog? = null

    /**
     * Built lazily like disagreeDialog; the message passed on first creation is the only one ever
     * shown.
     */
    var pleasePassDialog: AlertDialog? = null

    /**
     * Empty until the getProtocolInfo observer in onRequestSuccess fills it; the user-agreement
     * span passes it to WebActivity.goto.
     */
    var user_protocol = ""

    /**
     * Filled by the same observer as user_protocol and opened by the privacy-policy span.
     */
    var privacy_policy = ""

    /**
     * OnCreate后需要执行的操作
     */
    override fun initView(savedInstanceState: Bundle?) {
        //设置状态栏
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
        //获取隐私政策地址
        mViewModel.getProtocolInfo()

        // The logo is loaded before the consent check, so it shows under the privacy dialog as
        // well.
        mViewBinding.splashImage.loadRoundCircleImageFrom(R.mipmap.app_logo, 15)
        // An absent "isAgree" key decodes as false, so a first launch shows the dialog and returns
        // without reaching goto.
        if (!mmkv.decodeBool("isAgree")) {
            showPrivacyPolicyDialog()
            return
        }
        goto()
    }

    /**
     * 进入app 如果token为空则进入登录页
     */
    fun goto() {
        // Storing consent here means later launches skip the privacy dialog in initView.
        mmkv.encode("isAgree", true)
        // The SDK is started only after consent has been written.
        initSensitiveSdk()
        mViewBinding.splashImage.postDelayed({
            // A missing token sends the user to login; execution then falls through to finish()
            // below.
            if (mmkv.decodeString("TOKEN_KEY") == null) {
                gotoAndFinish(LoginActivity::class.java)
            } else if (NetworkUtil.isConnected()) {
                //如果当前有网络直接展示广告
                mViewModel.getBannerList {
                    gotoAndFinish(OpenScreenActivity::class.java)
                }
                // This return skips the finish() at the end of the block; the lambda only opens
                // OpenScreenActivity with no banner data.
                return@postDelayed
            } else {
                //判断本地缓存数据是否有信息
                val data = mmkv.decodeString("SPLASH_BANNER") ?: run {
                    gotoAndFinish(OpenScreenActivity::class.java)
                    return@postDelayed
                }
                // Reads back the JSON written in onResourceReady, including attachmentLocal, the
                // path of the downloaded image file.
                val bannerBean = GsonUtil.fromJson(data, Banner::class.java)
                val bundle = Bundle()
                bundle.putSerializable("DATA_KEY", bannerBean)
                gotoAndFinish(OpenScreenActivity::class.java, bundle)
            }
            // Reached only by the login branch and the cached-banner branch.
            finish()
        }, 1000)
    }

    /**
     * 初始化敏感SDK
     */
    private fun initSensitiveSdk() {
        // Builds a project named "app" whose one task, "6", is created by AppTaskFactory, and
        // registers that same id as an anchor.
        AnchorsManager.getInstance()
            .debuggable(false)
            .addAnchor("6")
            .start(
                Project.Builder("app", AppTaskFactory())
                    .add("6")
                    .build()
            )
    }

    /**
     * 动态申请权限
     */
    fun requestPermissions() {
        // The rationale dialog is shown before the system prompt, and the settings dialog covers
        // denied permissions that can no longer be requested. If any permission is still denied,
        // showPleasePassDialog runs; otherwise goto runs.
        PermissionX.init(this)
            .permissions(permissionList)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getStringExt(R.string.app_name) + "需要您同意以下权限才能正常使用",
                    "同意",
                    "拒绝"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去应用程序设置当中手动开启权限",
                    "去设置"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    showPleasePassDialog("读取手机存储")
                } else {
                    goto()
                }
            }
    }

    /**
     * 前往权限充许
     */
    private fun goSetting() {
        PermissionUtil.gotoPermission(this)
    }

    /**
     * 请求通过权限的弹窗
     */
    private fun showPleasePassDialog(msg: String) {
        // When the dialog already exists, the same instance is shown again and msg is ignored.
        if (pleasePassDialog == null) {
            pleasePassDialog = AlertDialog.Builder(this)
                .create()
            val dialogLayout: View = LayoutInflater.from(this)
                .inflate(R.layout.dialog_disagree, null)
            val tvDialogTitle = dialogLayout.findViewById<TextView>(R.id.tv_dialog_title)
            val tvContent = dialogLayout.findViewById<TextView>(R.id.tv_content)
            val tvSummery = dialogLayout.findViewById<TextView>(R.id.tv_summary)
            val btnClick = dialogLayout.findViewById<TextView>(R.id.btn_click)
            val btnCancel = dialogLayout.findViewById<TextView>(R.id.btn_cancel)
            tvDialogTitle.text = getString(R.string.pelase_yszcxy)
            tvContent.text = getString(R.string.pelase_content, getString(R.string.app_name), msg)
            tvSummery.text = getString(R.string.pelase_yszcxy_summary, getString(R.string.app_name))
            btnClick.text = getString(R.string.pelase_zxx)
            btnCancel.text = getString(R.string.pelase_zjtc)
            // Cancel continues into the app through goto even though the permission was not
            // granted.
            btnCancel.setOnClickListener {
                goto()
            }
            // Dismissing first keeps the dialog from staying on screen while the settings page is
            // open.
            btnClick.setOnClickListener {
                pleasePassDialog?.dismiss()
                goSetting()
            }
            // With cancelling turned off, one of the two buttons is the only way out.
            pleasePassDialog?.setCancelable(false)
            pleasePassDialog?.setView(dialogLayout)
        }
        pleasePassDialog?.show()
    }

    /**
     * Registers both observers. Navigation for the online case runs from here, not from goto.
     */
    override fun onRequestSuccess() {
        mViewModel.getBannerList.observe(this, Observer {
            it?.let {
                // An empty kai_ping list opens the opening screen with no banner data.
                if (it.kai_ping.list.isNotEmpty()) {
                    val bannerBean = it.kai_ping.list[0]
                    // asFile makes Glide download the image to a local file, and submit starts the
                    // load without a view target.
                    Glide.with(this)
                        .asFile()
                        .load(bannerBean.image)
                        .listener(
                            object : RequestListener<File> {
                                // Shows a toast and opens the opening screen without data;
                                // returning false leaves Glide's own failure handling in place.
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<File>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    "下载失败".showToast()
                                    gotoAndFinish(OpenScreenActivity::class.java)
                                    return false
                                }

                                // The absolute path is saved into the banner before it is
                                // serialized, so an offline launch can show the image from disk.
                                override fun onResourceReady(
                                    resource: File?,
                                    model: Any?,
                                    target: Target<File>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    //下载成功 持久化图片保存的本地地址 并把图片配置保存到本地
                                    bannerBean.attachmentLocal = resource?.absolutePath
                                    mmkv.encode("SPLASH_BANNER", GsonUtil.toJson(bannerBean))
                                    val bundle = Bundle()
                                    bundle.putSerializable("DATA_KEY", bannerBean)
                                    gotoAndFinish(OpenScreenActivity::class.java, bundle)
                                    finish()
                                    return false
                                }

                            }
                        )
                        .submit()
                } else {
                    gotoAndFinish(OpenScreenActivity::class.java)
                }
            }
        })
        // These values reach the dialog spans only if they arrive before the user taps a link.
        mViewModel.getProtocolInfo.observe(this, Observer {
            user_protocol = it.user_protocol
            privacy_policy = it.privacy_policy
        })
    }

    /**
     * 富文本点击事件
     */
    fun setSpanAndClick(content: String): SpannableString {
        // The first 《…》 pair becomes the user-agreement link and the last pair the privacy-policy
        // link. For "阅读《用户协议》和《隐私政策》", the first span covers [2, 8) and the last covers [9, 15).
        // With a single pair, both links cover the same range. With no 《, the start index is -1
        // and setSpan throws IndexOutOfBoundsException.
        val spannableString = SpannableString(content)
        //用户协议点击
        val clickableSpanA: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = "用户协议"
                WebActivity.goto(user_protocol, title)
            }
        }
        //隐私政策点击
        val clickableSPanB: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = "隐私政策"
                WebActivity.goto(privacy_policy, title)
            }
        }
        //用户协议点击
        spannableString.setSpan(
            clickableSpanA, content.indexOf("《"), content.indexOf("》") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //隐私政策点击
        spannableString.setSpan(
            clickableSPanB, content.lastIndexOf("《"), content.lastIndexOf("》") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //用户协议颜色
        spannableString.setSpan(
            ForegroundColorSpan(R.color.colorPrimary.toColor()),
            content.indexOf("《"),
            content.indexOf("》") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //隐私政策颜色
        spannableString.setSpan(
            ForegroundColorSpan(R.color.colorPrimary.toColor()),
            content.lastIndexOf("《"),
            content.lastIndexOf("》") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        //用户协议下划线
        spannableString.setSpan(
            UnderlineSpan(), content.indexOf("《"), content.indexOf("》") + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Only the first pair is underlined; both pairs get the primary color.
        return spannableString
    }

    /**
     * 展示不同意隐私的弹窗
     */
    fun showDisagreeDialog() {
        if (disagreeDialog == null) {
            disagreeDialog = AlertDialog.Builder(this)
                .create()
            val dialogLayout: View = LayoutInflater.from(this)
                .inflate(R.layout.dialog_disagree, null)
            val tvDialogTitle = dialogLayout.findViewById<TextView>(R.id.tv_dialog_title)
            val tvContent = dialogLayout.findViewById<TextView>(R.id.tv_content)
            val tvSummery = dialogLayout.findViewById<TextView>(R.id.tv_summary)
            val btnClick = dialogLayout.findViewById<TextView>(R.id.btn_click)
            val btnCancel = dialogLayout.findViewById<TextView>(R.id.btn_cancel)
            tvDialogTitle.text = getString(R.string.dis_yszcxy)
            tvContent.text = getString(R.string.yszc_disagree, getString(R.string.app_name))
            val disagreeSummary = getString(R.string.dis_yszcxy_summary)
            // The summary string must contain the 《》 pairs that setSpanAndClick looks for.
            tvSummery.text = setSpanAndClick(disagreeSummary)
            // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
            tvSummery.setMovementMethod(LinkMovementMethod.getInstance())
            btnClick.text = getString(R.string.dis_zxx)
            btnCancel.text = getString(R.string.dis_zjtc)
            // This button only hides the dialog and leaves the user on the splash screen.
            btnClick.setOnClickListener {
                disagreeDialog?.dismiss()
            }
            btnCancel.setOnClickListener {
                // Leaving closes the activity without recording consent.
                finish()
            }
            disagreeDialog?.setCancelable(false)
            disagreeDialog?.setView(dialogLayout)
        }
        disagreeDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls dismissDialogExt while the activity is being destroyed.
        dismissDialogExt()
    }

    /**
     * The one permission requested by requestPermissions.
     */
    companion object {
        //需要申请的权限
        val permissionList = listOf("android.permission.WRITE_EXTERNAL_STORAGE")
    }

    /**
     * The splash screen shows no toolbar.
     */
    override fun showToolBar() = false
}
