/*
 * Holds the look and content settings of an icon widget: its text or named object, colours,
 * alignment, anchor, position, pressed flag, tint and two looks (one for normal drawing and one
 * for hover). The static factories each build a blank icon, an icon from text, or an icon from an
 * object. A static helper points a listenable item at a selection target. The setters for style,
 * background, active targets and looks ask for a repaint after storing the value. The other
 * setters only store the value.
 */
package unnamed;

import com.drarovan.base.geom.LongSize;

/**
 * Icon widget, as its callers build and set it up.
 */
public class Icon extends Component {
    private Style style;
    private Style background;
    /**
     * Keys are compared by identity, so two equal but distinct targets count as separate entries.
     * The value is always TRUE, and only a key's presence matters.
     */
    private final java.util.Map<Object, Boolean> activeTargets = new java.util.IdentityHashMap<Object, Boolean>();
    private Object image;
    private Object item;
    private Object overlayTarget;
    private long preferredHeight;
    private LongSize preferredSize;
    private long preferredWidth;
    private float alignX;
    private float alignY;
    /**
     * Holds a boxed Float or Double, depending on which setAlpha overload ran last.
     */
    private Object alpha;
    private Anchor anchor;
    private float anchorX;
    private float anchorY;
    /**
     * Holds whichever of the five colour types setColor was last given.
     */
    private Object color;
    private FixedSize height;
    private float horizontalAlignment;
    private String label;
    private String path;
    /**
     * amount and amount1 keep the two coordinates passed to setPosition, in the order given.
     */
    private long amount;
    private long amount1;
    private boolean pressed;
    private Color2 primaryColor;
    private Color2 secondaryColor;
    private String text;
    private Object tint;
    private float verticalAlignment;
    private Object object;

    public Icon() {
    }

    public Icon(String text) {
        this.text = text;
    }

    public Icon(Object object) {
        this.object = object;
    }

    public Object getImage() {
        return image;
    }

    /** Points the item's value at the selection target, so the icon shows that target. */
    public static void bind(Object item, SelectionTarget selectionTarget) {
        // An item that is not Listenable, including null, is left unchanged with no error.
        if (item instanceof Listenable) {
            ((Listenable) item).setValue(selectionTarget);
        }
    }

    public Object getItem() {
        return item;
    }

    public Object getOverlayTarget() {
        return overlayTarget;
    }

    public long getPreferredHeight() {
        return preferredHeight;
    }

    public LongSize getPreferredSize() {
        return preferredSize;
    }

    public long getPreferredWidth() {
        return preferredWidth;
    }

    public void setAlignX(float factor) {
        this.alignX = factor;
    }

    public void setAlignY(float factor) {
        this.alignY = factor;
    }

    /**
     * A float argument such as 0.5f binds to this overload and stores a Float, while 0.5 binds to
     * the double one and stores a Double.
     */
    public void setAlpha(float factor) {
        this.alpha = factor;
    }

    public void setAlpha(double number) {
        this.alpha = number;
    }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
    }

    public void setAnchorX(float factor) {
        this.anchorX = factor;
    }

    public void setAnchorY(float factor) {
        this.anchorY = factor;
    }

    public void setColor(Color3 color3) {
        this.color = color3;
    }

    public void setColor(Color2 color2) {
        this.color = color2;
    }

    public void setColor(ColorSpec colorSpec) {
        this.color = colorSpec;
    }

    public void setColor(ForegroundColor foregroundColor) {
        this.color = foregroundColor;
    }

    public void setColor(Object object) {
        this.color = object;
    }

    public void setHeight(FixedSize fixedSize) {
        this.height = fixedSize;
    }

    public void setHorizontalAlignment(float factor) {
        this.horizontalAlignment = factor;
    }

    public void setLabel(String text) {
        this.label = text;
    }

    public void setPath(String text) {
        this.path = text;
    }

    public void setPosition(long amount, long amount1) {
        this.amount = amount;
        this.amount1 = amount1;
    }

    public void setPressed(boolean flag) {
        this.pressed = flag;
    }

    public void setPrimaryColor(Color2 color2) {
        this.primaryColor = color2;
    }

    public void setSecondaryColor(Color2 color2) {
        this.secondaryColor = color2;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTint(Object object) {
        this.tint = object;
    }

    public void setVerticalAlignment(float factor) {
        this.verticalAlignment = factor;
    }

    public static Icon create() {
        return new Icon();
    }

    public static Icon create(String text) {
        return new Icon(text);
    }

    /**
     * Builds the same blank icon as create().
     */
    public static Icon createOverlay() {
        return new Icon();
    }

    public static Icon fromFile(String text) {
        return new Icon(text);
    }

    public static Icon fromSvg(String text) {
        return new Icon(text);
    }

    public static Icon load(String text) {
        return new Icon(text);
    }

    /**
     * Always takes the Object constructor, so a String passed here is stored in object and not in
     * text.
     */
    public static Icon named(Object object) {
        return new Icon(object);
    }

    public static Icon of(String text) {
        return new Icon(text);
    }

    /** Marks the target as active or not; the widget shows the targets that are active. */
    public void setActive(Object target, boolean active) {
        // Removing a target that was never active changes nothing in the map, but repaint still
        // runs on every call.
        if (active) {
            activeTargets.put(target, Boolean.TRUE);
        } else {
            activeTargets.remove(target);
        }
        repaint();
    }

    public void setBackground(Style background) {
        this.background = background;
        repaint();
    }

    public void setStyle(Style style) {
        this.style = style;
        repaint();
    }

    /** Scale as a double factor, as the window's welcome overlay gives it. */
    public void setScale(double scale) {
        // The cast makes the call resolve to the float overload; without it this method would call
        // itself without end. Precision beyond float is lost.
        setScale((float) scale);
    }

    /**
     * Until setState or setHoverState is called, the icon draws as normal and hovers as hovered.
     */
    private IconStates state = IconStates.normal;
    private IconStates hoverState = IconStates.hovered;

    /** The look the icon is drawn in. */
    public void setState(IconStates state) {
        this.state = state;
        repaint();
    }

    /** The look the icon takes while the pointer hovers over it. */
    public void setHoverState(IconStates hoverState) {
        this.hoverState = hoverState;
        repaint();
    }

    public IconStates getState() {
        return state;
    }

    public IconStates getHoverState() {
        return hoverState;
    }
}
