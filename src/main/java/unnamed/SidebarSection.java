package unnamed;

/**
 * A section of a dialog's sidebar: a titled row that is highlighted while its condition holds,
 * and selects its section when clicked.
 */
public class SidebarSection extends Button {
    private final Listenable selected;
    private final EventListener highlighter;

    protected SidebarSection(final String title, final Listenable selected, final Runnable onSelect) {
        super(title, onSelect);
        this.selected = selected;
        this.highlighter = event -> updateHighlight();
        selected.addListener(highlighter);
        updateHighlight();
    }

    public static SidebarSection create(final Component owner, final String title, final Listenable selected,
            final Runnable onSelect) {
        return new SidebarSection(title, selected, onSelect);
    }

    private void updateHighlight() {
        setHighlighted(Boolean.TRUE.equals(selected.getValue()));
    }

    /** Stops following the condition. */
    public void release() {
        selected.removeListener(highlighter);
    }
}
