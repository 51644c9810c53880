package unnamed;

/**
 * Wraps components in scrolling panes.
 */
public final class ScrollPanes {
    private ScrollPanes() {
    }

    /** The component in a pane that may scroll it when either direction is asked for. */
    public static AbstractTimelineBase wrap(Component content, boolean horizontal, boolean vertical) {
        final AbstractTimelineBase pane = AbstractTimelineBase.create();
        pane.setHasRoom(horizontal || vertical);
        pane.setContent(content);
        return pane;
    }
}
