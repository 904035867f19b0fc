/*
 * Shrinks an image file in four steps. It decodes the file with a power-of-two sample rate bounded
 * by maxWidth and maxHeight, then rotates the result upright from its Exif orientation, then
 * re-encodes it in the configured format and quality. When that format differs from the one
 * implied by the file's extension, the output goes to a sibling file with the matching extension
 * and the source is deleted. The compressed flag makes needCompress report false for any file
 * after the first successful compress.
 */
package imagecompress.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 基于宽高、质量压缩的压缩策略
 */
public final class BitmapCompressStrategy implements CompressStrategy {

    public final int maxWidth;
    public final int maxHeight;
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapCompressStrategy(
        int maxWidth,
        int maxHeight,
        Bitmap.CompressFormat format,
        int quality
    ) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.format = format;
        this.quality = quality;
    }

    /**
     * Set only after the output has been written, so a write that throws leaves it false and
     * needCompress still true.
     */
    public boolean compressed;

    @Override
    public boolean needCompress(@NonNull File imageFile) {
        // True until this strategy has written its output.
        return !compressed;
    }

    @NonNull
    @Override
    public File compress(@NonNull File imageFile) throws IOException {
        // 先只解析尺寸, 按最大宽高计算2的幂次采样率
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > maxHeight || width > maxWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Doubles the rate while both halved sides still reach their maximum. For example,
            // 4000x3000 with a 1000x1000 maximum gives halves of 2000 and 1500. At rate 1 both
            // pass; at rate 2 they become 1000 and 750, and 750 fails, so inSampleSize ends at 2.
            while (halfHeight / inSampleSize >= maxHeight && halfWidth / inSampleSize >= maxWidth) {
                inSampleSize *= 2;
            }
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        // 按Exif方向信息旋转图片
        int orientation = new ExifInterface(imageFile.getAbsolutePath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        Matrix matrix = new Matrix();
        // Only the three rotation tags add a turn; mirrored or undefined orientations leave the
        // matrix as the identity.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90F);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180F);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270F);
                break;
            default:
                break;
        }
        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

        // 考虑压缩格式导致的文件格式改变
        String name = imageFile.getName();
        int nameDot = name.lastIndexOf('.');
        // Lowercasing lets PNG or Webp match. No dot, or any other extension, counts as JPEG, so
        // photo.jpeg keeps its path when format is JPEG.
        String extension = (nameDot == -1 ? "" : name.substring(nameDot + 1)).toLowerCase();
        Bitmap.CompressFormat fileFormat;
        if (extension.equals("png")) {
            fileFormat = Bitmap.CompressFormat.PNG;
        } else if (extension.equals("webp")) {
            fileFormat = Bitmap.CompressFormat.WEBP;
        } else {
            fileFormat = Bitmap.CompressFormat.JPEG;
        }
        File destination = imageFile;
        if (format != fileFormat) {
            String path = imageFile.getAbsolutePath();
            int pathDot = path.lastIndexOf(".");
            if (pathDot != -1) {
                path = path.substring(0, pathDot);
            }
            String newExtension;
            switch (format) {
                case PNG:
                    newExtension = "png";
                    break;
                case WEBP:
                    newExtension = "webp";
                    break;
                default:
                    newExtension = "jpg";
                    break;
            }
            // Swaps only the last dot suffix, so /a/b.jpg with PNG becomes /a/b.png, while a path
            // with no dot just gains the new extension.
            destination = new File(path + "." + newExtension);
        }

        File parent = destination.getParentFile();
        if (parent != null) {
            // Creates any missing parent directories before the output stream is opened.
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destination.getAbsolutePath());
            bm.compress(format, quality, out);
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
        }
        // Only once the output is written. When destination equals imageFile, the stream above
        // has already replaced the file.
        if (!destination.equals(imageFile)) {
            imageFile.delete(); // 删除源文件, 避免原文件格式未删除的问题
        }
        compressed = true;
        return destination;
    }

}
