package unnamed;

/**
 * Makes scroll panels.
 */
public final class ScrollPanels {
    private ScrollPanels() {
    }

    /** A scroll panel that scrolls the content. */
    public static ScrollPanel wrap(Component content) {
        return ScrollPanel.create(content);
    }
}
