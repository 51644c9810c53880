package unnamed;

/**
 * A text field over a value that several selected objects share: when their values differ it
 * shows its mixed text instead. It has a label slot for its name.
 */
public class MixedValueField extends TextEdit {
    private final boolean mixed;
    private final TextLabel label = TextLabel.create("");
    private String text = "";
    private TextStyle textStyle;

    protected MixedValueField(final MeterSource value, final boolean mixed) {
        super(value);
        this.mixed = mixed;
    }

    public static MixedValueField create(final MeterSource value, final boolean mixed) {
        return new MixedValueField(value, mixed);
    }

    public boolean isMixed() {
        return mixed;
    }

    /** The text shown while the values are mixed. */
    public void setText(final String text) {
        this.text = text;
        repaint();
    }

    /** The shown text: the mixed text, or the value's. */
    public String getShownText() {
        final Listenable value = getValueModel();
        return mixed || value == null ? text : String.valueOf(value.getValue());
    }

    public void setTextStyle(final TextStyle textStyle) {
        this.textStyle = textStyle;
        repaint();
    }

    public TextStyle getTextStyle() {
        return textStyle;
    }

    public TextLabel getLabelSlot() {
        return label;
    }
}
