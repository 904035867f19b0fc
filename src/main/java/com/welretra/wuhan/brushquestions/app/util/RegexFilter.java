/*
 * Filters numeric text input. Input made only of digits and dots is trimmed to fit a total length
 * of max and is kept only if the resulting field text matches regex. Input containing any other
 * character passes unchanged.
 */
package com.welretra.wuhan.brushquestions.app.util;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.Regex;

/**
 * des:输入限制
 */


public final class RegexFilter implements InputFilter {
    /**
     * Tested against the full field text as it would read after the edit.
     */
    private final Regex regex;
    /**
     * Maximum length of the whole field, not of one insertion.
     */
    private final int max;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        /**
         * 输入内容含有数字和小数点以外的字符时不做处理
         * */
        boolean hasOtherChar = false;
        int index = 0;

        for (int length = source.length(); index < length; ++index) {
            char c = source.charAt(index);
            // Allows only '.' and '0' to '9'. Any other character returns null, which accepts the
            // input unfiltered.
            if (c != '.' && !('0' <= c && c <= '9')) {
                hasOtherChar = true;
                break;
            }
        }
        if (hasOtherChar) {
            return null;
        }
        /**
         *计算最大输入字符
         */
        int maxAvailable = max - (dest.length() - (dend - dstart));
        // Room left equals max minus the characters that survive the replacement; with max 6, dest
        // "12.34" and an insert of "567", the room is 1, so only "5" is kept.
        if (maxAvailable < end - start) {
            end = start + Math.max(maxAvailable, 0);
        }
        //获取更新后的内容
        CharSequence replacement = source.subSequence(start, end);
        StringBuilder stringBuilder = new StringBuilder(dest);
        // A deletion or a fully trimmed insert returns "", which lets the deletion proceed. A lone
        // "." typed into an empty field becomes "0." without the regex check. If the regex rejects
        // the new text, the replaced slice of dest is returned, which leaves the old text in
        // place. Otherwise the trimmed replacement is used.
        stringBuilder.replace(dstart, dend, replacement.toString());

        /**
         * 可输入字符数不大于0则填空
         * */
        return maxAvailable <= 0 || end == start
                ? ""
                /**
                 *若为空 默认输入0
                 * */
                : (dest.length() == 0 && ".".equals(source.toString())
                ? "0."
                :
                !this.regex.matches(stringBuilder)
                        ? dest.subSequence(dstart, dend)
                        : replacement);
    }

    public RegexFilter(Regex regex, int max) {
        this.regex = regex;
        this.max = max;
    }
}
