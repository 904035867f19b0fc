package com.welretra.wuhan.brushquestions.app.imageselect.image;

/**
 * des:图片压缩结果
 */
public final class ImageCompressionInfo {
}
