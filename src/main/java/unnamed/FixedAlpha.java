package unnamed;

/**
 * An opacity that does not change.
 */
public class FixedAlpha implements Alpha {
    private final long amount;

    public FixedAlpha(long amount) {
        assert amount >= 0 && amount <= 255;
        this.amount = amount;
    }
}
