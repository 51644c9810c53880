package unnamed;

/**
 * Wraps a component in a box (BoxWrapperView) so it gets a background and padding of its own.
 */
public class BoxWrapper extends BoxWrapperView {

    protected BoxWrapper(final Component content) {
        super(content);
    }

    public static BoxWrapper wrap(final Component content) {
        return new BoxWrapper(content);
    }
}
