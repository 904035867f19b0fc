package com.welretra.wuhan.brushquestions.app.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

/**
 * An image shown whole and centred, that two fingers zoom (1x to 4x), one finger pans once zoomed
 * and a double tap zooms to 2x or back. While it is zoomed the parent pager does not take the
 * swipe.
 */
class PinchImageView(context: Context) : ImageView(context) {

    private val fitMatrix = Matrix()
    private val zoomMatrix = Matrix()
    private val values = FloatArray(9)

    private val scaleDetector =
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val scale = (currentScale() * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
                zoomTo(scale, detector.focusX, detector.focusY)
                return true
            }
        })

    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                zoomMatrix.postTranslate(-distanceX, -distanceY)
                applyMatrix()
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                zoomTo(if (currentScale() > 1f) 1f else DOUBLE_TAP_SCALE, e.x, e.y)
                return true
            }
        })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fit()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fit()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        parent?.requestDisallowInterceptTouchEvent(currentScale() > 1f || event.pointerCount > 1)
        return true
    }

    /**
     * Scales the whole image into the view, centred, and drops any zoom.
     */
    private fun fit() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        fitMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        zoomMatrix.reset()
        applyMatrix()
    }

    private fun currentScale(): Float {
        zoomMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    private fun zoomTo(scale: Float, focusX: Float, focusY: Float) {
        val factor = scale / currentScale()
        zoomMatrix.postScale(factor, factor, focusX, focusY)
        applyMatrix()
    }

    /**
     * Shows the image through both matrices, first moving it so that it covers the view on each
     * axis where it is larger, and is centred where it is smaller.
     */
    private fun applyMatrix() {
        val d = drawable ?: return
        val matrix = Matrix(fitMatrix)
        matrix.postConcat(zoomMatrix)
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        matrix.mapRect(rect)
        val dx = shift(rect.left, rect.right, width.toFloat())
        val dy = shift(rect.top, rect.bottom, height.toFloat())
        zoomMatrix.postTranslate(dx, dy)
        matrix.postTranslate(dx, dy)
        imageMatrix = matrix
    }

    private fun shift(start: Float, end: Float, size: Float) = when {
        end - start <= size -> (size - start - end) / 2
        start > 0 -> -start
        end < size -> size - end
        else -> 0f
    }

    companion object {
        private const val MAX_SCALE = 4f
        private const val DOUBLE_TAP_SCALE = 2f
    }
}
