package com.drarovan.base.io;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * How line ends are read and written: LF and STANDARD keep the text as it is, with bare LF line
 * ends; PLATFORM and DEFAULT read any line end as LF and write the platform's line end.
 */
public abstract class LineFormat {

    public static final LineFormat LF = new PassThroughFormat();
    public static final LineFormat STANDARD = LF;
    public static final LineFormat PLATFORM = new NewlineConvertingFormat();
    public static final LineFormat DEFAULT = PLATFORM;

    public abstract Reader wrapReader(Reader reader);

    public abstract Writer wrapWriter(Writer writer);

    public abstract String lineSeparator();

    /** Reads the whole text of the reader in this format and closes it. */
    public String read(final Reader reader) throws IOException {
        final StringBuilder text = new StringBuilder();
        try (Reader in = wrapReader(reader)) {
            final char[] buffer = new char[8192];
            for (int n; (n = in.read(buffer)) >= 0;)
                text.append(buffer, 0, n);
        }
        return text.toString();
    }
}
