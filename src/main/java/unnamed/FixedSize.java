package unnamed;

/**
 * Fixed size, as its callers use it: a size value that stays the same whatever room there is.
 */
public class FixedSize extends SizeValue implements SizePolicy {
    private int value;
    private long amount;

    public FixedSize(int value) {
        super(value);
        this.value = value;
    }

    public FixedSize(long amount) {
        super(amount);
        this.amount = amount;
    }

    /** The fixed size, whatever room there is. */
    @Override
    public long size(long available, long preferred) {
        return value != 0 ? value : amount;
    }

}
