package unnamed;

import java.util.Locale;

/**
 * How many digits after the decimal point a value field shows.
 */
public final class Precision {

    private final int digits;

    public Precision(int digits) {
        this.digits = digits;
    }

    public int getDigits() {
        return digits;
    }

    /** The value with this many digits after the point (a dot, whatever the locale). */
    public String format(double value) {
        return String.format(Locale.ENGLISH, "%." + digits + "f", value);
    }
}
