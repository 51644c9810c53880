package unnamed;

/**
 * Decorated panel widget, as its callers build and set it up.
 */
public class DecoratedPanel extends Component {
    private final ValueCell highlightProperty = new ValueCell(null);
    private Component content;
    private DefaultDecoration decoration;


    /**
     * A panel around the content, drawn with the decoration.
     */
    public static DecoratedPanel wrap(Component content, DefaultDecoration decoration) {
        final DecoratedPanel panel = new DecoratedPanel();
        panel.content = content;
        content.setParent(panel);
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
