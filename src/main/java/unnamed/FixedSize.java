package unnamed;

/**
 * Fixed size, as its callers use it.
 */
public class FixedSize implements SizePolicy {
    private int value;
    private long amount;

    public FixedSize(int value) {
        this.value = value;
    }

    public FixedSize(long amount) {
        this.amount = amount;
    }

    /** The fixed size, whatever room there is. */
    @Override
    public long size(long available, long preferred) {
        return value != 0 ? value : amount;
    }

}
