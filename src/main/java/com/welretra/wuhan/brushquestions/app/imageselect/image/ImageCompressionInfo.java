package com.welretra.wuhan.brushquestions.app.imageselect.image;

import android.graphics.Bitmap;

/**
 * des:图片压缩结果
 */
public final class ImageCompressionInfo {
    /**
     * Largest size kept; a larger image is decoded at a power-of-two fraction that still covers it.
     */
    public int maxWidth = 1080;
    public int maxHeight = 1920;
    public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public int quality = 80;
}
