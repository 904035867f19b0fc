/*
 * Takes an image pick from the EasyPhotos album through a cache copy, optional compression and an
 * optional centred crop. selectImage stores the crop and compression settings and starts the
 * album; the activity must then pass its result to onResult, which uses those settings while
 * processing. Processing runs on the IO dispatcher inside viewModelScope, and the list of Uris or
 * an error message comes back on the main thread through LiveData.
 */
package com.welretra.wuhan.brushquestions.app.imageselect.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import imagecompress.engine.BitmapCompressStrategy
import imagecompress.engine.StrategyList
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * des:从相册选图，按需裁剪、压缩，结果为缓存目录下的文件
 */
open class ImageViewModel : BaseViewModel() {

    /**
     * file:// Uris of the processed copies, in the order picked.
     */
    val imageSelectResultLiveData = MutableLiveData<List<Uri>>()
    /**
     * Gets the exception's message, or a fixed fallback when it has none.
     */
    val imageErrorLiveData = MutableLiveData<String>()
    /**
     * The album's picks, to hand back as the selection of the next selectImage.
     */
    val photoSelectedLiveData = MutableLiveData<ArrayList<Photo>?>()

    /**
     * Set on each selectImage and read while processing; a later selectImage before the result
     * arrives replaces them.
     */
    private var cropInfo: ImageCropInfo? = null
    private var compressionInfo: ImageCompressionInfo? = null

    /**
     * Opens the album; the picks come back through onResult. A null info skips that step.
     */
    fun selectImage(
        activity: FragmentActivity,
        selectMaxNum: Int,
        imageCropInfo: ImageCropInfo?,
        imageCompressionInfo: ImageCompressionInfo?,
        photoList: ArrayList<Photo> = arrayListOf()
    ) {
        cropInfo = imageCropInfo
        compressionInfo = imageCompressionInfo
        val engine: GlideEngine.Companion = GlideEngine.Companion
        // setCount caps the picks at selectMaxNum, and setSelectedPhotos pre-selects photoList,
        // such as the last value of photoSelectedLiveData.
        EasyPhotos.createAlbum(activity, false, false, engine.getInstance())
            .setCount(selectMaxNum)
            .setSelectedPhotos(photoList)
            .start(REQUEST_CODE_ALBUM)
    }

    /**
     * Call from the activity's onActivityResult. Each pick is copied to the cache first, so
     * cropping and compressing never touch the album's file.
     */
    fun onResult(activity: FragmentActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes belong to other callers, and a cancelled album leaves every LiveData
        // unchanged.
        if (requestCode != REQUEST_CODE_ALBUM || resultCode != Activity.RESULT_OK) return
        // No photo list means nothing to process, so nothing is posted.
        val photos = data?.getParcelableArrayListExtra<Photo>(EasyPhotos.RESULT_PHOTOS) ?: return
        // Set before processing, so it holds the raw picks even when processing fails.
        photoSelectedLiveData.value = photos
        // The application context outlives the activity, which may be gone before the IO work
        // ends.
        val context = activity.applicationContext
        viewModelScope.launch {
            try {
                // mapTo keeps the pick order; one failing photo aborts the whole batch, so no
                // partial list is posted.
                imageSelectResultLiveData.value = withContext(Dispatchers.IO) {
                    photos.mapTo(arrayListOf()) { Uri.fromFile(process(context, it)) }
                }
            } catch (e: Exception) {
                imageErrorLiveData.value = e.message ?: "图片处理失败"
            }
        }
    }

    private fun process(context: Context, photo: Photo): File {
        // nanoTime keeps the names apart when the same photo is picked twice.
        var file = File(context.cacheDir, "image_${System.nanoTime()}_${photo.name}")
        // A null stream counts as a failure for the whole batch.
        val input = context.contentResolver.openInputStream(photo.uri) ?: throw IOException("无法读取图片")
        input.use { file.outputStream().use { output -> it.copyTo(output) } }
        // Compression runs before cropping, so crop decodes the possibly smaller compressed file.
        compressionInfo?.let { info ->
            val strategyList = StrategyList()
            strategyList.strategies.add(BitmapCompressStrategy(info.maxWidth, info.maxHeight, info.format, info.quality))
            strategyList.strategies.forEach {
                // Each strategy judges the current file, which an earlier strategy may already
                // have replaced.
                if (it.needCompress(file)) {
                    file = it.compress(file)
                }
            }
        }
        cropInfo?.let { file = crop(file, it) }
        return file
    }

    /**
     * Cuts the largest centred part of aspectX:aspectY out of the image.
     */
    private fun crop(file: File, info: ImageCropInfo): File {
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: throw IOException("无法解析图片")
        // Takes the widest width that fits on both axes. For a 1000x600 image at 1:1, min(1000,
        // 600*1/1) gives 600, height is 600 and the offset is ((1000-600)/2, 0) = (200, 0);
        // integer division rounds down.
        val width = minOf(bitmap.width, bitmap.height * info.aspectX / info.aspectY)
        val height = width * info.aspectY / info.aspectX
        val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
        val destination = File(file.parentFile, "${file.nameWithoutExtension}_crop.jpg")
        // Always a quality-100 JPEG, whatever format compression used, written beside the
        // uncropped file.
        destination.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return destination
    }

    companion object {
        /**
         * The request code onResult matches.
         */
        private const val REQUEST_CODE_ALBUM = 0x101
    }
}
