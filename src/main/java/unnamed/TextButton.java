package unnamed;

/**
 * Text button widget, as its callers build and set it up.
 */
public class TextButton extends Component {
    private TextStyle highlightStyle;
    private Runnable action;
    private ButtonLook buttonStyle;
    private float horizontalAlignment;
    private Style style;
    private String styleName;
    private SizeValue width;
    private String text;
    private Runnable runnable;

    public TextButton(String text) {
        this.text = text;
    }

    public TextButton(String text, Runnable runnable) {
        this.text = text;
        this.runnable = runnable;
    }

    public void setAction(Runnable runnable) {
        this.action = runnable;
    }

    public void setButtonStyle(ButtonLook buttonStyle) {
        this.buttonStyle = buttonStyle;
    }

    public void setHorizontalAlignment(float factor) {
        this.horizontalAlignment = factor;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setStyleName(String text) {
        this.styleName = text;
    }

    public void setWidth(SizeValue sizeValue) {
        this.width = sizeValue;
    }

    public static TextButton create(String text, Runnable runnable) {
        return new TextButton(text, runnable);
    }

    public static TextButton withText(String text) {
        return new TextButton(text);
    }

    public void setHighlightStyle(TextStyle highlightStyle) {
        this.highlightStyle = highlightStyle;
        repaint();
    }
}
