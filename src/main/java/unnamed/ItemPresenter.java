/*
 * Holds, as plain mutable fields, what a display host needs to present one item or popup: its
 * paintable or target component, owner, depth, style, visibility, interactivity, and the palette,
 * font, padding and spacing of a popup. Instances come from create(). Setters only store values
 * and getters return them, so nothing is checked or copied. dispose ends a presenter's use, and
 * because the disposed flag is never reset, isReady stays false even if a paintable or target is
 * set again afterwards.
 */
package unnamed;

/**
 * How a display host presents one item (or the popup of a component): its paintable, owner,
 * depth, style and visibility, and for popups the target, palette, font and spacing.
 */
public class ItemPresenter {

    private DisplayHost host;
    private Paintable paintable;
    private Object itemOwner;
    private int depth;
    private Style style;
    private boolean visible;
    /**
     * Starts true, unlike the other flags, so a new presenter takes input until
     * setInteractive(false) is called.
     */
    private boolean interactive = true;
    private Component target;
    private Palette palette;
    private Object fontInfo;
    private int paddingX;
    private int paddingY;
    private int spacingX;
    private int spacingY;
    /**
     * Set only by dispose and never cleared again.
     */
    private boolean disposed;

    public static ItemPresenter create() {
        return new ItemPresenter();
    }

    protected ItemPresenter() {
    }

    public void setHost(DisplayHost host) {
        this.host = host;
    }

    public DisplayHost getHost() {
        return host;
    }

    public void setPaintable(Paintable paintable) {
        this.paintable = paintable;
    }

    public Paintable getPaintable() {
        return paintable;
    }

    /** The component or owner the item belongs to. */
    public void setItemOwner(Object owner) {
        this.itemOwner = owner;
    }

    public Object getItemOwner() {
        return itemOwner;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public int getDepth() {
        return depth;
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public Style getStyle() {
        return style;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Ready to be shown: it has something to paint and is not disposed. */
    public boolean isReady() {
        // Either a paintable or a popup target is enough: with target set and paintable null the
        // result is true, unless dispose has run.
        return !disposed && (paintable != null || target != null);
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setTarget(Component target) {
        this.target = target;
    }

    public Component getTarget() {
        return target;
    }

    public void setPalette(Palette palette) {
        this.palette = palette;
    }

    public Palette getPalette() {
        return palette;
    }

    public void setFontInfo(Object fontInfo) {
        this.fontInfo = fontInfo;
    }

    public Object getFontInfo() {
        return fontInfo;
    }

    public void setPaddingX(int paddingX) {
        this.paddingX = paddingX;
    }

    public void setPaddingY(int paddingY) {
        this.paddingY = paddingY;
    }

    public void setSpacingX(int spacingX) {
        this.spacingX = spacingX;
    }

    public void setSpacingY(int spacingY) {
        this.spacingY = spacingY;
    }

    public int getPaddingX() {
        return paddingX;
    }

    public int getPaddingY() {
        return paddingY;
    }

    public int getSpacingX() {
        return spacingX;
    }

    public int getSpacingY() {
        return spacingY;
    }

    /**
     * Also hides the presenter and drops the paintable and target; host, owner, style, palette,
     * font and sizes keep their values.
     */
    public void dispose() {
        disposed = true;
        visible = false;
        paintable = null;
        target = null;
    }
}
