/*
 * Shows a value as label text: create turns a Listenable into the string of its current value, a
 * LabelSource into its descriptor's name, and anything else into its toString. Only an observable
 * Listenable is kept as the source. onAttach reads it again and registers the shared listener, and
 * onDetach removes that listener, so the text follows changes only while the label is attached.
 * The nested Style holds alignment, color and offset, and the constructor installs it as the
 * label's text style.
 */
package unnamed;

/**
 * A label that shows a value: the current text of a listenable value, following its changes, or
 * the localized name of a label source. It has a title, padding, and its own text style.
 */
public class ValueLabel extends TextLabel {

    /**
     * How the label draws its text.
     */
    public static final class Style implements TextStyle {
        private TextAlignment alignment;
        private Color2 color;
        private float offset;

        public TextAlignment getAlignment() { return alignment; }
        public void setAlignment(final TextAlignment alignment) { this.alignment = alignment; }
        public Color2 getColor() { return color; }
        public void setColor(final Color2 color) { this.color = color; }
        public float getOffset() { return offset; }
        public void setOffset(final float offset) { this.offset = offset; }
    }

    /**
     * The constructor hands this one instance to setTextStyle, and getTextStyle returns the same
     * object.
     */
    private final Style textStyle = new Style();
    private String title;
    private int paddingX;
    private int paddingY;
    private boolean editable = true;
    private boolean truncate;
    private Object sizePolicy;
    private Listenable source;
    /**
     * One listener instance is kept so that onDetach removes exactly what onAttach added. It reads
     * source when it runs, and it is only registered while source is non-null.
     */
    private final EventListener listener = event -> setText(String.valueOf(source.getValue()));

    protected ValueLabel() {
        super("");
        setTextStyle(textStyle);
    }

    /**
     * A label that shows the value.
     */
    public static ValueLabel create(final Object value) {
        final ValueLabel label = new ValueLabel();
        label.show(value);
        return label;
    }

    public static ValueLabel forValue(final Object value) {
        return create(value);
    }

    /**
     * A null value sets nothing and leaves the empty text from the constructor.
     */
    private void show(final Object value) {
        if (value instanceof Listenable) {
            final Listenable source = (Listenable) value;
            // The text is set once even for a value that is not observable; such a value is not
            // kept and never updates the label.
            setText(String.valueOf(source.getValue()));
            if (source.isObservable())
                this.source = source;
        } else if (value instanceof LabelSource) {
            final ItemDescriptor descriptor = ItemDescriptor.read((LabelSource) value);
            // A null descriptor gives an empty text.
            setText(descriptor != null ? descriptor.getName() : "");
        } else if (value != null) {
            setText(value.toString());
        }
    }

    /** Follows the value's changes while the label is on a display. */
    @Override
    protected void onAttach() {
        super.onAttach();
        if (source != null) {
            // The value is read again because it may have changed while no listener was
            // registered.
            setText(String.valueOf(source.getValue()));
            source.addListener(listener);
        }
    }

    @Override
    protected void onDetach() {
        if (source != null)
            source.removeListener(listener);
        super.onDetach();
    }

    public Style getTextStyle() { return textStyle; }
    public String getTitle() { return title; }
    public void setTitle(final String title) { this.title = title; }
    public int getPaddingX() { return paddingX; }
    public void setPaddingX(final int paddingX) { this.paddingX = paddingX; repaint(); }
    public int getPaddingY() { return paddingY; }
    public void setPaddingY(final int paddingY) { this.paddingY = paddingY; repaint(); }
    public boolean isEditable() { return editable; }
    public void setEditable(final boolean editable) { this.editable = editable; }
    public boolean isTruncate() { return truncate; }
    public void setTruncate(final boolean truncate) { this.truncate = truncate; repaint(); }
    public Object getSizePolicy() { return sizePolicy; }
    public void setSizePolicy(final Object sizePolicy) { this.sizePolicy = sizePolicy; }
}
