/*
 * Draws cue markers on a cue-marker track ruler and edits them. Painting and every hit test visit
 * the items in two passes: a NoteBodyRenderer pass for marker bodies and a TextLabelRenderer2 pass
 * for labels. When testing hits, the label pass is used only if no body was hit. A selection press
 * on a marker starts an ItemPressInteraction carrying a CueMarkerDragAction, and a press on empty
 * ruler starts a DrawCueMarkerAction. Hover and the context menu offer launching or renaming.
 * Renaming goes through bindCueMarker, which stores the marker and edit bounds that the
 * TextEditTarget methods setEditedText and getTextEditBounds read later.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.CueMarkerDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.DrawCueMarkerAction;
import com.drarovan.flt.widget.core.timeline.interaction.ItemPressInteraction;
import com.drarovan.flt.widget.core.timeline.renderer.HitCollector;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NoteBodyRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.TextLabelRenderer2;
import com.drarovan.graphics.Graphics;
import com.drarovan.graphics.TranslatedGraphics;

import java.util.Collection;
import java.util.function.Consumer;

import unnamed.AbstractDragInteraction;
import unnamed.Anchor;
import unnamed.AppContext;
import unnamed.Assertions3;
import unnamed.ClickEvent;
import unnamed.Component;
import unnamed.ContentBuilder;
import unnamed.CueMarker;
import unnamed.CueMarkerTrack;
import unnamed.FixedWidth;
import unnamed.InlineTextEditor;
import unnamed.InputModifiers;
import com.drarovan.flt.widget.core.timeline.renderer.ItemVisitor;
import unnamed.LaunchableMarker;
import unnamed.MouseButton;
import unnamed.NamedConsumerWidget;
import unnamed.NoteItem;
import unnamed.NoteSelection;
import unnamed.PaddedBox;
import unnamed.PopupPlacement;
import unnamed.TextEditTarget;
import unnamed.TextInput;
import unnamed.TextEdit;
import unnamed.TimeFormat;
import unnamed.TimelineEditor;
import unnamed.TimelineItem;

public class ClipMarker extends TimelineRulerBase implements TextEditTarget {
    /**
     * The marker being renamed. bindCueMarker sets it and setEditedText reads it, so setEditedText
     * relies on a bind having happened first.
     */
    private CueMarker cueMarker;
    /**
     * Edit bounds taken from the hit label and widened in bindCueMarker. getTextEditBounds returns
     * them.
     */
    private LongRectangle bounds;

    public static ClipMarker create(final CueMarkerTrack track, final boolean horizontal) {
        final ClipMarker result = new ClipMarker();
        result.initialize(track, horizontal);
        // completeInit must follow initialize. The assertion then checks that the ruler reports
        // itself as initialized.
        result.completeInit();
        assert Assertions3.check(result.isInitialized());
        return result;
    }

    protected ClipMarker() {
    }

    protected final void initialize(final CueMarkerTrack track, final boolean horizontal) {
        // The ruler is set up on the track before the theme is refreshed, so the refresh sees the
        // configured ruler.
        super.setup(track, horizontal);

        refreshTheme();
    }

    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    protected void drawContent(final Graphics g, final double visibleStartPx, final double visibleEndPx, final LongRectangle rect) {
        // The base content is drawn first, then marker bodies, then labels, so labels paint over
        // the bodies they belong to.
        super.drawContent(g, visibleStartPx, visibleEndPx, rect);

        final NoteSelection selection = getSelection();
        final NoteBodyRenderer backgroundRenderer = new NoteBodyRenderer(g, this, this, selection, rect);
        visitItems(backgroundRenderer, visibleStartPx, visibleEndPx);
        final TextLabelRenderer2 renderer = new TextLabelRenderer2(g, this, this, selection, rect);
        visitItems(renderer, visibleStartPx, visibleEndPx);
    }

    @Override
    public Collection findItemsInRect(final DoubleRectangle rect) {
        // The long version of the rectangle drives the graphics translation and the renderer
        // bounds, while the collector tests against the original double rectangle.
        final LongRectangle r = rect.toLongRectangle();
        // A temporary graphics on the canvas surface, shifted by the negative rectangle origin. It
        // is only used for hit testing and is disposed before returning.
        final Graphics g = new TranslatedGraphics(getCanvas().getSurface(), -r.getX(), -r.getY(), true);
        // The visit range is the rectangle's horizontal span converted to time.
        final double startTc = xToTime(rect.getX());
        final double endTc = xToTime(rect.getMaxX());
        final NoteBodyRenderer renderer = new NoteBodyRenderer(g, this, this, getSelection(), r);
        // Only the body renderer is wrapped here, so a rectangle that touches only a marker's
        // label collects nothing for that marker.
        final HitCollector collector = new HitCollector(renderer, rect);

        visitItems((ItemVisitor) collector, startTc, endTc);

        g.dispose();

        return collector.getHits();
    }

    @Override
    protected AbstractDragInteraction createDragAction(final MouseButton mouseButton, final DoublePoint p, final InputModifiers modifiers, final double max, final double visibleEndPx, final Graphics g, final LongRectangle rect) {
        return super.createDragAction(mouseButton, p, modifiers, max, visibleEndPx, g, rect);
    }

    @Override
    protected AbstractDragInteraction createPressAction(final MouseButton mouseButton, final DoublePoint p, final InputModifiers modifiers, final double visibleStartPx, final double visibleEndPx, final Graphics g, final LongRectangle rect) {
        final NoteSelection selection = getSelection();
        if (mouseButton == MouseButton.SELECTION) {
            final NoteBodyRenderer backgroundRenderer = new NoteBodyRenderer(g, this, this, selection, rect);
            HitResultRenderer hitResultRenderer = new HitResultRenderer(backgroundRenderer, p, modifiers);
            visitItems((ItemVisitor) hitResultRenderer, visibleStartPx, visibleEndPx);
            // fall back to the marker labels when no marker body was hit
            if (hitResultRenderer.getHit() == null) {
                final TextLabelRenderer2 renderer = new TextLabelRenderer2(g, this, this, selection, rect);
                hitResultRenderer = new HitResultRenderer(renderer, p, modifiers);
                visitItems((ItemVisitor) hitResultRenderer, visibleStartPx, visibleEndPx);
            }
            // The hit comes from the body pass, or from the label pass if no body was hit.
            final TimelineItem hitNote = (TimelineItem) hitResultRenderer.getHit();
            if (hitNote != null) {
                // The drag action is anchored at the hit position reported by the pass that found
                // the marker.
                final double t = hitResultRenderer.getHitPosition();
                final CueMarkerDragAction action = new CueMarkerDragAction(this, selection, t, AppContext.instance);
                return new ItemPressInteraction(this, hitNote, action, p, selection, false);
            }
        }

        // Any other button, or a selection press that hits no marker, is handled by the base.
        return super.createPressAction(mouseButton, p, modifiers, visibleStartPx, visibleEndPx, g, rect);
    }

    @Override
    protected AbstractDragInteraction createBackgroundAction(final MouseButton mouseButton, final DoublePoint p, final InputModifiers modifiers, final double pressTc, final double visibleEndPx, final Graphics g, final LongRectangle rect) {
        // Every background press starts drawing a marker. The x coordinate is converted to
        // timeline time and then to a local position under the current modifiers.
        final double pressXTimeline = xToTime(p.getX());
        final double pressX = toLocalPosition(pressXTimeline, modifiers);
        return new DrawCueMarkerAction(pressX);
    }

    @Override
    protected boolean acceptsClick(final double startTc, final double endTc, final MouseButton mouseButton, final int clickCount, final InputModifiers modifiers) {
        // Every click is accepted, whatever its button, count or modifiers.
        return true;
    }

    @Override
    protected NamedConsumerWidget getHoverAction(final double x, final double y, final InputModifiers modifiers) {
        // Hover tests against the ruler's full bounds rather than only the visible span.
        final LongRectangle r = getBounds();
        final Graphics g = new TranslatedGraphics(getCanvas().getSurface(), -r.getX(), -r.getY(), true);

        final double startTc = xToTime((double) r.getX());
        final double endTc = xToTime((double) r.getMaxX());

        final DoublePoint p = new DoublePoint(x, y);
        final NoteSelection selection = getSelection();
        final LongRectangle boundingRectangle = g.getClipBounds();

        final double timelineX = xToTime(x);
        // This local time is used only by the fallback launch when neither a body nor a label is
        // hit.
        final double time = toLocalPosition(timelineX, modifiers);

        final NoteBodyRenderer renderer = new NoteBodyRenderer(g, this, this, selection, boundingRectangle);
        final HitResultRenderer hitResultRenderer = new HitResultRenderer(renderer, p, modifiers);

        visitItems((ItemVisitor) hitResultRenderer, startTc, endTc);

        final String name;
        final Consumer<ClickEvent> handler;
        final NoteItem noteItem = (NoteItem) hitResultRenderer.getHit();

        // A launchable marker body under the pointer gives a launch action. Any held modifier, not
        // only shift, sets the shift flag.
        if (noteItem instanceof LaunchableMarker) {
            name = AppContext.getString("mouse.ruler.launch.desc");
            final boolean shift = !modifiers.isEmpty();
            handler = e -> {
                ((LaunchableMarker) noteItem).launch(shift);
            };
        } else {
            // Without a launchable body hit, the labels are tested next, and a label hit offers a
            // rename.
            final TextLabelRenderer2 renderer2 = new TextLabelRenderer2(g, this, this, selection, boundingRectangle);
            final HitResultRenderer hitResultRenderer2 = new HitResultRenderer(renderer2, p, modifiers);

            visitItems((ItemVisitor) hitResultRenderer2, startTc, endTc);

            final NoteItem noteItem2 = (NoteItem) hitResultRenderer2.getHit();
            if (noteItem2 != null) {
                name = AppContext.getString("mouse.cue_marker.rename.desc");
                handler = e -> {
                    // The hit label's bounds become the edit bounds, so the editor opens over that
                    // label.
                    bindCueMarker((CueMarker) noteItem2, hitResultRenderer2.getBounds().toLongRectangle());
                };
            } else {

                final TimelineEditor editor = getContext().getTimelineEditor();
                // The launch time is the local pointer time mapped through timeMapping, captured
                // now for the click handler.
                final double launchTime = timeMapping.map(time);
                final boolean shift = !modifiers.isEmpty();
                name = AppContext.getString("mouse.ruler.launch.desc");
                handler = e -> {
                    editor.launchFrom(launchTime, shift);
                };
            }
        }
        g.dispose();

        return new NamedConsumerWidget(name, handler);
    }

    void bindCueMarker(final CueMarker cueMarker, final LongRectangle bounds) {
        this.cueMarker = cueMarker;
        this.bounds = bounds;
        // Doubles the stored rectangle in place: for example, a label 60 wide gives edit bounds
        // 120 wide. This also changes the rectangle object the caller passed in.
        this.bounds.setWidth(this.bounds.getWidth() * 2);

        // This ruler is the edit target, and its setEditedText writes the result to the bound
        // marker. The editor starts with the marker's current name.
        final InlineTextEditor editor = InlineTextEditor.open((Component) this, this.cueMarker.getName(), (TextEditTarget) this);
        final ClipMarker ruler = this;
        // The editor position is taken relative to this ruler's top-left corner, so it lines up
        // with the label inside the ruler.
        final PopupPlacement placement = new PopupPlacement(ruler, Anchor.START, Anchor.START, toPixels(this.bounds.getX() - getBounds().getX()), toPixels(this.bounds.getY() - getBounds().getY()));
        editor.showAt(placement, true);

        assert Assertions3.checkState(editor.isOpen());
    }

    @Override
    public void buildContextMenu(final ContentBuilder builder, final double x, final double y, final InputModifiers modifiers) {
        final LongRectangle r = getBounds();
        final Graphics g = new TranslatedGraphics(getCanvas().getSurface(), -r.getX(), -r.getY(), true);
        final LongRectangle boundingRectangle = g.getClipBounds();

        final DoublePoint p = new DoublePoint(x, y);
        final double startTc = xToTime((double) r.getX());
        final double endTc = xToTime((double) r.getMaxX());

        final NoteSelection selection = getSelection();
        final double timelineX = xToTime(x);
        final NoteBodyRenderer renderer = new NoteBodyRenderer(g, this, this, selection, boundingRectangle);
        HitResultRenderer hitResultRenderer = new HitResultRenderer(renderer, p, modifiers);

        visitItems((ItemVisitor) hitResultRenderer, startTc, endTc);

        NoteItem noteItem = (NoteItem) hitResultRenderer.getHit();
        final TextLabelRenderer2 textLabelRenderer = new TextLabelRenderer2(g, this, this, selection, boundingRectangle);
        // If no marker body is under the point, the label pass decides what was hit, as in
        // createPressAction.
        if (noteItem == null) {
            hitResultRenderer = new HitResultRenderer(textLabelRenderer, p, modifiers);
            visitItems((ItemVisitor) hitResultRenderer, startTc, endTc);
            noteItem = (NoteItem) hitResultRenderer.getHit();
        }

        final TimeFormat timeFormat = getTimeFormat();

        // Only a cue marker hit adds the name field and the rename entry. Any other result adds
        // only the separator and the base entries.
        if (noteItem instanceof CueMarker) {
            final CueMarker marker = (CueMarker) noteItem;

            // Measuring is bracketed by beginPass and endPass with the same range and format, and
            // the marker's position is given as both start and end.
            textLabelRenderer.beginPass(startTc, endTc, timeFormat);

            final LongRectangle labelBounds = textLabelRenderer.measure(marker, null, null, marker.getPosition(), marker.getPosition(), 0.0, 0L).toLongRectangle();

            textLabelRenderer.endPass(startTc, endTc, timeFormat);

            // An inline name field bound to the marker through a CueMarkerNameListener, 180 wide
            // and padded by 22.
            final TextInput input = TextEdit.create(new CueMarkerNameListener(this, marker));
            input.setWidthConstraint(new FixedWidth(180L));
            builder.addComponent(PaddedBox.wrap(input, 22, 0, 0, 0));

            // The rename entry is given the measured label bounds, the same kind of rectangle the
            // hover rename passes to bindCueMarker.
            builder.addAction("Rename Cue Marker ...", new RenameCueMarkerAction(this, marker, labelBounds));
        }
        g.dispose();
        // The separator is added whether or not a marker was hit, so the base entries always
        // follow it.
        builder.addSeparator();

        super.buildContextMenu(builder, x, y, modifiers);
    }

    @Override
    public void setEditedText(final String text) {
        // Writes to the marker stored by the last bindCueMarker. Before any bind, cueMarker is
        // null.
        cueMarker.setName(text);
    }

    @Override
    public LongRectangle getTextEditBounds() {
        return bounds;
    }

    @Override
    protected long getRulerHeight() {
        // A base height of 14, scaled to the display.
        return scaled(14L);
    }

    /** The format the ruler's cue marker times are given in: cue markers lie in beat time. */
    protected TimeFormat getTimeFormat() {
        return TimeFormat.of(unnamed.TimeUnitFormat.BEATS);
    }
}
