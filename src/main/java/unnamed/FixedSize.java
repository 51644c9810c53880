package unnamed;

/**
 * Fixed size, as its callers use it: a size value that stays the same whatever room there is.
 */
public class FixedSize extends SizeValue {

    public FixedSize(int value) {
        super(value);
    }

    public FixedSize(long amount) {
        super(amount);
    }

}
