package unnamed;

/**
 * Converts MIDI data for the engine: 7-bit velocities to 0..1, and system exclusive messages
 * between bytes and the hexadecimal text that drivers use.
 */
public final class VelocityConverter {

    /** The velocity of notes played without one, MIDI velocity 100. */
    public static final float DEFAULT = 100f / 127f;

    private VelocityConverter() {
    }

    /** A MIDI velocity, 0 to 127, as 0 to 1. */
    public static float convert(final int velocity) {
        return velocity / 127f;
    }

    /** The bytes as lower-case hexadecimal digits, two a byte, e.g. "f07e7f0601f7". */
    public static String normalize(final byte[] bytes) {
        final StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            text.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return text.toString();
    }

    /** The bytes of hexadecimal text; spaces between the digits are ignored. */
    public static byte[] parse(final String text) throws ValidationException {
        final String digits = text.replace(" ", "");
        if (digits.length() % 2 != 0) {
            throw new ValidationException("Odd number of hexadecimal digits: " + text);
        }
        final byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            final int high = Character.digit(digits.charAt(2 * i), 16);
            final int low = Character.digit(digits.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new ValidationException("Not a hexadecimal digit in " + text);
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }
}
