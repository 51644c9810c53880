package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.widget.core.timeline.ItemSource;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.flt.widget.core.timeline.TimelineLayout;
import com.drarovan.graphics.GraphicsContext;

import java.util.List;

import unnamed.AutomationPoint;
import unnamed.Color3;
import unnamed.Component;
import unnamed.CrossingSource;
import unnamed.DragEvent;
import unnamed.ItemFilter;
import unnamed.LineOptions;
import unnamed.LineStyle;
import unnamed.ModulatedParameter;
import unnamed.NoteSelection;
import unnamed.PaintTarget;
import unnamed.Project;
import unnamed.SegmentContext;
import unnamed.SelectionModel;
import unnamed.TimedObject;
import unnamed.TimelineContext;
import unnamed.TimelineItem;
import unnamed.TimelineSlot;
import unnamed.TrackContext;
import unnamed.ValueContext;
import unnamed.ValueRange;
import unnamed.ViewSettings;

/**
 * Draws the value line of a lane, segment by segment: each segment runs between two values placed
 * in the lane's row, stroked in the renderer's colour and, for filled renderers, filled down to the
 * bottom of the row. The setters choose the look (dashes, shadow, points, border) before drawing.
 */
public class AutomationLineRenderer extends BaseTimelineRenderer {
    private final boolean ghost;
    private final CrossingSource crossingSource;
    private final boolean highlighted;
    /** The time the renderer's positions are measured from. */
    protected final long startTime;
    /** The height of the row the values are placed in. */
    protected final int rowHeight;

    private Color3 color;
    private Color3 lineColor;
    private boolean stroked = true;
    private boolean dashed;
    private boolean rounded;
    private boolean shadowed;
    private boolean bordered;
    private boolean visible = true;
    private boolean dimmed;
    private boolean preview;
    private boolean selectable;
    private boolean state = true;
    private boolean fastMode;
    private boolean drawLines = true;
    private boolean drawPoints = true;
    private boolean flat;
    private boolean modulated;
    private Object settings;
    private SelectionModel selectionModel;
    private Object hoverState;
    private ModulatedParameter currentEvent;

    /** A renderer of a lane whose rows are laid out in its render height; the lane's inset moves no value. */
    public AutomationLineRenderer(final GraphicsContext graphics, final Component model, final RenderContext context,
                                  final ItemSource itemSource, final NoteSelection selection, final LongRectangle bounds,
                                  final boolean ghost, final CrossingSource crossingSource, final long renderHeight,
                                  final int inset) {
        this(graphics, model, context, selection, bounds, ghost, crossingSource, false, 0, (int) renderHeight);
    }

    public AutomationLineRenderer(final GraphicsContext graphics, final Component model, final RenderContext context,
                                  final TimelineLayout layout, final NoteSelection selection, final LongRectangle bounds,
                                  final boolean ghost, final LineOptions lineOptions, final long startTime,
                                  final int rowHeight) {
        this(graphics, model, context, selection, bounds, ghost, null, false, startTime, rowHeight);
    }

    public AutomationLineRenderer(final GraphicsContext graphics, final Component model, final RenderContext context,
                                  final ItemSource itemSource, final NoteSelection selection, final LongRectangle bounds,
                                  final boolean ghost, final List items, final boolean highlighted,
                                  final CrossingSource crossingSource, final long startTime, final int rowHeight) {
        this(graphics, model, context, selection, bounds, ghost, crossingSource, highlighted, startTime, rowHeight);
    }

    public AutomationLineRenderer(final GraphicsContext graphics, final Component model, final RenderContext context,
                                  final ItemSource itemSource, final NoteSelection selection, final LongRectangle bounds,
                                  final boolean ghost, final boolean modulated, final boolean highlighted,
                                  final CrossingSource crossingSource, final long startTime, final int rowHeight) {
        this(graphics, model, context, selection, bounds, ghost, crossingSource, highlighted, startTime, rowHeight);
        this.modulated = modulated;
    }

    private AutomationLineRenderer(final GraphicsContext graphics, final Component model, final RenderContext context,
                                   final NoteSelection selection, final LongRectangle bounds, final boolean ghost,
                                   final CrossingSource crossingSource, final boolean highlighted,
                                   final long startTime, final int rowHeight) {
        super(graphics, model, context, selection, bounds);
        this.ghost = ghost;
        this.crossingSource = crossingSource;
        this.highlighted = highlighted;
        this.startTime = startTime;
        this.rowHeight = rowHeight;
    }

    public void setColor(final Color3 color) {
        this.color = color;
    }

    public void setLineColor(final Color3 lineColor) {
        this.lineColor = lineColor;
    }

    public void setStroked(final boolean stroked) {
        this.stroked = stroked;
    }

    public void setDashed(final boolean dashed) {
        this.dashed = dashed;
    }

    public void setRounded(final boolean rounded) {
        this.rounded = rounded;
    }

    public void setShadowed(final boolean shadowed) {
        this.shadowed = shadowed;
    }

    public void setBordered(final boolean bordered) {
        this.bordered = bordered;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public void setDimmed(final boolean dimmed) {
        this.dimmed = dimmed;
    }

    public void setPreview(final boolean preview) {
        this.preview = preview;
    }

    public void setSelectable(final boolean selectable) {
        this.selectable = selectable;
    }

    /** Whether the selection state of the items is shown. */
    public void setState(final boolean state) {
        this.state = state;
    }

    /** Fast mode leaves out shadows and points. */
    public void setFastMode(final boolean fastMode) {
        this.fastMode = fastMode;
    }

    public void setDrawLines(final boolean drawLines) {
        this.drawLines = drawLines;
    }

    public void setDrawPoints(final boolean drawPoints) {
        this.drawPoints = drawPoints;
    }

    /** A flat renderer draws lines only, without filling below them. */
    public void setFlat(final boolean flat) {
        this.flat = flat;
    }

    /** Modulated values are drawn dashed. */
    public void setModulated(final boolean modulated) {
        this.modulated = modulated;
    }

    /** The view settings that positions are resolved with. */
    public void setSettings(final Object settings) {
        this.settings = settings;
    }

    public void setSelectionModel(final SelectionModel selectionModel) {
        this.selectionModel = selectionModel;
    }

    /** The item under the pointer, drawn in the highlight colour. */
    public void setHoverState(final Object hoverState) {
        this.hoverState = hoverState;
    }

    public boolean isSelectable() {
        return selectable;
    }

    protected boolean isFilled() {
        return false;
    }

    protected boolean isReadOnly() {
        return false;
    }

    public boolean isLocked() {
        return isReadOnly();
    }

    /** Selected items are drawn inverted. */
    public boolean isInverted() {
        return isSelected();
    }

    /** Whether item is drawn with a selection outline. */
    protected boolean isOutlined(final ItemFilter item) {
        if (!state || item == null) {
            return false;
        }
        return selectionModel != null ? selectionModel.getSelectedItems().contains(item) : isSelectedObject(item);
    }

    /** The base draws every slot. */
    public boolean accepts(final TimelineSlot slot, final PaintTarget targetSlot) {
        return true;
    }

    public boolean canDrag(final DragEvent event, final PaintTarget target) {
        return selectable && !isReadOnly();
    }

    public ModulatedParameter getCurrentEvent() {
        return currentEvent;
    }

    /** The value range of the model the values are placed in, or null for normalized values. */
    public ValueRange getValueRange() {
        final Component model = getModel();
        return model instanceof TimelineContext ? ((TimelineContext) model).getValueRange() : null;
    }

    /** The track or clip the values are read for: the crossing source or the model, or null. */
    public TrackContext getTrackOrClip() {
        if (crossingSource instanceof TrackContext) {
            return (TrackContext) crossingSource;
        }
        final Component model = getModel();
        return model instanceof TrackContext ? (TrackContext) model : null;
    }

    /** The project whose recording state the colours follow. */
    protected Project getCommandRegistry() {
        return getViewport().getProject();
    }

    /** Starts the segment between minX and maxX of item; drawSegment then draws its pieces. */
    public void beginSegment(final double minX, final double maxX, final ModulatedParameter parameter,
                             final SegmentContext context, final ItemFilter item, final PaintTarget target,
                             final boolean last) {
        this.currentEvent = parameter;
    }

    /** The row position of value: the maximum at the top of the row, the minimum at its bottom. */
    public double valueToPixels(final double value, final ModulatedParameter parameter, final Object target,
                                final ValueRange range) {
        double normalized = value;
        if (range != null && range.getMax() != range.getMin()) {
            normalized = (value - range.getMin()) / (range.getMax() - range.getMin());
        }
        normalized = Math.max(0.0, Math.min(1.0, normalized));
        return (1.0 - normalized) * rowHeight;
    }

    /** The row position of the value of event: a number or an automation point. */
    public double valueAt(final Object event, final ModulatedParameter parameter, final Object target,
                          final TrackContext context) {
        final ValueRange range = getValueRange();
        final double value;
        if (event instanceof Number) {
            value = ((Number) event).doubleValue();
        } else if (event instanceof AutomationPoint) {
            value = ((AutomationPoint) event).getValue(range);
        } else {
            return Double.NaN;
        }
        return valueToPixels(value, parameter, target, range);
    }

    protected double computeValue(final Object source, final double time, final ItemFilter item,
                                  final TimelineItem trackItem) {
        return TimelineGridSnap.roundToHalfOffset(valueAt(source, currentEvent, null, getTrackOrClip()));
    }

    /** The line through a curve's points is stroked in the renderer's line colour (else its colour). */
    @Override
    public void begin(final double start, final double end, final unnamed.AutomationCurve curve, final TimelineItem item) {
        super.begin(start, end, curve, item);
        final Color3 c = lineColor != null ? lineColor : color;
        if (c != null && getGraphics() != null) {
            getGraphics().setColor(c);
        }
    }

    /** A point of the curve lies at its value's place in the row. */
    @Override
    protected double measurePoint(final unnamed.TimedPoint point, final double x, final TimelineItem item) {
        return computeValue(point, x, null, item);
    }

    public double positionForValue(final double value, final ValueContext valueContext, final TimedObject object,
                                   final ViewSettings viewSettings) {
        return valueToPixels(value, currentEvent, object, getValueRange());
    }

    public ViewSettings resolveViewSettings(final ValueContext valueContext) {
        if (settings instanceof ViewSettings) {
            return (ViewSettings) settings;
        }
        return StudioApplication.getInstance().getViewSettings();
    }

    @Override
    protected double measureValue(final Object item, final double position, final ItemFilter owner,
                                  final TimelineItem holder) {
        return computeValue(item, position, owner, holder);
    }

    @Override
    protected double measureOffset(final Object item, final double position) {
        return 1;
    }

    public Color3 createColor(final boolean enabled, final boolean outerScope, final ItemFilter item,
                              final TimelineItem trackItem) {
        Color3 c = lineColor != null ? lineColor : color != null ? color : colorFor(item, trackItem, item);
        if (highlighted || (hoverState != null && hoverState == item)) {
            c = c.blend(Color3.WHITE, 0.3f);
        }
        if (!enabled || dimmed || ghost) {
            c = c.withAlpha(0.5f);
        }
        if (preview || outerScope) {
            c = c.fade(0.333f);
        }
        return c;
    }

    public Color3 getHighlightColor(final boolean enabled, final boolean outerScope, final ItemFilter item,
                                    final TimelineItem trackItem) {
        return createColor(enabled, outerScope, item, trackItem).blend(Color3.WHITE, 0.4f);
    }

    /** Sets the pen for a line of item: twice as wide for accepted targets, dashed when asked. */
    protected void paintLineStart(final GraphicsContext graphics, final ItemFilter item, final TimelineItem trackItem) {
        final boolean accepted = item != null && acceptsTarget(item);
        graphics.setLineWidth((accepted ? 2.0 : 1.0) * getLineWidth() * graphics.getScale());
        if (dashed || modulated) {
            graphics.setDash(new double[]{3, 1});
        }
    }

    /** Draws one piece of the line, from (x0, y0) to (x1, y1) in the row starting at trackY. */
    protected void drawSegment(final GraphicsContext graphics, final LineStyle lineStyle, final double trackY,
                               final ItemFilter item, final TimelineItem trackItem, final double width,
                               final double minimumItemWidth, final boolean shaded, final boolean trackMode,
                               final double x0, final double y0, final double x1, final double y1,
                               final boolean trailing) {
        if (!visible && !drawLines) {
            return;
        }
        final boolean selected = isOutlined(item);
        final Color3 c = selected ? getHighlightColor(isEnabled(), shaded, item, trackItem)
            : createColor(isEnabled(), shaded, item, trackItem);
        final double bottom = trackY + rowHeight;
        if (isFilled() && !flat) {
            graphics.beginPath();
            graphics.moveTo(x0, trackY + y0);
            graphics.lineTo(x1, trackY + y1);
            graphics.lineTo(x1, bottom);
            graphics.lineTo(x0, bottom);
            graphics.closePath();
            graphics.setColor(isInverted() ? c.withAlpha(0.2f) : c.withAlpha(0.4f));
            graphics.fill();
            if (bordered) {
                graphics.setColor(c);
                graphics.stroke();
            }
            graphics.endPath();
        }
        if (!drawLines || !stroked) {
            return;
        }
        if (shadowed && !fastMode) {
            graphics.setLineWidth(2.0 * graphics.getScale());
            graphics.setColor(Color3.BLACK.withAlpha(0.3f));
            graphics.beginPath();
            graphics.moveTo(x0, trackY + y0 + 1);
            graphics.lineTo(x1, trackY + y1 + 1);
            graphics.stroke();
            graphics.endPath();
        }
        paintLineStart(graphics, item, trackItem);
        graphics.setColor(c);
        graphics.beginPath();
        graphics.moveTo(x0, trackY + y0);
        graphics.lineTo(x1, trackY + y1);
        graphics.stroke();
        graphics.endPath();
        if ((drawPoints || rounded) && !fastMode && !trailing) {
            // A point (or a round joint) marks the end of each piece.
            graphics.beginPath();
            graphics.addCircle(x1, trackY + y1, rounded && !drawPoints ? 1.0 : 2.5);
            graphics.fill();
            graphics.endPath();
        }
    }
}
