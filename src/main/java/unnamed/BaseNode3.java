package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;

import com.drarovan.base.geom.Side;

import java.util.EnumSet;
import java.util.function.BiConsumer;

/**
 * A styled component that lays one hosted node out inside margins. The margins are kept in
 * unscaled units and scaled by the scale step when laid out; changing one invalidates the layout,
 * and updateLayout lays the children out again once it was invalidated. Painting runs background,
 * then padding, then content; each step is a hook that this base leaves empty.
 */
public abstract class BaseNode3 extends EditorStyle {

    /** The node this box lays out, set through setPaintable. */
    protected Component host;
    /** When set, margins and padding are left out of the size and the layout. */
    protected boolean ignoreMargins;

    private int leftMargin;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;
    private int scaleStep;
    private boolean layoutValid;
    private Layout layout;
    private Paintable paintable;
    private Color3 backgroundColor;
    private ChangeEvent2 changeEvent;

    protected BaseNode3() {
    }

    protected void initState() {
        leftMargin = topMargin = rightMargin = bottomMargin = 0;
        ignoreMargins = false;
    }

    protected void initLayout() {
        layoutValid = false;
    }

    public void setPaintable(Paintable paintable) {
        this.paintable = paintable;
        host = paintable instanceof Component ? (Component) paintable : null;
        invalidateLayout();
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
        invalidateLayout();
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setLeft(int margin) {
        if (margin != leftMargin) {
            leftMargin = margin;
            invalidateLayout();
        }
    }

    public void setTop(int margin) {
        if (margin != topMargin) {
            topMargin = margin;
            invalidateLayout();
        }
    }

    public void setRight(int margin) {
        if (margin != rightMargin) {
            rightMargin = margin;
            invalidateLayout();
        }
    }

    public void setBottom(int margin) {
        if (margin != bottomMargin) {
            bottomMargin = margin;
            invalidateLayout();
        }
    }

    public boolean isMarginIgnored() {
        return ignoreMargins;
    }

    /**
     * Step 0 is the unscaled size; each step up adds a quarter.
     */
    public int getScaleStep() {
        return scaleStep;
    }

    public void setScaleStep(int step) {
        if (step != scaleStep) {
            scaleStep = step;
            invalidateLayout();
        }
    }

    protected long applyScale(long size) {
        return Math.round(size * (1.0 + scaleStep / 4.0));
    }

    /**
     * A node takes part in the layout while it is visible.
     */
    protected boolean isLayoutTarget(Component node) {
        return node != null && node.isVisible();
    }

    protected void invalidateLayout() {
        layoutValid = false;
        repaint();
    }

    protected void updateLayout() {
        if (!layoutValid) {
            layoutValid = true;
            layoutChildren();
        }
    }

    protected void layoutChildren() {
    }

    public boolean isSizeValid() {
        return layoutValid;
    }

    protected LongSize getPaddedBounds() {
        return new LongSize(getWidth(), getHeight());
    }

    protected LongSize getPaddedContent() {
        return new LongSize(getWidth(), getHeight());
    }

    protected LongSize getPaddedArea() {
        return new LongSize(getWidth(), getHeight());
    }

    public LongSize getPaddedMargins() {
        return new LongSize(getWidth(), getHeight());
    }

    protected boolean hasPaddingSource() {
        return false;
    }

    public boolean isPaintable() {
        return paintable != null;
    }

    public boolean isHitTestable() {
        return isVisible();
    }

    /**
     * Hands this box to the visitor when it is hit-testable.
     */
    public void collectHits(LongRectangle bounds, BiConsumer visitor) {
        if (isHitTestable())
            visitor.accept(this, bounds);
    }

    protected EnumSet getPaintFlags() {
        return EnumSet.noneOf(Side.class);
    }

    public Color3 getBackgroundColor() {
        return backgroundColor;
    }

    protected ChangeEvent2 getChangeEvent() {
        return changeEvent;
    }

    protected void paintBackground(GraphicsContext gfx) {
    }

    public void paintWithPadding(GraphicsContext gfx) {
    }

    protected void paintContent(GraphicsContext gfx) {
    }

    protected void onFlagChanged(boolean flag) {
    }

    protected void onStartChanged(int start) {
    }

    protected void onEndChanged(int end) {
    }

    protected void onSpanChanged(int span) {
    }

    protected void onExtraChanged(int extra) {
    }
}
