/*
 * Keeps an input field's settings: the label value given at construction, plus width, height,
 * placeholder text and a change consumer. Of these setters, only setWidth triggers a repaint.
 */
package unnamed;

/**
 * Input field widget, as its callers build and set it up.
 */
public class InputField extends Component {
    private FixedSize width;
    private java.util.function.Consumer consumer;
    private FixedSize height;
    private String placeholder;
    private LabelValue labelValue;

    public InputField(LabelValue labelValue) {
        this.labelValue = labelValue;
    }

    /**
     * Holds a single consumer, so each call replaces the one set before instead of adding another.
     */
    public void addChangeListener(java.util.function.Consumer consumer) {
        this.consumer = consumer;
    }

    public void setHeight(FixedSize fixedSize) {
        this.height = fixedSize;
    }

    public void setPlaceholder(String text) {
        this.placeholder = text;
    }

    public static InputField create(LabelValue labelValue) {
        return new InputField(labelValue);
    }

    public void setWidth(FixedSize width) {
        this.width = width;
        repaint();
    }
}
