package unnamed;

/**
 * Node editor widget, as its callers build and set it up.
 */
public class NodeEditor extends Component {
    private Object background;
    private boolean flexible;
    private float opacity;
    private float weight;
    private TextLabel textLabel;
    private int value;
    private ButtonWidget buttonWidget;
    private LabelledContainer labelledContainer;
    private int value2;
    private int value3;
    private int value4;

    public NodeEditor(TextLabel textLabel, int value) {
        this.textLabel = textLabel;
        this.value = value;
    }

    public NodeEditor(ButtonWidget buttonWidget, int value) {
        this.buttonWidget = buttonWidget;
        this.value = value;
    }

    public NodeEditor(LabelledContainer labelledContainer, int value, int value2, int value3, int value4) {
        this.labelledContainer = labelledContainer;
        this.value = value;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    public void setBackground(ColorSource colorSource) {
        this.background = colorSource;
    }

    public void setBackground(Color2 color2) {
        this.background = color2;
    }

    public void setFlexible(boolean flag) {
        this.flexible = flag;
    }

    public void setOpacity(float factor) {
        this.opacity = factor;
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

    private Component content;

    /** Wraps any component with left, right, top and bottom margins. */
    public NodeEditor(Component content, int value, int value2, int value3, int value4) {
        this.content = content;
        this.value = value;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    public static NodeEditor forNodeWithMargins(Component content, int value, int value2, int value3, int value4) {
        if (content instanceof LabelledContainer) {
            return forNodeWithMargins((LabelledContainer) content, value, value2, value3, value4);
        }
        return new NodeEditor(content, value, value2, value3, value4);
    }

    /** The wrapped node, whichever way it was given. */
    public Component getContent() {
        if (content != null) {
            return content;
        }
        if (textLabel != null) {
            return textLabel;
        }
        if (labelledContainer != null) {
            return labelledContainer;
        }
        return buttonWidget instanceof Component ? (Component) buttonWidget : null;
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
