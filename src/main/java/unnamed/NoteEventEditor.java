package unnamed;

import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The event editor of the clip editor's note selection: the edits that the piano roll's drags
 * make to the notes they are given (their markers, or the notes themselves). While a drag runs,
 * the notes are changed from what they were when it began: a start edit moves their starts, an
 * end edit their ends (a note keeps at least the shortest length), a marker, warp or property
 * edit moves the whole notes in time (a warp move also the warp markers among the events), and a
 * velocity edit offsets their velocities (0 to 1).
 * Finished, the change is one step of the undo history of the notes' clip; cancelled, the notes
 * are put back. The velocities of single notes go to the velocity editor of the track. Automation
 * points of a lane's arrangement automation among the events are moved by the time and value
 * deltas of an edit when it is finished, one step of the undo history. A marker edit moves the cue
 * markers among its events too, each finished move one step of the project's undo history.
 */
public class NoteEventEditor implements EventEditor
{
    private final Track2 track;

    /** The notes of the edit under way, each with its start, end and velocity when it began. */
    private final Map<InstrumentNote, double[]> edited = new LinkedHashMap<>();

    /** The warp markers of the warp move under way, each with its beat position when it began. */
    private final Map<WarpPoint, Double> warps = new LinkedHashMap<>();

    /** The cue markers of the marker edit under way, each with its position when it began. */
    private final Map<CueMarker, Double> cues = new LinkedHashMap<>();

    /** The clips among the events of a start or end edit (a clip's edge dragged in the arranger). */
    private final ClipRegionEditor clips = new ClipRegionEditor();

    /** The events a property edit changes. */
    private Collection editEvents = List.of();

    /** The automation points of the edit under way, and the time and value they are moved by. */
    private final List<AutomationLane.ArrangementEvent> points = new ArrayList<>();
    private double pointTime;
    private double pointValue;

    public NoteEventEditor(final Track2 track)
    {
        this.track = track;
    }

    /** Takes the notes of the events (notes, or markers of notes) as they are now. */
    private void begin(final Collection events)
    {
        edited.clear();
        points.clear();
        warps.clear();
        for (final Object event : events) {
            if (event instanceof WarpPoint) {
                warps.put((WarpPoint) event, ((WarpPoint) event).getPosition());
            }
            if (event instanceof AutomationLane.ArrangementEvent) {
                points.add((AutomationLane.ArrangementEvent) event);
            }
            final Object note = event instanceof OrderedMarker ? ((OrderedMarker) event).getNote() : event;
            if (note instanceof InstrumentNote) {
                final InstrumentNote n = (InstrumentNote) note;
                edited.put(n, new double[] {n.getStartTime(), n.getEndTime(), n.getVelocity()});
            }
        }
    }

    /** Moves each note's start and end by the deltas from where they were, and offsets its velocity. */
    private void change(final double startDelta, final double endDelta, final double velocityDelta)
    {
        pointTime = startDelta;
        pointValue = velocityDelta;
        edited.forEach((note, was) -> {
            double start = was[0] + startDelta;
            double end = was[1] + endDelta;
            if (end - start < BeatMath.MIN_LENGTH) {
                if (endDelta == 0.0) {
                    start = end - BeatMath.MIN_LENGTH;
                } else {
                    end = start + BeatMath.MIN_LENGTH;
                }
            }
            set(note, new double[] {start, end, Math.max(0.0, Math.min(1.0, was[2] + velocityDelta))});
        });
    }

    /** Sets the note's start, end and velocity; it keeps its place among the notes of its lane. */
    private static void set(final InstrumentNote note, final double[] values)
    {
        final Lane lane = note.findAncestor(Lane.class);
        if (lane != null) {
            lane.removeElement(note);
        }
        note.setTimes(values[0], values[1]);
        note.setVelocity(values[2]);
        if (lane != null) {
            lane.insertElement(note);
        }
    }

    /** The notes are changed as they are now, as one step of the undo history of their clip. */
    private void finish(final String name)
    {
        if (!points.isEmpty()) {
            ((AutomationLane) points.get(0).getLane()).movePoints(points, pointTime, pointValue);
            points.clear();
        }
        final Map<InstrumentNote, double[]> now = new LinkedHashMap<>();
        edited.forEach((note, was) -> {
            final double[] values = {note.getStartTime(), note.getEndTime(), note.getVelocity()};
            if (!java.util.Arrays.equals(values, was)) {
                now.put(note, values);
                set(note, was);
            }
        });
        edited.clear();
        final NoteClip clip = now.isEmpty() ? null : now.keySet().iterator().next().getClip();
        if (clip != null) {
            clip.beginUndoStep(name);
            now.forEach(NoteEventEditor::set);
            clip.commitChanges();
        }
    }

    /**
     * The warp markers are moved as they are now, as one step of the undo history of the clip whose
     * event they warp (a clip of the track).
     */
    private void finishWarps(final String name)
    {
        final Map<WarpPoint, Double> now = new LinkedHashMap<>();
        warps.forEach((point, was) -> {
            now.put(point, point.getPosition());
            point.setPosition(was);
        });
        warps.clear();
        for (final Object clip : track != null && !now.isEmpty() ? track.getClips() : List.of()) {
            final AudioClipEvent event = AudioClipEvent.of(clip);
            if (event != null && event.getTimeMap() == now.keySet().iterator().next().getMap()) {
                ((ArrangerClip) clip).beginUndoStep(name);
                now.forEach(WarpPoint::setPosition);
                ((ArrangerClip) clip).commitChanges();
            }
        }
    }

    /** The notes are put back as they were when the edit began. */
    private void cancel()
    {
        warps.forEach(WarpPoint::setPosition);
        warps.clear();
        points.clear();
        edited.forEach(NoteEventEditor::set);
        edited.clear();
    }

    @Override
    public void setEditEvents(final Collection events)
    {
        editEvents = new ArrayList(events);
    }

    /** The edit of the events set last: a time delta moves them, a value delta offsets their velocities. */
    @Override
    public Object getCurrentProperties()
    {
        return new EventPropertyEdit()
        {
            @Override
            public void begin()
            {
                NoteEventEditor.this.begin(editEvents);
            }

            @Override
            public void update(final double time, final double value)
            {
                change(time, time, value);
            }

            @Override
            public void commit()
            {
                finish("Edit Notes");
            }

            @Override
            public void cancel()
            {
                NoteEventEditor.this.cancel();
            }
        };
    }

    @Override
    public void beginStartEdit(final List events, final Context2 reference)
    {
        begin(events);
        clips.beginEdit(events);
    }

    @Override
    public void updateStartEdit(final double time)
    {
        change(time, 0.0, 0.0);
        clips.updateEdges(time, 0.0);
    }

    @Override
    public void finishStartEdit()
    {
        finish("Change Note Start");
        clips.finish("Change Clip Start");
    }

    @Override
    public void cancelStartEdit()
    {
        cancel();
        clips.cancelEdit();
    }

    /** Notes are not looped: their ends move alone. */
    @Override
    public void beginEndEdit(final List events, final Context2 reference, final boolean looped)
    {
        begin(events);
        clips.beginEdit(events);
    }

    @Override
    public void updateEndEdit(final double time)
    {
        change(0.0, time, 0.0);
        clips.updateEdges(0.0, time);
    }

    @Override
    public void finishEndEdit()
    {
        finish("Change Note End");
        clips.finish("Change Clip End");
    }

    @Override
    public void cancelEndEdit()
    {
        cancel();
        clips.cancelEdit();
    }

    @Override
    public void beginMarkerEdit(final List markers)
    {
        begin(markers);
        cues.clear();
        for (final Object marker : markers) {
            if (marker instanceof CueMarker) {
                cues.put((CueMarker) marker, ((CueMarker) marker).getPosition());
            }
        }
    }

    @Override
    public void updateMarkerEdit(final double time)
    {
        change(time, time, 0.0);
        cues.forEach((marker, was) -> marker.setPosition(was + time));
    }

    @Override
    public void finishMarkerEdit()
    {
        finish("Move Notes");
        cues.forEach((marker, was) -> {
            final double now = marker.getPosition();
            marker.setPosition(was);
            if (now != was) {
                marker.moveTo(now);
            }
        });
        cues.clear();
    }

    @Override
    public void cancelMarkerEdit()
    {
        cancel();
        cues.forEach(CueMarker::setPosition);
        cues.clear();
    }

    @Override
    public void beginVelocityEdit(final List notes)
    {
        begin(notes);
    }

    @Override
    public void previewVelocityChange(final double delta)
    {
        change(0.0, 0.0, delta);
    }

    @Override
    public void commitVelocityEdit()
    {
        finish("Change Note Velocity");
    }

    @Override
    public void cancelVelocityEdit()
    {
        cancel();
    }

    /** The notes of the events are moved in time; a note's place in time is all a warp move changes. */
    @Override
    public void previewWarpMove(final List events, final WarpEvent reference, final double timeDelta,
        final double valueDelta, final com.drarovan.ramona.core.EditContext context)
    {
        if (edited.isEmpty() && warps.isEmpty()) {
            begin(events);
        }
        warps.forEach((point, was) -> point.setPosition(was + timeDelta));
        change(timeDelta, timeDelta, 0.0);
    }

    @Override
    public void applyWarpMove(final List events, final WarpEvent reference, final double timeDelta,
        final double valueDelta, final com.drarovan.ramona.core.EditContext context)
    {
        previewWarpMove(events, reference, timeDelta, valueDelta, context);
        finishWarps("Move Beat Markers");
        finish("Move Notes");
    }

    @Override
    public void cancelWarpMove()
    {
        cancel();
    }

    @Override
    public void beginEdit(final int lane, final int note, final float velocity)
    {
        track.getVelocityEditor().beginEdit(lane, note, velocity);
    }

    @Override
    public void endEdit(final int lane, final int note, final float velocity)
    {
        track.getVelocityEditor().endEdit(lane, note, velocity);
    }

    @Override
    public void beginEditAll(final List events, final Object reference, final int lane, final float velocity)
    {
        track.getVelocityEditor().beginEditAll(events, reference, lane, velocity);
    }

    @Override
    public void offsetVelocities(final List events, final Object reference, final int lane, final float offset)
    {
        track.getVelocityEditor().offsetVelocities(events, reference, lane, offset);
    }
}
