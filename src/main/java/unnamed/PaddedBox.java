/*
 * Shows one node inside four margins and an optional Padding. The scaled margins and padding are
 * added to the sizes its base reports and to where it places its host component. Every factory
 * starts from create, which runs initialize and then finishInit, and only then sets margins,
 * content or a layout. When a Padding is set it takes over painting and the visibility test. If
 * the box is also clipped and has a change event, the Padding handles hit testing and the
 * background fill too. Changing the Padding invalidates the layout only if an inset differs at the
 * current scale step.
 */
package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsContext;

import java.util.EnumSet;
import java.util.function.BiConsumer;

public class PaddedBox extends BaseNode3 implements PanelContent
{

    /**
     * initialize sets up state before layout; the validity assertion runs only after finishInit.
     */
    public static PaddedBox create() {
        PaddedBox instance = new PaddedBox();
        instance.initialize();
        instance.finishInit();
        assert Checks2.check(instance.isStateValid());
        return instance;
    }

    protected void initialize() {
        initState();
        initLayout();
    }

    /**
     * uniform(4) gives a box with left, top, right and bottom margins of 4 each.
     */
    public static PaddedBox uniform(int uniformMargin) {
        return withMargins(uniformMargin, uniformMargin, uniformMargin, uniformMargin);
    }

    public static PaddedBox withMargins(int l, int t, int r, int b) {
        PaddedBox instance = create();
        instance.setLeft(l);
        instance.setTop(t);
        instance.setRight(r);
        instance.setBottom(b);
        return instance;
    }

    public static PaddedBox forNodeUniform(Component node, int uniformMargin) {
        PaddedBox box = withMargins(uniformMargin, uniformMargin, uniformMargin, uniformMargin);
        box.setPaintable((Paintable) node);
        return box;
    }

    public static PaddedBox forNodeWithLayout(Component container, Layout layout) {
        PaddedBox instance = create();
        instance.setPaintable((Paintable) container);
        instance.setLayout(layout);
        return instance;
    }

    /**
     * The bounds' x, y, width and height become the left, top, right and bottom margins, in that
     * order.
     */
    public static PaddedBox forNodeWithBounds(Component node, Bounds bounds) {
        return forNodeWithMargins(node, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    public static PaddedBox forNodeWithMargins(Component node, int left, int top, int right, int bottom) {
        PaddedBox instance = create();
        instance.setLeft(left);
        instance.setTop(top);
        instance.setRight(right);
        instance.setBottom(bottom);
        instance.setPaintable((Paintable) node);
        return instance;
    }

    public static PaddedBox forNodeDefault(Component node) {
        // The node starts with a uniform margin of 3, then takes the theme's padding and its
        // colour style's colour as background.
        PaddedBox instance = forNodeUniform(node, 3);
        instance.setPadding(instance.getTheme().getPaddingStyle().getPadding());
        instance.setBackgroundColor((ColorValue) instance.getColorStyle().getColor());
        return instance;
    }

    protected PaddedBox() {
    }

    public void setPaddingFrom(PaddingProvider provider) {
        setPadding(provider.getPadding());
    }

    public void setPadding(Padding padding) {
        // This is a reference comparison: passing the same Padding object again returns without
        // any layout work.
        if (padding != this.padding) {
            int mScaleLevel = getScaleStep();
            // A null Padding counts as 0 on every side, both before and after the swap. Going from
            // null to a Padding with left 2 compares 2 with 0 and invalidates the layout.
            final int oldLeftPad = (this.padding != null) ? this.padding.getLeft(mScaleLevel) : 0;
            final int oldTopPad = (this.padding != null) ? this.padding.getTop(mScaleLevel) : 0;
            final int oldRightPad = (this.padding != null) ? this.padding.getRight(mScaleLevel) : 0;
            final int oldBottomPad = (this.padding != null) ? this.padding.getBottom(mScaleLevel) : 0;
            this.padding = padding;
            final int leftPad = (this.padding != null) ? this.padding.getLeft(mScaleLevel) : 0;
            final int topPad = (this.padding != null) ? this.padding.getTop(mScaleLevel) : 0;
            final int rightPad = (this.padding != null) ? this.padding.getRight(mScaleLevel) : 0;
            final int bottomPad = (this.padding != null) ? this.padding.getBottom(mScaleLevel) : 0;
            if (leftPad != oldLeftPad ||
                topPad != oldTopPad ||
                rightPad != oldRightPad ||
                bottomPad != oldBottomPad) {
                invalidateLayout();
            }
            // updateLayout runs on every change of object, even when all four insets are equal and
            // nothing was invalidated.
            updateLayout();
        }
    }


    public void setUniformMargin(int margins) {
        setLeft(margins);
        setTop(margins);
        setRight(margins);
        setBottom(margins);
    }

    public void setBoundsOf(Bounds bounds) {
        // Uses the same x, y, width, height to left, top, right, bottom mapping as
        // forNodeWithBounds.
        setLeft(bounds.getX());
        setTop(bounds.getY());
        setRight(bounds.getWidth());
        setBottom(bounds.getHeight());
    }

    @Override
    public void setLayout(Layout layout) {
        super.setLayout(layout);
        // setPadding is called twice here, so the padding from the layout's provider replaces the
        // layout's own padding. Without a provider the layout's own padding stays.
        setPadding(layout.getPadding());
        final PaddingProvider paddingPro = layout.getPaddingProvider();
        setPadding(paddingPro != null ? paddingPro.getPadding() : layout.getPadding());
    }

    private LongSize adjustBounds(final LongSize size) {
        // Without a host, or when the host is not a layout target, the size comes back unchanged.
        if (host != null && isLayoutTarget(host)) {
            // Margins are converted with toScaled, while padding insets are already fetched per
            // scale step.
            long x = toScaled(getLeftMargin());
            long y = toScaled(getTopMargin());
            long w = toScaled(getRightMargin());
            long h = toScaled(getBottomMargin());
            long mw = 0;
            long mh = 0;
            // The ignoreMargins flag leaves out the padding insets and the minimum sizes, not the
            // margins.
            if (padding != null && !ignoreMargins) {
                final int mScaleLevel = getScaleStep();
                x += padding.getLeft(mScaleLevel);
                y += padding.getTop(mScaleLevel);
                w += padding.getRight(mScaleLevel);
                h += padding.getBottom(mScaleLevel);
                mw += padding.getMinWidth(mScaleLevel);
                mh += padding.getMinHeight(mScaleLevel);
            }
            final long totWidth = x + y;
            final long totHeight = w + h;
            final long scaledBoundsWidth = MathUtils.fit(size.getWidth(), totWidth);
            final long scaledBoundsHeight = MathUtils.fit(size.getHeight(), totHeight);
            // The passed LongSize is changed in place and returned, and each side is at least the
            // padding's minimum at this scale step.
            size.setWidth(Math.max(scaledBoundsWidth, mw));
            size.setHeight(Math.max(scaledBoundsHeight, mh));
        }
        return size;
    }

    public long toScaled(long size) {
        // A ScaleMapper, when present, scales by the current scale step; otherwise the base
        // class's applyScale is used.
        if (mapper != null) {
            return mapper.scale(size, getScaleStep());
        }
        return super.applyScale(size);
    }

    @Override
    protected LongSize getPaddedBounds() {
        // Each of the four padded-size getters sends its base result through adjustBounds.
        return adjustBounds(super.getPaddedBounds());
    }

    @Override
    protected LongSize getPaddedContent() {
        return adjustBounds(super.getPaddedContent());
    }

    @Override
    protected LongSize getPaddedArea() {
        return adjustBounds(super.getPaddedArea());
    }

    @Override
    public LongSize getPaddedMargins() {
        return adjustBounds(super.getPaddedMargins());
    }

    @Override
    public boolean isPaintable() {
        // Without a Padding the box is always paintable; with one, the Padding's visibility
        // decides.
        return padding != null ? padding.isVisible() : true;
    }

    @Override
    public void paintWithPadding(GraphicsContext gfx) {
        if (padding != null) {
            // The Padding paints across the whole box from the origin, using the box's width,
            // height and paint flags.
            padding.paint(gfx, 0.0, 0.0, getWidth(), getHeight(), getPaintFlags());
        } else {
            super.paintWithPadding(gfx);
        }
    }

    @Override
    protected void layoutChildren() {
        // The same host and layout-target test as adjustBounds applies, but here isMarginIgnored
        // decides whether the padding insets are added.
        final Component topComponent = host;
        if (topComponent != null && isLayoutTarget(topComponent)) {
            long x = toScaled(getLeftMargin());
            long y = toScaled(getTopMargin());
            long w = toScaled(getRightMargin());
            long h = toScaled(getBottomMargin());
            if (padding != null && !isMarginIgnored()) {
                final int mScaleLevel = getScaleStep();
                x += padding.getLeft(mScaleLevel);
                y += padding.getTop(mScaleLevel);
                w += padding.getRight(mScaleLevel);
                h += padding.getBottom(mScaleLevel);
            }
            // The host is placed once for the horizontal axis and once for the vertical axis.
            LayoutPlacer.place(topComponent, x, getWidth() - y, Orientation.HORIZONTAL);
            LayoutPlacer.place(topComponent, w, getHeight() - h, Orientation.VERTICAL);
        }
    }

    @Override
    public boolean isSizeValid() {
        return super.isSizeValid();
    }

    @Override
    public boolean isHitTestable() {
        final ChangeEvent2 color = getChangeEvent();
        // An invisible Padding blocks hits only when the box is clipped and has a change event; in
        // every other case the base class decides.
        if (clipped && padding != null && color != null) {
            if (!padding.isVisible()) {
                return false;
            }
        }
        return super.isHitTestable();
    }

    @Override
    public void collectHits(LongRectangle bounds, BiConsumer visitor) {
        if (clipped && padding != null && getChangeEvent() != null) {
            // Under the same three conditions as isHitTestable, the Padding chooses which parts of
            // the box report hits to the visitor.
            padding.collectHits(bounds, visitor, this, 0L, 0L, getWidth(), getHeight(), getPaintFlags());
        } else {
            super.collectHits(bounds, visitor);
        }
    }

    @Override
    protected boolean hasPaddingSource() {
        return padding != null;
    }

    @Override
    protected void paintBackground(GraphicsContext gfx) {
        final ChangeEvent2 color = getChangeEvent();
        if (clipped && padding != null && color != null) {
            final Color3 resolvedColor = color.resolve(this);
            // A transparent resolved colour paints nothing at all, not even the base background.
            if (!resolvedColor.isTransparent()) {
                gfx.setColor(resolvedColor);
                padding.paintBackgroundFill(gfx, 0.0, 0.0, getWidth(), getHeight());
            }
        } else {
            super.paintBackground(gfx);
        }
    }

    /**
     * The colour the box is filled with: its own; a box with padding and no colour of its own
     * paints its padding in the colour behind it, that of the nearest component around it that has
     * one, else in the palette's default colour.
     */
    @Override
    public Color3 getBackgroundColor() {
        if (padding == null || getBackgroundFill() != null) {
            return super.getBackgroundColor();
        }
        // If the parent has no fill but the grandparent does, the padding takes the grandparent's
        // colour.
        for (Component around = getParent(); around != null; around = around.getParent()) {
            if (around.getBackgroundFill() != null) {
                return new ColorSource(around.getBackgroundFill()).colorFor(around);
            }
        }
        return new ColorSource((Component) this).colorFor(this);
    }

    @Override
    protected void paintContent(GraphicsContext gfx) {
        // The content is painted first and the Padding on top of it; the frame is drawn only when
        // the box is not clipped, and the inner part always.
        super.paintContent(gfx);
        if (padding != null) {
            final Color3 color = getBackgroundColor();
            assert Checks2.check(color != null);
            gfx.setColor(color);
            final EnumSet mode = getPaintFlags();
            final long w = getWidth();
            final long h = getHeight();
            if (!clipped) {
                padding.paintFrame(gfx, this, 0.0, 0.0, w, h, mode);
            }
            padding.paintInner(gfx, this, 0.0, 0.0, w, h, mode);
        }
    }

    @Override
    protected void onFlagChanged(boolean flag) {
        // Every change handled by these hooks goes to the base class first and then invalidates
        // the layout, because margins and placement may depend on it.
        super.onFlagChanged(flag);
        invalidateLayout();
    }

    @Override
    protected void onStartChanged(int newStart) {
        super.onStartChanged(newStart);
        invalidateLayout();
    }

    @Override
    protected void onEndChanged(int newEnd) {
        super.onEndChanged(newEnd);
        invalidateLayout();
    }

    @Override
    protected void onSpanChanged(int newSpan) {
        super.onSpanChanged(newSpan);
        invalidateLayout();
    }

    @Override
    protected void onExtraChanged(int newExtra) {
        super.onExtraChanged(newExtra);
        invalidateLayout();
    }

    /**
     * A null value means no padding: sizes, painting, hit tests and the background fall back to
     * the base class.
     */
    private Padding padding;
    private ScaleMapper mapper;
    /**
     * Clipping switches hit testing and the background fill over to the Padding and suppresses its
     * frame.
     */
    private boolean clipped;
    public void setClipped(boolean enable) { clipped = enable; }

    /** Whether the object takes edits: not while its project is read-only. */
    protected boolean isEditable() { return !isReadOnly(); }

    /** The same inset, in units, on every side. */
    public void setPadding(int inset) {
        setPadding(Padding.of(inset, inset, inset, inset));
    }

    /** Draws the text of the box's content (a label) in the font. */
    public void setFont(FontStyle font) {
        final Component content = getContentComponent();
        if (content instanceof TextLabel) {
            ((TextLabel) content).setFont(font);
        }
    }

    /** How much room the box asks for. */
    public void setSize(SizePolicy size) {
        setSizePolicy(size);
    }

    /** Names what the box shows; the name is the box's tooltip. */
    public void setTitle(String title) {
        setTooltip(title);
    }

    /** Gives the box the hint of the node it shows: the hint's text becomes the box's tooltip. */
    public void setNodeHint(ModulatorHints hint) {
        setTooltip(hint != null ? hint.getText() : null);
    }

    /** Sets the insets around the content: its padding. */
    public void setInsets(Padding insets) {
        setPadding(insets);
    }

    /** Fills the box behind its content with the colour. */
    public void paintBackground(ColorSpec color) {
        setBackgroundColor(color);
    }

    /** What themes applied to the box style: the box itself. */
    public Object getStyleTarget() {
        return this;
    }

    /** Keeps the four margins equal: all take the left margin. */
    public void setUniformMargin(boolean uniform) {
        // Passing false leaves all four margins as they are.
        if (uniform) {
            setUniformMargin(getLeftMargin());
        }
    }

    /** The same inset on every side, rounded up to whole units. */
    public void setPadding(float inset) {
        // 2.1 rounds up to 3, and -1.5 rounds up to -1.
        setPadding((int) Math.ceil(inset));
    }

    /** The border drawn around the box, handed to its container as a layout hint. */
    public void setBorder(final Borders border) {
        setLayoutHint(border);
    }

    /** Makes the node the box's content: the padded box holds one node. */
    protected void addComponent(ComponentNode node) {
        setContent(node);
    }

    /** The outline the box is framed and filled in. */
    private BoxShape shape;

    public BoxShape getShape() {
        return shape;
    }

    public void setShape(BoxShape shape) {
        this.shape = shape;
        // A new shape triggers a repaint but not a layout invalidation.
        repaint();
    }
}
