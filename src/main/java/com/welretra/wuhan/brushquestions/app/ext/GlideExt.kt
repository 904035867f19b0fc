/*
 * Loads images into an ImageView with Glide, each helper building RequestOptions from the shared
 * placeholder and error drawables plus an optional crop, grayscale, blur, circle, rounded-corner
 * or fixed-size setting. Every request starts from Glide.with(appContext), so loads follow the
 * application lifecycle rather than the view's screen. downloadImage and preloadImage submit
 * requests with no view target.
 */
package com.welretra.wuhan.brushquestions.app.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.welretra.wuhan.brushquestions.R
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import java.io.File
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.dp2px
import me.hgj.mvvmhelper.ext.getColorExt

/**
 * The same drawable as the placeholder, so a failed load looks like one still loading.
 */
private val errorImage = R.drawable.ic_default_image

private val placeholderImage = R.drawable.ic_default_image

/*方便下载的方法，使用Glide下载图片，然后再回调到上层使用*/
fun String.downloadImage(requestListener: RequestListener<File>) {
    // asFile resolves the string to a local File that reaches the caller only through
    // requestListener; the FutureTarget from submit is discarded.
    Glide.with(appContext)
        .asFile()
        .load(this)
        .listener(requestListener)
        .submit()
}

fun ImageView.loadCircleImageFrom(
    any: Any,
    @DrawableRes placeholder: Int = R.drawable.ic_default_image,
    @DrawableRes error: Int = R.drawable.ic_default_image
) {
    // HIGH priority lets this request run ahead of queued normal-priority loads.
    val options = RequestOptions()
        .priority(Priority.HIGH)
        .centerCrop()
        .circleCrop()//设置居中显示，显示圆形类型的view
        .placeholder(placeholder)
        .error(error)

    Glide.with(appContext)
        .load(any)
        .apply(options)
        .into(this)
}

fun ImageView.loadImageCenterFrom(any: Any) {
    val options = RequestOptions().placeholder(placeholderImage).centerCrop()
        .error(errorImage)
    Glide.with(appContext).load(any).apply(options)
        .into(this)
}


fun ImageView.loadBlackImageFrom(any: Any) {
    // MultiTransformation applies its steps in order: center-crop first, then grayscale, under one
    // cache key.
    val options = RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), GrayscaleTransformation()))
        .placeholder(placeholderImage).error(errorImage)
    Glide.with(appContext).load(any).apply(options)
        .into(this)
}

fun ImageView.loadBlurImageFrom(any: Any, radius: Int = 50) {
    // radius goes to BlurTransformation without dp2px conversion, and blurring runs on the
    // already-cropped bitmap.
    val options = RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), BlurTransformation(radius)))
        .placeholder(placeholderImage).error(errorImage)
    Glide.with(appContext).load(any).apply(options)
        .into(this)
}

fun ImageView.loadCircleWithBorderImageFrom(
    any: Any,
    borderWidth: Float = 2f,
    borderColor: Int = R.color.colorGray_E
) {
    // borderWidth goes through dp2px and borderColor is an R.color id resolved by getColorExt, so
    // the default 2f means a 2dp border, not 2 pixels.
    val options = RequestOptions.bitmapTransform(
        MultiTransformation(
            CenterCrop(),
            CropCircleWithBorderTransformation(borderWidth.dp2px(), getColorExt(borderColor))
        )
    )
        .placeholder(placeholderImage).error(errorImage)
    Glide.with(appContext).load(any).apply(options)
        .into(this)
}

fun ImageView.loadCircleWithBorderImageFrom(
    any: Any,
    borderWidth: Float = 2f,
    borderColor: Int = R.color.colorGray_E,
    width: Int,
    height: Int
) {
    // override fixes the decoded size to width by height pixels instead of the view's measured
    // size; with borderWidth and borderColor left at their defaults, width and height must be
    // passed by name.
    val options = RequestOptions.bitmapTransform(
        MultiTransformation(
            CenterCrop(),
            CropCircleWithBorderTransformation(borderWidth.dp2px(), getColorExt(borderColor))
        )
    ).override(width, height)
        .placeholder(placeholderImage).error(errorImage)
    Glide.with(appContext).load(any).apply(options)
        .into(this)
}

fun ImageView.loadGifFrom(any: Any) {
    val options =
        RequestOptions().placeholder(placeholderImage).error(errorImage)

    // Both callbacks return false, so Glide still puts the loaded drawable, or the error drawable,
    // on this view itself.
    Glide
        .with(appContext)
        .load(any)
        .apply(options)
        .addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        })
        .into(this)


}

fun ImageView.loadImageFrom(any: Any) {
    val options = RequestOptions().placeholder(placeholderImage)
        .error(errorImage)
    Glide.with(appContext).load(any).apply(options)
        .into(this)
}


fun ImageView.loadImageSizeFrom(any: Any, width: Int, height: Int) {
    val options =
        RequestOptions().placeholder(placeholderImage).error(errorImage).override(width, height)
            .priority(Priority.HIGH)

    Glide.with(appContext)
        .load(any)
        .apply(options)
        .into(this)
}

fun ImageView.loadRoundCircleImageFrom(
    any: Any,
    radius: Int = 5,
    type: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
) {
    // Corners are rounded after center-crop; radius is converted with dp2px, the margin is 0, and
    // type picks the rounded corners, all of them by default.
    val options = RequestOptions.bitmapTransform(
        MultiTransformation(
            CenterCrop()
            , RoundedCornersTransformation(radius.dp2px(), 0, type)
        )
    )
        .placeholder(placeholderImage).error(errorImage)
    Glide.with(appContext).load(any).apply(options)
        .into(this)
}

/**
 * the function only preloads the image data without displaying it
 */
fun Any.preloadImage() {
    // The result is shown nowhere and its FutureTarget is discarded, so the load only fills
    // Glide's caches.
    Glide.with(appContext).load(this).submit()
}
