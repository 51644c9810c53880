package unnamed;

/**
 * Value cache, as its callers use it.
 */
public class ValueCache {
    private int value;
    private long amount;

    public ValueCache(int value) {
        this.value = value;
    }

    public ValueCache(long amount) {
        this.amount = amount;
    }

}
