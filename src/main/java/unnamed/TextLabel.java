package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.GraphicsContext;

/**
 * A widget that shows one text, in a style chosen by how it is created (plain, title, caption,
 * header, description, wrapped or multi-line). Its text is also its label value.
 */
public class TextLabel extends Component implements LabelValue {
    private TextStyle textStyle;

    private final SvgIcon text;
    private final BooleanSetting2 visibleModel = new BooleanSetting2(true);
    private final AbstractSetting colorModel = new AbstractSetting() {
        private Object color;

        @Override
        public Object getValue() {
            return color;
        }

        @Override
        public void setValue(final Object value) {
            final Object old = color;
            color = value;
            fireValueChanged(this, value, old);
        }
    };
    private String styleClass = "plain";
    private String tooltip;
    private Object textAlignment;
    private Object anchor;
    private Object font;
    private String fontStyle;
    private Object textColor;
    private Style style = new Style();
    private float alignY = 0.5f;
    private float opacity = 1.0f;
    private float scaleX = 1.0f, scaleY = 1.0f;
    private float minWidth, stretch, fixedWidth, fixedHeight;
    private boolean autoSize = true;
    private boolean wrapped;

    public TextLabel(final String text) {
        this.text = new SvgIcon(text);
        visibleModel.addListener(event -> setVisible(visibleModel.getBoolValue()));
    }

    private static TextLabel styled(final String text, final String styleClass) {
        final TextLabel label = new TextLabel(text);
        label.styleClass = styleClass;
        return label;
    }

    /** A label that shows the current text of the given value and follows its changes. */
    private static TextLabel bound(final Object value, final String styleClass) {
        final TextLabel label = styled("", styleClass);
        if (value instanceof Listenable) {
            final Listenable source = (Listenable) value;
            label.setText(String.valueOf(source.getValue()));
            if (source.isObservable())
                source.addListener(event -> label.setText(String.valueOf(source.getValue())));
        } else if (value != null) {
            label.setText(value.toString());
        }
        return label;
    }

    public static TextLabel create() {
        return new TextLabel("");
    }

    public static TextLabel create(final String text) {
        return new TextLabel(text);
    }

    public static TextLabel create(final Object value) {
        return bound(value, "plain");
    }

    public static TextLabel create(final String text, final Object alignment) {
        final TextLabel label = new TextLabel(text);
        label.textAlignment = alignment;
        return label;
    }

    public static TextLabel createEmpty() {
        return new TextLabel("");
    }

    public static TextLabel createBound(final Object value) {
        return bound(value, "plain");
    }

    public static TextLabel of(final String text) {
        return new TextLabel(text);
    }

    /** A label of a text, or bound to a value that changes (such as a composite label value). */
    public static TextLabel of(final Object value) {
        return value instanceof String ? of((String) value) : create(value);
    }

    public static TextLabel ofText(final String text) {
        return new TextLabel(text);
    }

    public static TextLabel ofName(final String name) {
        return styled(name, "name");
    }

    public static TextLabel ofLabel(final LabelValue label) {
        return bound(label, "plain");
    }

    public static TextLabel withText(final String text) {
        return new TextLabel(text);
    }

    public static TextLabel withLabel(final LabelValue label) {
        return bound(label, "plain");
    }

    public static TextLabel withLabelValue(final LabelValue label) {
        return bound(label, "title");
    }

    public static TextLabel withTitle(final String text) {
        return styled(text, "title");
    }

    public static TextLabel withSubtitle(final String text) {
        return styled(text, "subtitle");
    }

    public static TextLabel labelOf(final String text) {
        return new TextLabel(text);
    }

    public static TextLabel plain(final String text) {
        return styled(text, "plain");
    }

    public static TextLabel createPlain(final String text) {
        return styled(text, "plain");
    }

    public static TextLabel title(final String text) {
        return styled(text, "title");
    }

    public static TextLabel titleOf(final String text) {
        return styled(text, "title");
    }

    public static TextLabel createTitle(final String text) {
        return styled(text, "title");
    }

    public static TextLabel caption(final String text) {
        return styled(text, "caption");
    }

    public static TextLabel header(final String text) {
        return styled(text, "header");
    }

    public static TextLabel createDescription(final String text) {
        final TextLabel label = styled(text, "description");
        label.wrapped = true;
        return label;
    }

    public static TextLabel createWrapped(final String text) {
        final TextLabel label = new TextLabel(text);
        label.wrapped = true;
        return label;
    }

    public static TextLabel createMultiline(final String text) {
        final TextLabel label = styled(text, "multiline");
        label.wrapped = true;
        return label;
    }

    public static TextLabel createWithTooltip(final String text) {
        final TextLabel label = new TextLabel(text);
        label.tooltip = text;
        return label;
    }

    public String getText() {
        return (String) text.getValue();
    }

    public void setText(final String value) {
        text.setValue(value);
        requestLayout();
    }

    /** As large as its text, or as the width and height set for it when it is not sized to its text. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return autoSize ? measureText(getText())
            : new com.drarovan.base.geom.LongSize((long) Math.ceil(fixedWidth), (long) Math.ceil(fixedHeight));
    }

    /** The text as a value that can be bound. */
    public SvgIcon textProperty() {
        return text;
    }

    public SvgIcon getTextProperty() {
        return text;
    }

    public BooleanSetting2 visibleProperty() {
        return visibleModel;
    }

    public AbstractSetting colorProperty() {
        return colorModel;
    }

    public Style getStyle() {
        return style;
    }

    public String getStyleClass() {
        return styleClass;
    }

    public void setStyleClass(final String styleClass) {
        this.styleClass = styleClass;
    }

    public boolean isWrapped() {
        return wrapped;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setAlignment(final Object alignment) {
        this.textAlignment = alignment;
    }

    /** Where the text sits in the label: left, centred or right. */
    public void setTextAlignment(final TextAlignment alignment) {
        setAlignment(alignment);
    }

    public void setAlignX(final float x) {
        setAlignment(x);
    }

    public void setHorizontalAlignment(final float x) {
        setAlignment(x);
    }

    public void setAlignY(final float y) {
        this.alignY = y;
    }

    public void setAlignmentY(final float y) {
        this.alignY = y;
    }

    public void setAnchor(final Object anchor) {
        this.anchor = anchor;
    }

    public void setColor(final Object color) {
        colorModel.setValue(color);
    }

    public void setTextColor(final Object color) {
        this.textColor = color;
        colorModel.setValue(color);
    }

    public void setFont(final Object font) {
        this.font = font;
    }

    public void setFontStyle(final String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public void setOpacity(final float opacity) {
        this.opacity = opacity;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setScaleX(final float scale) {
        this.scaleX = scale;
    }

    public void setScaleY(final float scale) {
        this.scaleY = scale;
    }

    public void setMinWidth(final float width) {
        this.minWidth = width;
    }

    public void setStretch(final float stretch) {
        this.stretch = stretch;
    }

    public void setWidth(final float width) {
        this.fixedWidth = width;
        this.autoSize = false;
    }

    public void setHeight(final float height) {
        this.fixedHeight = height;
        this.autoSize = false;
    }

    public void setAutoSize(final boolean autoSize) {
        this.autoSize = autoSize;
    }

    @Override
    public Object getValue() {
        return text.getValue();
    }

    /**
     * Draws the text in the label's font and colour (the palette's text colour when none is set),
     * placed in the label as its alignments say.
     */
    @Override
    protected void paint(final GraphicsContext graphics) {
        super.paint(graphics);
        applyFont(graphics, font instanceof FontStyle ? (FontStyle) font : null);
        final Object color = colorModel.getValue();
        final Color3 shown = color != null ? new ColorSource(color).colorFor(this) : getPalette().getTextColor().resolve(this);
        final double alignX = textAlignment instanceof Number ? ((Number) textAlignment).doubleValue()
            : textAlignment == TextAlignment.CENTER ? 0.5 : textAlignment == TextAlignment.RIGHT ? 1.0 : 0.0;
        TextRenderer.drawText(graphics, new DoubleRectangle(0.0, 0.0, getWidth(), getHeight()), getText(),
            shown, alignX, alignY);
    }

    @Override
    public String toString() {
        return getText();
    }

    public void setTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
        repaint();
    }

    private boolean clipped;

    /** An expanded label grows to the size of its whole text, as an auto-sized one does. */
    public void setExpanded(final boolean expanded) {
        setAutoSize(expanded);
    }

    /** Whether text that does not fit is cut at the label's bounds instead of overflowing them. */
    public void setClipped(final boolean clipped) {
        this.clipped = clipped;
        repaint();
    }

    public boolean isClipped() {
        return clipped;
    }

    /** The default layout stacks the text's lines one below the other, as a multi-line label does. */
    public void setLayout(final DefaultLayout layout) {
        this.wrapped = layout != null;
        repaint();
    }

    private final java.util.Map<com.drarovan.ramona.core.Property, Object[]> bindings =
            new java.util.HashMap<com.drarovan.ramona.core.Property, Object[]>();

    /**
     * Keeps the property equal to the source's value, now and at each change of the source, until
     * unbind; a property bound before is unbound first.
     */
    public void bind(final com.drarovan.ramona.core.Property property, final Listenable source) {
        unbind(property);
        property.setValue(source.getValue());
        final EventListener listener = event -> property.setValue(source.getValue());
        source.addListener(listener);
        bindings.put(property, new Object[] {source, listener});
    }

    public boolean isBound(final com.drarovan.ramona.core.Property property) {
        return bindings.containsKey(property);
    }

    /** Stops following the source bound to the property; the property keeps its last value. */
    public void unbind(final com.drarovan.ramona.core.Property property) {
        final Object[] binding = bindings.remove(property);
        if (binding != null) {
            ((Listenable) binding[0]).removeListener((EventListener) binding[1]);
        }
    }

    private TextSource textSource;
    private EventListener textSourceListener;

    /** Shows the source's text, now and at each change of it, in place of a source bound before. */
    public void bind(final TextSource source) {
        if (textSource != null) {
            textSource.removeListener(textSourceListener);
        }
        textSource = source;
        textSourceListener = event -> setText(String.valueOf(source.getValue()));
        setText(String.valueOf(source.getValue()));
        source.addListener(textSourceListener);
    }
}
