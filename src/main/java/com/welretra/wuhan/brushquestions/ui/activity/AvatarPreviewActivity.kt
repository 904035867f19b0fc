/*
 * Shows the user's current avatar full-screen and lets them replace it. The caller passes the
 * avatar address and UserParams through goto, and initView loads the image and wires the back and
 * update buttons. Picking a photo runs through the view model: selectImage opens the picker,
 * onActivityResult hands the result back, and imageSelectResultLiveData delivers the chosen Uri.
 * That Uri is uploaded through updateAvatar and shown at once, and a successful request closes the
 * screen with a toast.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.net.toFile
import com.gyf.immersionbar.ImmersionBar
import me.hgj.mvvmhelper.ext.showToast
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.colorSpan
import com.welretra.wuhan.brushquestions.app.ext.loadImageFrom
import com.welretra.wuhan.brushquestions.app.ext.showBottomDialog
import com.welretra.wuhan.brushquestions.app.imageselect.image.ImageCompressionInfo
import com.welretra.wuhan.brushquestions.app.imageselect.image.ImageCropInfo
import com.welretra.wuhan.brushquestions.app.imageselect.util.PermissionUtil
import com.welretra.wuhan.brushquestions.data.response.SimpleDataBean
import com.welretra.wuhan.brushquestions.databinding.ActivityAvatarPreviewBinding
import com.welretra.wuhan.brushquestions.ui.viewmodel.UserInfoViewModel
import com.welretra.wuhan.brushquestions.ui.viewmodel.UserParams
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import java.io.File
import rxhttp.wrapper.entity.UpFile
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.ext.openActivity

/**
 *@describe 头像预览
 */
class AvatarPreviewActivity : BaseNewActivity<UserInfoViewModel, ActivityAvatarPreviewBinding>() {

    companion object {
        /**
         * Puts the avatar under TITLE_KEY and the params under DATA_KEY; initView reads these same
         * keys, so both sides must change together.
         */
        fun goto(userParams: UserParams, avatar: String) {
            Bundle().apply {
                putSerializable("TITLE_KEY", avatar)
                putSerializable("DATA_KEY", userParams)
                openActivity(AvatarPreviewActivity::class.java, this)
            }
        }
    }


    /**
     * Read from DATA_KEY; it stays null only when the intent carries no extras.
     */
    private var userParams: UserParams? = null
    /**
     * Assigned only from the intent extras, so the screen relies on being started with them, as
     * goto does, before loadImageFrom reads it.
     */
    private lateinit var avatar: String

    override fun initView(savedInstanceState: Bundle?) {
        intent.extras?.let {
            userParams = it.getSerializable("DATA_KEY") as UserParams
            avatar = it.getString("TITLE_KEY", "")

        }
        // Paints the status bar black and pads flTitle below it; flTitle takes the place of the
        // base toolbar that showToolBar hides.
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.black)
            titleBar(mViewBinding.flTitle)
            init()
        }
        mViewBinding.run {
            val once: String = getString(R.string._30_1)
            // Colours the text from the first "3" through the first "天" with colorSpan, then
            // paints the text from the last "1" through the first "次" in my_red; each end index
            // gets +1 because span ends are exclusive.
            tvOnce.text = once.colorSpan(
                IntRange(
                    once.indexOf("3"),
                    once.indexOf("天") + 1
                )
            ).apply {
                //颜色
                setSpan(
                    ForegroundColorSpan(getColorExt(R.color.my_red)),
                    once.lastIndexOf("1"),
                    once.indexOf("次") + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            ivImage.loadImageFrom(avatar)
            setOnclickNoRepeat(ivBack, tvUpdateAvatar) {
                when (it) {

                    ivBack -> {
                        finish()
                    }
                    else -> {
                        // Index 0 is the album entry; index 1, cancel, matches no branch of the
                        // when and does nothing here.
                        showBottomDialog(
                            arrayListOf(
                                SimpleDataBean("从手机相册选择", "", false),
                                SimpleDataBean("取消", "", false)
                            )
                        ) { index, str ->
                            when (index) {
                                0 -> {
                                    // When checkAllPermission returns true, choosePhoto runs
                                    // directly; otherwise the call lambda is handed over, so the
                                    // same picker can be started from there.
                                    if (PermissionUtil.checkAllPermission(
                                            this@AvatarPreviewActivity,
                                            call = {
                                                choosePhoto()
                                            })

                                    ) {
                                        choosePhoto()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        initListener()
    }

    override fun showToolBar(): Boolean {
        return false
    }

    /**
     * Limits the picker to one image with default crop and compression settings; the result comes
     * back through onActivityResult and imageSelectResultLiveData.
     */
    fun choosePhoto() {
        //只选择一张
        mViewModel.selectImage(
            activity = this@AvatarPreviewActivity,
            selectMaxNum = 1,
            imageCropInfo = ImageCropInfo(),
            ImageCompressionInfo()
        )

    }

    private fun initListener() {
        // A null or empty list is ignored and only the first Uri is used; toFile accepts only a
        // file-scheme Uri and throws for any other.
        mViewModel.imageSelectResultLiveData.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            //上传图片
            uploadPhotos(it.first().toFile())
            //展示图片
            mViewBinding.ivImage.loadImageFrom(it.first())

        }
        mViewModel.imageErrorLiveData.observe(this) { error ->
            error.showToast()
        }

    }

    private fun uploadPhotos(file: File) {
        // Sends the file as the multipart part keyed image.
        mViewModel.updateAvatar(UpFile("image", file))

    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        // The fileLive observer is attached only after a request has succeeded; each value it then
        // receives shows the success toast and closes the screen.
        mViewModel.fileLive.observe(this) {
            "修改成功".showToast()
            finish()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        returnData: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, returnData)
        // This forwarding is required, because the view model's picker results arrive here and are
        // turned into imageSelectResultLiveData values.
        mViewModel.onResult(this@AvatarPreviewActivity, requestCode, resultCode, returnData)
    }
}
