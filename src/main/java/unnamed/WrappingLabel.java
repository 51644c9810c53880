package unnamed;

/**
 * Wrapping label widget, as its callers build and set it up; it shows and draws its text as every
 * label does.
 */
public class WrappingLabel extends TextLabel {
    private float contentAlignment;
    private Style style;
    private float textAlignment;

    public WrappingLabel(String text) {
        super(text);
    }

    public void setContentAlignment(float factor) {
        this.contentAlignment = factor;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public void setTextAlignment(float factor) {
        this.textAlignment = factor;
    }

    public static WrappingLabel create(String text) {
        return new WrappingLabel(text);
    }
}
