package unnamed;

/**
 * How buttons take their size from the space they are given.
 */
public final class ButtonBehaviors {

    private ButtonBehaviors() {
    }

    /** A standard button takes the size of its content, but no more than is available. */
    public static SizePolicy standard() {
        return SizePolicy.FIT;
    }
}
