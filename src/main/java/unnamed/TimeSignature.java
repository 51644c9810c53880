package unnamed;

/**
 * A time signature: the number of beats in a bar and the note value of a beat (4 is a quarter).
 */
public final class TimeSignature {

    private final int numerator;
    private final int denominator;

    public TimeSignature(int numerator, int denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    public int getNumerator() {
        return numerator;
    }

    public int getDenominator() {
        return denominator;
    }

    /** The length of one beat, in quarter notes. */
    public double getBeatLength() {
        return 4.0 / denominator;
    }

    /** The length of one bar, in quarter notes. */
    public double getBarLength() {
        return numerator * getBeatLength();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeSignature && ((TimeSignature) other).numerator == numerator
            && ((TimeSignature) other).denominator == denominator;
    }

    @Override
    public int hashCode() {
        return numerator * 31 + denominator;
    }

    @Override
    public String toString() {
        return numerator + "/" + denominator;
    }
}
