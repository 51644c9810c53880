package unnamed;

/**
 * How a panel stretches along its own axis: a size rule for the length of a row or column.
 */
public interface StretchPolicy extends SizePolicy {

    /** Stretches over all the room there is. */
    static SizePolicy fill() {
        return SizePolicy.FILL;
    }
}
