package unnamed;

/**
 * Fixed alpha, as its callers use it.
 */
public class FixedAlpha {
    private long amount;

    public FixedAlpha(long amount) {
        this.amount = amount;
    }

}
