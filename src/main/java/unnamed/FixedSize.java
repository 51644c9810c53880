package unnamed;

/**
 * Fixed size, as its callers use it.
 */
public class FixedSize {
    private int value;
    private long amount;

    public FixedSize(int value) {
        this.value = value;
    }

    public FixedSize(long amount) {
        this.amount = amount;
    }

}
