package com.welretra.wuhan.brushquestions.app.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import b.e.a.b_2
import b.e.a.l.h_2
import b.e.a.l.q.c.i_2
import b.e.a.l.q.c.k_2
import b.e.a.l.q.c.l
import b.e.a.p.f_2
import b.e.a.p.g_2
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.welretra.wuhan.brushquestions.R
import e.a.a.a.c_2
import e.a.a.a.d_2
import java.io.File
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.getColor

/**
 * Placeholder and error use the same drawable, so a failed load looks the same as one still in
 * progress.
 */
private val errorImage = R.drawable.ic_default_image

private val placeholderImage = R.drawable.ic_default_image

/*方便下载的方法，使用Glide下载图片，然后再回调到上层使用*/
fun String.downloadImage(requestListener: f_2<File>) {
    b_2.e(appContext)
        .m()
        .A(this)
        .s(requestListener)
        .C()
}

/**
 * Unlike the other loaders, placeholder and error can be overridden per call; both default to the
 * file-level drawable.
 */
fun ImageView.loadCircleImageFrom(
    any: Any,
    @DrawableRes placeholder: Int = R.drawable.ic_default_image,
    @DrawableRes error: Int = R.drawable.ic_default_image
) {
    val options = g_2()
        .j(Priority.HIGH)
        .p(l.c, i_2())
        .p(l.b_4, k_2())//设置居中显示，显示圆形类型的view
        .i(placeholder)
        .e(error)

    b_2.e(appContext)
        .n(any)
        .a(options)
        .y(this)
}

fun ImageView.loadImageCenterFrom(any: Any) {
    val options = g_2().i(placeholderImage).p(
        l.c,
        i_2()
    ).e(errorImage)
    b_2.e(appContext).n(any).a(options)
        .y(this)
}


fun ImageView.loadBlackImageFrom(any: Any) {
    val options = g_2.s(h_2(i_2(), d_2()))
        .i(placeholderImage).e(errorImage)
    b_2.e(appContext).n(any).a(options)
        .y(this)
}

/**
 * radius defaults to 50 and is passed straight to the blur step with no range check.
 */
fun ImageView.loadBlurImageFrom(any: Any, radius: Int = 50) {
    val options = g_2.s(h_2(i_2(), e.a.a.a.b_2(radius)))
        .i(placeholderImage).e(errorImage)
    b_2.e(appContext).n(any).a(options)
        .y(this)
}

/**
 * borderColor is a color resource id resolved through getColor, and borderWidth goes through dp2px
 * before use.
 */
fun ImageView.loadCircleWithBorderImageFrom(
    any: Any,
    borderWidth: Float = 2f,
    borderColor: Int = R.color.colorGray_E
) {
    val options = g_2.s(
        h_2(
            i_2(),
            c_2(borderWidth.dp2px(), getColor(borderColor))
        )
    )
        .i(placeholderImage).e(errorImage)
    b_2.e(appContext).n(any).a(options)
        .y(this)
}

/**
 * width and height come after defaulted parameters, so callers who keep the border defaults must
 * pass them by name.
 */
fun ImageView.loadCircleWithBorderImageFrom(
    any: Any,
    borderWidth: Float = 2f,
    borderColor: Int = R.color.colorGray_E,
    width: Int,
    height: Int
) {
    val options = g_2.s(
        h_2(
            i_2(),
            c_2(borderWidth.dp2px(), getColor(borderColor))
        )
    ).h(width, height)
        .i(placeholderImage).e(errorImage)
    b_2.e(appContext).n(any).a(options)
        .y(this)
}

fun ImageView.loadGifFrom(any: Any) {
    val options =
        g_2().i(placeholderImage).e(errorImage)

    b_2
        .e(appContext)
        .n(any)
        .a(options)
        .z(object : f_2<Drawable> {
            // Both callbacks return false, so the listener never consumes the result and the image
            // is shown or fails as it would without it.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: b.e.a.p.k.i_2<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: b.e.a.p.k.i_2<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }
        })
        .y(this)


}

fun ImageView.loadImageFrom(any: Any) {
    val options = g_2().i(placeholderImage)
        .e(errorImage)
    b_2.e(appContext).n(any).a(options)
        .y(this)
}


fun ImageView.loadImageSizeFrom(any: Any, width: Int, height: Int) {
    val options =
        g_2().i(placeholderImage).e(errorImage).h(width, height)
            .j(Priority.HIGH)

    b_2.e(appContext)
        .n(any)
        .a(options)
        .y(this)
}

fun ImageView.loadRoundCircleImageFrom(
    any: Any,
    radius: Int = 5,
    type: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
) {
    // The corner radius goes through dp2px and the margin is fixed at 0. type picks which corners
    // are rounded, and the default is all of them.
    val options = g_2.s(
        h_2(
            i_2()
            , RoundedCornersTransformation(radius.dp2px(), 0, type)
        )
    )
        .i(placeholderImage).e(errorImage)
    b_2.e(appContext).n(any).a(options)
        .y(this)
}

/**
 * the function only preloads the image data without displaying it
 */
fun Any.preloadImage() {
    b_2.e(appContext).n(this).C()
}
