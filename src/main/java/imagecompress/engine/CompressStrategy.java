/*
 * needCompress reports whether compress should run on a file, and compress returns the file
 * holding the result.
 */
package imagecompress.engine;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

/**
 * 图片压缩策略
 */
public interface CompressStrategy {

    File compress(@NonNull File imageFile) throws IOException;

    boolean needCompress(@NonNull File imageFile);

}
