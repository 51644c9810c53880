package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies note edits to clips: an edit range (a lane painter whose source is the edit) is run
 * over the notes of a note clip that lie in a time span.
 */
public final class NoteEdits {

    private NoteEdits() {
    }

    /**
     * Runs the range over the notes of the clip between the two times (in either order): the
     * selected notes, or every note of the clip when allNotes is set or nothing is selected. A
     * note is left untouched when either filter accepts it. Nothing is edited while the clip is
     * blocked, unless the range overrides the block. A range that is a lane painter paints its
     * edit into each note's paint targets at the note's start; audio says the edit is made on an
     * audio clip's notes (painted as artificial events).
     */
    public static void apply(final NoteClipModel clip, final EventRange range, final double from, final double to,
            final List selected, final boolean blocked, final LaneFilter skipped, final LaneFilter kept,
            final boolean audio, final boolean allNotes) {
        if (clip == null || range == null || (blocked && !range.overridesBlock())) {
            return;
        }
        final double lo = Math.min(from, to);
        final double hi = Math.max(from, to);
        if (range instanceof NoteSpecRange) {
            walk(clip, ((NoteSpecRange) range).getSpec(), lo, hi, selected, skipped);
            return;
        }
        for (final Note note : notesIn(clip, lo, hi, selected, skipped, kept, allNotes)) {
            if (range instanceof LanePainter) {
                final LanePainter painter = (LanePainter) range;
                for (final PaintTarget target : (List<PaintTarget>) clip.getTargetsAt(note.getStartTime())) {
                    painter.paintAutomationLane(clip, note, target, note.getTarget(), lo, hi - lo, 0.0, 0.0, 1.0,
                            0, true, true, false, false, audio, false);
                }
                if (painter instanceof LanePainterBase && ((LanePainterBase) painter).isAborted()) {
                    return;
                }
            }
        }
    }

    /**
     * Hands every note of the clip that sounds between the two times, on a lane the filter shows,
     * to what walks them (the drawable of a note lane, or the spec itself): a visitor, such as a
     * hit test or a collector, in the layout of an item renderer, visits each note in each target
     * it is painted in, from its start as long as it lasts; whether it is selected is whether the
     * selection holds its marker.
     */
    private static void walk(final NoteClipModel clip, final NoteSpec spec, final double lo, final double hi,
            final List selected, final LaneFilter shown) {
        final Object walker = spec instanceof LaneWrapper ? ((LaneWrapper) spec).getDrawable() : spec;
        if (walker instanceof ParameterClipSource) {
            walkWarpEvents(clip, ((ParameterClipSource) walker).getContent(), lo, hi);
            return;
        }
        // The notes are items: an item renderer draws them, a visitor in the layout of one takes
        // them (a renderer of the events of note layers takes none).
        final ItemLayer layer = walker instanceof ItemLayer ? (ItemLayer) walker : null;
        // A note renderer of a lane named after an expression takes the points of the notes'
        // curves of that expression; a lane that edits the notes' velocities (the piano roll, named
        // after their transpose) takes the notes.
        final ExpressionType kind = spec instanceof LaneWrapper && !((LaneWrapper) spec).supportsVelocityEdit()
            ? ExpressionTypes.lookup(((LaneWrapper) spec).getName()) : null;
        if (layer == null && kind != null && walker instanceof NoteLayerRenderer) {
            walkExpressions(clip, kind, (NoteLayerRenderer) walker, lo, hi, shown);
            return;
        }
        if (layer == null && (!(walker instanceof com.drarovan.flt.widget.core.timeline.renderer.ItemVisitor)
            || !(((com.drarovan.flt.widget.core.timeline.renderer.ItemVisitor) walker).getRenderer()
                instanceof com.drarovan.flt.widget.core.timeline.renderer.ItemTimelineRenderer))) {
            return;
        }
        final com.drarovan.flt.widget.core.timeline.renderer.ItemVisitor visitor = layer != null ? null
            : (com.drarovan.flt.widget.core.timeline.renderer.ItemVisitor) walker;
        for (final Note note : (List<Note>) clip.getItemsBetween(lo, hi)) {
            if (shown != null && !shown.accepts(note.getLane())) {
                continue;
            }
            final boolean isSelected = selected != null && note instanceof InstrumentNote
                && selected.contains(((InstrumentNote) note).getMarker());
            for (final PaintTarget target : (List<PaintTarget>) clip.getTargetsAt(note.getStartTime())) {
                if (layer != null) {
                    // Drawn from its start, the whole of it (from 0 to its duration) in view, as muted
                    // (the first flag) and selected (the fifth) as it is.
                    layer.drawItem(null, note, target, note.getTarget(), note.getStartTime(), note.getDuration(), 0.0,
                        0.0, note.getDuration(), 0.0, 0, note.isMuted(), false, false, false, isSelected, isSelected);
                } else {
                    visitor.visit(null, note, target, note.getTarget(), note.getStartTime(), note.getDuration(), 0.0,
                        note.getEndTime(), note.getDuration(), 0.0, 0, isSelected, false, false, note.isMuted(), false, false);
                }
            }
        }
    }

    /**
     * Hands the warp markers of an audio clip's event (its time map) that lie between the two times
     * to a pass over warp events, each at its time (the event's start in the clip's time and the
     * marker's beat in it), between the event's start and end; the event is their host, the clip
     * their placeholder.
     */
    private static void walkWarpEvents(final NoteClipModel clip, final Parameter2 pass, final double lo,
            final double hi) {
        for (final Object target : clip.getPaintTargets()) {
            final AudioClipEvent event = AudioClipEvent.of(target);
            if (event == null) {
                continue;
            }
            final ArrangerClip audio = (ArrangerClip) target;
            final double start = audio.getStart() + event.getStart();
            final WarpMap map = event.getTimeMap();
            final ClipContent content = audio.getContent() instanceof ClipContent ? (ClipContent) audio.getContent() : null;
            pass.beginEvents(lo, hi, map);
            for (int i = 0; i < map.getPoints().size(); i++) {
                final double time = start + map.getPoint(i).getPosition();
                if (time >= lo && time <= hi) {
                    pass.paintItem(map.getPoint(i), content, event, audio, time, i, start, start + event.getDuration());
                }
            }
            pass.endEvents(lo, hi, map);
        }
    }

    /**
     * Hands the points of the curves of the kind of every note of the clip that sounds between
     * the two times, on a lane the filter shows, to the renderer: each note begun and ended in
     * each target it is painted in, each point drawn at its time, with the note as its filter.
     */
    private static void walkExpressions(final NoteClipModel clip, final ExpressionType kind, final NoteLayerRenderer renderer,
            final double lo, final double hi, final LaneFilter shown) {
        for (final Note note : (List<Note>) clip.getItemsBetween(lo, hi)) {
            if (!(note instanceof InstrumentNote) || (shown != null && !shown.accepts(note.getLane()))) {
                continue;
            }
            final NoteClip owner = ((InstrumentNote) note).getClip();
            final Track2 track = owner != null ? owner.findAncestor(Track2.class) : null;
            for (final PaintTarget target : (List<PaintTarget>) clip.getTargetsAt(note.getStartTime())) {
                renderer.beginNote(note.getStartTime(), note.getEndTime(), null, null, note, target, false);
                for (final NoteExpressionPoint point : ((InstrumentNote) note).getExpressionPoints(kind, track)) {
                    renderer.drawItem(point, null, note, target, point.getStartTime(), point.getIndex(), lo, hi, false);
                }
                renderer.endNote(note.getStartTime(), note.getEndTime(), null, null, note, target, false);
            }
        }
    }

    /** The notes of the edit: valid, overlapping [lo, hi], in the selection (or all), and let through by both filters. */
    private static List<Note> notesIn(final NoteClipModel clip, final double lo, final double hi, final List selected,
            final LaneFilter skipped, final LaneFilter kept, final boolean allNotes) {
        final List source = (allNotes || selected == null || selected.isEmpty()) ? clip.getNoteList() : selected;
        final List<Note> result = new ArrayList<>();
        for (final Object item : source) {
            if (!(item instanceof Note)) {
                continue;
            }
            final Note note = (Note) item;
            if (!note.isValid() || note.getEndTime() < lo || note.getStartTime() > hi) {
                continue;
            }
            if ((skipped != null && skipped.accepts(note)) || (kept != null && kept.accepts(note))) {
                continue;
            }
            result.add(note);
        }
        return result;
    }
}
