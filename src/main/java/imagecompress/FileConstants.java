/*
 * Exposes the platform's file path separator as a shared constant.
 */
package imagecompress;

import java.io.File;

/**
 * File相关常量
 */
public final class FileConstants {
    public static final String SEPARATOR = File.separator;
}
