package unnamed;

/**
 * Stands for the decoder of the strings the program keeps hidden. Hidden strings are not decoded
 * in this build: every string decodes to the empty string.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] hidden) {
        return "";
    }
}
