/*
 * Holds a text and how it is aligned within its box. Changing the text or its text alignment
 * repaints the component.
 */
package unnamed;

/**
 * A text drawn as a graphic, placed within its box by its alignments.
 */
public class TextGraphic extends Component {
    private String text = "";
    private TextAlign textAlignment = TextAlign.LEFT;
    /**
     * Both box alignments start at zero, the float default, until their setters are called.
     */
    private float horizontalAlignment;
    private float verticalAlignment;

    /**
     * The constructor is protected, so outside the package and subclasses this factory is the way
     * to get an instance.
     */
    public static TextGraphic create() {
        return new TextGraphic();
    }

    protected TextGraphic() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        repaint();
    }

    public void setTextAlignment(TextAlign alignment) {
        this.textAlignment = alignment;
        repaint();
    }

    public TextAlign getTextAlignment() {
        return textAlignment;
    }

    public void setHorizontalAlignment(float alignment) {
        this.horizontalAlignment = alignment;
    }

    public void setVerticalAlignment(float alignment) {
        this.verticalAlignment = alignment;
    }
}
