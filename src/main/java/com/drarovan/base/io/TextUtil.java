package com.drarovan.base.io;

import java.nio.charset.StandardCharsets;

/**
 * Text conversions.
 */
public final class TextUtil {
    private TextUtil() {
    }

    /** The text of characters, or of UTF-8 bytes; other values give their string form. */
    public static String asString(Object text) {
        if (text == null)
            return "";
        if (text instanceof byte[])
            return new String((byte[]) text, StandardCharsets.UTF_8);
        if (text instanceof char[])
            return new String((char[]) text);
        return text.toString();
    }
}
