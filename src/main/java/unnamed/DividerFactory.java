package unnamed;

/**
 * Makes the divider a panel draws between its parts: a line of one unit in the line colour of the
 * theme colours it was made from.
 */
public class DividerFactory {

    private final ThemeColors colors;

    public DividerFactory(final ThemeColors colors) {
        this.colors = colors;
    }

    /** A new divider line for the panel. */
    public Component create(final Component panel) {
        return Separator.create(1L, colors.getLineColor());
    }
}
