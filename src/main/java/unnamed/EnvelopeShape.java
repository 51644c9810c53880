package unnamed;

/**
 * The shape of an envelope, given by its three values in order (as its settings hold them).
 */
public final class EnvelopeShape {
    private EnvelopeShape(final double first, final double second, final double third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static EnvelopeShape create(final double first, final double second, final double third) {
        return new EnvelopeShape(first, second, third);
    }

    public double getFirst() {
        return first;
    }

    public double getSecond() {
        return second;
    }

    public double getThird() {
        return third;
    }

    private final double first;
    private final double second;
    private final double third;
}
