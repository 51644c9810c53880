package unnamed;

/**
 * Size value, as its callers use it: a size rule that gives its amount whatever room there is.
 */
public class SizeValue implements SizePolicy {
    private long amount;

    public SizeValue(long amount) {
        this.amount = amount;
    }

    @Override
    public long size(long available, long preferred) {
        return amount;
    }
}
