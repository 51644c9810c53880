/*
 * Abstract editor for a note track lane that turns off resizing, creating and click acceptance and
 * reports its content as locked. Tool drags get the default interaction. Erase drags become either
 * an event drag on the row under the pointer or a split-erase when there is no row there. For the
 * context menu it repaints the visible content through a hit-testing renderer to find the marker
 * under the cursor. It then follows marker, owning item, document, file source and location to
 * offer a reveal-file entry, and resolveFile follows the same chain to a File.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.TimelineEditor;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.AutomationMarker;
import com.drarovan.flt.document.core.iface.FileSource;
import com.drarovan.flt.document.file.LocalFileLocation;
import com.drarovan.flt.widget.core.timeline.interaction.SplitEraseDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.TimelineEventDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.HitResultRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ZeroOffsetRenderer;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.OffsetGraphicsContext;
import com.drarovan.ramona.core.Context2;

import java.io.File;
import java.util.Collection;
import java.util.Collections;

import unnamed.AbstractAudioLane;
import unnamed.AbstractDragInteraction;
import unnamed.AppContext;
import unnamed.Assertions3;
import unnamed.ContentBuilder;
import unnamed.InputModifiers;
import unnamed.ItemFilter;
import unnamed.LaneModel;
import unnamed.MouseButton;
import unnamed.NoteSelection;
import unnamed.NoteTrackBase;
import unnamed.OrderedMarker;
import unnamed.ParameterHost;
import unnamed.TrackModel;

public abstract class NoteTimelineEditor
    extends NoteDeleter {
    public static double hitTolerance = 0.05;

    protected NoteTimelineEditor() {
    }

    public NoteTrackBase getLane() {
        // Casts the superclass's lane model; getLaneModel is overridden to call this, so the call
        // must go to super to avoid recursion.
        return (NoteTrackBase) super.getLaneModel();
    }

    public AbstractAudioLane getTrack() {
        // Same pattern as getLane, for the track model.
        return (AbstractAudioLane) super.getTrackModel();
    }

    @Override
    protected boolean canResizeItems() {
        return false;
    }

    @Override
    protected boolean isContentLocked() {
        return true;
    }

    @Override
    protected boolean canCreateItems() {
        return false;
    }

    @Override
    protected AbstractDragInteraction createToolInteraction(final MouseButton button,
        final DoublePoint point, final InputModifiers modifiers, double viewStart,
        double viewEnd,
        final GraphicsContext graphicsContext, final LongRectangle bounds) {
        // Every tool gets the default interaction here, whatever the tool is.
        return createDefaultInteraction(button, point, modifiers, viewStart,
            viewEnd, graphicsContext, bounds);
    }

    @Override
    protected
    AbstractDragInteraction createEraseInteraction(final MouseButton button,
        final DoublePoint point, final InputModifiers modifiers, double viewStart,
        double viewEnd,
        final GraphicsContext graphicsContext, final LongRectangle bounds) {
        // The pointer's x becomes a time, which is then mapped to a local position under the
        // current modifiers.
        double timeOffset = toLocalPosition(xToTime(point.getX()), modifiers);
        int i = rowAt(point.getY());
        // rowAt gives -1 when no row lies under the pointer, which selects the split-erase branch.
        if (i != -1) {
            Context2 editor = getLane().getCurrentClip();
            // The event drag works on the lane's current clip, with 0 and the row index passed
            // through.
            return new TimelineEventDragAction(timeOffset, editor, 0,
                i);
        } else {
            return new SplitEraseDragAction(timeOffset);
        }
    }

    @Override
    protected boolean acceptsClickAt(double time,
        double duration, InputModifiers modifiers) {
        return false;
    }

    @Override
    public
    void buildContextMenu(final ContentBuilder builder, double x, double y,
        InputModifiers modifiers) {
        // The reveal-file entry and its separator are added before the superclass's entries, so
        // they appear first.
        populateContextMenu(builder, x, y, modifiers);
        super.buildContextMenu(builder, x, y, modifiers);
    }

    /** Adds a "reveal file" entry when the item under the cursor is backed by a file. */
    private
    void populateContextMenu(final ContentBuilder builder, double x, double y,
        InputModifiers modifiers) {
        final LongRectangle actualRect = getVisibleBounds();
        // The graphics context is translated by the negated top-left corner of the visible bounds.
        GraphicsContext graphicsContext = new OffsetGraphicsContext(getCanvas()
            .getSurface(), -actualRect.getX(), -actualRect.getY(), true);
        // The time range to paint is taken from the left and right edges of the visible bounds.
        final double adjustedStart = xToTime((double) actualRect.getX());
        final double adjustedEnd = xToTime((double) actualRect.getMaxX());
        final DoublePoint point = new DoublePoint(x, y);
        NoteSelection selection = getSelection();
        ZeroOffsetRenderer offsetRenderer = new ZeroOffsetRenderer(
            graphicsContext, this, this, selection, actualRect);
        final HitResultRenderer hitResultRenderer = new HitResultRenderer(
            offsetRenderer, point, modifiers);

        // Content is painted through the hit renderer only to find what lies at the point; getHit
        // is read after painting.
        paintContent(hitResultRenderer, adjustedStart, adjustedEnd,
            getZoom(), false, false);
        // The hit is cast to OrderedMarker, so the renderer must report a marker or null.
        OrderedMarker marker = (OrderedMarker) hitResultRenderer
            .getHit();
        if (marker != null && marker
            .getOwningItem() instanceof ParameterHost) {
            AutomationMarker doc = ((ParameterHost) marker
                .getOwningItem()).getDocument();
            if (doc != null) {
                FileSource source = doc.getFileSource();
                // The assertion reports a missing source during development; the if below still
                // guards against it when assertions are off.
                assert Assertions3.check(source != null);
                if (source != null) {
                    LocalFileLocation location = source.getLocation();

                    if (location != null) {
                        builder.addItem(
                            AppContext.translate("action.reveal_file.name"),
                            new OpenFileTask(this, location));
                    }
                    // A separator is added whenever a file source exists, whether or not a
                    // location produced an item.
                    builder.addSeparator();
                }
            }
        }

        graphicsContext.assertValid();
    }

    @Override
    public File resolveFile(Context2 context) {
        // Returns null as soon as any link in the chain, marker, owning item, document or
        // location, is missing.
        if (context instanceof OrderedMarker) {
            ItemFilter owningItem = ((OrderedMarker) context)
                .getOwningItem();
            if (owningItem instanceof ParameterHost) {
                AutomationMarker doc = ((ParameterHost) owningItem)
                    .getDocument();
                if (doc != null) {
                    LocalFileLocation location = doc.getFileSource()
                        .getLocation();
                    if (location != null) {
                        return location.getFile();
                    }
                }
            }
        }

        return null;
    }

    @Override
    public boolean isSameKind(final TimelineEditor delegate) {
        // Requires the exact same runtime class, so a subclass and its parent are not the same
        // kind.
        return getClass().equals(delegate.getClass());
    }

    @Override
    public Collection findItemsInRect(DoubleRectangle rectangle) {
        // Rectangle selection finds nothing in this editor.
        return Collections.emptyList();
    }

    @Override
    public NoteTrackBase getLaneModel() {
        // The covariant overrides route through getLane and getTrack, which read the superclass
        // values.
        return getLane();
    }

    @Override
    public AbstractAudioLane getTrackModel() {
        return getTrack();
    }

    protected final

    void setTrack(AbstractAudioLane channel, boolean showLoop) {
        // Binds the channel together with its own timeline, then refreshes so the editor shows the
        // new track.
        super.bindTrack(channel, channel.getTimeline(), showLoop);
        refresh();
    }

    @Override
    protected
    boolean shouldPaintOverlay() {
        return false;
    }

}
