/*
 * Pencil gesture on a timeline: clicking existing events selects them, otherwise it draws a new
 * note starting at the click position. onGesture sets up the note target, default length, velocity
 * and starting coordinates, and may begin a velocity edit. Each drag then goes through
 * updateFromDrag, where horizontal movement past a threshold sets the note's span, vertical
 * movement sets its velocity, and the clip's pending note is updated. onGestureEnd commits the
 * note to the clip, and commitDrag cancels the repaint timer and ends any velocity edit that was
 * begun. A fixed velocity of -1 or a lane index of -1 means the value comes from the timeline or
 * the note target instead.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.StudioApplication;
import unnamed.GestureStartEvent;
import com.drarovan.flt.widget.core.timeline.ClipTimelineWidget;
import com.drarovan.flt.widget.core.timeline.NoteTimelineWidget;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.windowing_system.CursorStyles;
import com.drarovan.windowing_system.NamedDataItem;

import java.util.Collection;
import java.util.TimerTask;

import unnamed.AbstractDragInteraction;
import unnamed.AppContext;
import unnamed.Assertions3;
import unnamed.BeatMath;
import unnamed.Component;
import unnamed.DragEvent;
import unnamed.EditController;
import unnamed.GestureEndEvent;
import unnamed.GestureEvent;
import unnamed.HintCollector;
import unnamed.HitTester;
import unnamed.InputModifiers;
import unnamed.MathUtils;
import unnamed.MidiNoteTarget;
import unnamed.MoveEvent;
import unnamed.Note;
import unnamed.NoteSelection;
import unnamed.NoteTrackBase;
import unnamed.OrderedMarker;

public class PencilDrawInteraction2 extends AbstractDragInteraction
{
    /**
     * -1 means no fixed value, and resolveVelocity then asks the timeline.
     */
    private final int fixedVelocity;
    final int laneIndex;
    private final NoteTrackBase clip;
    private final Collection events;
    private final double startPosition;
    double velocity = 0.7874015748031497d;
    int noteIndex;
    double pendingVelocity;
    MidiNoteTarget noteTarget;
    /**
     * The note's span in timeline positions; updateFromDrag keeps lowerBound at or before
     * upperBound by placing startPosition on the correct side.
     */
    private double lowerBound;
    private double upperBound;
    private double targetValue;
    /**
     * initialValue starts at the x of the default note end and initialY at the pointer's y;
     * currentValue and currentY follow the drag, and their distance from these is compared with
     * getSnapFraction.
     */
    private double initialValue;
    private double initialY;
    private double currentValue;
    private double currentY;
    private TimerTask repaintTimer;
    /**
     * Each latches once its axis first passes the threshold, so later small moves still take
     * effect.
     */
    private boolean valueMoved;
    private boolean positionMoved;
    boolean edited;

    public PencilDrawInteraction2(final NoteTrackBase base, final double positionOrX, final int velocity, final int laneIndex,
        final Collection events)
    {
        clip = base;
        startPosition = positionOrX;
        fixedVelocity = velocity;
        this.events = events;
        // A lane index of -1 takes the note target's channel index instead.
        if (laneIndex == -1)
        {
            this.laneIndex = clip.getNoteTarget().getChannelInfo().getChannelIndex();
        }
        else
        {
            this.laneIndex = laneIndex;
        }
    }

    @Override
    public String getSecondaryHint(final double x, final double y, final InputModifiers modifiers)
    {
        return AppContext.getString("mouse.pencil.draw_note.desc");
    }

    @Override
    public void addExtraHints(final HintCollector hints)
    {
        hints.addHint(AppContext.getString("mouse.pencil.draw_velocity_ramp.desc"), InputModifiers.VELOCITY_RAMP);
    }

    /**
     * A pixel distance: movement on an axis is ignored until it first reaches 15 scaled pixels
     * from the start.
     */
    public float getSnapFraction()
    {
        return getTimeline().scaledPixels(15);
    }

    @Override
    protected void onRelease(final InputModifiers modifiers)
    {
        super.onRelease(modifiers);
        // Release puts the timeline cursor at the note's start position; endSession clears it
        // again.
        getTimeline().getModel().setCursor(startPosition);
    }

    @Override
    protected void endSession()
    {
        getTimeline().getModel().clearCursor();
        super.endSession();
    }

    public TimelineWidget2 getTimeline()
    {
        return (TimelineWidget2) super.getOwner();
    }

    @Override
    public void onGesture(final GestureStartEvent gesture)
    {
        assert Assertions3.checkArgument(gesture != null);
        // Without a clip there is nothing to draw into, so the interaction detaches and stops here.
        if (clip == null)
        {
            detachFromView();
            return;
        }
        final TimelineWidget2 timeline = getTimeline();
        final NoteSelection selection = timeline.getNoteSelection();
        noteTarget = clip.getNoteTarget();
        assert Assertions3.check(noteTarget != null);
        // Clicking existing events selects them instead of drawing a new note
        if (events != null && !events.isEmpty())
        {
            // With exactly one clicked event that is a note, that note's velocity is set on the
            // note target.
            if (noteTarget != null && events.size() == 1)
            {
                final OrderedMarker item = (OrderedMarker) events.iterator().next();
                if (item.isNote())
                {
                    final Note note = (Note) item.getTarget();
                    noteTarget.setVelocity(note.getVelocity());
                }
            }
            selection.beginUpdate();
            for (final Object event : events)
            {
                selection.add((OrderedMarker) event);
            }
            selection.endUpdate();
            detachFromView();
        }
        else
        {
            if (noteTarget != null)
            {
                final double value = noteTarget.getDefaultVelocity();
                // A non-positive default velocity leaves the velocity field unchanged.
                if (value > 0.0D)
                {
                    velocity = value;
                }
                lowerBound = startPosition;
                final double maxLength = timeline.getGrid().getMaxLength(lowerBound);
                // A default length below the minimum, or above 256 times the grid's maximum length
                // at the start position, is replaced by that maximum.
                if (noteTarget.getDefaultLength() < BeatMath.MIN_LENGTH || noteTarget.getDefaultLength() > maxLength * 256)
                {
                    noteTarget.setLength(maxLength);
                }

                upperBound = lowerBound + noteTarget.getDefaultLength();
                currentValue = timeline.timeToX(upperBound);
                initialValue = currentValue;
                initialY = gesture.getY();
                currentY = initialY;
                final double valueAt = HitTester.valueAt(gesture.getX(), gesture.getY(), timeline);
                final double resolved = resolveVelocity(valueAt, gesture.getModifiers());
                // The resolved value is truncated to an int; a NaN from resolveVelocity becomes 0
                // under Java's conversion rules.
                noteIndex = (int) resolved;
                // A velocity edit begins only when the controller is enabled, and edited records
                // that, so commitDrag ends only an edit that was begun.
                if (getController().isEnabled())
                {
                    noteTarget.getVelocityEditor().beginEdit(laneIndex, noteIndex, (float) velocity);
                    edited = true;
                }
            }
            else
            {
                detachFromView();
            }
            // Also runs after detaching for a missing note target, in which case updateFromDrag
            // skips its note updates.
            updateFromDrag(gesture);
        }

    }

    @Override
    protected boolean isYFixed()
    {
        return true;
    }

    @Override
    protected boolean isXFixed()
    {
        return true;
    }

    @Override
    protected boolean isContinuous()
    {
        return true;
    }

    @Override
    public void onGestureEnd(final GestureEndEvent event)
    {
        updateFromDrag(event);
        if (noteTarget != null)
        {
            clip.getTrackHost().beginUpdate();
            // The note is committed at lowerBound with the note target's current length, which
            // updateFromDrag kept in step with the drag.
            clip.commitNote(lowerBound, noteTarget.getDefaultLength(), laneIndex, noteIndex, velocity);
            noteTarget.setVelocity(velocity);
        }
        detachFromView();
    }

    @Override
    public void onDragEvent(final DragEvent event)
    {
        updateFromDrag((MoveEvent) event);
    }

    @Override
    public boolean acceptsDrag()
    {
        return true;
    }

    @Override
    public boolean allowsDrag()
    {
        return false;
    }

    @Override
    public void close()
    {
        super.close();
        final TimelineWidget2 timeline = getTimeline();
        timeline.getDocumentView().refresh();
        timeline.repaint();
    }

    @Override
    protected void commitDrag()
    {
        // The repaint timer started by vertical dragging is stopped before the velocity edit ends.
        if (repaintTimer != null)
        {
            repaintTimer.cancel();
            repaintTimer = null;
        }
        if (noteTarget != null && edited)
        {
            // Ends the edit begun in onGesture for the same lane and note index; clearing
            // noteTarget makes a later call skip this block.
            noteTarget.getVelocityEditor().endEdit(laneIndex, noteIndex, 0.78740156F);
            noteTarget = null;
        }
        super.commitDrag();
    }

    @Override
    public NamedDataItem getCursorShape(final double x, final double y, final InputModifiers modifiers)
    {
        return StudioApplication.pencilTool;
    }

    @Override
    public NamedDataItem getCursorShapeAt(final double x, final double y, final InputModifiers modifiers)
    {
        return CursorStyles.PENCIL;
    }

    private void updateFromDrag(final MoveEvent event)
    {
        final TimelineWidget2 timeline = getTimeline();
        // Absolute events set x directly and relative ones add their delta; y always moves by the
        // event's delta.
        if (event.isAbsolute())
        {
            currentValue = event.getAbsolute();
        }
        else
        {
            currentValue += event.getDeltaX();
        }

        currentY += event.getDeltaY();
        targetValue = timeline.toLocalPosition(timeline.xToTime(currentValue), event.getModifiers());

        // With a threshold of 15, moving from x 200 to x 210 changes nothing, but reaching 215
        // latches valueMoved, and from then on every move resizes the note.
        if (valueMoved || Math.abs(currentValue - initialValue) >= getSnapFraction())
        {
            valueMoved = true;
            // Dragging left of the start makes the pointer's position the lower bound, so the span
            // grows backwards from startPosition.
            if (targetValue < startPosition)
            {
                upperBound = startPosition;
                lowerBound = targetValue;
            }
            else
            {
                upperBound = targetValue;
                lowerBound = startPosition;
            }
            if (noteTarget != null)
            {
                // The length never drops below the minimum, so dragging back onto the start still
                // leaves a note.
                noteTarget.setLength(Math.max(upperBound - lowerBound, BeatMath.MIN_LENGTH));
            }
        }

        if (positionMoved || Math.abs(currentY - initialY) >= getSnapFraction())
        {
            positionMoved = true;
            velocity = computeVelocityDelta(event);
            if (noteTarget != null)
            {
                noteTarget.setVelocity(velocity);
            }

            // The repaint task is scheduled only once, repeating with period 200, and is cancelled
            // in commitDrag.
            if (repaintTimer == null)
            {
                final RepaintTask runnable = new RepaintTask(this);
                repaintTimer = StudioApplication.getInstance().scheduleRepeating(runnable, 0, 200);
            }
        }

        if (clip != null && noteTarget != null)
        {
            // The smaller bound is the note's start; it and the note length are both converted to
            // beats before the clip's note is updated.
            final double localLength = Math.min(lowerBound, upperBound);
            final double beats = BeatMath.toBeatPosition(localLength);
            final double toBeats = BeatMath.toBeatLength(noteTarget.getDefaultLength());
            clip.updateNote(beats, toBeats, laneIndex, noteIndex, velocity);
        }
        timeline.repaint();
    }

    protected double computeVelocityDelta(final MoveEvent event)
    {
        // The vertical delta is divided by 127: velocity 0.5 with deltaY 12.7 gives 0.5 - 0.1 =
        // 0.4, and the result is clamped to 0..1.
        final double deltaY = event.getDeltaY() / 127.0d;
        return MathUtils.clamp(velocity - deltaY, 0.0D, 1.0D);
    }

    protected double resolveVelocity(final double valueAt, final InputModifiers modifiers)
    {
        // Resolution order: a fixed value, then the note timeline's row at the pointer, then a
        // clip timeline's default velocity, otherwise NaN.
        if (fixedVelocity != -1)
        {
            return fixedVelocity;
        }
        final TimelineWidget2 timeline = getTimeline();
        if (timeline instanceof NoteTimelineWidget)
        {
            final NoteTimelineWidget timelineWidget = (NoteTimelineWidget) timeline;
            return timelineWidget.getRowIndex(valueAt);
        } else if (timeline instanceof ClipTimelineWidget)
        {
            final ClipTimelineWidget clipWidget = (ClipTimelineWidget) timeline;
            return clipWidget.getClip().getDefaultVelocity();
        }
        return Double.NaN;
    }

    private EditController getController()
    {
        return (EditController) getTimeline().getContext().getController();
    }

    @Override
    public Component getOwner()
    {
        return getTimeline();
    }
}
