package unnamed;

/**
 * Wrapping label widget, as its callers build and set it up.
 */
public class WrappingLabel extends Component {
    private float contentAlignment;
    private float horizontalAlignment;
    private Style style;
    private float textAlignment;
    private String text;

    public WrappingLabel(String text) {
        this.text = text;
    }

    public void setContentAlignment(float factor) {
        this.contentAlignment = factor;
    }

    public void setHorizontalAlignment(float factor) {
        this.horizontalAlignment = factor;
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

    /** As large as its text. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureText(text);
    }
}
