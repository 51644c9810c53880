/*
 * A text label that can follow a listenable value and can carry a style class, its own tooltip and
 * layout numbers. Its enabled state is driven by enabledModel, because the constructor hooks a
 * listener so that changing that setting calls setEnabled. The factory methods either wrap a plain
 * text, add a style class, or bind to a value. Weight, grow and text style are only stored here.
 */
package unnamed;

/**
 * A text label laid out in rows and columns, with a weight and grow factor for the space it takes.
 */
public class Label extends TextLabel {

    private final BooleanSetting2 enabledModel = new BooleanSetting2(true);
    private Object textStyle;
    private float alpha = 1.0f;
    private float weight;
    private float grow;
    private float verticalAlignment = 0.5f;
    private String labelTooltip;

    public Label(final String text) {
        super(text);
        // Without this listener, the enabledProperty setting would change without enabling or
        // disabling the label.
        enabledModel.addListener(event -> setEnabled(enabledModel.getBoolValue()));
    }

    private static Label styledLabel(final String text, final String styleClass) {
        final Label label = new Label(text);
        label.setStyleClass(styleClass);
        return label;
    }

    public static Label create(final String text) {
        return new Label(text);
    }

    /** A label that follows the given value. */
    public static Label create(final Object value) {
        // The first text comes from getValue for a Listenable and from String.valueOf otherwise,
        // so a null value or null content shows as the text "null".
        final Label label = new Label(value instanceof Listenable ? String.valueOf(((Listenable) value).getValue())
                : String.valueOf(value));
        // A Listenable that is not observable gives the label its text once, and the label never
        // updates it.
        if (value instanceof Listenable && ((Listenable) value).isObservable()) {
            final Listenable source = (Listenable) value;
            source.addListener(event -> label.setText(String.valueOf(source.getValue())));
        }
        return label;
    }

    /** A label bound to the value: it shows the value's text and follows its changes. */
    public static Label bound(final LabelValue value) {
        // Goes through create, so the label follows the value only when the value reports
        // isObservable.
        return create((Object) value);
    }

    public static Label of(final String text) {
        return new Label(text);
    }

    public static Label forText(final String text) {
        return new Label(text);
    }

    public static Label withText(final String text) {
        return new Label(text);
    }

    public static Label plain(final String text) {
        return styledLabel(text, "plain");
    }

    public static Label caption(final String text) {
        return styledLabel(text, "caption");
    }

    public static Label hint(final String text) {
        return styledLabel(text, "hint");
    }

    public BooleanSetting2 enabledProperty() {
        return enabledModel;
    }

    public void setStyle(final Object textStyle) {
        this.textStyle = textStyle;
    }

    public void setTextAlignment(final Object alignment) {
        setAlignment(alignment);
    }

    public void setVerticalAlignment(final float alignment) {
        this.verticalAlignment = alignment;
        setAlignY(alignment);
    }

    public void setAlpha(final float alpha) {
        this.alpha = alpha;
        setOpacity(alpha);
    }

    public void setWeight(final float weight) {
        this.weight = weight;
    }

    public float getWeight() {
        return weight;
    }

    public void setGrow(final float grow) {
        this.grow = grow;
    }

    public void setTooltip(final String tooltip) {
        this.labelTooltip = tooltip;
    }

    @Override
    public String getTooltip() {
        // A tooltip set here wins; when it is null, the tooltip from TextLabel is used.
        return labelTooltip != null ? labelTooltip : super.getTooltip();
    }
}
