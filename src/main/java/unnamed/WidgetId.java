package unnamed;

/**
 * Identifies a widget of a page, so that its state (focus, scroll position) can be found again
 * when the page is rebuilt.
 */
public final class WidgetId {
    private final long id;

    public WidgetId(final long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof WidgetId && ((WidgetId) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
