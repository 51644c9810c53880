package unnamed;

/**
 * Flag style, as its callers use it.
 */
public class FlagStyle {
    private long amount;

    public FlagStyle(long amount) {
        this.amount = amount;
    }

}
