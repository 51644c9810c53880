package unnamed;

/**
 * A widget that shows its content inside a decoration, highlighted while its highlight value holds
 * an object.
 */
public class DecoratedPanel extends Widget {
    private final ValueCell highlightProperty = new ValueCell(null);
    private Component content;
    private DefaultDecoration decoration;


    /**
     * A panel around the content, drawn with the decoration.
     */
    public static DecoratedPanel wrap(Component content, DefaultDecoration decoration) {
        final DecoratedPanel panel = new DecoratedPanel();
        panel.content = content;
        panel.setContent(content);
        panel.decoration = decoration;
        return panel;
    }

    public Component getContent() {
        return content;
    }

    /** Whether the panel is highlighted: it is while the value holds an object. */
    public boolean isHighlighted() {
        return highlightProperty.getValue() != null && !Boolean.FALSE.equals(highlightProperty.getValue());
    }

    /** The value the highlight follows. */
    public ValueCell getHighlightProperty() {
        return highlightProperty;
    }
}
