/*
 * Draws an interactive point inside an XY area at a position derived from two numeric parameters.
 * When modulation is shown, it can also draw a second marker at the animated position. Clicks and
 * drags near the marker become adjust, drag or reset-to-default actions. computeX and computeY map
 * normalized values through each axis's curve type into the control's pixel bounds. To repaint
 * only what changed, the class remembers the last marked positions and the rectangles it has
 * painted. updateDirtyRegions, called from every style setter override, requests repaints when a
 * marker moves by at least a quarter pixel or is still dirty, and paint consumes those records.
 */
package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.IntBounds;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Optional;
import java.util.function.Consumer;

public class PointEditor extends XYControl {

    /**
     * Sentinel meaning that no position has been saved yet. A saved coordinate equal to -1.0 is
     * read as unset.
     */
    public static double UNSET_VALUE = -1.0d;
    /**
     * Curve types of the X and Y parameters, or null when a parameter is not numeric. With null,
     * the normalized value maps linearly to pixels.
     */
    private CurveType horizontalAxis;
    private CurveType verticalAxis;
    /**
     * Static-marker position as of the last dirty mark. paint draws there instead of recomputing,
     * so a marker that moved less than the threshold stays put until the next mark.
     */
    private double savedX;
    private double savedY;
    /**
     * Same as savedX and savedY, but for the animated marker.
     */
    private double savedDragX;
    private double savedDragY;
    /**
     * Set when a repaint of the marker's area was requested, and cleared only when a paint clip
     * covers the marker's whole bounds. While it is set, every updateDirtyRegions call marks the
     * area again.
     */
    private boolean staticDirty;
    private boolean dragDirty;
    /**
     * Rectangles already painted, each being the marker bounds clipped to the paint clip. Entries
     * fully inside a later clip are dropped, and the rest are repainted when a marker moves.
     */
    private List dirtyRegions;
    static final boolean assertionsDisabled = !PointEditor.class.desiredAssertionStatus();

    /**
     * Runs init and then completeInitialization. With assertions on, an editor that is not valid
     * raises AssertionError instead of being returned.
     */
    public static PointEditor create(PointDefinition definition) {
        PointEditor editor = new PointEditor();
        editor.init(definition);
        editor.completeInitialization();
        if (assertionsDisabled || Assertions3.check(editor.isValid())) {
            return editor;
        }
        throw new AssertionError();
    }

    protected PointEditor() {
        this.savedX = UNSET_VALUE;
        this.savedY = UNSET_VALUE;
        this.savedDragX = UNSET_VALUE;
        this.savedDragY = UNSET_VALUE;
        this.staticDirty = false;
        this.dragDirty = false;
        this.dirtyRegions = new ArrayList();
    }

    /**
     * Installs the definition, creates the parameters, then caches each axis's curve type from the
     * definition's X and Y parameters.
     */
    protected final void init(PointDefinition definition) {
        super.setDefinition(definition);
        createParameters();
        this.horizontalAxis = axisOf(definition.getXParameter());
        this.verticalAxis = axisOf(definition.getYParameter());
    }

    /**
     * Returns null for a null or non-numeric owner, since instanceof is false for both.
     */
    public static CurveType axisOf(ParameterOwner owner) {
        if (owner instanceof NumericParameter) {
            return ((NumericParameter) owner).getDescriptor().getCurveType();
        }
        return null;
    }

    /**
     * Rebinds the display values to each numeric parameter's sources and forgets all saved
     * positions and painted regions. The next updateDirtyRegions therefore treats both markers as
     * moved, unless both coordinates lie within 0.25 of -1.0.
     */
    @Override
    protected void reset() {
        super.reset();
        PointDefinition definition = getDefinition();
        ParameterOwner firstParam = definition.getXParameter();
        ParameterOwner secondParam = definition.getYParameter();
        if (firstParam instanceof NumericParameter) {
            bindFirstSource((NumericParameter) firstParam);
        }
        if (secondParam instanceof NumericParameter) {
            bindSecondSource((NumericParameter) secondParam);
        }
        this.savedX = UNSET_VALUE;
        this.savedY = UNSET_VALUE;
        this.savedDragX = UNSET_VALUE;
        this.savedDragY = UNSET_VALUE;
        this.dirtyRegions.clear();
    }

    /**
     * Binds the X value, range start, end and default to the parameter's meter sources. The
     * modulation value is bound only when the definition shows modulation.
     */
    protected void bindFirstSource(NumericParameter source) {
        bind((com.drarovan.ramona.core.BindableValue) xValue(), (MeterSource) source.valueSource());
        bind((com.drarovan.ramona.core.BindableValue) xStart(), (MeterSource) source.getDescriptor().startSource());
        bind((com.drarovan.ramona.core.BindableValue) xEnd(), (MeterSource) source.getDescriptor().endSource());
        bind((com.drarovan.ramona.core.BindableValue) xDefault(), (MeterSource) source.getDescriptor().defaultSource());
        if (getDefinition().showsModulation()) {
            bind((com.drarovan.ramona.core.BindableValue) xModulation(), (MeterSource) source.modulationSource());
        }
    }

    /**
     * Mirror of bindFirstSource for the Y side.
     */
    protected void bindSecondSource(NumericParameter source) {
        bind((com.drarovan.ramona.core.BindableValue) yValue(), (MeterSource) source.valueSource());
        bind((com.drarovan.ramona.core.BindableValue) yStart(), (MeterSource) source.getDescriptor().startSource());
        bind((com.drarovan.ramona.core.BindableValue) yEnd(), (MeterSource) source.getDescriptor().endSource());
        bind((com.drarovan.ramona.core.BindableValue) yDefault(), (MeterSource) source.getDescriptor().defaultSource());
        if (getDefinition().showsModulation()) {
            bind((com.drarovan.ramona.core.BindableValue) yModulation(), (MeterSource) source.modulationSource());
        }
    }

    /**
     * Unbinds all ten values, including modulation values that were bound only when modulation is
     * shown.
     */
    protected void unbindAll() {
        setBound(xValue(), false);
        setBound(xStart(), false);
        setBound(xEnd(), false);
        setBound(xDefault(), false);
        setBound(xModulation(), false);
        setBound(yValue(), false);
        setBound(yStart(), false);
        setBound(yEnd(), false);
        setBound(yDefault(), false);
        setBound(yModulation(), false);
    }

    /**
     * Values are unbound before the base class detaches.
     */
    @Override
    protected void detach() {
        unbindAll();
        super.detach();
    }

    /**
     * True when the animated position differs from the static one on either axis. Together with
     * showsModulation, this decides whether paint draws the separate drag handle.
     */
    public boolean isAdjusted() {
        return computeX(true) != computeX(false) || computeY(true) != computeY(false);
    }

    @Override
    protected void paint(GraphicsContext g) {
        LongRectangle clip = g.getClipBounds();
        // Forgets recorded regions inside this clip first, so afterwards the list holds what this
        // pass draws plus older regions outside the clip.
        eraseDirtyWithin(clip);
        PointDefinition definition = getDefinition();
        if (!definition.isVisible()) {
            return;
        }
        // The handle is drawn before the point, so the point covers it where they overlap.
        if (definition.showsModulation() && isAdjusted()) {
            paintDragHandle(g);
        }
        // Uses the position recorded by the last dirty mark, so drawing matches the area that was
        // invalidated. It falls back to a fresh computation when no position is saved.
        double x = this.savedX == UNSET_VALUE ? computeX(false) : this.savedX;
        double y = this.savedY == UNSET_VALUE ? computeY(false) : this.savedY;
        LongRectangle bounds = dirtyRectAt(x, y, false);
        if (clip.intersects(bounds)) {
            // Only the part of the marker bounds inside the clip is recorded.
            this.dirtyRegions.add(bounds.intersection(clip));
            Color3 fillColor = getFillColor().resolve(this);
            g.setColor(fillColor);
            String label = getLabel();
            boolean hasLabel = !label.isEmpty();
            // A labelled point uses the hit radius, while an unlabelled one gets a dot of radius 3
            // scaled by the context scale.
            g.fillCircle(x, y, hasLabel ? getHitRadius() : 3.0d * g.getScale());
            g.fillPath();
            if (hasLabel) {
                g.clipToSurface(getFontProvider().getFont(getStyle().getLabelStyle().getFontSize(), this));
                PointLabelRenderer.drawLabel(g, x, y, label, definition.isVisible() ? getTheme().getLabelColor().resolve(this) : fillColor);
            }
            // The dirty flag clears only when the clip contains the whole marker, so a partial
            // paint keeps the marker marked.
            if (clip.containsRect(bounds)) {
                this.staticDirty = false;
            }
        }
    }

    /**
     * Draws the animated-position marker with a radius of 3 scaled pixels. It uses the same
     * save-or-compute and clip bookkeeping as paint, but clears dragDirty instead.
     */
    protected void paintDragHandle(GraphicsContext g) {
        if (!getDefinition().isVisible()) {
            return;
        }
        double x = this.savedDragX == UNSET_VALUE ? computeX(true) : this.savedDragX;
        double y = this.savedDragY == UNSET_VALUE ? computeY(true) : this.savedDragY;
        LongRectangle clip = g.getClipBounds();
        LongRectangle bounds = dirtyRectAt(x, y, true);
        if (clip.intersects(bounds)) {
            this.dirtyRegions.add(bounds.intersection(clip));
            g.setColor(getTheme().getDragHandleColor().resolve(this));
            g.fillCircle(x, y, 3.0d * g.getScale());
            g.fillPath();
            if (clip.containsRect(bounds)) {
                this.dragDirty = false;
            }
        }
    }

    /**
     * Removes recorded regions that the new clip fully contains, because this pass redraws them.
     * Partly covered regions stay in the list.
     */
    private void eraseDirtyWithin(LongRectangle clip) {
        ListIterator iterator = this.dirtyRegions.listIterator();
        while (iterator.hasNext()) {
            if (clip.containsRect((LongRectangle) iterator.next())) {
                iterator.remove();
            }
        }
    }

    /**
     * 6 units converted by scaleToPixels. It is used for the labelled marker radius, the click hit
     * test and hit-box growth.
     */
    private double getHitRadius() {
        return scaleToPixels(6L);
    }

    @Override
    protected ClickAction createSelectionHit(MouseButton button, double x, double y, InputModifiers modifiers, int what) {
        // Reacts only to the selection button on a visible point whose static centre is strictly
        // closer than the hit radius. Otherwise the base class handles the click.
        if (button.equals(MouseButton.SELECTION) && getDefinition().isVisible()) {
            DoublePoint center = new DoublePoint(computeX(false), computeY(false));
            if (center.distanceTo((IntBounds) new DoublePoint(x, y)) < getHitRadius()) {
                com.drarovan.ramona.core.ValueNode firstParam = firstParamFor(modifiers);
                com.drarovan.ramona.core.ValueNode secondParam = secondParamFor(modifiers);
                return new PointAdjustAction(this, firstParam, secondParam, describeAdjustment(firstParam, secondParam));
            }
        }
        return super.createSelectionHit(button, x, y, modifiers, what);
    }

    /**
     * Names come from the numeric parameters behind each value. For example, X named Cutoff and Y
     * named Resonance give "Adjust Cutoff / Resonance", and with neither numeric the text is
     * "Adjust point".
     */
    protected String describeAdjustment(com.drarovan.ramona.core.ValueNode first, com.drarovan.ramona.core.ValueNode second) {
        Optional firstSource = findSourceFor(first);
        Optional secondSource = findSourceFor(second);
        if (firstSource.isPresent() && secondSource.isPresent()) {
            return "Adjust " + ((NumericParameter) firstSource.get()).getName() + " / " + ((NumericParameter) secondSource.get()).getName();
        } else if (firstSource.isPresent()) {
            return "Adjust " + ((NumericParameter) firstSource.get()).getName();
        } else if (secondSource.isPresent()) {
            return "Adjust " + ((NumericParameter) secondSource.get()).getName();
        } else {
            return "Adjust point";
        }
    }

    @Override
    public DragAction createDragHit(double x, double y, InputModifiers modifiers, DoubleRectangle selectionRect, int what) {
        // Builds a 1×1 box at the static centre, grown by the hit radius, and starts a point drag
        // if the selection rectangle intersects it.
        if (getDefinition().isVisible()) {
            DoubleRectangle hitArea = new DoubleRectangle(computeX(false), computeY(false), 1.0d, 1.0d);
            hitArea.grow(getHitRadius());
            if (selectionRect.intersects(hitArea)) {
                return new PointDragAction(this, firstParamFor(modifiers), secondParamFor(modifiers), "Drag Point");
            }
        }
        return super.createDragHit(x, y, modifiers, selectionRect, what);
    }

    /**
     * The animated flag switches every input to its animated counterpart. Example: normalized
     * 0.25, no curve type, left 100 and width 200 give 100 + 0.25 × 200 = 150 before snapX.
     */
    public double computeX(boolean animated) {
        double normalizedX = animated ? getAnimatedNormalizedX() : getNormalizedX();
        if (this.horizontalAxis != null) {
            normalizedX = ValueScaling.toNativeValue(normalizedX, this.horizontalAxis, getScaleRange(Orientation.HORIZONTAL));
        }
        double offset = animated ? getAnimatedLeft() : getLeft();
        return snapX(offset + (normalizedX * (animated ? getAnimatedWidth() : getWidth())));
    }

    /**
     * Same as computeX, but on the vertical axis with top and height.
     */
    public double computeY(boolean animated) {
        double normalizedY = animated ? getAnimatedNormalizedY() : getNormalizedY();
        if (this.verticalAxis != null) {
            normalizedY = ValueScaling.toNativeValue(normalizedY, this.verticalAxis, getScaleRange(Orientation.VERTICAL));
        }
        double offset = animated ? getAnimatedTop() : getTop();
        return snapY(offset + (normalizedY * (animated ? getAnimatedHeight() : getHeight())));
    }

    /**
     * Writes the default X and Y into the value holders of whichever values are bound, and leaves
     * unbound sides alone. It is run by the action that createDefaultHit returns.
     */
    @Override
    protected void syncValuesToParams() {
        if (isBound((com.drarovan.ramona.core.BindableValue) xValue())) {
            getValueHolder(xValue()).setValue(getDefaultX());
        }
        if (isBound((com.drarovan.ramona.core.BindableValue) yValue())) {
            getValueHolder(yValue()).setValue(getDefaultY());
        }
    }

    /**
     * True when either axis moved at least 0.25 pixel from the saved position. Example: saved (10,
     * 10) and new (10.2, 10.3) give dx 0.2, so dy is checked, and 0.3 ≥ 0.25 makes it true.
     */
    protected boolean hasMovedBeyondThreshold(double x, double y, boolean animated) {
        double threshold = 0.25d;
        double dx = Math.abs(x - (animated ? this.savedDragX : this.savedX));
        if (dx < 0.25d) {
            double dy = Math.abs(y - (animated ? this.savedDragY : this.savedY));
            return dy >= threshold;
        }
        return true;
    }

    protected void updateDirtyRegions() {
        // Inside an EnvelopeCurveWidget the whole control is repainted instead of tracking
        // regions.
        if (!(getContainer() instanceof EnvelopeCurveWidget)) {
            boolean needsRepaint = false;
            double x = computeX(false);
            double y = computeY(false);
            // A marker that is still dirty is marked again even without movement, which keeps its
            // area invalid until a paint covers it fully.
            if (this.staticDirty || hasMovedBeyondThreshold(x, y, false)) {
                markDirtyAt(x, y, false);
                this.savedX = x;
                this.savedY = y;
                this.staticDirty = true;
                needsRepaint = true;
            }
            double animX = computeX(true);
            double animY = computeY(true);
            if (this.dragDirty || hasMovedBeyondThreshold(animX, animY, true)) {
                markDirtyAt(animX, animY, true);
                this.savedDragX = animX;
                this.savedDragY = animY;
                this.dragDirty = true;
                needsRepaint = true;
            }
            // The earlier painted regions are repainted so the marker's old position is cleared;
            // markDirtyAt has already covered the new position.
            if (needsRepaint) {
                for (LongRectangle region : (List<LongRectangle>) this.dirtyRegions) {
                    repaint(region);
                }
                return;
            }
            return;
        }
        repaintAll();
    }

    /**
     * Returns a square around the rounded centre whose radius is 4 plus the marker radius: the hit
     * radius for a labelled static marker, otherwise 3 × pixel scale. Example: pixel scale 1, no
     * label, centre (10.6, 20.2) give radius 7, size 14, half -7, and the rectangle (4, 13, 14,
     * 14).
     */
    private LongRectangle dirtyRectAt(double x, double y, boolean animated) {
        double sizeBase = 4.0d;
        double radius = sizeBase + (((!animated && !getLabel().isEmpty()) ? 1 : 0) != 0 ? getHitRadius() : 3.0d * getPixelScale());
        long cx = Math.round(x);
        long cy = Math.round(y);
        long size = (long) Math.ceil(radius * 2.0d);
        long half = -size / 2;
        return new LongRectangle(cx + half, cy + half, size, size);
    }

    private void markDirtyAt(double x, double y, boolean animated) {
        repaint(dirtyRectAt(x, y, animated));
    }

    /**
     * This setter and the ones after it apply the change through the base class, then request
     * repaints of any marker that moved or is still dirty.
     */
    @Override
    protected void setLabel(String label) {
        super.setLabel(label);
        updateDirtyRegions();
    }

    @Override
    protected void setStrokeWidth(double strokeWidth) {
        super.setStrokeWidth(strokeWidth);
        updateDirtyRegions();
    }

    @Override
    protected void setOpacity(double opacity) {
        super.setOpacity(opacity);
        updateDirtyRegions();
    }

    @Override
    protected void setScale(double scale) {
        super.setScale(scale);
        updateDirtyRegions();
    }

    @Override
    protected void setRotation(double rotation) {
        super.setRotation(rotation);
        updateDirtyRegions();
    }

    @Override
    protected void setOffsetX(double offsetX) {
        super.setOffsetX(offsetX);
        updateDirtyRegions();
    }

    @Override
    protected void setOffsetY(double offsetY) {
        super.setOffsetY(offsetY);
        updateDirtyRegions();
    }

    @Override
    protected void setMinValue(double minValue) {
        super.setMinValue(minValue);
        updateDirtyRegions();
    }

    @Override
    protected void setMaxValue(double maxValue) {
        super.setMaxValue(maxValue);
        updateDirtyRegions();
    }

    @Override
    protected void setStep(double step) {
        super.setStep(step);
        updateDirtyRegions();
    }

    @Override
    protected void setPrecision(double precision) {
        super.setPrecision(precision);
        updateDirtyRegions();
    }

    @Override
    protected void setCornerRadius(double cornerRadius) {
        super.setCornerRadius(cornerRadius);
        updateDirtyRegions();
    }

    @Override
    protected void setSpacing(double spacing) {
        super.setSpacing(spacing);
        updateDirtyRegions();
    }

    @Override
    protected void setLineWidth(double lineWidth) {
        super.setLineWidth(lineWidth);
        updateDirtyRegions();
    }

    /**
     * Both modifier-taking hooks ignore the modifiers here and return the X and Y display values
     * respectively.
     */
    protected com.drarovan.ramona.core.ValueNode firstParamFor(InputModifiers modifiers) {
        return xValue();
    }

    protected com.drarovan.ramona.core.ValueNode secondParamFor(InputModifiers modifiers) {
        return yValue();
    }

    /**
     * Maps the X or Y display value back to the definition's parameter when that parameter is
     * numeric. A null value, any other value or a non-numeric parameter yields empty.
     */
    Optional<NumericParameter> findSourceFor(com.drarovan.ramona.core.ValueNode param) {
        if (param != null) {
            if (param.equals(xValue())) {
                ParameterOwner parameterOwner = getDefinition().getXParameter();
                if (parameterOwner instanceof NumericParameter) {
                    return Optional.of((NumericParameter) parameterOwner);
                }
            } else if (param.equals(yValue())) {
                ParameterOwner parameterOwner2 = getDefinition().getYParameter();
                if (parameterOwner2 instanceof NumericParameter) {
                    return Optional.of((NumericParameter) parameterOwner2);
                }
            }
        }
        return Optional.empty();
    }

    /**
     * Reports the parameter range start, or 0.0 when no numeric source is found; getParamMax does
     * the same with the range end.
     */
    @Override
    protected double getParamValue(com.drarovan.ramona.core.ValueNode param) {
        return ((Double) findSourceFor(param).map(source -> {
            return Double.valueOf(source.getDescriptor().getStart());
        }).orElse(Double.valueOf(0.0d))).doubleValue();
    }

    @Override
    protected double getParamMax(com.drarovan.ramona.core.ValueNode param) {
        return ((Double) findSourceFor(param).map(source -> {
            return Double.valueOf(source.getDescriptor().getEnd());
        }).orElse(Double.valueOf(0.0d))).doubleValue();
    }

    /**
     * For the X and Y display values, the step is one pixel step as a fraction of the size, or 0
     * when the size is 0. Other values use the descriptor's step size, and a negative step is
     * derived from the range: start 0, end 100 and extent 200 give 0.5.
     */
    @Override
    protected double getNormalizedValue(com.drarovan.ramona.core.ValueNode param, Orientation orientation) {
        if (param.equals(xValue())) {
            return getWidth() != 0.0d ? getPixelStep(Orientation.HORIZONTAL) / getWidth() : 0.0d;
        } else if (param.equals(yValue())) {
            return getHeight() != 0.0d ? getPixelStep(Orientation.VERTICAL) / getHeight() : 0.0d;
        } else {
            return ((Double) findSourceFor(param).map(source -> {
                Parameter4 p = source.getDescriptor();
                double nv = p.getStepSize();
                return nv < 0.0d ? (p.getEnd() - p.getStart()) / getExtent(orientation) : nv;
            }).orElse(Double.valueOf(0.0d))).doubleValue();
        }
    }

    /**
     * The default hit box grows by twice the hit radius, so it is larger than the drag box. A hit
     * returns an action that resets bound values to their defaults, and a miss returns null.
     */
    @Override
    protected MouseAction createDefaultHit(double x, double y, InputModifiers modifiers) {
        if (getDefinition().isVisible()) {
            DoubleRectangle bounds = new DoubleRectangle(computeX(false), computeY(false), 1.0d, 1.0d);
            bounds.grow(getHitRadius() * 2.0d);
            if (bounds.contains(x, y)) {
                return new MouseAction(Scheduler2.translate("mouse.set_to_default.desc"), (Consumer<GestureEvent>) event -> {
                    syncValuesToParams();
                });
            }
        }
        return null;
    }

    // Positions and segment shape as the envelope curve widget reads them.

    public double getX(boolean animated) {
        return computeX(animated);
    }

    public double getY(boolean animated) {
        return computeY(animated);
    }

    /**
     * Segment shape and curvature are read directly from the definition.
     */
    public PointSegment getSegment() {
        return getDefinition().getSegment();
    }

    public double getCurvature() {
        return getDefinition().getCurvature();
    }
}
