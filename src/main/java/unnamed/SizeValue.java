package unnamed;

/**
 * Size value, as its callers use it.
 */
public class SizeValue {
    private long amount;

    public SizeValue(long amount) {
        this.amount = amount;
    }

}
