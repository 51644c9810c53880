package unnamed;


/**
 * Text input widget, as its callers build and set it up.
 */
public class TextInput extends Component {
    private TextStyle highlightStyle;
    private final Margins insets = new Margins();
    private String text = "";
    private Object commitListener;
    private FixedWidth layoutHint;
    private String placeholder;
    private Sizing sizing;
    private Style style;
    private java.util.function.Consumer submitAction;
    private FixedWidth widthConstraint;
    private final BooleanSetting2 visibleModel = new BooleanSetting2(true);
    private TextInputStyle textInputStyle;
    private TextSetting textSetting;

    public TextInput() {
    }

    public TextInput(TextInputStyle textInputStyle) {
        this.textInputStyle = textInputStyle;
    }

    public TextInput(TextSetting textSetting) {
        this.textSetting = textSetting;
    }

    public void activate() {
    }

    /** The space kept free inside the input's edges. */
    public Margins getInsets() {
        return insets;
    }

    /** The space an input keeps free inside its edges; changing a side repaints the input. */
    public final class Margins {
        private int left;

        public void setLeft(int left) {
            if (left != this.left) {
                this.left = left;
                repaint();
            }
        }
    }

    public String getText() {
        return text;
    }

    /** Sets the text the input shows; null is taken as empty. */
    public void setText(String text) {
        this.text = text != null ? text : "";
        repaint();
    }

    public void setCommitListener(Object commitListener) {
        this.commitListener = commitListener;
    }

    public void setLayoutHint(FixedWidth fixedWidth) {
        this.layoutHint = fixedWidth;
    }

    public void setPlaceholder(String text) {
        this.placeholder = text;
        repaint();
    }

    /** The text the input shows while its own text is empty; none by default. */
    public String getPlaceholder() {
        return placeholder;
    }

    public void setSizing(Sizing sizing) {
        this.sizing = sizing;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setSubmitAction(java.util.function.Consumer consumer) {
        this.submitAction = consumer;
    }

    /** Gives the input the fixed width. */
    public void setWidthConstraint(FixedWidth fixedWidth) {
        this.widthConstraint = fixedWidth;
        setConstraint(fixedWidth);
    }

    public BooleanSetting2 visibleProperty() {
        return visibleModel;
    }

    public static TextInput create() {
        return new TextInput();
    }

    public static TextInput create(TextInputStyle textInputStyle) {
        return new TextInput(textInputStyle);
    }

    public static TextInput create(TextSetting textSetting) {
        return new TextInput(textSetting);
    }

    public void setHighlightStyle(TextStyle highlightStyle) {
        this.highlightStyle = highlightStyle;
        repaint();
    }
}
