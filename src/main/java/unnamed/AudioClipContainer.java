/*
 * Audio lane of a track that holds clips on a single lane, index 0, and keeps their trims
 * consistent as the container and its clips change. Inserts and content changes mark the track
 * with CLIP_KIND. Inserted clips are also queued through deferUpdate, which registers one
 * undo-registry callback that later clamps the trims of queued clips still owned here. clearRange
 * cuts clips that straddle a range and removes those inside it. The bounds hooks trim the first or
 * last clip when the container's edges move.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.UndoableObject;
import com.drarovan.ramona.undo.UndoGuard;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AudioClipContainer extends ClipContainerBase {

    /**
     * Use this factory instead of the constructor: it runs initialize, then afterCreate, then
     * asserts validity.
     */
    public static AudioClipContainer create(final TimeUnitFormat parentTrack, final int flags) {
        final AudioClipContainer obj = new AudioClipContainer();
        obj.initialize(parentTrack, flags);
        obj.afterCreate();
        assert Asserts.check(obj.isValid());
        return obj;
    }

    protected AudioClipContainer() {
    }

    /**
     * The container is set up with its track and flags before the track state is refreshed.
     */
    protected final void initialize(final TimeUnitFormat parentTrack, final int flags) {
        super.initializeContainer(parentTrack, flags);
        refreshTrackState();
    }

    @Override
    public LaneModel getLaneModel() {
        return LaneModel.AUDIO;
    }

    @Override
    public int getLaneIndex() {
        return 0;
    }

    @Override
    public void insertEvent(final TimedEvent event, final int index) {
        super.insertEvent(event, index);
        markTrack(GroupTrack2.CLIP_KIND, this);
        deferUpdate((AudioClipEvent)event);
    }

    /**
     * An updated clip carried by the event is queued before the superclass inserts the event, so
     * it is queued even if the insert changes the event.
     */
    @Override
    public void insertEvent(final TimedEvent event, final int start, final boolean flag) {
        final AudioClipEvent updated = (AudioClipEvent)event.getUpdatedClip();
        if (updated != null) {
            deferUpdate(updated);
        }
        super.insertEvent(event, start, flag);
        markTrack(GroupTrack2.CLIP_KIND, this);
    }

    @Override
    protected void onContentChanged() {
        super.onContentChanged();
        markTrack(GroupTrack2.CLIP_KIND, this);
    }

    @Override
    public void clearRange(final double from, final double to, final LaneFilter filter, final TempoMap tempoMap) {
        assert Asserts.verify(filter != null);
        assert Asserts.verify(!UndoGuard.isBlocked((UndoableObject)this));
        assert Asserts.verify(hasParent());
        // An inactive TreeItem feature turns clearing into a no-op, but a missing feature does
        // not.
        final TreeItem active = (TreeItem)getFeature(TreeItem.class);
        if (active != null && !active.isActive()) {
            return;
        }
        // The loop runs over a copy because splitting calls insertEvent, which changes the live
        // clip list.
        for (final AudioClipEvent contextClip : new ArrayList<AudioClipEvent>(getClips())) {
            final double contextStart = contextClip.getStart();
            final double contextEnd = contextStart + contextClip.getLength();
            // Clips lying entirely inside [from, to] are left for the removal pass at the end.
            if (contextStart >= from && contextEnd <= to) {
                continue;
            }
            if (contextEnd > from && contextStart < to && filter.accepts(contextClip)) {
                // When the range lies strictly inside the clip, a duplicate has its start moved to
                // `to` and is inserted at the index for its new start. The original is then cut
                // with setLength(min(end, from)).
                if (from > contextStart && to < contextEnd) {
                    final AudioClipEvent rightPart = contextClip.duplicate();
                    rightPart.resizeStartWithin(to, true, tempoMap, contextStart, 0, this);
                    rightPart.attachTo(this);
                    contextClip.setLength(Math.min(contextEnd, from));
                    contextClip.onContextChanged(this);
                    insertEvent((TimedEvent)rightPart, indexAt(rightPart.getStart()));
                }
                else if (from <= contextStart) {
                    contextClip.resizeStartWithin(to, true, tempoMap, contextStart, 0, this);
                    contextClip.attachTo(this);
                }
                else {
                    // Only the clip's tail overlaps the range.
                    contextClip.setLength(Math.min(contextEnd, from));
                    contextClip.onContextChanged(this);
                }
            }
            else {
                // For a clip that does not overlap or is rejected by the filter, the scan stops at
                // the first clip starting at or after `to` and otherwise moves on.
                if (contextStart >= to) {
                    break;
                }
                continue;
            }
        }
        // A second pass removes, through removeEvent(..., true), the clips that EventUtils finds
        // in the range under the same filter.
        EventUtils.forEachInRange(getClips(), from, to, true, false, filter, d -> removeEvent((TimedEvent)d, true));
    }

    @Override
    public boolean allowsMultipleLanes() {
        return false;
    }

    @Override
    protected void stretchToOriginal(final AudioClipEvent clip) {
        if (clip.getStretchMode() == WarpMode.RAW) {
            return;
        }
        // Warped clips only; RAW clips keep their length. Without a project document there is no
        // tempo, so nothing is stretched.
        ProjectDocument document = (ProjectDocument)getFeature(ProjectDocument.class);
        if (document == null) {
            return;
        }
        // The document is refreshed before the transport tempo is read.
        document.refresh();
        final double tempo = document.getProject().getTransport().getTempo();
        final double sourceLength = clip.getSourceLength();
        // The source length, converted to beats at that tempo and quantized, becomes the clip's
        // new warped span.
        final double beats = BeatMath.quantize(EventUtils.toBeats(sourceLength, tempo));
        beginUndoStep("Stretch to Original Length");
        final WarpMap timeMap = clip.getTimeMap();
        // The content start is saved in source terms before setRange and mapped back afterward, so
        // the same source point stays at the content start.
        final double normal = timeMap.warpToSource(clip.getContentStart());
        timeMap.setRange(beats, sourceLength);
        clip.setContentStart(timeMap.mapToRange(normal));
        notifyChanged();
    }

    /**
     * For a RAW clip, the result is the beats covered by |start − end| at position `end` on the
     * tempo map, falling back to this container's map when none is passed, capped at the clip's
     * length and rounded. A warped clip keeps its length.
     */
    @Override
    public double computeLength(final ParameterHost clip, final double end, final TempoMap tempo) {
        if (clip.getParameters() == WarpMode.RAW) {
            final TempoMap t = (tempo == null) ? this.getTempoMap() : tempo;
            final double diff = Math.abs(clip.getStartValue() - clip.getEndValue());
            return BeatMath.round(Math.min(t.toBeats(end, diff), clip.getLength()));
        }
        return clip.getLength();
    }

    @Override
    public void onBoundsChanged(final double old, final double current) {
        super.onBoundsChanged(old, current);
        if (current != old && this.getClipCount() > 0) {
            final AudioClipEvent a = (AudioClipEvent)this.getFirstClip();
            final boolean down = current < old;
            final boolean raw = a.isRaw();
            // The first clip is trimmed when the edge shrinks from at or before the clip's start
            // to a point before that start, or into a RAW clip. It is also trimmed when the edge
            // grows to a point inside a RAW clip.
            if ((down && old >= a.getStart() && (current < a.getStart() || (raw && current < a.getEnd()))) || (!down && raw && current >= a.getStart() && current < a.getEnd())) {
                final TempoMap timeScale = this.getTempoMap();
                final double s = a.getStart();
                double minTrim;
                double maxTrim;
                // The trim limits are offsets from the clip start. For a RAW clip they are the
                // source start and end, swapped when reversed. For a warped clip they run from
                // −contentStart to endMarker − contentStart.
                if (raw) {
                    final double l = a.getSourceLength();
                    final boolean reversed = a.isReversed();
                    minTrim = a.toSourcePosition(reversed ? l : 0.0, timeScale, s);
                    maxTrim = a.toSourcePosition(reversed ? 0.0 : l, timeScale, s);
                }
                else {
                    minTrim = -1.0 * a.getContentStart();
                    maxTrim = a.getTimeMap().getEndMarker().getStart() - a.getContentStart();
                }
                // Example: a warped clip with s=8, contentStart=2 and end marker 10 gives a trim
                // range of −2 to 8. A current value of 5 is then clamped to 6+tolerance before
                // quantizing, so the clip never starts before its content.
                final double newStart = BeatMath.quantize(MathUtils.clamp(current, s + minTrim + BeatMath.tolerance, s + maxTrim - BeatMath.tolerance));
                final boolean allowInternal = false;
                a.resizeStart(newStart, true, timeScale, s, 0);
            }
        }
    }

    @Override
    public void onRangeExtended(final double old, final double current) {
        super.onRangeExtended(old, current);
        // Only the last clip is extended, and only when its end lies in [old, current).
        if (current > old && this.getClipCount() > 0) {
            final AudioClipEvent a = (AudioClipEvent)this.getLastClip();
            if (a.getEnd() >= old && a.getEnd() < current) {
                final double s = a.getStart();
                double maxTrim;
                if (a.isRaw()) {
                    maxTrim = a.toSourcePosition(a.getSourceLength(), this.getTempoMap(), s);
                }
                else {
                    maxTrim = a.getTimeMap().getEndMarker().getStart() - a.getContentStart();
                }
                // Example: a warped clip with s=4, contentStart=0 and end marker 12 has
                // maxTrim=12. A current value of 20 then gives min(20, 16 − tolerance).
                a.setLength(BeatMath.quantize(Math.min(current, s + maxTrim - BeatMath.tolerance)));
            }
        }
    }

    /**
     * The first call registers a callback with the undo registry. If registration returns false,
     * pendingClips stays null and this clip is not queued. Queued clips collapse as duplicates in
     * the set until the callback clamps them and clears the set.
     */
    public void deferUpdate(final AudioClipEvent clip) {
        if (pendingClips == null && UndoRegistry.register(this, () -> {
            if (pendingClips != null) {
                releaseOwnedClips(pendingClips);
                pendingClips = null;
            }
        }, true)) {
            pendingClips = new HashSet();
        }
        if (pendingClips != null) {
            pendingClips.add(clip);
        }
    }

    /**
     * Clips whose owner has changed since they were queued are skipped.
     */
    private void releaseOwnedClips(final Collection clips) {
        assert Asserts.verify(clips != null);
        for (final AudioClipEvent clip : (Collection<AudioClipEvent>)clips) {
            if (clip.getOwner() == this) {
                clip.clampTrims();
            }
        }
    }

    private Set pendingClips;
}
