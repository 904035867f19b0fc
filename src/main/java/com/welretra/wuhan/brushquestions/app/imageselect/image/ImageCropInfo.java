/*
 * Ratio read by ImageViewModel.crop; both must be nonzero, as it divides.
 */
package com.welretra.wuhan.brushquestions.app.imageselect.image;

/**
 * des:图片裁剪设置，按宽高比从中间裁剪
 */
public final class ImageCropInfo {
    public int aspectX = 1;
    public int aspectY = 1;
}
