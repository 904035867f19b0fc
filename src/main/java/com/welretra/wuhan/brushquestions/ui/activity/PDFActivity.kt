/*
 * Displays a local PDF file, given by a path in the launch extras, with a page counter, an
 * orientation toggle and a share menu. Sharing first tries to hand the file to another app through
 * an ACTION_SEND intent in openFileByApp. Only when that call throws does it fall back to sharing
 * url through WxShareManager or QQShareManager. Share results reach the user by two routes:
 * QQShareManager outcomes arrive through this activity's IUiListener methods, fed by
 * onActivityResult, while other results come from appViewModel.share3BackEvent and are mapped to
 * toasts by code.
 */
package com.welretra.wuhan.brushquestions.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.tencent.connect.common.UIListenerManager
import com.tencent.open.log.SLog
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import me.hgj.mvvmhelper.ext.showToast
import me.hgj.mvvmhelper.ext.visible
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.welretra.wuhan.brushquestions.R
import com.welretra.wuhan.brushquestions.app.appViewModel
import com.welretra.wuhan.brushquestions.app.base.BaseNewActivity
import com.welretra.wuhan.brushquestions.app.ext.initBack
import com.welretra.wuhan.brushquestions.app.ext.showBottomShareDialog
import com.welretra.wuhan.brushquestions.app.share.QQShareManager
import com.welretra.wuhan.brushquestions.app.share.WxShareManager
import com.welretra.wuhan.brushquestions.databinding.ActivityPdfactivityBinding
import me.hgj.mvvmhelper.ext.clickNoRepeat
import java.io.File
import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * @description : PDF页
 */
class PDFActivity : BaseNewActivity<BaseViewModel, ActivityPdfactivityBinding>(),
    IUiListener {

    /**
     * Local file to display and share; empty when the extra is absent.
     */
    var path = ""
    /**
     * Link passed to the share managers when the file cannot be sent directly.
     */
    var url = ""

    override fun initView(savedInstanceState: Bundle?) {
        path = intent?.extras?.getString("DATA_KEY") ?: ""
        url = intent?.extras?.getString("URL_KEY") ?: ""

        mToolbar.initBack(getString(R.string.ViewDocument)) {
            finish()
        }
        //分享按钮
        mToolbar.rightButton.apply {
            text = "分享"
            visible()
            clickNoRepeat {
                showBottomShareDialog { i ->
                    if (i == 1) {
                        // Options 1 and 2 both try sending the file first; the share manager runs
                        // only when openFileByApp returns false.
                        if (!openFileByApp(this@PDFActivity, File(path))) {
                            WxShareManager.shareUrl(url)
                        }
                    } else if (i == 2) {
                        if (!openFileByApp(this@PDFActivity, File(path))) {
                            QQShareManager.share(
                                this@PDFActivity,
                                url,
                                listener = this@PDFActivity
                            )
                        }
                    }
                }
            }
        }

        //切换旋转
        mViewBinding.ivSwitch.apply {
            clickNoRepeat {
                // Flips between fixed portrait and fixed landscape based on the current
                // orientation, so after the first tap the screen no longer follows the device
                // sensor.
                requestedOrientation =
                    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
            }
        }

        initPDFView()
        initShareCallback()
    }

    /**
     * The counter is 1-based while the viewer reports 0-based pages, so page 0 of 12 shows as 1 of
     * 12; onRender sets the first value before any page change.
     */
    private fun initPDFView() {
        mViewBinding.pdfView.fromFile(File(path))
            .defaultPage(0)//开始页
            .pageFitPolicy(FitPolicy.WIDTH)//适应宽度
            .nightMode(false)//夜间模式
            .enableSwipe(true)//是否允许翻页
            .scrollHandle(null)
            .swipeHorizontal(false)//false 竖直滑动 true 水平滑动
            .enableDoubletap(true)//是否开启双击缩放
            .onRender { pages ->
                mViewBinding.tvPageNo.text = getString(R.string.MyPosition, 1, pages)
            }//页面加载完回调
            .onPageChange { page, pageCount ->
                mViewBinding.tvPageNo.text = getString(R.string.MyPosition, page + 1, pageCount)
            }//页面更改回调
            .enableAnnotationRendering(false)//是否应该与图片一起渲染注释
            .password(null)
            .load()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SLog.i("openSDK_LOG.Tencent", "handleResultData() data = null ? ${data == null}, listener = null ? false")
        // Hands the returned data to UIListenerManager with this activity as listener, which
        // routes results to onComplete, onCancel or onError below.
        UIListenerManager.getInstance().handleDataToListener(data, this)
    }

    private fun initShareCallback() {
        appViewModel.share3BackEvent.observe(this) {
            val isDouYin = it.isDouYin
            val state = it.code
            // DouYin results toast only on code 20000. Other results use -2 for cancel, -1 for
            // failure and 0 for success; any other code shows nothing.
            if (isDouYin) {
                if (state == 20000) {
                    "分享成功".showToast()
                }
            } else {
                if (state == -2) {
                    "分享取消".showToast()
                } else if (state == -1) {
                    "分享失败".showToast()
                } else if (state == 0) {
                    "分享成功".showToast()
                }
            }
        }
    }

    override fun onCancel() {
        "分享取消".showToast()
    }

    override fun onComplete(obj: Any?) {
        "分享成功".showToast()
    }

    override fun onError(error: UiError) {
        "分享失败".showToast()
    }

    override fun onWarning(warning: Int) {}

    //打开文件
    internal fun openFileByApp(mContext: Context, filePath: File): Boolean {
        // Returns true once startActivity returns and false on any exception, which is what
        // triggers the share fallback; an intent that no app can receive throws here too.
        return try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val uri = Uri.fromFile(filePath)
            val resultUrl = uri.toString()
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(resultUrl)
            val fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)

            intent.type = "application/pdf"
            val fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val contentUri = FileProvider.getUriForFile(
                    mContext,
                    mContext.packageName + ".provider", //这里Manifest中provider的authorities属性的值一致
                    filePath
                )
                intent.setDataAndType(contentUri, fileType)
                contentUri
            } else {
                intent.setDataAndType(Uri.fromFile(filePath), fileType)
                Uri.fromFile(filePath)
            }
            // ACTION_SEND receivers read the attachment from EXTRA_STREAM, so the same Uri is set
            // here as well as in the data.
            intent.putExtra(Intent.EXTRA_STREAM, fileUri)
            mContext.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

}
