package unnamed;

/**
 * Node editor widget, as its callers build and set it up.
 */
public class NodeEditor extends Component {
    private Object background;
    private boolean flexible;
    private float weight;
    private int value;
    private int value2;
    private int value3;
    private int value4;

    /** Wraps the node with the same margin on each side. */
    public NodeEditor(TextLabel textLabel, int value) {
        this(textLabel, value, value, value, value);
    }

    public NodeEditor(ButtonWidget buttonWidget, int value) {
        this(buttonWidget, value, value, value, value);
    }

    public NodeEditor(LabelledContainer labelledContainer, int value, int value2, int value3, int value4) {
        this((Component) labelledContainer, value, value2, value3, value4);
    }

    public void setBackground(ColorSource colorSource) {
        this.background = colorSource;
    }

    public void setFlexible(boolean flag) {
        this.flexible = flag;
    }

    public void setWeight(float factor) {
        this.weight = factor;
    }

    public static NodeEditor forNodeUniform(TextLabel textLabel, int value) {
        return new NodeEditor(textLabel, value);
    }

    public static NodeEditor forNodeWithMargins(LabelledContainer labelledContainer, int value, int value2, int value3, int value4) {
        return new NodeEditor(labelledContainer, value, value2, value3, value4);
    }

    public static NodeEditor wrap(ButtonWidget buttonWidget, int value) {
        return new NodeEditor(buttonWidget, value);
    }

    /** Wraps any component with left, right, top and bottom margins: it holds the component as its content. */
    public NodeEditor(Component content, int value, int value2, int value3, int value4) {
        this.value = value;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        setContent(content);
    }

    /** The node's size with the margins around it, as a padded box measures its node. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        final com.drarovan.base.geom.LongSize inner = super.measure();
        return new com.drarovan.base.geom.LongSize(inner.getWidth() + scaled(value + value2), inner.getHeight() + scaled(value3 + value4));
    }

    /** Places the node inside the margins by its size rules and alignment. */
    @Override
    protected void layoutContent() {
        for (final Component child : getChildComponents()) {
            placeChild(child, scaled(value), scaled(value3), Math.max(0, getWidth() - scaled(value + value2)),
                Math.max(0, getHeight() - scaled(value3 + value4)));
        }
    }

    public static NodeEditor forNodeWithMargins(Component content, int value, int value2, int value3, int value4) {
        if (content instanceof LabelledContainer) {
            return forNodeWithMargins((LabelledContainer) content, value, value2, value3, value4);
        }
        return new NodeEditor(content, value, value2, value3, value4);
    }

    /** Wraps any component with left, right, top and bottom margins. */
    public static NodeEditor wrap(Component content, int value, int value2, int value3, int value4) {
        return forNodeWithMargins(content, value, value2, value3, value4);
    }

    private double cornerRadius;

    public void setCornerRadius(double radius) {
        this.cornerRadius = radius;
        repaint();
    }

    public double getCornerRadius() {
        return cornerRadius;
    }
}
