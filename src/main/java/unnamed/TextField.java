package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.GraphicsContext;

/**
 * Text field widget, as its callers build and set it up.
 */
public class TextField extends Component {
    private final BooleanSetting2 enabledModel = new BooleanSetting2(true);
    private final ColorStyles backgroundStyle = ColorStyles.create();
    private Anchor anchor;
    private ColorSource textColor;
    private Truncation truncation;
    private final SvgIcon text = new SvgIcon("");

    public TextField() {
        text.addListener(event -> requestLayout());
    }

    public BooleanSetting2 enabledProperty() {
        return enabledModel;
    }

    /** The style the field's background is filled with. */
    public ColorStyles getBackgroundStyle() {
        return backgroundStyle;
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    public void setTextColor(ColorSource colorSource) {
        this.textColor = colorSource;
    }

    public void setTruncation(Truncation truncation) {
        this.truncation = truncation;
    }

    /** The text the field shows. */
    public SvgIcon textProperty() {
        return text;
    }

    public static TextField create() {
        return new TextField();
    }

    /** The text the field holds, empty when none. */
    public String getText() {
        final Object value = textProperty().getValue();
        return value == null ? "" : value.toString();
    }

    public void setText(Object value) {
        textProperty().setValue(value == null ? "" : value.toString());
        repaint();
    }

    private String hint = "";

    /** The text shown greyed while the field is empty. */
    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint != null ? hint : "";
        repaint();
    }

    /** As large as its text, or as its hint while it is empty: a line of text high. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureText(getText().isEmpty() ? hint : getText());
    }

    /**
     * Draws its text (its hint while it is empty) in its colour, the palette's text colour when none
     * is set, centred when it is anchored to its centre, else at its left.
     */
    @Override
    protected void paint(GraphicsContext graphics) {
        super.paint(graphics);
        applyFont(graphics, null);
        TextRenderer.drawText(graphics, new DoubleRectangle(0.0, 0.0, getWidth(), getHeight()),
            getText().isEmpty() ? hint : getText(),
            textColor != null ? textColor.colorFor(this) : getPalette().getTextColor().resolve(this),
            anchor == Anchor.CENTER ? 0.5 : 0.0, 0.5);
    }
}
