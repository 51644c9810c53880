/*
 * Draws an envelope's curve inside a widget whose children are CurveSegment and PointEditor
 * components. paint scans the children once. If any segments exist, it plots the product of each
 * segment's Modulator at every pixel column (drawCurves). Otherwise, with at least two points, it
 * traces the points' path (drawPath). When the envelope is active and a point is being adjusted,
 * the curve is drawn twice: first with end=true, using upper range bounds and the theme style
 * colour, then with end=false. create must call initialize, which runs initCurves, before
 * buildContent.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.graphics.GraphicsContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class EnvelopeCurveWidget extends CurveWidgetBase {

    public static EnvelopeCurveWidget create(EnvelopeModel envelope, WidgetListener listener) {

        EnvelopeCurveWidget widget = new EnvelopeCurveWidget();
        widget.initialize( envelope, listener);
        widget.buildContent();
        assert Assertions3.check(widget.getNode() );
        return widget;
    }

    protected EnvelopeCurveWidget() {
    }

    /**
     * Final, so subclasses cannot skip initCurves after the base setup.
     */
    protected final void initialize(EnvelopeModel envelope, WidgetListener listener) {
        super.initialize( envelope, listener);
        initCurves();
    }

    @Override
    protected boolean isCurveVisible() {
        return true;
    }



    @Override
    protected void paint(GraphicsContext graphics) {
        int pointCount = 0;
        List segments = new ArrayList();
        boolean adjusted = false;

        for (Component child : getChildren()) {
            if (( child instanceof CurveSegment )) {
                segments.add(( CurveSegment ) child);
            } else if (( child instanceof PointEditor )) {
                pointCount++;
            }

            // Once one adjusted point is found, the remaining points are no longer checked.
            if ((!adjusted) && (( child instanceof PointEditor ))) {
                PointEditor point = ( PointEditor ) child;
                adjusted = (adjusted) || (point.isAdjusted());
            }
        }

        boolean active = getEnvelope().isActive();

        if (segments.size() > 0) {
            // The end=true pass is painted first, so the end=false pass is drawn over it.
            if ((active) && (adjusted) ) {
                drawCurves(graphics, segments, true);
            }

            drawCurves(graphics, segments, false);
        } else if (pointCount >= 2) {
            if ((active) && (adjusted)) {
                drawPath(graphics, true);
            }

            drawPath(graphics, false);
        }
    }

    public Modulator buildStartCurve(CurveSegment segment) {
        return buildCurve(segment, false);
    }

    public Modulator buildEndCurve(CurveSegment segment) {
        return buildCurve(segment, true);
    }

    /**
     * Reads the segment renderer's start, middle and end sources. For each one that is a
     * RangedValueSource, it takes the minimum for the start curve and the maximum for the end
     * curve. Start and end pass through the parameter's curve into linear form; middle is used as
     * read. Defaults are 0, 0 and 1. It returns null when there is no renderer, the mode is
     * BYPASS, the start value is 0, or the segment is inactive.
     */
    public Modulator buildCurve(CurveSegment segment, boolean end) {
        SegmentSources renderer = segment.getRenderer();

        if (renderer != null) {
            EffectMode mode = EffectMode.fromValue( segment.getModeValue());
            double startValue = 0.0;
            double middleValue = 0.0;
            double endValue = 1.0;

            if ((renderer.getStartSource() instanceof RangedValueSource)) {
                RangedValueSource source = ( RangedValueSource ) renderer.getStartSource();

                startValue = UnitConverter.unitToLinear(source.getParam().getCurve(), end ? source.getMax() : source.getMin());
            }

            if ((renderer.getMiddleSource() instanceof RangedValueSource)) {
                RangedValueSource source = ( RangedValueSource ) renderer.getMiddleSource();

                middleValue = end ? source.getMax() : source.getMin();
            }

            if ((renderer.getEndSource() instanceof RangedValueSource)) {
                RangedValueSource source = ( RangedValueSource ) renderer.getEndSource();

                endValue = UnitConverter.unitToLinear(source.getParam().getCurve(), end ? source.getMax() : source.getMin());
            }

            if ((mode != EffectMode.BYPASS) && (startValue != 0.0)
                    && (segment.isActive())) {
                double scale = 1000000.0;
                // The start value is multiplied by 2π and divided by 1e6; for example, 1000
                // becomes about 0.00628.
                return Modulator.create( mode, 6.283185307179586D * startValue / 1000000.0D, middleValue, endValue);
            }
        }

        return null;
    }

    protected void drawCurves(GraphicsContext graphics, List list, boolean end) {
        // Modulators that came back null are dropped, so segments that are bypassed, zero or
        // inactive add no factor to the product.
        List modulators = ( List ) ((List<CurveSegment>) list).stream()
                .map(end ? this::buildEndCurve : this::buildStartCurve)
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        double scale = 1000000.0D;

        DoubleRectangle rectangle = new DoubleRectangle(0.0, 0.0, getWidth(), getHeight());

        // Indexes element 0, so the list must be non-empty, as paint ensures. Only the first
        // segment's insets, value lookup and pixel mapping are used for every column.
        CurveSegment first = ( CurveSegment ) list.get(0);

        // Samples the centre of each pixel column. For example, with width 200, left 10 and right
        // 10, x=10.5 gives position 0.5/180 ≈ 0.0028.
        for (double x = rectangle.getX() + 0.5; x < rectangle.getMaxX(); x += 1.0) {
            long left = first.getLeft();
            long right = first.getRight();
            double position = (x - left) / (getWidth() - left - right);
            double input = UnitConverter.unitToLinear(NumericUnit.SEMITONES, first.getValueAt(Orientation.HORIZONTAL, position)) / scale;
            // Starts at 1.0, so with no modulators the curve is a flat line at linear value 1.
            double product = 1.0D;

            for (Modulator modulator : (List<Modulator>) modulators) {
                product *= modulator.apply(input);
            }

            graphics.lineTo(x, first.toPixelY(UnitConverter.linearToUnit(first.getUnit(Orientation.VERTICAL), product)));
        }

        EnvelopeModel envelope = getEnvelope();

        // Line thickness follows the envelope spacing multiplied by the graphics scale.
        graphics.setThickness( graphics.getScale() * envelope.getSpacing());
        graphics.setColor( end ? getTheme().getStyle().resolve(this) :
                PanelFactory.wrapWithInheritedValue(this, envelope, envelope.getMode()).resolve(this));
        graphics.restoreClip();
    }

    /**
     * Visits the PointEditor children in child order. The first point starts the path; each later
     * point is joined using the type of its own segment. HOLD steps horizontally and then
     * vertically. LINEAR and EXPLOG draw straight lines. Types not listed add no line, but still
     * move the previous point.
     */
    protected void drawPath(GraphicsContext graphics, boolean end) {
        int index = 0;
        double previousY = 0.0;
        double previousX = 0.0;

        for (Component child : getChildren()) {
            if (( child instanceof PointEditor )) {
                PointEditor point = ( PointEditor ) child;
                double x = point.getX(end);
                double y = point.getY(end);

                if (index == 0) {
                    graphics.moveTo(x, y);
                } else {
                    CurveType type = point.getSegment().getType();
                    double curvature = point.getCurvature();
                    double dx;
                    double dy;
                    double t;
                    double shaped;

                    if (type == CurveType.HOLD) {
                        graphics.lineTo(x, previousY);
                        graphics.lineTo(x, y);
                    } else if (type == CurveType.LINEAR) {
                        graphics.lineTo(x, y);
                    } else if (type == CurveType.QUADRATIC_BLEND) {
                        dx = x - previousX;
                        dy = y - previousY;

                        for (t = 0.0; t < 1.0; t += 0.1) {
                            // Blends linear and quadratic easing by curvature c: c=0 gives a
                            // straight line and c=1 gives t². With c=0.5 and t=0.5, shaped = 0.25
                            // + 0.125 = 0.375.
                            shaped = t * (1.0 - curvature) + t * t * curvature;
                            graphics.lineTo(previousX + t * dx, previousY + shaped * dy);
                        }

                        // Ends exactly on the point, since the sampling in steps of 0.1 stops
                        // short of t=1.
                        graphics.lineTo(x, y);
                    } else if (type == CurveType.QUADRATIC_BLEND_SQUARED) {
                        dx = x - previousX;
                        dy = y - previousY;

                        for (t = 0.0; t < 1.0; t += 0.1) {
                            shaped = t * (1.0 - curvature) + t * t * curvature;
                            // Applies the same blend again to its own result. With c=0.5 and
                            // t=0.5, 0.375 becomes 0.1875 + 0.0703125 ≈ 0.258.
                            shaped = shaped * (1.0 - curvature) + shaped * shaped * curvature;
                            graphics.lineTo(previousX + t * dx, previousY + shaped * dy);
                        }

                        graphics.lineTo(x, y);
                    } else if (type == CurveType.EXPLOG) {
                        graphics.lineTo(x, y);
                    }
                }

                index++;
                previousX = x;
                previousY = y;
            }
        }

        EnvelopeModel envelope = getEnvelope();

        graphics.setColor( end ? getTheme().getStyle().resolve(this) :
                PanelFactory.wrapWithInheritedValue(this, envelope, envelope.getMode()).resolve(this));
        graphics.setThickness( graphics.getScale() * envelope.getSpacing());

        if (envelope.isDashed()) {
            // Dash and gap are each 4 units, scaled to the display.
            graphics.setDash(new double[]{toScaled(4L), toScaled(4L)});
        }

        graphics.restoreClip();
    }
}
