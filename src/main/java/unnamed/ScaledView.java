package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;

/**
 * A view over the zones of a multisample clip whose size is given in model units and scaled to
 * pixels. Its base size (BASE_SIZE unless set) is the extent it has at scale 1; it can be
 * expanded, and it paints a grid that subclasses draw.
 */
public abstract class ScaledView extends Component {
    /** The base size, in model units, that a view starts with. */
    public static final long BASE_SIZE = 100L;

    private MultisampleZoneGroup clip;
    private ZoneBank bank;
    private boolean bankExpected;
    private Color2 backgroundColor;
    private boolean expanded;
    private boolean layoutValid;
    private int baseSize = (int) BASE_SIZE;

    protected ScaledView() {
    }

    /** Back to the state of a new view: no clip, no bank, collapsed and at the base size. */
    protected void resetState() {
        clip = null;
        bank = null;
        bankExpected = false;
        expanded = false;
        baseSize = (int) BASE_SIZE;
        invalidateLayout();
    }

    /** Shows the clip; hasBank tells whether a zone bank will be bound to it. */
    protected void attachClip(final MultisampleZoneGroup clip, final boolean hasBank) {
        this.clip = clip;
        this.bankExpected = hasBank;
        invalidateLayout();
        repaint();
    }

    public MultisampleZoneGroup getClipModel() {
        return clip;
    }

    /** Binds the zone bank of the shown clip; the clip must be the one attached. */
    protected void bindBank(final MultisampleZoneGroup clip, final ZoneBank bank) {
        assert Assertions3.check(clip == this.clip);
        assert Assertions3.check(bankExpected);
        this.bank = bank;
        repaint();
    }

    public ZoneBank getBank() {
        return bank;
    }

    public void setBackgroundColor(final Color2 color) {
        this.backgroundColor = color;
        repaint();
    }

    public Color2 getBackgroundColor() {
        return backgroundColor;
    }

    /** Model units to pixels at the view's scale. */
    public long scale(final long units) {
        return toPixels(units);
    }

    /** Pixels back to model units at the view's scale. */
    public long unscale(final long pixels) {
        return fromPixels(pixels);
    }

    public int getBaseSize() {
        return baseSize;
    }

    public void setBaseSize(final int baseSize) {
        if (baseSize != this.baseSize) {
            this.baseSize = baseSize;
            invalidateLayout();
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(final boolean expanded) {
        if (expanded != this.expanded) {
            this.expanded = expanded;
            invalidateLayout();
            repaint();
        }
    }

    public double getViewWidth() {
        return getWidth();
    }

    public double getViewHeight() {
        return getHeight();
    }

    /** The closest that grid lines may be drawn, in pixels. */
    protected double getMinimumLineSpacing() {
        return scale(4L);
    }

    /** The style the view is drawn in unless its theme gives another. */
    public ViewStyle getDefaultStyle() {
        return ViewStyle.DEFAULT;
    }

    /** The size the view asks for. */
    protected LongSize createBounds() {
        return new LongSize(scale(baseSize), getHeight());
    }

    /** The area in which the view takes pointer input. */
    protected LongSize getHitBounds() {
        return createBounds();
    }

    /** The area the view paints into. */
    protected LongSize getClipBounds() {
        return createBounds();
    }

    /** The interaction that edits the view, or null when it cannot be edited. */
    public Controllable createInteraction() {
        return null;
    }

    /** Marks the layout as out of date; it is laid out again before the next paint. */
    public void invalidateLayout() {
        layoutValid = false;
    }

    public boolean isLayoutValid() {
        return layoutValid;
    }

    /** Lays the view out again when it is out of date, then paints its grid. */
    public void paint(final GraphicsContext g) {
        if (!layoutValid) {
            final LongSize size = createBounds();
            setNaturalSize(size);
            layoutValid = true;
        }
        paintGrid(g);
    }

    protected abstract void paintGrid(GraphicsContext g);

    /** Called when the display host sends the view an event. */
    protected void onEvent(final DisplayHost host) {
        repaint();
    }

    /** Called when the shown clip changed. */
    public void onUpdate(final ChangeEvent event) {
        repaint();
    }

    /** Called when the time the view shows moved. */
    protected void onTimeChanged(final long newTime) {
        repaint();
    }
}
