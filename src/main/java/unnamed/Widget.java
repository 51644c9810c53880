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
public abstract class Widget extends EditorStyle implements LayoutNode {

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
    private ChangeEvent2 changeEvent;

    /** The theme's colour style for this box ("Color style"), whose colour fills its background. */
    public com.drarovan.flt.widget.theme.WidgetTheme getColorStyle() {
        return (com.drarovan.flt.widget.theme.WidgetTheme) getTheme().lookup("Color style");
    }

    // Node life cycle and evaluation hooks of the generated nodes built on this box
    // (AbstractTimelineNode, AbstractDevice2, SceneBoundObject...): subclasses extend each one.

    /**
     * The item the widget lies in: its nearest ancestor that is an item (a track widget's track
     * item), or null outside any. Not getItem, which timeline widgets answer with their bound object.
     */
    public unnamed.facet.Item getEnclosingItem() {
        return findAncestor(unnamed.facet.Item.class);
    }

    /** Called once the node is active; subclasses check their owner here. */
    protected void onActivate() {
    }

    /** Runs when the node is enabled; subclasses attach what they hold here. */
    public void onEnable() {
    }

    /** Runs when the node stops being enabled; subclasses detach what they hold here. */
    public void onDisable() {
    }

    /** True while the node may be used: it is not disposed. */
    public boolean isLive() {
        return isAlive();
    }

    /** A new evaluation context, filled by populateContext. */
    protected com.drarovan.ramona.expression.eval.EvalContext buildEvalContext() {
        return createEvalContext();
    }

    @Override
    protected void populateEvalContext(final com.drarovan.ramona.expression.eval.EvalContext evalContext) {
        super.populateEvalContext(evalContext);
        populateContext(evalContext);
    }

    /** Puts the node's names into an evaluation context; subclasses add theirs after calling this. */
    protected void populateContext(final com.drarovan.ramona.expression.eval.EvalContext evalContext) {
    }

    /** Called when the node is disposed; subclasses release their owner and listeners here. */
    public void onDispose() {
    }

    /** True while the node is sending change notifications. */
    public boolean isUpdating() {
        return isNotifying();
    }

    /** True once the node is attached to an owner in the model. */
    public boolean hasOwner() {
        return isAttached();
    }

    /** Whether validateState demands an owner; off unless a subclass needs one. */
    public boolean isOwnerRequired() {
        return false;
    }

    /** The parameter attached under the given id, or null when the node has none of that name. */
    public Object findParameter(final String id) {
        return getProperty(id);
    }

    /** Checks the node's invariants; subclasses assert theirs after calling this. */
    public void validateState() throws com.drarovan.ramona.core.InvariantFailedException {
    }

    // Names some callers use for PaddedBox's factories: a padded box around node, with the same
    // margin on every side, or with left, top, right and bottom margins as in forNodeWithMargins.

    public static PaddedBox withPadding(final Component node, final int margin) {
        return PaddedBox.forNodeUniform(node, margin);
    }

    public static PaddedBox withUniformPadding(final Component node, final int margin) {
        return PaddedBox.forNodeUniform(node, margin);
    }

    public static PaddedBox wrapUniform(final Component node, final int margin) {
        return PaddedBox.forNodeUniform(node, margin);
    }

    public static PaddedBox wrap(final Component node, final int margin) {
        return PaddedBox.forNodeUniform(node, margin);
    }

    public static PaddedBox wrap(final Component node, final int left, final int top, final int right, final int bottom) {
        return PaddedBox.forNodeWithMargins(node, left, top, right, bottom);
    }

    public static PaddedBox withPadding(final Component node, final int left, final int top, final int right, final int bottom) {
        return PaddedBox.forNodeWithMargins(node, left, top, right, bottom);
    }

    public static PaddedBox withPaddings(final Component node, final int left, final int top, final int right, final int bottom) {
        return PaddedBox.forNodeWithMargins(node, left, top, right, bottom);
    }

    public static PaddedBox wrapWithInsets(final Component node, final int left, final int top, final int right, final int bottom) {
        return PaddedBox.forNodeWithMargins(node, left, top, right, bottom);
    }

    public static PaddedBox create(final Component node, final int left, final int top, final int right, final int bottom) {
        return PaddedBox.forNodeWithMargins(node, left, top, right, bottom);
    }

    public static PaddedBox uniform(final Component node, final int margin) {
        return PaddedBox.forNodeUniform(node, margin);
    }

    protected Widget() {
    }

    /** How the widget's width is sized in its container (fixed, natural, fitting or filling). */
    public void setWidthRule(final SizePolicy rule) {
        setWidth(rule);
    }

    /** How the widget's height is sized in its container. */
    public void setHeightRule(final SizePolicy rule) {
        setHeight(rule);
    }

    protected void initState() {
        leftMargin = topMargin = rightMargin = bottomMargin = 0;
        ignoreMargins = false;
    }

    protected void initLayout() {
        layoutValid = false;
    }

    /** Hosts the node: a component node becomes the box's content, which it lays out inside its margins. */
    public void setPaintable(Paintable paintable) {
        if (paintable == null || paintable instanceof Component) {
            setContent(paintable);
        } else {
            this.paintable = paintable;
            host = null;
            invalidateLayout();
        }
    }

    /** The content is the node the box hosts and lays out. */
    @Override
    public void setContent(Paintable content) {
        this.paintable = content;
        host = (Component) content;
        super.setContent(content);
        invalidateLayout();
    }

    /** Hosts the widget as the box's content, in place of what it held. */
    public void setRoot(ViewNode root) {
        setPaintable(root);
    }

    /** Drops the box's content; it hosts nothing until new content is set. */
    protected void clearContent() {
        setPaintable(null);
    }

    /** Sets the same margin on every side. */
    public void setInset(int inset) {
        setLeft(inset);
        setTop(inset);
        setRight(inset);
        setBottom(inset);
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
        super.invalidateLayout();
    }

    protected void updateLayout() {
        if (!layoutValid) {
            layoutValid = true;
            layoutChildren();
        }
    }

    /** Laid out whenever its bounds are set or its layout is asked for again. */
    @Override
    protected void layoutContent() {
        layoutValid = true;
        layoutChildren();
    }

    /**
     * Places the hosted node, and any other child, inside the margins by its size rules and
     * alignment. As PaddedBox lays its node out, the left and top margins inset the width and the
     * right and bottom margins the height.
     */
    protected void layoutChildren() {
        final long left = applyScale(leftMargin);
        final long top = applyScale(rightMargin);
        for (final Component child : getChildComponents()) {
            placeChild(child, left, top, Math.max(0, getWidth() - left - applyScale(topMargin)),
                Math.max(0, getHeight() - top - applyScale(bottomMargin)));
        }
    }

    /** The hosted node's size with the margins around it (see layoutChildren). */
    @Override
    protected LongSize measure() {
        final LongSize inner = super.measure();
        return new LongSize(inner.getWidth() + applyScale(leftMargin) + applyScale(topMargin),
            inner.getHeight() + applyScale(rightMargin) + applyScale(bottomMargin));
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

    /** The colour set with setBackgroundColor (or setFillColor), as the box paints it; null for none. */
    public Color3 getBackgroundColor() {
        return getBackgroundFill() != null ? new ColorSource(getBackgroundFill()).colorFor(this) : null;
    }

    public ChangeEvent2 getChangeEvent() {
        return changeEvent;
    }

    /** Sets the theme colour the widget is filled with behind its content (getChangeEvent). */
    public void setFill(ChangeEvent2 fill) {
        changeEvent = fill;
        repaint();
    }

    /**
     * Paints the box: its background colour, then the background, padding and content steps, each
     * of which a subclass may extend.
     */
    @Override
    protected void paint(GraphicsContext gfx) {
        final Color3 color = getBackgroundColor();
        if (color != null && backgroundVisible) {
            gfx.setColor(color);
            gfx.fillRect(0, 0, getWidth(), getHeight());
        }
        paintBackground(gfx);
        paintWithPadding(gfx);
        paintContent(gfx);
    }

    protected void paintBackground(GraphicsContext gfx) {
    }

    public void paintWithPadding(GraphicsContext gfx) {
    }

    /** Paints the hosted node and the other children. */
    @Override
    protected void paintContent(GraphicsContext gfx) {
        super.paintContent(gfx);
    }

    protected void onFlagChanged(boolean flag) {
    }

    // The box's flag, and how it is filled, expanded, clipped, bordered and drawn.

    private boolean flag;
    private boolean bordered;
    private boolean backgroundVisible = true;
    private boolean hoverable;
    private Object borderColor;
    private ColorId hoverBackgroundColor;
    private WidgetStyle paintStyle;
    private ButtonColors colors;
    private float offset;
    private int offsetX;

    /** Ends the set-up of a new box. */
    protected void finishInit() {
        finishCreation();
    }

    public boolean isStateValid() {
        return isValidState();
    }

    public void setFlag(boolean flag) {
        if (this.flag != flag) {
            this.flag = flag;
            onFlagChanged(flag);
        }
    }

    public void setFlagged(boolean flag) {
        setFlag(flag);
    }

    public void setFillParent(boolean fill) {
        setFillWidth(fill);
        setFillHeight(fill);
    }

    public void setFillsWidth(boolean fill) {
        setFillWidth(fill);
    }

    public void setFillsHeight(boolean fill) {
        setFillHeight(fill);
    }

    public void setVerticallyFilled(boolean fill) {
        setFillHeight(fill);
    }

    public void setExpandHorizontally(boolean expand) {
        setFillX(expand);
    }

    public void setExpandVertically(boolean expand) {
        setFillY(expand);
    }

    public void setExpandable(boolean expandable) {
        setExpand(expandable);
    }

    public void setClip(boolean clip) {
        setClipping(clip);
    }

    public void setClipChildren(boolean clip) {
        setClipping(clip);
    }

    /** A box whose size is to be worked out again is marked invalid. */
    public void setSizeValid(boolean valid) {
        if (!valid) {
            invalidateLayout();
        }
    }

    public void setSizePolicy(SizePolicy rule) {
        setWidth(rule);
        setHeight(rule);
    }

    /** The rule for the box's height, e.g. a fixed row height. */
    public void setSizeHint(SizePolicy rule) {
        setHeight(rule);
    }

    public void setBordered(boolean bordered) {
        this.bordered = bordered;
        repaint();
    }

    public void setBorderColor(Color2 color) {
        borderColor = color;
        repaint();
    }

    public void setBorderColor(ChangeEvent2 color) {
        borderColor = color;
        repaint();
    }

    public void setBackgroundVisible(boolean visible) {
        backgroundVisible = visible;
        repaint();
    }

    /** An opaque box paints its background. */
    public void setOpaque(boolean opaque) {
        setBackgroundVisible(opaque);
    }

    public void setFillColor(Color2 color) {
        setBackgroundColor(color);
    }

    public void setHorizontalAnchor(float anchor) {
        setHorizontalAlignment(anchor);
    }

    public void setVerticalAnchor(float anchor) {
        setVerticalAlignment(anchor);
    }

    /** A box with a selected state that can be bound (e.g. a header that shows or hides children). */
    public static PaddedBox createToggle() {
        PaddedBox box = PaddedBox.create();
        box.getSelectedValue();
        return box;
    }

    /** The box's selected state; a change repaints the box. */
    public BooleanSetting2 getSelectedValue() {
        if (selectedValue == null) {
            selectedValue = new BooleanSetting2(false);
            selectedValue.addListener(event -> repaint());
        }
        return selectedValue;
    }

    private BooleanSetting2 selectedValue;

    public void setHoverable(boolean hoverable) {
        this.hoverable = hoverable;
    }

    public void setHoverBackgroundColor(ColorId color) {
        hoverBackgroundColor = color;
    }

    public void setPaintStyle(WidgetStyle style) {
        paintStyle = style;
        repaint();
    }

    public void setColors(ButtonColors colors) {
        this.colors = colors;
        repaint();
    }

    public void setOffset(float offset) {
        this.offset = offset;
        invalidateLayout();
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        invalidateLayout();
    }

    protected void onStartChanged(int start) {
    }

    protected void onEndChanged(int end) {
    }

    protected void onSpanChanged(int span) {
    }

    protected void onExtraChanged(int extra) {
    }

    /** A box is stale once it has been disposed; it must not be detached again then. */
    public boolean isStale() {
        return isDisposed();
    }

    // Evaluators of the nodes that evaluate expressions against the track (AbstractBooleanParameter):
    // a subclass caches the evaluator that createEvaluator builds and drops it in resetEvaluator.

    /** True once the node is attached to an owner, so the names it puts in an evaluator resolve. */
    public boolean isEvaluatorReady() {
        return hasOwner();
    }

    /** A new evaluator holding the node's names, put in by populate. */
    protected com.drarovan.ramona.expression.eval.Evaluator createEvaluator() {
        final com.drarovan.ramona.expression.eval.Evaluator evaluator = new com.drarovan.ramona.expression.eval.Evaluator();
        populate(evaluator);
        return evaluator;
    }

    /** Drops the cached evaluation state; subclasses that cache an evaluator drop it after calling this. */
    protected void resetEvaluator() {
        resetEvalContext();
    }

    /** Puts the node's names into an evaluator; subclasses add theirs after calling this. */
    protected void populate(final com.drarovan.ramona.expression.eval.Evaluator target) {
        assert target != null;
    }

    /** Joins the node to the model: its activation hook runs. Subclasses attach what they hold after calling this. */
    public void attach() {
        onActivate();
    }

    /** Takes the node out of the model for good: it is disposed. Subclasses detach what they hold before calling this. */
    protected void detach() {
        dispose();
    }
}
