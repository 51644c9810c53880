package unnamed;

import com.drarovan.base.geom.IntRange;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * The notes of a clip as the note editors' model of its content (NoteClipModel): the notes
 * (times in beats from the clip's start) in the clip's lanes, one lane a key and channel, the clip
 * as the one target they are painted in, and the edits of the pencil: the note being drawn, shown
 * while it is dragged, and put into the clip when it is let go. An audio clip holds no notes.
 */
public class ClipNotes implements NoteClipModel
{
    private final ClipEditorBase clip;

    /** The note the pencil draws, while it is dragged; it is not in the clip yet. */
    private InstrumentNote drawn;

    public ClipNotes(final ClipEditorBase clip)
    {
        this.clip = clip;
    }

    /** The clip's notes: those of a note clip, none of an audio clip. */
    private List<InstrumentNote> notes()
    {
        return clip instanceof NoteClip ? ((NoteClip) clip).getNotes() : List.of();
    }

    /**
     * The markers of the clip's notes, as the editors' note selection takes them for its events:
     * the selected markers removed from it delete their notes from the clip, as one undo step.
     */
    public List getMarkers()
    {
        return new java.util.AbstractList()
        {
            @Override
            public Object get(final int index)
            {
                return notes().get(index).getMarker();
            }

            @Override
            public int size()
            {
                return notes().size();
            }

            @Override
            public boolean removeAll(final java.util.Collection markers)
            {
                final List<InstrumentNote> notes = new ArrayList<>();
                for (final InstrumentNote note : notes()) {
                    if (markers.contains(note.getMarker())) {
                        notes.add(note);
                    }
                }
                if (clip instanceof NoteClip) {
                    ((NoteClip) clip).deleteNotes(notes);
                }
                return !notes.isEmpty();
            }
        };
    }

    @Override
    public int getCount()
    {
        return notes().size();
    }

    /** The clip holds notes, not audio: it has no header of an audio format. */
    @Override
    public ClipHeader getHeader()
    {
        return null;
    }

    /** The events of the clip's content that the editors follow (audio events, clips in it): a note clip has none. */
    @Override
    public MessageList getChangeSource()
    {
        return new ArrayMessageList();
    }

    /** Listeners hear of the changes below the clip. */
    @Override
    public void addListener(final EventListener listener)
    {
        clip.addListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener)
    {
        clip.removeListener(listener);
    }

    @Override
    public MessageList getNotes()
    {
        final ArrayMessageList notes = new ArrayMessageList();
        notes.addAll(notes());
        return notes;
    }

    /** The notes the editors show: the clip's notes, and the note being drawn. */
    @Override
    public List getNoteList()
    {
        final List notes = new ArrayList(notes());
        if (drawn != null) {
            notes.add(drawn);
        }
        return notes;
    }

    @Override
    public MessageList getEventList()
    {
        return getNotes();
    }

    @Override
    public MessageList getTimeline()
    {
        return getNotes();
    }

    /** The target the notes at a time are painted in: the clip, within its length. */
    @Override
    public Object getTargetAt(final double time)
    {
        return time >= 0.0 && time <= clip.getLength() ? clip : null;
    }

    @Override
    public List getTargetsAt(final double time)
    {
        final Object target = getTargetAt(time);
        return target != null ? List.of(target) : List.of();
    }

    @Override
    public List getTargetsBetween(final double start, final double end)
    {
        return end >= 0.0 && start <= clip.getLength() ? List.of(clip) : List.of();
    }

    @Override
    public List getPaintTargets()
    {
        return List.of(clip);
    }

    @Override
    public List getOtherTargets()
    {
        return List.of();
    }

    /** Plays the note of the key on the channel through the clip's track, as a drawn note sounds. */
    @Override
    public void addEvent(final int key, final int channel, final float velocity, final float releaseVelocity,
        final long duration)
    {
        final Track2 track = clip.findAncestor(Track2.class);
        if (track != null) {
            track.getModel().addEvent(key, channel, velocity, releaseVelocity, duration);
        }
    }

    /**
     * Puts the note the pencil drew into the clip (from start, length beats long, on the key and
     * channel, at the velocity), as one step of the undo history, and selects it alone.
     */
    @Override
    public void moveNotes(final double start, final double length, final int channel, final int key,
        final double velocity, final NoteSelection selection)
    {
        drawn = null;
        if (!(clip instanceof NoteClip)) {
            // An audio clip holds no notes: the pencil puts none into it.
            return;
        }
        final List<InstrumentNote> before = notes();
        ((NoteClip) clip).insertNote(start, start + length, key, channel, (float) velocity, (RenderSink) null);
        if (selection != null) {
            selection.clear();
            for (final InstrumentNote note : notes()) {
                if (!before.contains(note)) {
                    selection.add(note.getMarker());
                }
            }
        }
    }

    /** Shows the note the pencil draws from start, length beats long, on the key and channel. */
    @Override
    public void resizeNotes(final double start, final double length, final int channel, final int key,
        final double velocity)
    {
        drawn = InstrumentNote.create(start, start + length, (float) velocity);
        drawn.setKey(key);
        drawn.setChannel(channel);
    }

    /**
     * Writes a curve drawn over the clip's time (positions in the timeline's beats, values on the
     * expression's scale from 0 to 1) into the expression of that name of the clip's audio event,
     * in the event's own time, as one step of the undo history.
     */
    @Override
    public void applyCurve(final String name, final double[] positions, final double[] values, final double[] scales,
        final double start, final boolean padding, final double delta)
    {
        final ClipElement event = AudioClipEvent.of(clip);
        final Project project = clip.getProject();
        if (event == null || project == null || positions.length == 0) {
            return;
        }
        final ValueCurve curve = event.getExpressions().getCurve(name, true);
        final List before = curve.getEvents();
        final double[] times = new double[positions.length];
        for (int i = 0; i < times.length; i++) {
            times[i] = positions[i] - clip.getStartTime() - event.getPosition() + event.getContentOffset();
        }
        curve.insertPoints(times, values, scales, null);
        final List after = curve.getEvents();
        project.execute("Draw " + name, new CommandHolder(project) {
            @Override
            public void perform() {
                setPoints(curve, after);
            }

            @Override
            public void revert() {
                setPoints(curve, before);
            }
        });
    }

    /** Puts the points into the curve in place of the ones it has. */
    private static void setPoints(final ValueCurve curve, final List points)
    {
        for (final Object point : curve.getEvents()) {
            curve.removeEvent((TimedEvent) point, false);
        }
        for (final Object point : points) {
            curve.addEvent(point, curve.eventCount());
        }
        curve.invalidateCurve();
    }

    @Override
    public void applyCurve(final String name, final double[] positions, final double[] values, final double[] scales,
        final double start, final boolean padding, final double delta, final NoteSelection selection)
    {
    }

    /** The lane of the key and channel; with create, one is made when there is none. */
    @Override
    public IndexedLane findLane(final int key, final int channel, final boolean create)
    {
        final AbstractLaneContainer lanes = clip.getLaneContainer();
        return lanes != null ? lanes.getOrCreateLane(key, channel, create) : null;
    }

    /** The notes are drawn by the editors' renderers, not by the model. */
    @Override
    public void drawShape(final double x1, final double x2, final double y1, final double y2, final double scale,
        final int zoom, final DrawOrder order, final RenderContext context, final PaintTarget target,
        final LaneFilter filter)
    {
    }

    @Override
    public void drawShapeFull(final double x1, final double x2, final double y1, final double y2, final double scale,
        final double offset, final double length, final int zoom, final int first, final int last,
        final RenderContext context, final boolean overlay, final PaintTarget target, final LaneFilter shown,
        final LaneFilter locked)
    {
    }

    @Override
    public IndexedLane pickAt(final int key, final int channel, final boolean create)
    {
        return findLane(key, channel, create);
    }

    @Override
    public IndexedLane pickInside(final int key, final int channel, final boolean create)
    {
        return findLane(key, channel, create);
    }

    @Override
    public List listChildren()
    {
        return notes();
    }

    @Override
    public List listItems()
    {
        return notes();
    }

    @Override
    public List listLayers()
    {
        return getLanes();
    }

    @Override
    public Stream streamChildren()
    {
        return notes().stream();
    }

    /** The notes of a clip lie in one layer. */
    @Override
    public Stream streamSecondaryChildren()
    {
        return Stream.empty();
    }

    @Override
    public Stream streamAll()
    {
        return streamChildren();
    }

    /** The keys the notes lie on, lowest to highest (the whole keyboard when there are none). */
    @Override
    public IntRange computeBounds(final boolean visibleOnly)
    {
        int low = 127;
        int high = 0;
        for (final InstrumentNote note : notes()) {
            low = Math.min(low, note.getKey());
            high = Math.max(high, note.getKey());
        }
        return low <= high ? new IntRange(low, high) : new IntRange(0, 127);
    }

    @Override
    public double getStart()
    {
        return 0.0;
    }

    @Override
    public double getEnd()
    {
        return clip.getLength();
    }

    @Override
    public int laneCount()
    {
        return getLanes().size();
    }

    @Override
    public List<? extends IndexedLane> getLanes()
    {
        final AbstractLaneContainer lanes = clip.getLaneContainer();
        return lanes != null ? new ArrayList<Lane>(lanes.getLanes()) : new ArrayList<Lane>();
    }

    @Override
    public List getItemsAt(final double time)
    {
        return getItemsBetween(time, time);
    }

    /** The notes that sound at some time between the two. */
    @Override
    public List getItemsBetween(final double start, final double end)
    {
        final List notes = new ArrayList();
        for (final InstrumentNote note : notes()) {
            if (note.getStartTime() <= end && note.getEndTime() >= start) {
                notes.add(note);
            }
        }
        return notes;
    }

    @Override
    public Object getAt(final double time)
    {
        final List notes = getItemsAt(time);
        return notes.isEmpty() ? null : notes.get(0);
    }

    /** The clip's lanes hold notes only: no named lane data. */
    @Override
    public LaneData getLaneData(final String name, final boolean create)
    {
        return null;
    }

    @Override
    public RegionList getRegions(final String name)
    {
        return null;
    }
}
