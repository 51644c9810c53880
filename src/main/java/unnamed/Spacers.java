package unnamed;

/**
 * Empty widgets that only take up a cell or a gap in a layout.
 */
public final class Spacers {
    private Spacers() {
    }

    public static Component create() {
        return LayoutBuilder.spacer();
    }

    public static Component spacer() {
        return create();
    }
}
