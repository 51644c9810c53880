package unnamed;

/**
 * Layout hints, as its callers use it.
 */
public class LayoutHints implements LayoutHint {

    public LayoutHints() {
    }

    public static LayoutHints defaults() {
        return new LayoutHints();
    }

    public static LayoutHints fill() {
        return new LayoutHints();
    }
}
