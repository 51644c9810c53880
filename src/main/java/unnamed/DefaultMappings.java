package unnamed;

/**
 * The mapping a note lane starts with, before its lanes are counted: all 128 note keys, each on
 * the lane of its number.
 */
public final class DefaultMappings {
    private static final IndexMapping DEFAULT = IndexMappings.of(IntRange.of(0, 127, 0));

    private DefaultMappings() {
    }

    public static IndexMapping get() {
        return DEFAULT;
    }
}
