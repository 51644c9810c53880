package unnamed;

import com.drarovan.base.geom.Side;

/**
 * A box around a widget that folds it away toward one side while it is not expanded; its
 * opacity can be lowered so the content shows faded.
 */
public class CollapsibleBox extends Component {
    private final Component content;
    private final Side side;
    private final BooleanSetting2 expanded = new BooleanSetting2(true);
    private final DoubleProperty opacity = new DoubleProperty(1.0);

    protected CollapsibleBox(final Component content, final Side side) {
        this.content = content;
        this.side = side;
        content.setParent(this);
        expanded.addListener(event -> {
            content.setVisible(expanded.getBoolValue());
            repaint();
        });
        opacity.addListener(event -> repaint());
    }

    /** A box that folds the content toward the side. */
    public static CollapsibleBox wrap(final Component content, final Side side) {
        return new CollapsibleBox(content, side);
    }

    public Component getContent() {
        return content;
    }

    /** The side the content folds toward. */
    public Side getSide() {
        return side;
    }

    /** Whether the content is shown; while false it is folded away. */
    public BooleanSetting2 expandedProperty() {
        return expanded;
    }

    /** The opacity the content is drawn with, from 0 to 1. */
    public DoubleProperty opacity() {
        return opacity;
    }
}
