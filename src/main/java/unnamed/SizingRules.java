package unnamed;

/**
 * The size rules a layout takes its extent by.
 */
public final class SizingRules {

    private SizingRules() {
    }

    /** Takes all the space the layout is given. */
    public static SizePolicy fill() {
        return SizePolicy.FILL;
    }
}
