package unnamed;

import java.util.Set;

import com.drarovan.flt.document.core.iface.clipboard.note.NoteGroup;
/**
 * Visits only NoteStep nodes of the given owner and adds their grouped notes to the result set.
 */
class NoteCollector implements NodeVisitor {
    public NoteCollector(final NoteOwner owner, final IntMultiMap groups, final Set result) {
        this.owner = owner;
        this.groups = groups;
        this.notes = result;
    }

    public void begin(final Root root) {
    }

    public NodeVisitor accept(final Node node) {
        // Returns null for other nodes, so their subtrees are skipped.
        if (node instanceof NoteStep && ((NoteStep)node).getOwner() == owner) {
            step = (NoteStep)node;
            return this;
        }
        return null;
    }

    public VisitResult enter() {
        return VisitResult.CONTINUE;
    }

    public VisitResult visit() {
        // The step from the latest accept call is the one visited, and its index selects the note
        // group; a step with no group adds nothing.
        final int index = step.getIndex();
        final NoteGroup group = (NoteGroup)groups.get(index);
        if (group != null) {
            notes.addAll(group.getItems());
        }
        return VisitResult.CONTINUE;
    }

    public VisitResult exit() {
        return VisitResult.CONTINUE;
    }

    public void skip() {
    }

    public void leave() {
    }

    public void finish() {
    }

    public void reset() {
    }

    private NoteStep step;
    private final NoteOwner owner;
    private final IntMultiMap groups;
    private final Set notes;

    // Collecting the notes of a clip editor's lanes: the events of the lanes of the channel and key
    // asked for (a negative one takes all) that lie in the time window.

    /**
     * Adds to notes the events of the editor's clip between startTime and endTime. Absolute times
     * are taken from the clip's start; with translate the window is first mapped back by offset and
     * scale. Each event found is also kept in the sink and mapped to its lane in map.
     */
    static void collect(final java.util.List notes, final NoteFilter filter, final ClipEditorBase editor,
            final double startTime, final double endTime, final int channel, final int key,
            final boolean absoluteTime, final double offset, final double scale, final boolean local,
            final boolean translate, final RenderSink sink, final java.util.Map map) {
        final AbstractLaneContainer clip = editor.getClip();
        if (clip == null) {
            return;
        }
        double start = startTime;
        double end = endTime;
        if (translate && scale != 0) {
            start = (start - offset) / scale;
            end = (end - offset) / scale;
        }
        if (absoluteTime) {
            start -= editor.getStartTime();
            end -= editor.getStartTime();
        }
        for (final Lane lane : clip.getLanes()) {
            if ((channel >= 0 && lane.getChannel() != channel) || (key >= 0 && lane.getKey() != key)) {
                continue;
            }
            for (final Object event : lane.getEventsInRange(start, end)) {
                notes.add(event);
                if (sink != null) {
                    sink.collected.add(event);
                }
                if (map != null) {
                    map.put(event, lane);
                }
            }
        }
    }

    /** As the translating collect, with the window taken as it is. */
    static void collect(final java.util.List dest, final NoteFilter filter, final ClipEditorBase editor,
            final double startTime, final double endTime, final int primary, final int secondary,
            final boolean absoluteTime, final double offset, final double scale, final boolean local,
            final RenderSink sink, final java.util.Map map) {
        collect(dest, filter, editor, startTime, endTime, primary, secondary, absoluteTime, offset, scale, local,
                false, sink, map);
    }

    /**
     * Adds to dest the events of one lane between startTime and endTime; absolute times are taken
     * from start, the clip's start.
     */
    static void collect(final java.util.List dest, final Lane lane, final double startTime, final double endTime,
            final double start, final ClipEditorBase editor, final AbstractNoteEditor nels, final double scaleX,
            final boolean absoluteTime) {
        final double from = absoluteTime ? startTime - start : startTime;
        final double to = absoluteTime ? endTime - start : endTime;
        dest.addAll(lane.getEventsInRange(from, to));
    }

    /** As the lane collect; the events come in the lane's (forward) order. */
    static void collectForward(final java.util.List dest, final Lane lane, final double startTime,
            final double endTime, final double start, final ClipEditorBase editor, final AbstractNoteEditor nels,
            final double scaleX, final boolean absoluteTime) {
        collect(dest, lane, startTime, endTime, start, editor, nels, scaleX, absoluteTime);
    }
}
