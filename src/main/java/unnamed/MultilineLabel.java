/*
 * A label component for text over several lines; it keeps its text, a vertical alignment factor, a
 * text alignment factor and a text style.
 */
package unnamed;

/**
 * Multiline label widget, as its callers build and set it up.
 */
public class MultilineLabel extends Component {
    private Object textStyle;
    private float alignmentY;
    private float textAlignment;
    private String text;

    public MultilineLabel(String text) {
        this.text = text;
    }

    public void setAlignmentY(float factor) {
        this.alignmentY = factor;
    }

    public void setTextAlignment(float factor) {
        this.textAlignment = factor;
    }

    public static MultilineLabel create(String text) {
        return new MultilineLabel(text);
    }

    public void setTextStyle(Object textStyle) {
        this.textStyle = textStyle;
        // Only a new style repaints here; the alignment setters just store their factor.
        repaint();
    }
}
