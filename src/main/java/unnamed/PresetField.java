package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A field of a preset's header, known by a tag byte. A field is stored as its tag, the length of
 * its value and the value in UTF-8.
 */
public enum PresetField {
    ID(1),
    NAME(2),
    VENDOR(3),
    VERSION(4),
    CATEGORY(5),
    TITLE(6),
    DESCRIPTION(7),
    QUERY(8),
    DEVICE_ID(9),
    TAGS(10);

    private final int tag;

    PresetField(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    /**
     * The field with this value, as it is stored; null is stored as "".
     */
    public byte[] encode(String value) {
        final byte[] text = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
        final byte[] result = new byte[text.length + 5];
        result[0] = (byte) tag;
        result[1] = (byte) (text.length >>> 24);
        result[2] = (byte) (text.length >>> 16);
        result[3] = (byte) (text.length >>> 8);
        result[4] = (byte) text.length;
        System.arraycopy(text, 0, result, 5, text.length);
        return result;
    }
}
