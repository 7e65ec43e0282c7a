/*
 * Null-tolerant string helpers: getString turns null into "", so getTrimedString never throws on
 * null input.
 */
package ink.duo.inputbase.utils;

import java.io.UnsupportedEncodingException;

/**
 * 如果是空或则有多余的空格那就直接替换为空的字符返回
 */
public class StringUtils {

    public static boolean isChineseChar(char c) throws UnsupportedEncodingException {

        // Any char needing more than one UTF-8 byte counts, so 'a' (1 byte) gives false and '中' (3
        // bytes) gives true.
        return String.valueOf(c).getBytes("UTF-8").length > 1;

    }

    public static String getTrimedString(String content) {
        return getString(content).trim();
    }

    public static boolean isNotEmpty(String content, boolean trim) {
        if (content == null) {
            return false;
        }

        if (trim) {
            content = content.trim();
        }

        return content.length() > 0;
    }

    public static String getString(String str) {
        return str == null ? "" : str;
    }
}
