/*
 * Draws and edits the notes of one clip on a single lane of a note timeline. Painting, hit testing
 * and interaction all go through renderItems, which asks the timeline support to feed the clip's
 * notes in a time range to a renderer. A NoteBoxRenderer draws them, while HitResultRenderer,
 * HitCollector and HitSetRenderer wrap it to find notes under a point or in an area. Those hits
 * drive selection drags, the delete and insert context actions and the MIDI note target updated on
 * hover. Instances come from create, which attaches the clip before onInit runs.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Span2D;
import com.drarovan.flt.widget.core.timeline.interaction.PencilDrawInteraction2;
import com.drarovan.flt.widget.core.timeline.renderer.AbstractItemRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitCollector;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.HitSetRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NoteBoxRenderer;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.SurfaceGraphics;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.function.Consumer;

import unnamed.AbstractDragInteraction;
import unnamed.AppContext;
import unnamed.Assertions3;
import unnamed.BeatMath;
import unnamed.ClipRef;
import unnamed.GestureEvent;
import unnamed.InputModifiers;
import unnamed.LaneFilter;
import unnamed.MidiNoteTarget;
import unnamed.MouseButton;
import unnamed.NamedConsumerWidget;
import unnamed.Note;
import unnamed.NoteInsertSpec;
import unnamed.NoteSelection;
import unnamed.NoteTrackBase;
import unnamed.OrderedMarker;
import unnamed.WidgetThemes;
import unnamed.WidgetType;

public class NoteClipWidget extends NoteTimelineWidgetBase {

    protected LaneFilter interactionHandler = new ClipInteractionHandler(this);
    /**
     * Set by initClip and read by nearly every method; it is null only before initClip runs.
     */
    ClipRef clip;

    /**
     * Order matters: initClip attaches the track and stores the clip before onInit, so
     * initialization already sees the clip, and the assert checks that onInit left the widget
     * initialized; lazy is passed through unchanged to the base attach.
     */
    public static NoteClipWidget create(final ClipRef clip, final boolean lazy) {
        final NoteClipWidget result = new NoteClipWidget();
        result.initClip(clip, clip.getTrack(), lazy);
        result.onInit();
        assert Assertions3.isTrue(result.isInitialized());
        return result;
    }

    protected final void initClip(final ClipRef clip, final NoteTrackBase track, boolean lazy) {
        assert Assertions3.isTrue(clip != null);
        // The track is attached before the clip field is set, so anything attach triggers still
        // sees the previous clip, which is null for a new widget; refresh runs only after the clip
        // is stored.
        super.attach(track, lazy);
        this.clip = clip;
        refresh();
    }

    protected NoteClipWidget() {
    }

    public ClipRef getClip() {
        return clip;
    }

    @Override
    public int indexAt(double time) {
        // Every time maps to the clip's own lane, because this widget shows one lane only.
        return getClip().getLaneIndex();
    }

    @Override
    public void onRangeChanged(double min, double max, double range) {
        final ClipRef clip = getClip();
        // Passes the new visible time range to the painter together with the clip's track index,
        // channel and lane, which scope it to this clip; the range argument is not forwarded.
        getPainter().setRange(min, max, clip.getTrack().getIndex(), clip.getChannelIndex(),
                clip.getLaneIndex());
    }

    @Override
    protected void paintOverlay(final GraphicsContext graphics, final double min, final double max,
            final LongRectangle bounds) {
        super.paintOverlay(graphics, min, max, bounds);
        // Nothing is drawn for a missing or empty clip; otherwise a 1-pixel line in the theme
        // colour spans from toPixel(min) to toPixel(max).
        if (clip != null && !clip.isEmpty()) {
            final double x1 = toPixel(min);
            final double x2 = toPixel(max);
            // The 0.5 offset centres the 1-pixel line on the pixel row just above the baseline.
            final double y = getBaseline() - 0.5;
            graphics.setColor(getWidgetTheme().getColors().colorFor(this));
            graphics.setLineWidth(1.0);
            graphics.startLine(x1, y);
            graphics.lineTo(x2, y);
            graphics.restoreClip();
        }
    }

    @Override
    protected void paintContent(final GraphicsContext graphics, final double min, final double max,
            final LongRectangle bounds, final boolean highlight) {
        // Notes are drawn only for a non-empty clip, and before super.paintContent, so the base
        // content paints over them; the compact-view setting is handed to the renderer.
        if (!clip.isEmpty()) {
            final boolean compact = getSettings().isCompactView();
            final NoteBoxRenderer renderer =
                    new NoteBoxRenderer(graphics, this, this, getSelection(), bounds);
            renderer.setHighlight(highlight);
            renderer.setCompact(compact);
            renderItems(renderer, min, max, getLaneFilter(), false, false);
        }
        super.paintContent(graphics, min, max, bounds, highlight);
    }

    @Override
    protected AbstractItemRenderer createRenderer(final GraphicsContext graphics,
            final LongRectangle bounds) {
        return new NoteBoxRenderer(graphics, this, this, getSelection(), bounds);
    }

    @Override
    protected AbstractDragInteraction createInteraction(final MouseButton button,
            final DoublePoint offset, final InputModifiers modifier, final double min,
            final double max, final GraphicsContext graphics, final LongRectangle bounds) {
        // Hit testing reuses the painting path: HitResultRenderer wraps a NoteBoxRenderer and
        // records the note under offset while renderItems walks the notes between min and max
        // through the note filter. Only the selection button on an editable, non-empty clip is
        // handled here.
        if (!isReadOnly() && !clip.isEmpty()) {
            if (button.equals(MouseButton.SELECTION)) {
                final NoteSelection selection = getSelection();
                final NoteBoxRenderer renderer = new NoteBoxRenderer(graphics, this, this, selection, bounds);
                final HitResultRenderer hitRenderer = new HitResultRenderer(renderer, offset, modifier);
                renderItems(hitRenderer, min, max, getNoteFilter(), false, false);
                final OrderedMarker hit = (OrderedMarker) hitRenderer.getHit();
                // No hit, or no select interaction for the hit, falls through to the base class.
                if (hit != null) {
                    final AbstractDragInteraction interaction =
                            createSelectInteraction(offset, modifier, selection, hitRenderer, hit, graphics,
                                    bounds, min, max);
                    if (interaction != null) {
                        return interaction;
                    }
                }
            }
        }
        return super.createInteraction(button, offset, modifier, min, max, graphics, bounds);
    }

    @Override
    protected AbstractDragInteraction createHoverInteraction(final MouseButton button,
            final DoublePoint offset, final InputModifiers modifier, final double min,
            final double max, final GraphicsContext graphics, final LongRectangle bounds) {
        // This widget offers no hover interaction for any button or point.
        return null;
    }

    @Override
    public boolean isBoundTo(final TrackBound b) {
        // Compares track references by identity, so two distinct reference objects never count as
        // bound.
        return getTrackRef() == b.getTrackRef();
    }

    @Override
    public Collection getHits(final DoubleRectangle rectangle) {
        // The graphics are translated by the rectangle's negative origin so the offscreen surface
        // starts at the rectangle's corner, and its x extent becomes a time range through
        // toTimeValue before HitCollector gathers hits against the rectangle.
        final LongRectangle bounds = rectangle.asLongRectangle();
        final GraphicsContext graphics = new SurfaceGraphics(getDisplay().getSurface(), -bounds.getX(),
                -bounds.getY(), true);
        final double from = toTimeValue(rectangle.getX());
        final double to = toTimeValue(rectangle.getMaxX());
        final NoteBoxRenderer renderer = new NoteBoxRenderer(graphics, this, this, getSelection(), bounds);
        final HitCollector collector = new HitCollector(renderer, bounds.toDoubleRectangle());
        renderItems(collector, from, to, getLaneFilter(), false, false);
        // Checks the temporary graphics state once the render pass is done.
        graphics.assertValid();
        return collector.getHits();
    }

    public Collection getHitsIn(final Span2D span) {
        // Same pass as getHits, except that the rectangle is built from the span's origin and size
        // and HitSetRenderer tests hits against the span itself.
        final DoubleRectangle rectangle = DoubleRectangle.of(span.getOrigin(), span.getSize());
        final LongRectangle bounds = rectangle.asLongRectangle();
        final GraphicsContext graphics = new SurfaceGraphics(getDisplay().getSurface(), -bounds.getX(),
                -bounds.getY(), true);
        final double from = toTimeValue(rectangle.getX());
        final double to = toTimeValue(rectangle.getMaxX());
        final NoteBoxRenderer renderer = new NoteBoxRenderer(graphics, this, this, getSelection(), bounds);
        final HitSetRenderer hitSet = new HitSetRenderer(renderer, span);
        renderItems(hitSet, from, to, getLaneFilter(), false, false);
        graphics.assertValid();
        return hitSet.getHits();
    }

    @Override
    protected long getLaneHeight() {
        // Large-note mode uses a taller lane, 29 instead of 17 units before scaleHeight is
        // applied.
        return scaleHeight(isLargeNote() ? 29L : 17L);
    }

    @Override
    public WidgetType getThemeType() {
        return WidgetThemes.getInstance();
    }

    @Override
    protected boolean acceptsHit(final double time, final double y, final InputModifiers modifiers) {
        // Accepts every point, whatever its time, y and modifiers.
        return true;
    }

    @Override
    protected void onMouseMove(final GestureEvent event) {
        // Hover probing runs only when the widget is editable, while super.onMouseMove is called
        // in every case.
        if (!isReadOnly()) {
            final LongRectangle bounds = getVisibleBounds();
            final GraphicsContext graphics = new SurfaceGraphics(getDisplay().getSurface(), -bounds.getX(),
                    -bounds.getY(), true);
            final NoteBoxRenderer renderer = new NoteBoxRenderer(graphics, this, this, getSelection(), bounds);
            final HitResultRenderer hitRenderer = new HitResultRenderer(renderer, event.getX(), event.getY());
            final double time = pixelToTime(event.getX());
            // Only notes within BeatMath.TOLERANCE of the pointer's time are walked; a pointer at
            // time 4.0 tests notes from 4.0 - TOLERANCE to 4.0 + TOLERANCE, which keeps the pass
            // small.
            renderItems(hitRenderer, time - BeatMath.TOLERANCE, time + BeatMath.TOLERANCE, getNoteFilter(),
                    false, false);
            final OrderedMarker hit = (OrderedMarker) hitRenderer.getHit();
            // A selectable note under the pointer supplies the MIDI note target's start and
            // duration and the note of its last region, but only while the painter is editable.
            // The assert reports a missing target when assertions are enabled, and the if still
            // guards it otherwise.
            if (hit != null && hit.isSelectable()) {
                final Note note = (Note) hit.getNote();
                final MidiNoteTarget target = getMidiNoteTarget();
                assert Assertions3.expect(target != null);
                if (target != null && getPainter().isEditable()) {
                    target.setStart(note.getStart());
                    target.setDuration(note.getDuration());
                    target.getLastRegion().setNote(note);
                }
            }
            graphics.assertValid();
        }
        super.onMouseMove(event);
    }

    protected boolean canEdit(final double time, final double y,
            final InputModifiers modifiers) {
        // Only the read-only flag decides; time, y and modifiers are not consulted here, though
        // subclasses may override this.
        return !isReadOnly();
    }

    @Override
    protected NamedConsumerWidget createContextAction(final double time, final double y,
            final InputModifiers modifiers) {
        NamedConsumerWidget action = null;
        // Here time is a pixel x: pixelToTime turns it into itemTime, while the raw time and y go
        // to the hit renderer and to the pencil interaction.
        if (canEdit(time, y, modifiers)) {
            final DoublePoint point = new DoublePoint(time, y);
            final LongRectangle bounds = getVisibleBounds();
            final GraphicsContext graphics = new SurfaceGraphics(getDisplay().getSurface(), -bounds.getX(),
                    -bounds.getY(), true);
            final double itemTime = pixelToTime(time);
            final NoteBoxRenderer renderer = new NoteBoxRenderer(graphics, this, this, getSelection(), bounds);
            final HitResultRenderer hitRenderer = new HitResultRenderer(renderer, point, modifiers);
            renderItems(hitRenderer, itemTime - BeatMath.TOLERANCE, itemTime + BeatMath.TOLERANCE,
                    getNoteFilter(), false, false);
            final OrderedMarker hit = (OrderedMarker) hitRenderer.getHit();
            // A note under the point yields a delete action; empty space yields an insert action
            // unless the track is missing or clip-blocked; if neither applies, the base class
            // supplies the action.
            if (hit != null) {
                action = createDeleteAction(hit, itemTime);
            } else {
                final ClipRef clipRef = getClip();
                final NoteTrackBase track = clipRef.getTrack();
                if (track != null && !track.isClipBlocked()) {
                    action = new NamedConsumerWidget(AppContext.getString("mouse.clip.insert.desc"),
                            (Consumer<GestureEvent>) event -> {
                        final MouseButton button = event.getButton();
                        // Snapping is skipped when the modifiers are free, and a NEGATIVE_INFINITY
                        // result from the snapper also falls back to the unsnapped time: a click
                        // at 3.7 that snaps to NEGATIVE_INFINITY still starts at 3.7.
                        final double snapped = modifiers.isFree() ? itemTime : getSnapper().snap(itemTime);
                        final double start = (snapped == Double.NEGATIVE_INFINITY) ? itemTime : snapped;
                        final int lane = clipRef.getLaneIndex();
                        final int channel = clipRef.getChannelIndex();
                        // The pencil interaction uses the clip's lane and channel, starts at the
                        // original pixel point, then enters its mode for the same button and
                        // modifiers.
                        final PencilDrawInteraction2 interaction =
                                new PencilDrawInteraction2(track, start, lane, channel, Collections.EMPTY_SET);
                        interaction.start(this, button, time, y, modifiers);
                        interaction.enterMode(button, modifiers);
                    });
                }
            }
            graphics.assertValid();
        }
        if (action != null) {
            return action;
        }
        return super.createContextAction(time, y, modifiers);
    }

    protected NamedConsumerWidget createDeleteAction(final OrderedMarker marker, final double time) {
        return new NamedConsumerWidget(
                AppContext.getString("mouse.note.delete.singular.desc"), (Consumer<GestureEvent>) event -> {
            // The removal is committed before notifyChanged, so listeners are told only after the
            // commit.
            final NoteSelection selection = getSelection();
            selection.remove(marker);
            selection.commit();
            selection.notifyChanged();
        });
    }

    protected void deleteNotes(final Set set) {
        // Replaces the current selection with the given markers and neither commits nor notifies;
        // every element must be an OrderedMarker or the cast in the loop fails.
        final NoteSelection selection = getSelection();
        selection.clear();
        for (final OrderedMarker marker : (Set<OrderedMarker>) set) {
            selection.add(marker);
        }
    }

    @Override
    protected void renderItems(final NoteInsertSpec renderer, final double from, final double to,
            final LaneFilter filter, final boolean b, final boolean b1) {
        // The single source of notes for painting and hit testing: the timeline support walks this
        // clip's notes between from and to through the filter and hands them to the renderer,
        // passing both flags on unchanged.
        getTimelineSupport().insertNoteRange(getClip(), renderer, from, to, filter, b, b1);
    }

    @Override
    public MidiNoteTarget getMidiNoteTarget() {
        // Delegates to the clip, so the target follows whichever clip is attached.
        return getClip().getNoteTarget();
    }
}
