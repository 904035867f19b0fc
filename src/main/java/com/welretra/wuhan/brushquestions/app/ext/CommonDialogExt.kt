/*
 * Extension functions that build and show the app's dialogs and popups: an activation-code input,
 * a generic confirm/cancel prompt for activities and fragments, an APK upgrade dialog that
 * downloads through FileViewModel and then installs, a privacy-policy dialog for SplashActivity,
 * and a reading-settings popup. Each builder inflates a layout, wires its buttons through
 * clickNoRepeat or setOnclickNoRepeat, and builds nothing once the host activity is finishing.
 * Three private top-level fields hold the privacy dialog, a loading dialog and the settings popup,
 * so the matching dismiss functions can close whatever the last call stored. These fields live at
 * file level, so every host in the process shares them.
 */
package com.welretra.wuhan.brushquestions.app.ext

import android.app.Dialog
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.data.annotation.Constant
import com.welretra.wuhan.brushquestions.data.response.Version
import com.welretra.wuhan.brushquestions.ui.activity.SplashActivity
import com.welretra.wuhan.brushquestions.ui.viewmodel.FileViewModel
import com.welretra.wuhan.brushquestions.ui.viewmodel.checkedAndroidQ
import com.welretra.wuhan.brushquestions.ui.viewmodel.installApk
import com.welretra.wuhan.brushquestions.ui.viewmodel.installApkQ

import java.io.File

import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.dp
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.hideSoftKeyboard
import me.hgj.mvvmhelper.ext.screenHeight
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.textStringTrim
import me.hgj.mvvmhelper.ext.visible

/**
 * 激活码输入弹窗
 */
fun AppCompatActivity.showActiveCodeDialog(onActive: (code:String,dialog:MaterialDialog) -> Unit) {
    // Nothing is built or shown once the activity is finishing, and every builder in this file
    // opens with the same guard.
    if (!isFinishing) {
        val dialog = MaterialDialog(this)
        val view = dialog.layoutInflater.inflate(R.layout.dialog_avtive, null)
        val submitText = view.findViewById<TextView>(R.id.tvSubmit)

        // The code is read and trimmed at click time, so the callback gets the current input. The
        // dialog is passed along and not dismissed here, which leaves the caller to close it, for
        // example only after the code is accepted.
        submitText.clickNoRepeat{
            val etCode = view.findViewById<EditText>(R.id.etCode)
            val codeStr = etCode.textStringTrim()
            onActive(codeStr,dialog)
        }

        // lifecycleOwner ties the dialog to the activity, so it is dismissed when the activity is
        // destroyed.
        dialog.customView(null, view, false, true, false, false)
            .lifecycleOwner(this)
            .cornerRadius(10f)
            .show()
    }
}


/**
 * 通用弹窗
 * title : 不传设置为GONE
 * cancelText：取消按钮文字
 * submitText：确定按钮文字
 */
fun AppCompatActivity.showCommonDialogExt(
    content: String,
    submitText: String = "确定",
    cancelText: String = "取消",
    onCancel : (View)->Unit = {},
    onSubmit : (View)->Unit = {},
    title : String = ""
) {
    if (!isFinishing) {
        val dialog = MaterialDialog(this)
        val view = dialog.layoutInflater.inflate(R.layout.commondialog, null)
        val tvCommonDialogTitle = view.findViewById<View>(R.id.tvCommonDialogTitle) as TextView
        val tvDialogContent = view.findViewById<View>(R.id.tvCommonDialogContent) as TextView
        val tvCommonDialogSubmit = view.findViewById<View>(R.id.tvCommonDialogSubmit) as TextView
        val tvCommonDialogCancel = view.findViewById<View>(R.id.tvCommonDialogCancel) as TextView

        tvDialogContent.text = content


        // The empty default hides the title row, and any other string makes it visible and shows
        // the text.
        if (title.isEmpty()){
            tvCommonDialogTitle.gone()
        }else{
            tvCommonDialogTitle.visible()
            tvCommonDialogTitle.text = title
        }

        tvCommonDialogSubmit.text = submitText

        // The callback runs before dismiss, while the dialog is still up. Both buttons close the
        // dialog after their callback returns.
        tvCommonDialogSubmit.clickNoRepeat {
            onSubmit(it)
            dialog.dismiss()
        }

        tvCommonDialogCancel.text = cancelText
        tvCommonDialogCancel.clickNoRepeat {
            onCancel(it)
            dialog.dismiss()
        }

        dialog.customView(null, view, false, false, false, false)
            .lifecycleOwner(this)
            .cornerRadius(10f)
            .show()
    }
}

/**
 * @param viewModel
 * 升级
 */
fun AppCompatActivity.showUpgradeDialogM(viewModel: FileViewModel ,versionBean: Version,cancelable : Boolean = false) {
    if (!isFinishing) {
        val dialog = MaterialDialog(this)
        // cancelable defaults to false, which blocks both back-press and outside-touch dismissal,
        // so a forced upgrade leaves only the upgrade button.
        dialog.cancelable(cancelable)
        dialog.cancelOnTouchOutside(cancelable)
        val view = dialog.layoutInflater.inflate(R.layout.dialog_upgrade, null)

        val progressBar = view.findViewById<View>(R.id.progressBar3) as ProgressBar
        val linearLayout8 = view.findViewById<View>(R.id.linearLayout8) as LinearLayout
        val tvPercentage = view.findViewById<View>(R.id.tvPercentage) as TextView

        val tvUpgradeContent = view.findViewById<View>(R.id.tvUpgradeContent) as TextView
        val tvTitle = view.findViewById<View>(R.id.textView34) as TextView
        val tvApkSize = view.findViewById<View>(R.id.tvApkSize) as TextView
        tvApkSize.text =
            view.context.getString(R.string.apk_file_size,versionBean.package_size)
        tvTitle.text = view.context.getString(R.string.NewVersionFound,versionBean.new_version)
        tvUpgradeContent.text = versionBean.content

        // The name is fixed once per dialog, as Zwsst_<millis>.apk, so a retry after a failure and
        // the later install both use the same file.
        val fileName = "Zwsst_" + System.currentTimeMillis() + ".apk"
        // This is filled by the success callback. The Android Q branch parses it into a Uri, while
        // older versions ignore it and build the path from Constant.FILE_PATH_QQ plus fileName.
        var uriString = ""

        val tvUpgrade = view.findViewById<View>(R.id.tvUpgrade) as TextView
        // The button text doubles as the state. '立即升级' or the retry text starts a download, and
        // '下载完成' installs the finished file again. '下载中...' matches no branch, so taps during a
        // download do nothing.
        tvUpgrade.clickNoRepeat {
            when{
                tvUpgrade.text == "下载完成" ->{
                    if(checkedAndroidQ()){
                        installApkQ(Uri.parse(uriString))
                    }else{
                        installApk(File(Constant.FILE_PATH_QQ + fileName))
                    }
                }
                tvUpgrade.text == "立即升级" || tvUpgrade.text == "下载失败,点击重试" ->{
                    // The three lambdas are progress, failure and success, in that order. Progress
                    // reveals the progress row and writes, for example, 42 to the bar and '42%' to
                    // the label. Failure switches the button to the retry text. Success records
                    // the result and installs at once.
                    viewModel.downLoad(versionBean.link_url, fileName, Constant.DOWNLOAD_APK, {
                        linearLayout8.visible()
                        progressBar.progress = it.progress
                        tvPercentage.text = it.progress.toString() + "%"
                        tvUpgrade.text = "下载中..."
                    }, {
                        tvUpgrade.text = "下载失败,点击重试"
                    }, {
                        tvUpgrade.text = "下载完成"
                        uriString = it
                        if(checkedAndroidQ()){
                            installApkQ(Uri.parse(uriString))
                        }else{
                            installApk(File(Constant.FILE_PATH_QQ + fileName))
                        }
                    })
                }
            }
        }

        dialog.cornerRadius(10f)
        dialog.customView(null, view, false, false, false, false)
            .show()
    }
}


/**
 * 简单提示框 带取消和确定按钮
 */
fun Fragment.showCommonDialogExt(
    content: String,
    submitText: String = "确定",
    cancelText: String = "取消",
    onCancel : (View)->Unit = {},
    onSubmit : (View)->Unit = {}
) {
    val activity = this.activity
    if (activity != null && !activity.isFinishing) {
        // This is built on the fragment's activity. It has no title parameter, so the title view
        // keeps whatever the layout sets.
        val dialog = MaterialDialog(activity)
        val view = dialog.layoutInflater.inflate(R.layout.commondialog, null)
        val contentText = view.findViewById<View>(R.id.tvCommonDialogContent) as TextView
        contentText.text = content
        val submitTextView = view.findViewById<View>(R.id.tvCommonDialogSubmit) as TextView
        submitTextView.text = submitText
        submitTextView.clickNoRepeat {
            onSubmit.invoke(it)
            dialog.dismiss()
        }
        val cancelTextView = view.findViewById<View>(R.id.tvCommonDialogCancel) as TextView
        cancelTextView.text = cancelText
        cancelTextView.clickNoRepeat {
            onCancel.invoke(it)
            dialog.dismiss()
        }
        // The fragment, not its activity, is the lifecycle owner, so the dialog goes away when the
        // fragment is destroyed.
        dialog.customView(null, view, false, false, false, false)
            .lifecycleOwner(this)
            .cornerRadius(10f)
            .show()
    }
}

/**
 * The reference is kept across calls, so the privacy dialog is built once and shown again later.
 * dismissDialogExt clears it, so the next call rebuilds it.
 */
private var privacyDialog: Dialog? = null

/**
 * 隐私政策弹窗，只创建一次，之后重复显示
 */
fun SplashActivity.showPrivacyPolicyDialog() {
    if (!isFinishing) {
        if (privacyDialog == null) {
            hideSoftKeyboard(this)
            val dialog = Dialog(this, R.style.dialog)
            val contentView = dialog.layoutInflater.inflate(R.layout.dialog_privacypolicy, null)

            val tvAgree = contentView.findViewById<TextView>(R.id.tv_agree)
            val tvDisagree = contentView.findViewById<TextView>(R.id.tv_disagree)
            val tvOtsf = contentView.findViewById<TextView>(R.id.tv_otsf)
            val tvCheck = contentView.findViewById<TextView>(R.id.tv_check)
            val tvEjectPremiss = contentView.findViewById<TextView>(R.id.tv_eject_premiss)
            val tvSaveStr = contentView.findViewById<TextView>(R.id.tv_save_str)
            val checkbox = contentView.findViewById<CheckBox>(R.id.checkbox)

            setOnclickNoRepeat(tvAgree, tvDisagree) {
                // 只有勾选了协议并点击同意才继续，否则提示不同意
                if (it == tvAgree && checkbox.isChecked) {
                    dialog.dismiss()
                    requestPermissions()
                } else {
                    showDisagreeDialog()
                }
            }

            // The formatted texts go through setSpanAndClick. Their TextViews get
            // LinkMovementMethod below, which is what lets clickable spans in a TextView receive
            // taps.
            val policyText = getString(R.string.yszc, getString(R.string.app_name))
            tvOtsf.text = setSpanAndClick(policyText)
            val agreeText = getString(R.string.yszc_agreen)
            tvCheck.text = setSpanAndClick(agreeText)
            tvSaveStr.text = getString(R.string.save_str)
            // The permission text fills the app name into two placeholders.
            val permissText = getString(
                R.string.permiss,
                getString(R.string.app_name),
                getString(R.string.app_name)
            )
            tvEjectPremiss.text = setSpanAndClick(permissText)
            tvOtsf.movementMethod = LinkMovementMethod.getInstance()
            tvCheck.movementMethod = LinkMovementMethod.getInstance()
            tvEjectPremiss.movementMethod = LinkMovementMethod.getInstance()

            // Back presses and outside touches are ignored, so the user must answer with the agree
            // or disagree button.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.setContentView(contentView)
            // The params are read only after setContentView, because the view was inflated with a
            // null parent and only gets FrameLayout params once it is added to the dialog's
            // content frame. The height then becomes two thirds of the screen, for example 1600 px
            // on a 2400 px screen.
            val params = contentView.layoutParams as FrameLayout.LayoutParams
            params.height = screenHeight() * 2 / 3
            contentView.layoutParams = params
            privacyDialog = dialog
        }
        privacyDialog?.show()
    }
}


/**
 * 关闭隐私政策弹窗
 */
fun SplashActivity.dismissDialogExt() {

    // The dialog is dismissed only while the activity is alive and the dialog is showing. The
    // reference is cleared in every case, so a later showPrivacyPolicyDialog builds a fresh
    // dialog.
    if (!isFinishing){
        if (privacyDialog?.isShowing == true) {
            privacyDialog?.dismiss()
        }
    }
    privacyDialog = null
}

/**
 * dismissLoadingExt closes and forgets whatever dialog this holds, and does nothing while it is
 * null.
 */
private var loadingDialog: Dialog? = null


/**
 * 关闭加载框
 */
fun AppCompatActivity.dismissLoadingExt() {
    // The safe call makes this a no-op while no loading dialog is stored. Clearing the field
    // afterwards keeps a second call from touching the old dialog.
    loadingDialog?.dismiss()
    loadingDialog = null
}

/**
 * This holds the most recent settings popup so dismissPop can close it from outside
 * showSettingDialog.
 */
private var popupWindow: PopupWindow? = null

/**
 * Highlights one option: the TextView and ImageView at index tag get the primary colour and blue
 * dot, and the rest turn gray. Tags 0, 1 and 2 match small, middle and large, so tag 1 colours
 * tvPopMiddle and imageView14. A tag outside 0..2 leaves every option gray.
 */
private fun setFontUi(tag: Int, tvViews: ArrayList<TextView>, ivViews: ArrayList<ImageView>) {
    tvViews.forEachIndexed { index, textView ->
        if (index == tag) {
            textView.setTextColor(getColorExt(R.color.colorPrimary))
        } else {
            textView.setTextColor(getColorExt(R.color.my_gray))
        }
    }
    ivViews.forEachIndexed { index, imageView ->
        if (index == tag) {
            imageView.setImageResource(R.drawable.shape_dot_blue)
        } else {
            imageView.setImageResource(R.drawable.shape_dot_gray)
        }
    }
}

/**
 * Shows a settings popup below view, with a dark/light switch and three font sizes. isBackground
 * picks the starting theme, where true selects the moon option and dark background. The saved
 * FONT_SIZE_SCALE index picks the starting font highlight. Each click first updates the popup's
 * own look, saves font choices as 0, 1 or 2, and then calls the matching callback. onMyDismiss
 * fires whenever the popup closes.
 */
fun Fragment.showSettingDialog(
    view: View,
    isBackground: Boolean,
    onMyDismiss: () -> Unit,
    onMoonAction: () -> Unit,
    onSunAction: () -> Unit,
    onSmallAction: () -> Unit,
    onMiddleAction: () -> Unit,
    onLargeAction: () -> Unit
) {
    val activity = this.activity
    if (activity != null && !activity.isFinishing) {

        // activity.run makes the activity the receiver, so layoutInflater and the later this refer
        // to the activity, not the fragment.
        activity.run {
            hideSoftKeyboard(this)
            val pop = PopupWindow(activity)
            val contentView = layoutInflater.inflate(R.layout.layout_pop_setting, null)
            val ivMoon = contentView.findViewById<ImageView>(R.id.ivMoon)
            val ivSun = contentView.findViewById<ImageView>(R.id.ivSun)
            val flMoon = contentView.findViewById<FrameLayout>(R.id.flMoon)
            val flSun = contentView.findViewById<FrameLayout>(R.id.flSun)

            val tvPopSmall = contentView.findViewById<TextView>(R.id.tvPopSmall)
            val tvPopMiddle = contentView.findViewById<TextView>(R.id.tvPopMiddle)
            val tvPopLarge = contentView.findViewById<TextView>(R.id.tvPopLarge)

            val imageView12 = contentView.findViewById<ImageView>(R.id.imageView12)
            val imageView14 = contentView.findViewById<ImageView>(R.id.imageView14)
            val imageView13 = contentView.findViewById<ImageView>(R.id.imageView13)

            val tvViews = arrayListOf(tvPopSmall, tvPopMiddle, tvPopLarge)
            val ivViews = arrayListOf(imageView12, imageView14, imageView13)
            // When nothing has been saved yet, the default 1 selects the middle size.
            val currentTextSize = mmkv.decodeInt("FONT_SIZE_SCALE", 1)

            setOnclickNoRepeat(flMoon, flSun, tvPopSmall, imageView12, tvPopMiddle, imageView14, tvPopLarge, imageView13){
                when (it) {
                    flMoon -> {
                        flMoon.setBackgroundResource(R.drawable.shape_bq_set_selected)
                        flSun.setBackgroundResource(R.drawable.shape_bq_set_normal)
                        ivMoon.setImageResource(R.drawable.ic_moon_check)
                        ivSun.setImageResource(R.drawable.ic_sun_un_check)
                        // Switching theme also swaps the popup's background at once, without
                        // reopening it.
                        pop.setBackgroundDrawable(AppCompatResources.getDrawable(appContext, R.drawable.bg_bq_setup_dark))
                        onMoonAction()
                    }
                    flSun -> {
                        flSun.setBackgroundResource(R.drawable.shape_bq_set_selected)
                        flMoon.setBackgroundResource(R.drawable.shape_bq_set_normal)
                        ivMoon.setImageResource(R.drawable.ic_moon_un_check)
                        ivSun.setImageResource(R.drawable.ic_sun_check)
                        pop.setBackgroundDrawable(AppCompatResources.getDrawable(appContext, R.drawable.bg_bq_setup_light))
                        onSunAction()
                    }

                    // The label and its dot share one branch, so tapping either selects the same
                    // size.
                    tvPopSmall, imageView12 -> {
                        mmkv.encode("FONT_SIZE_SCALE", 0)
                        setFontUi(0, tvViews, ivViews)
                        onSmallAction()
                    }

                    tvPopMiddle, imageView14 -> {
                        mmkv.encode("FONT_SIZE_SCALE", 1)
                        setFontUi(1, tvViews, ivViews)
                        onMiddleAction()
                    }

                    tvPopLarge, imageView13 -> {
                        mmkv.encode("FONT_SIZE_SCALE", 2)
                        setFontUi(2, tvViews, ivViews)
                        onLargeAction()
                    }

                }
            }

            // This sets the starting theme selection to match isBackground without calling
            // onMoonAction or onSunAction.
            if (isBackground) {
                flMoon.setBackgroundResource(R.drawable.shape_bq_set_selected)
                flSun.setBackgroundResource(R.drawable.shape_bq_set_normal)
                ivMoon.setImageResource(R.drawable.ic_moon_check)
                ivSun.setImageResource(R.drawable.ic_sun_un_check)
            } else {
                flSun.setBackgroundResource(R.drawable.shape_bq_set_selected)
                flMoon.setBackgroundResource(R.drawable.shape_bq_set_normal)
                ivMoon.setImageResource(R.drawable.ic_moon_un_check)
                ivSun.setImageResource(R.drawable.ic_sun_check)

            }

            setFontUi(currentTextSize, tvViews, ivViews)

            pop.contentView = contentView
            pop.setBackgroundDrawable(
                AppCompatResources.getDrawable(
                    this,
                    if (isBackground) R.drawable.bg_bq_setup_dark else R.drawable.bg_bq_setup_light
                )
            )
            pop.setOnDismissListener { onMyDismiss() }
            // Together with the background drawable set above, this lets a touch outside close the
            // popup, which in turn fires onMyDismiss.
            pop.isOutsideTouchable = true
            // The width is fixed at 200dp. The popup is shown just below the anchor, shifted 30dp
            // to the right.
            pop.width = 200.dp
            pop.height = ViewGroup.LayoutParams.WRAP_CONTENT
            pop.showAsDropDown(
                view, 30.dp, 0
            )
            // This replaces any earlier reference, so dismissPop acts on the popup from the latest
            // call.
            popupWindow = pop
        }
    }
}

/**
 * This does nothing before any popup has been shown. The reference is not cleared, so later calls
 * target the same popup.
 */
fun dismissPop() {
    popupWindow?.dismiss()
}
