package unnamed;

/**
 * The cells a value field is drawn in: the text style, format and alignment of its value, its
 * quantize step, and its painted layers (background, border, overlay).
 */
public class FieldGrid extends Component {

    private final FieldLayer backgroundLayer = new FieldLayer(this);
    private final FieldLayer borderLayer = new FieldLayer(this);
    private final FieldLayer overlayLayer = new FieldLayer(this);
    private TextStyle textStyle;
    private ValueFormatter format;
    private float alignment = 1.0F;
    private boolean quantized;
    private double quantizeStep;
    private String styleName;

    public FieldGrid() {
    }

    /** A grid that shows nothing (for an item no field is made for). */
    public static FieldGrid createEmpty() {
        return new FieldGrid();
    }

    public FieldLayer getBackgroundLayer() {
        return backgroundLayer;
    }

    public FieldLayer getBorderLayer() {
        return borderLayer;
    }

    public FieldLayer getOverlayLayer() {
        return overlayLayer;
    }

    public TextStyle getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(final TextStyle textStyle) {
        this.textStyle = textStyle;
        repaint();
    }

    public ValueFormatter getFormat() {
        return format;
    }

    public void setFormat(final ValueFormatter format) {
        this.format = format;
        repaint();
    }

    /** The horizontal place of the value: 0 left, 0.5 centred, 1 right. */
    public float getAlignment() {
        return alignment;
    }

    public void setAlignment(final float alignment) {
        this.alignment = alignment;
        repaint();
    }

    public boolean isQuantized() {
        return quantized;
    }

    public void setQuantized(final boolean quantized) {
        this.quantized = quantized;
    }

    public double getQuantizeStep() {
        return quantizeStep;
    }

    public void setQuantizeStep(final double quantizeStep) {
        this.quantizeStep = quantizeStep;
    }

    /** The value as the field shows it: on the quantize step when quantized, through the format. */
    public String formatValue(final double value) {
        final double shown = quantized && quantizeStep > 0.0 ? Math.round(value / quantizeStep) * quantizeStep : value;
        return format != null ? format.format(shown) : String.valueOf(shown);
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(final String styleName) {
        this.styleName = styleName;
        repaint();
    }
}
