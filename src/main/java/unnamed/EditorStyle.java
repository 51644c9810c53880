package unnamed;

/**
 * A component that holds one other component and lays it out by its style: whether the content
 * fills the width and the height, where it is anchored, its weight in the parent, whether it
 * clips, and the background and colour behind it. The instances that PeerStyle describes.
 */
public class EditorStyle extends WidgetCore {

    private static EditorStyle defaultStyle;

    private boolean fillX;
    private boolean fillY;
    private boolean expand;
    private boolean clipping;
    private boolean dismissable;
    private boolean shownListened;
    private boolean showLabel;
    private boolean showValue;
    private float weight;
    private Anchor anchor;
    private Color2 background;
    private Color2 color;
    private final BooleanSetting2 shown = new BooleanSetting2(true);
    private Fill fill;
    private FillStyle fillStyle;
    private Spacing padding;
    private Size preferredSize;
    private ViewStyle viewStyle;
    private Themes decoration;
    private com.drarovan.base.geom.Anchor layout;

    public EditorStyle() {
    }

    /**
     * An empty style; content is set on it later.
     */
    public static EditorStyle create() {
        return new EditorStyle();
    }

    /** The size the component asks for: its natural size. */
    public com.drarovan.base.geom.LongSize computePreferredSize() {
        return getNaturalSize();
    }

    /**
     * A style around the content that fills the width, the height, or both as asked.
     */
    public static EditorStyle create(Component content, boolean fillX, boolean fillY) {
        final EditorStyle style = new EditorStyle();
        style.setContent(content);
        style.setFillX(fillX);
        style.setFillY(fillY);
        return style;
    }

    public static EditorStyle wrap(Component content, boolean fillX, boolean fillY) {
        return create(content, fillX, fillY);
    }

    public static EditorStyle of(Component content, boolean fillX, boolean fillY) {
        return create(content, fillX, fillY);
    }

    public static EditorStyle fill(Component content, boolean fillX, boolean fillY) {
        return create(content, fillX, fillY);
    }

    public static EditorStyle wrapLabel(Component content, boolean fillX, boolean fillY) {
        return create(content, fillX, fillY);
    }

    public static EditorStyle wrapScrollable(Component content, boolean fillX, boolean fillY) {
        final EditorStyle style = create(content, fillX, fillY);
        style.setClipping(true);
        return style;
    }

    /**
     * A style for a row: its content keeps its own height unless fillY asks otherwise.
     */
    public static EditorStyle createRow(Component content, boolean fillX, boolean fillY) {
        return create(content, fillX, fillY);
    }

    /**
     * The style that panels use when none is given: it fills in both directions.
     */
    public static EditorStyle defaultEditorStyle() {
        if (defaultStyle == null) {
            defaultStyle = new EditorStyle();
            defaultStyle.setFillX(true);
            defaultStyle.setFillY(true);
        }
        return defaultStyle;
    }

    public boolean isFillX() {
        return fillX;
    }

    public void setFillX(boolean fillX) {
        this.fillX = fillX;
        requestLayout();
    }

    public boolean isFillY() {
        return fillY;
    }

    public void setFillY(boolean fillY) {
        this.fillY = fillY;
        requestLayout();
    }

    /** Whether the content fills both the width and the height. */
    public void setFill(boolean fill) {
        setFillX(fill);
        setFillY(fill);
    }

    /** Whether the style takes the spare width its parent has. */
    public void setExpand(boolean expand) {
        this.expand = expand;
        super.setExpand(expand);
    }

    public void setClipping(boolean clipping) {
        this.clipping = clipping;
    }

    /** Clipping as the handling says: DEFAULT is the widget's own, which clips nothing. */
    public void setClipping(EventHandlers handling) {
        setClipping(handling != EventHandlers.DEFAULT);
    }

    /** A dismissable editor is shown while its shown setting (getSource) is on. */
    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
        if (!shownListened) {
            shownListened = true;
            shown.addListener(event -> setVisible(!this.dismissable || shown.getBoolValue()));
        }
    }

    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
    }

    /** The style's share of its parent's spare room. */
    public void setWeight(float weight) {
        this.weight = weight;
        super.setWeight(weight);
    }

    /** The content fills the width and the height as the style asks, else takes what its own rules give. */
    @Override
    protected void layoutContent() {
        for (final Component child : getChildComponents()) {
            final long w = fillX ? getWidth() : child.layoutWidth(getWidth());
            final long h = fillY ? getHeight() : child.layoutHeight(getHeight());
            child.setBounds(Math.round((getWidth() - w) * child.placement(true)),
                Math.round((getHeight() - h) * child.placement(false)), w, h);
        }
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    public void setBackground(Color2 background) {
        this.background = background;
    }

    /** The background colour of the style (a panel style's background). */
    public void setBackground(Style style) {
        setBackground(style.getBackground());
    }

    public void setColor(Color2 color) {
        this.color = color;
    }

    /** Whether the editor is shown (a BooleanSetting2); a dismissable editor is hidden by turning it off. Subclasses narrow it to the source they show. */
    public Object getSource() {
        return shown;
    }

    public void setFill(Fill fill) {
        this.fill = fill;
    }

    public void setFill(FillStyle fill) {
        this.fillStyle = fill;
    }

    public void setPadding(Spacing padding) {
        this.padding = padding;
    }

    public void setPreferredSize(Size size) {
        this.preferredSize = size;
    }

    public void setViewStyle(ViewStyle viewStyle) {
        this.viewStyle = viewStyle;
    }

    public void setDecoration(Themes decoration) {
        this.decoration = decoration;
    }

    /** Anchors the content at the given point of the editor. */
    public void setLayout(com.drarovan.base.geom.Anchor layout) {
        this.layout = layout;
    }

    // The object seen as its own type and as each type above it.

    public PeerStyle getTypeAsPeerStyle() {
        return PeerStyle.INSTANCE;
    }

    public EditorStyle copyAsEditorStyle() {
        return this;
    }

    public EditorStyle asEditorStyle() {
        return this;
    }

    public EditorStyle getEditorStyle() {
        return this;
    }

    /**
     * The type of the instance as a style peer, as getTypeAsPeerStyle gives it; the widget
     * facets below narrow it (PeerInput is the common type of their returns, D1).
     */
    public PeerInput getPeerStyle() {
        return PeerStyle.INSTANCE;
    }

    public Device2 getTypeAsDevice2() {
        return PeerStyle.INSTANCE;
    }

    public com.drarovan.ramona.core.Context2 copyAsContext2() {
        return (com.drarovan.ramona.core.Context2) this;
    }

    public PeerBounds getTypeAsPeerBounds() {
        return PeerStyle.INSTANCE;
    }

    public EditorBounds copyAsEditorBounds() {
        return this;
    }

    public PeerInput getTypeAsPeerInput() {
        return PeerStyle.INSTANCE;
    }

    public Component copyAsComponent() {
        return this;
    }

    public PeerTiming getTypeAsPeerTiming() {
        return PeerStyle.INSTANCE;
    }

    public EditorDelegate copyAsEditorDelegate() {
        return this;
    }

    public com.drarovan.ramona.core.Group copyAsGroup() {
        return this;
    }

    public Clip2 getTypeAsClip2() {
        return PeerStyle.INSTANCE;
    }

    /** A colour as a theme value gives it (Theme.getBackground() and the like hand an Object; it holds a Color2). */
    public void setColor(Object color) {
        setColor((Color2) color);
    }

    private DefaultIconSet iconSet;

    /** The icon set the content's icons are drawn from. */
    public void setIconSet(DefaultIconSet iconSet) {
        this.iconSet = iconSet;
        repaint();
    }

    /** The icon set the content's icons are drawn from: the one set here, else the default set. */
    public DefaultIconSet getIconSet() {
        return iconSet != null ? iconSet : DefaultIconSet.getInstance();
    }
}
