package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * How the texts of a metadata item are written to the cache: the primary and the secondary text
 * each as UTF-8 bytes, no text as none.
 */
public enum TextCodec {
    PRIMARY,
    SECONDARY;

    /** The bytes the text is stored as. */
    public byte[] encode(final String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
