package unnamed;

/**
 * The length, in bars, that the fixed length mode rounds to.
 */
public enum FixedLengthAmount {
    ONE_BAR(1), TWO_BARS(2), FOUR_BARS(4), EIGHT_BARS(8), SIXTEEN_BARS(16);

    private final int bars;

    FixedLengthAmount(final int bars) {
        this.bars = bars;
    }

    public int getBars() {
        return bars;
    }
}
