/*
 * Base class for drawing note events in a timeline lane. Each paint pass is bracketed: beginNote
 * (or paintNote) resets the per-pass state, which is the current modulated parameter plus the last
 * and current item, and endNote (or finishNote) clears it again. In between, drawItem and
 * drawItemAt look up selection and position for each note and pass it to drawItemBody, which hands
 * the previous automation item's value to the subclass's paintItem. Vertical placement goes
 * measureValue → startPosition, offsetting startTime by a grid span built from laneIndex and the
 * row height. When a timeline source is present, it takes precedence over the current modulated
 * parameter for grid unit and thickness, and it alone drives snapping. The curve callbacks begin,
 * end and drawPoint feed the same note path.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.ClipEventModel;
import com.drarovan.flt.widget.core.timeline.ItemSource;
import com.drarovan.flt.widget.core.timeline.RenderContext;
import com.drarovan.flt.widget.core.timeline.TimelineGridSnap;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Assertions3;
import unnamed.GridSettings;
import unnamed.SnapFilter;
import unnamed.AutomationCurve;
import unnamed.Color3;
import unnamed.Component;
import unnamed.CrossingSource;
import unnamed.InputEvent;
import unnamed.Interaction;
import unnamed.ItemFilter;
import unnamed.ItemTarget;
import unnamed.ModulatedParameter;
import unnamed.ModulationAccess;
import unnamed.Modulation;
import unnamed.NoteBounds;
import unnamed.NoteEvent;
import unnamed.NoteLayerRenderer;
import unnamed.NoteSelection;
import unnamed.NoteSink;
import unnamed.Parameter4;
import unnamed.PaintTarget;
import unnamed.TimedPoint;
import unnamed.TimelineItem;
import unnamed.ValueTarget;
import unnamed.AutomationItem;

public abstract class AbstractNoteRenderer extends BaseTimelineRenderer implements NoteLayerRenderer, NoteSink,
    ClipEventModel
{
    /**
     * Picks which event streams this renderer takes, through drawsMain, drawsClips and
     * drawsGhosts; it is assigned only in the constructor.
     */
    private boolean ghost;
    /**
     * May be null; when set, it supplies the grid step and grid unit, and getTrackOrClip ignores
     * the current event.
     */
    private ItemSource timeline;
    /**
     * The item painted just before within the current pass; both beginNote and endNote reset it,
     * so automation continuation never crosses passes.
     */
    private NoteEvent lastItem;
    private CrossingSource trackContext;
    private boolean visible = true;
    private boolean enabled = true;
    private Color3 fillColor = Color3.DEFAULT;
    private NoteEvent currentItem;
    /**
     * Added to every startPosition result, so all notes of this renderer share this offset.
     */
    protected final long startTime;
    protected final int laneIndex;
    /**
     * Set only by beginNote; paintNote passes null here, so curve and paint passes leave it null
     * and lookups fall back to the timeline.
     */
    private ModulatedParameter currentEvent;

    public AbstractNoteRenderer(final GraphicsContext graphics, final Component model,
        final RenderContext context, final ItemSource timeline, final NoteSelection selection,
        final LongRectangle bounds, final boolean ghost, final CrossingSource contextGetter,
        final long startTime, final int laneIndex)
    {
        super(graphics, model, context, selection, bounds);
        this.ghost = ghost;
        this.timeline = timeline;
        this.startTime = startTime;
        this.laneIndex = laneIndex;
        this.trackContext = contextGetter;
        // Runs after every field above is assigned, but inside the superclass constructor chain of
        // any subclass, so an override sees the subclass's own fields before their initializers
        // have run.
        init();
    }

    @Override
    public boolean acceptsEvent(final InputEvent event, final PaintTarget target)
    {
        return true;
    }

    protected boolean supportsDrag()
    {
        return false;
    }

    @Override
    public void paintNote(final double row, final double start, final NoteBounds bounds,
        final TimelineItem mode)
    {
        // The cast requires mode to be a PaintTarget, otherwise a ClassCastException is thrown;
        // passing a null parameter clears currentEvent for the pass.
        beginNote(row, start, null, null, null, (PaintTarget)mode, false);
    }

    @Override
    public void finishNote(final double row, final double start, final NoteBounds bounds,
        final TimelineItem mode)
    {
        endNote(row, start, bounds, null, null, (PaintTarget)mode, false);
    }

    @Override
    public void beginNote(final double row, final double start, final ModulatedParameter param,
        final Interaction interaction, final ItemFilter filter, final PaintTarget target, final boolean deselect)
    {
        currentEvent = param;
        // Clearing lastItem makes the first item of the pass start from value 0 with first set to
        // true.
        lastItem = null;
        currentItem = null;
    }

    @Override
    public void endNote(final double row, final double start, final ModulatedParameter param,
        final Interaction interaction, final ItemFilter filter, final PaintTarget target, final boolean deselect)
    {
        currentEvent = null;
        lastItem = null;
        currentItem = null;
    }

    @Override
    public void drawItem(final NoteEvent item, final Interaction interaction, final ItemFilter filter,
        final PaintTarget target, final double row, final int index, final double start,
        final double stop, final boolean invert)
    {
        final NoteSelection context = getContext();
        // Needs a non-null selection here, while drawItemAt treats a null selection as nothing
        // selected.
        final boolean selected = context.isSelected(item);
        drawItemBody(getGraphics(), item, row, filter, target, start, stop, selected, isCurrentValue(item),
            clampedStart(item, row), measureValue(item, row, filter, target), rawValue(item, row),
            measureOffset(item, row), invert);
    }

    @Override
    public void drawItemAt(final NoteEvent item, final double row, final TimelineItem target,
        final double start, final double stop)
    {
        final NoteSelection selection = getContext();
        // No filter is passed, so measureValue falls back to the target as its item target.
        drawItemBody(getGraphics(), item, row, null, target, start, stop,
            selection != null ? selection.isSelected(item) : false,
            isCurrentValue(item), clampedStart(item, row), measureValue(item, row, null, target),
            rawValue(item, row), measureOffset(item, row), false);
    }

    protected void drawItemBody(final GraphicsContext graphics, final NoteEvent item, final double row,
        final ItemFilter filter, final TimelineItem target, final double start, final double stop,
        final boolean selected, final boolean current, final double clampStart,
        final double rawStart, final double queryValue, final double queryOffset, final boolean invert)
    {
        // Set before paintItem, so getCurrentItem returns the note being painted during the
        // subclass call.
        currentItem = item;
        final double originX = computeStart(item, row);

        final double left = measureValue(item, row, filter, target);
        double drawValue;
        boolean first;
        // Automation items continue from the value of the previous automation item
        if (lastItem != null && item instanceof AutomationItem)
        {
            // previous stays null when lastItem is not an automation item; for example, a plain
            // note followed by an automation item yields drawValue 0 with first false.
            AutomationItem previous = null;
            if (lastItem != null && lastItem instanceof AutomationItem)
            {
                previous = (AutomationItem)lastItem;
            }
            drawValue = previous != null ? previous.getValue() : 0;
            first = false;
        }
        else
        {
            // Reached for the first item of a pass, or for any item that is not an automation
            // item.
            drawValue = 0;
            first = true;
        }
        // Read once so that save and restore always pair up for this item, and a clip never leaks
        // into later items.
        final boolean clip = shouldClip();
        if (clip)
        {
            graphics.save();
            graphics.clipToRect(bounds);
        }
        paintItem(item, filter, target, graphics, row, originX, left, selected, drawValue, first, item.isEnabled(),
            item.getSource() != null, start, stop, invert);
        if (clip)
        {
            graphics.restore();
        }

        // Updated only after painting, so during paintItem getLastItem still returns the preceding
        // item.
        lastItem = item;
    }

    protected abstract void paintItem(NoteEvent item, ItemFilter filter, TimelineItem target,
        GraphicsContext graphics, double row, double originX, double value, boolean selected,
        double previousValue, boolean first, boolean enabled, boolean hasSource, double start, double stop,
        boolean invert);

    @Override
    protected double measureValue(final Object item, final double row, final ItemFilter filter,
        final TimelineItem target)
    {
        final NoteEvent note = (NoteEvent)item;
        final ValueTarget valueTarget = getTrackOrClip();
        // The check runs only with assertions enabled; with them off, a null target reaches
        // getValue and startPosition unchecked.
        assert Assertions3.check(valueTarget != null);
        // A filter, when given, wins over the target.
        final ItemTarget itemTarget = filter != null ? filter : target;
        final ModulatedParameter parameter = (ModulatedParameter)note.getParameter();
        final double d = startPosition(note.getValue(valueTarget), parameter, itemTarget, valueTarget);
        // The raw position from startPosition is passed through TimelineGridSnap.roundToHalfOffset
        // before it is returned.
        final double snappedStart = TimelineGridSnap.roundToHalfOffset(d);
        return snappedStart;
    }

    public ValueTarget getTargetOf(final ModulatedParameter parameter)
    {
        return parameter.getTarget();
    }

    @Override
    protected double measureOffset(final Object item, final double row)
    {
        // Every item gets an extent of 1 regardless of row.
        return 1;
    }

    @Override
    protected double unsetValue(final Object item, final double row)
    {
        return 1;
    }

    @Override
    public double startPosition(final double value, final ModulatedParameter param,
        final ItemTarget target, final ValueTarget unit)
    {
        // Only value, laneIndex and the row height matter here; param, target and unit are not
        // read.
        double scale = TimelineGridSnap.scaledGridSpan(laneIndex, value, this.rowHeightPixels());
        return startTime + scale;
    }

    int rowHeightPixels()
    {
        // Four step sizes rounded up; a step of 1.5 gives ceil(6.0) = 6, and a step of 1.1 gives
        // ceil(4.4) = 5.
        return (int)Math.ceil(this.getStepSize() * 4.0d);
    }

    @Override
    public double getThickness()
    {
        // Lookup order: timeline grid step, then the current event's modulation value, then the
        // Parameter4 default of the track or clip, and otherwise 0.
        if (this.timeline != null)
        {
            return this.timeline.getGridStep();
        }
        final ModulatedParameter modulatedParameter = getCurrentEvent();
        if (modulatedParameter != null)
        {
            // getAdapter may return null, and a null modulation also falls through to the default
            // lookup.
            final ModulationAccess access = (ModulationAccess)modulatedParameter.getAdapter(ModulationAccess.class);
            if (access != null)
            {
                final Modulation modulation = access.getModulation();
                if (modulation != null)
                {
                    return modulation.getValue();
                }
            }
        }
        final ValueTarget target = getTrackOrClip();
        if (target instanceof Parameter4)
        {
            return ((Parameter4)target).getDefaultValue();
        }
        return 0;
    }

    public boolean isGhost()
    {
        return ghost;
    }

    /**
     * Empty hook, called once at the end of the constructor.
     */
    public void init()
    {
    }

    public ValueTarget getTrackOrClip()
    {
        if (this.timeline != null)
        {
            return this.timeline.getGridUnit();
        }
        final ModulatedParameter modulatedParameter = this.getCurrentEvent();
        if (modulatedParameter != null)
        {
            return this.getTargetOf(modulatedParameter);
        }
        // Null when there is neither a timeline nor a current event, which is the case
        // measureValue asserts against.
        return null;
    }

    public NoteEvent getLastItem()
    {
        return lastItem;
    }

    public void setVisible(final boolean visible)
    {
        this.visible = visible;
    }

    public Color3 getFillColor(final boolean selected, final boolean active, final ItemFilter filter,
        final TimelineItem target)
    {
        // Returns the stored color whatever the selection, activity, filter or target.
        return this.fillColor;
    }

    public void setFillColor(final Color3 fillColor)
    {
        this.fillColor = fillColor;
    }

    public Color3 applyFill(final Color3 color)
    {
        // Gives Color3.FALLBACK whatever color is passed in.
        return Color3.FALLBACK;
    }

    public NoteEvent getCurrentItem()
    {
        return currentItem;
    }

    public ModulatedParameter getCurrentEvent()
    {
        return currentEvent;
    }

    /** Whether each item is drawn clipped to the renderer's bounds; by default items may overhang them. */
    protected boolean shouldClip()
    {
        return false;
    }

    /** Whether the notes drawn here can be edited; a read-only renderer (a ghost or preview) says so. */
    protected boolean isReadOnly()
    {
        return false;
    }

    /** A ghost renderer takes the ghost events only; any other takes the main and clip events. */
    @Override
    public boolean drawsMain()
    {
        return !ghost;
    }

    @Override
    public boolean drawsClips()
    {
        return !ghost;
    }

    @Override
    public boolean drawsGhosts()
    {
        return ghost;
    }

    /** The events go through the default event filter. */
    @Override
    public boolean isUnfiltered()
    {
        return false;
    }

    /** Notes are drawn in ascending time order. */
    @Override
    public boolean isForward()
    {
        return true;
    }

    /** A hidden or disabled renderer wants no more points. */
    @Override
    public boolean isDone()
    {
        return !visible || !enabled;
    }

    /** The points of a curve are drawn like a painted note span, without a modulated parameter. */
    @Override
    public void begin(final double start, final double end, final AutomationCurve curve, final TimelineItem item)
    {
        // The curve's start becomes the row and its end becomes the start argument of paintNote,
        // with no bounds.
        paintNote(start, end, null, item);
    }

    @Override
    public void end(final double start, final double end, final AutomationCurve curve, final TimelineItem item)
    {
        finishNote(start, end, null, item);
    }

    @Override
    public void drawPoint(final TimedPoint point, final double x, final double start, final double end)
    {
        // No item is handed on, so drawItemAt gets a null target.
        drawPointFor(point, x, null, start, end);
    }

    /** Each note of the lane handed in is drawn at x for the item; the points of a curve are no notes. */
    @Override
    public void drawPointFor(final TimedPoint point, final double x, final TimelineItem item, final double start,
        final double end)
    {
        if (point instanceof NoteEvent) {
            // x is used as the row; points that are not note events are skipped without drawing.
            drawItemAt((NoteEvent)point, x, item, start, end);
        }
    }

    /** The value where no event is: the default of the track or clip parameter the notes are drawn for. */
    @Override
    public double getDefaultValue()
    {
        final ValueTarget target = getTrackOrClip();
        if (target instanceof Parameter4)
        {
            return ((Parameter4)target).getDefaultValue();
        }
        return 0;
    }

    /** Snaps the value to the timeline's grid step; without a timeline the value stays as it is. */
    @Override
    public double snapPosition(final double value, final ModulatedParameter parameter, final SnapFilter filter,
        final GridSettings settings)
    {
        if (this.timeline == null)
        {
            return value;
        }
        final double step = this.timeline.getGridStep();
        // Rounds to the nearest multiple of the step; with a step of 0.25, a value of 1.13 gives
        // round(4.52) = 5, then 5 × 0.25 = 1.25, while a step of 0 or less leaves the value
        // unchanged.
        return step > 0 ? Math.round(value / step) * step : value;
    }
}
