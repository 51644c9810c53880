/*
 * Draws one timeline lane of a track's clips and turns mouse input on it into clip edits, previews
 * and insertions. Painting, hit testing and area selection all walk the clips between two times
 * through visitClips. Hit tests run a ClipHitTester or ClipAreaCollector over the same
 * ClipLabelRenderer that paints the labels, so a hit is tested against the geometry the labels are
 * drawn with. attachDocument must run first: it creates the edge handles that onDocumentAttached
 * later points at the track's document object. Each onDocumentAttached must be paired with an
 * onDocumentDetached, because both the observer and the document slots are asserted empty on
 * attach.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.TrackGroupNode;
import com.drarovan.flt.document.core.iface.TrackNode;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionPoint;
import com.drarovan.flt.widget.core.timeline.interaction.MouseDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.ClipEndDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.ClipLoopDurationDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.ClipMoveInteraction;
import com.drarovan.flt.widget.core.timeline.interaction.ClipStartDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.SlideTimelineContentDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.ClipAreaCollector;
import com.drarovan.flt.widget.core.timeline.renderer.ClipHitTester;
import com.drarovan.flt.widget.core.timeline.renderer.ClipInsertionMarkerRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ClipLabelRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.ClipLayerRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.InsertionMarkerRenderer;
import com.drarovan.flt.widget.theme.ThemeState;
import com.drarovan.graphics.Graphics;
import com.drarovan.graphics.TranslatedGraphics;
import com.drarovan.ramona.core.DocumentObject;
import com.drarovan.ramona.core.ObjectObserver;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import org.apache.commons.math3.util.FastMath;

import unnamed.Application;
import unnamed.ApplicationWindow;
import unnamed.ArrangerClip;
import unnamed.ArrangerView;
import unnamed.Assertions3;
import unnamed.AudioClipItem;
import unnamed.ClipEditor;
import unnamed.ClipEditorBase;
import unnamed.ClipInspector;
import unnamed.ClipRange;
import unnamed.ClipTimelineView;
import unnamed.ClipTrack;
import unnamed.Color;
import unnamed.CursorShape;
import unnamed.CursorShapes;
import unnamed.DisplayHost;
import unnamed.DocumentNode;
import unnamed.DragInteraction;
import unnamed.EdgeHandle;
import unnamed.EditAnchor;
import unnamed.EditGesture;
import unnamed.EditOperation;
import unnamed.EditSession;
import unnamed.EditTarget;
import unnamed.EditorLayout;
import unnamed.EditorSection;
import unnamed.EventHandler;
import unnamed.GridUnit;
import unnamed.HandleGroup;
import unnamed.HandleList;
import unnamed.InputModifiers;
import unnamed.InsertionTarget;
import unnamed.LaneModel;
import unnamed.Listenable;
import unnamed.LoopRegion;
import unnamed.MouseAction;
import unnamed.MouseButton;
import unnamed.MouseEvent;
import unnamed.ObjectReference;
import unnamed.ObservedAttributes;
import unnamed.PasteTarget;
import unnamed.SelectionChangeListener;
import unnamed.Session;
import unnamed.TimeGrid;
import unnamed.TimeRangeInsertionTarget;
import unnamed.TimelineClip;
import unnamed.TimelineContextTemp;
import unnamed.ClickType;
import unnamed.Track2;

public class ClipLaneWidget extends AbstractTimelineNode implements unnamed.DropTarget {
    /**
     * Registered with the edit session in attachListeners and removed in detachListeners, so they
     * only receive events while the lane is on a display.
     */
    private EventHandler contentListener = new TimelineEventListener(this);
    private SelectionChangeListener trackListener = new ListChangeRelay(this);

    /**
     * Non-null only between onDocumentAttached and onDocumentDetached; each of the two asserts the
     * opposite state on entry.
     */
    private ObjectObserver eventTimeline;
    private final EventHandler eventsChangeListener = new ClipEventForwarder(this);

    /**
     * Created in attachDocument, so they exist before onDocumentAttached calls setTarget on them,
     * and are cleared to a null target on detach.
     */
    private EdgeHandle leftHandle;
    private EdgeHandle rightHandle;
    /**
     * Stores the hasLoopRegion flag passed to attachDocument.
     */
    private boolean showLoopRegion;
    /**
     * The track timeline's event list that eventsChangeListener is added to on attach; held so
     * detach removes the listener from the same list.
     */
    private Listenable eventsModel;
    /**
     * Looked up from the attached node and cleared only after the superclass detach has run, so
     * getClipDocument still answers during that detach.
     */
    private ProjectDocument clipDocument;

    /**
     * The index the lane shows (the selected index of its clip's registration); the lane repaints
     * when it changes.
     */
    private final unnamed.DoubleProperty indexTarget = new unnamed.DoubleProperty(0.0);

    {
        // Instance initializer: every change of the index value triggers a repaint, whatever sets
        // it.
        indexTarget.addListener(event -> repaint());
    }

    protected ClipLaneWidget() {
    }

    /** The value the lane's index follows; it is bound to the clip's index source while shown. */
    public unnamed.DoubleProperty getIndexTarget() {
        return indexTarget;
    }

    protected final void attachDocument(ClipTrack clipTrack, ClipTimelineView owner, boolean showHandles,
                                        boolean hasLoopRegion) {
        // The order matters: the superclass setup, then finishInit, then the handles, and only
        // then the model binding.
        assert Assertions3.verify(clipTrack != null);
        super.setup(clipTrack, owner, showHandles);
        finishInit();
        leftHandle = new EdgeHandle(true, this);
        rightHandle = new EdgeHandle(false, this);
        this.showLoopRegion = hasLoopRegion;
        // bindModel comes last, after the handles and the loop flag are set.
        bindModel(clipTrack);
    }

    @Override
    public void dispose() {
        // Only when the lane is not attached does it run onDocumentAttached with the owner tree
        // before the superclass dispose.
        if (!isAttached()) {
            onDocumentAttached(getOwnerTree());
        }
        super.dispose();
    }

    @Override
    protected void attachListeners(final DisplayHost dsp) {
        super.attachListeners(dsp);
        // The content listener and the selection listener go to the same edit session that
        // detachListeners later reads them back from.
        final EditSession ph = getTimelineContext().getEditSession();
        ph.addContentListener(contentListener);
        ph.getTrackSelection().addListener(trackListener);
    }

    @Override
    protected void detachListeners() {
        final EditSession ph = getTimelineContext().getEditSession();
        // Listeners are removed before the superclass detach, mirroring attachListeners, which
        // adds them after the superclass attach.
        ph.removeContentListener(contentListener);
        ph.getTrackSelection().removeListener(trackListener);
        super.detachListeners();
    }

    public ClipInsertionPoint createInsertionPoint(final Session session, final TimelineContextTemp tc) {
        // The click x becomes a timeline time; the insertion point pairs that time with the owner
        // track, the lane's snap grid and the settings index.
        final double clickTime = positionToTime(tc.getX());
        return new ArrangerClipInsertionPoint(getOwnerTree().getOwnerTrack(), clickTime, getLaneId(),
                getLaneInfo().getIndex());
    }

    @Override
    protected void onDocumentAttached(DocumentNode node) {
        assert Assertions3.verify(clipDocument == null);
        // Document lookup comes before the superclass attach, so getClipDocument already answers
        // while that attach runs.
        clipDocument = (ProjectDocument) node.lookup(ProjectDocument.class);
        super.onDocumentAttached(node);
        assert Assertions3.verify(eventTimeline == null);
        // The observer watches only the listed schema attributes, among them clip timing, colours,
        // fades, start marker, loop region and track title.
        eventTimeline = new EventTimelineObserver(this,
                new ObservedAttributes(node.getDocument().getSchema(), "float_core.event_timeline/events",
                "float_core.clip_event/name", "float_core.clip_event/time", "float_core.clip_event/duration",
                "float_core.clip_event/display_color", "float_core.clip_event/should_use_track_color",
                "float_core.audio_note_clip_event/fade_in_time", "float_core.audio_note_clip_event/fade_out_time",
                "float_core.audio_note_clip_event/fade_in_center_gain",
                "float_core.audio_note_clip_event/fade_out_center_gain",
                "float_core.audio_note_clip_event/fade_in_shape", "float_core.audio_note_clip_event/fade_out_shape",
                "float_core.start_marker/time", "float_core.loop_region/time", "float_core.loop_region/duration",
                "float_core.track_or_track_group/display_color", "float_core.channel/displayed_title"));
        Track2 track = getOwnerTree().getOwnerTrack();
        // The observer is added to the owner track, and detach removes it from the track reached
        // through the detached node.
        track.getObservers().addObserver(eventTimeline);
        DocumentObject documentObject = getOwnerTree().getDocumentObject();
        leftHandle.setTarget(documentObject);
        rightHandle.setTarget(documentObject);
        // The event list is kept in eventsModel so that detach can remove the listener from the
        // same list.
        eventsModel = track.getTimeline().getEventList();
        eventsModel.addListener(eventsChangeListener);
    }

    @Override
    protected void onDocumentDetached(DocumentNode node) {
        // Teardown runs roughly in reverse of attach: observer, event listener, handle targets,
        // superclass detach, and the document last.
        Track2 track = ((ClipTrack) node).getOwnerTrack();
        assert Assertions3.verify(eventTimeline != null);
        track.getObservers().removeObserver(eventTimeline);
        eventTimeline = null;
        eventsModel.removeListener(eventsChangeListener);
        eventsModel = null;
        leftHandle.setTarget((ObjectReference) null);
        rightHandle.setTarget((ObjectReference) null);
        super.onDocumentDetached(node);
        clipDocument = null;
    }

    @Override
    public ProjectDocument getClipDocument() {
        return clipDocument;
    }

    @Override
    protected final LaneModel getClipTrackModel() {
        // The owner tree is cast straight to LaneModel; a tree that is not one throws
        // ClassCastException.
        return (LaneModel) getOwnerTree();
    }

    @Override
    protected void paintLayers(Graphics graphics, double startTime, double endTime, LongRectangle clip) {
        // Background before foreground, so foreground clip bodies and labels cover the background
        // pass.
        paintBackgroundLayer(graphics, startTime, endTime, clip);
        paintForegroundLayer(graphics, startTime, endTime, clip);
    }

    @Override
    protected void paintDecorations(Graphics graphics, double startTime, double endTime, LongRectangle clip) {
        super.paintDecorations(graphics, startTime, endTime, clip);
    }

    /**
     * Returns false here, so isInContentArea is always false in this class; a subclass that
     * returns true splits the lane into header and content at getHeaderHeight.
     */
    protected boolean hasContentArea() {
        return false;
    }

    protected void paintForegroundLayer(Graphics graphics, double startTime, double endTime, LongRectangle clip) {
        // Nothing at all is painted in the foreground pass without a lane model.
        LaneModel model = getClipTrackModel();
        if (model != null) {
            // A suppressed model skips only the overlay tint; clips and labels are still painted.
            if (!model.isSuppressed()) {
                paintOverlayTint(graphics, startTime, endTime, clip, model.getOverlayColor());
            }
            ClipLayerRenderer layer = new ClipLayerRenderer(graphics, this, this, getTimelineContext(), clip,
                    !hasContentArea());
            layer.setForeground(true);
            visitClips(layer, startTime, endTime);
            paintForegroundExtras(graphics, startTime, endTime, clip);
            ClipLabelRenderer renderer = createClipRenderer(graphics, clip);
            renderer.setForeground(true);
            visitClips(renderer, startTime, endTime);
        }
    }

    protected void paintBackgroundLayer(Graphics graphics, double startTime, double endTime, LongRectangle clip) {
        // Same sequence as the foreground pass, but with no model check and no tint.
        ClipLayerRenderer layer = new ClipLayerRenderer(graphics, this, this, getTimelineContext(), clip,
                !hasContentArea());
        layer.setForeground(false);
        visitClips(layer, startTime, endTime);
        paintBackgroundExtras(graphics, startTime, endTime, clip);
        ClipLabelRenderer renderer = createClipRenderer(graphics, clip);
        renderer.setForeground(false);
        visitClips(renderer, startTime, endTime);
    }

    /**
     * Hook for subclasses, painted between the background clip layer and its labels; empty here.
     */
    protected void paintBackgroundExtras(Graphics graphics, double startTime, double endTime, LongRectangle clip) {
    }

    /**
     * Hook for subclasses, painted between the foreground clip layer and its labels; empty here.
     */
    protected void paintForegroundExtras(Graphics graphics, double startTime, double endTime, LongRectangle clip) {
    }

    @Override
    protected DragInteraction createPressInteraction(ClickType mode, DoublePoint point, MouseButton button,
            double startTime, double endTime, Graphics graphics, LongRectangle clip) {
        // Hit testing walks the clips with the label renderer, so a press counts as a hit in the
        // same geometry the labels are painted with.
        ClipLabelRenderer renderer = createClipRenderer(graphics, clip);
        ClipHitTester hitTester = new ClipHitTester(renderer, point, button);
        visitClips(hitTester, startTime, endTime);
        TimelineClip hitClip = (TimelineClip) hitTester.getHitItem();
        DoubleRectangle bounds = hitTester.getHitBounds();
        double hitTime = hitTester.getHitTime();
        // A press starts a clip gesture only in selection mode, on a hit clip wider than 4 px, and
        // with a button the click policy does not block.
        if (hitClip != null && mode == ClickType.SELECTION && bounds.getWidth() > 4.0
                && !getClickPolicy().isBlocked(button)) {
            MouseDragAction action = null;
            // In the content part of the lane (y at or below the header height), a button allowed
            // to slide content slides the clip's content and never grabs an edge.
            if (point.getY() >= getHeaderHeight() && getClickPolicy().allowsContentSlide(button)) {
                action = new SlideTimelineContentDragAction(this, getSelection());
            } else {
                // The loop-end action is chosen first, and an edge zone found below replaces it,
                // so edges win where the two overlap.
                if (isOverLoopEnd(point, button, hitClip, bounds, hitTime)) {
                    action = new ClipLoopDurationDragAction(hitTime, this, null, null);
                }
                double left = bounds.getLeft();
                double right = bounds.getRight();
                double width = right - left;
                int handleWidth = getHandleWidth();
                // A clip no wider than one handle has no edge zones. Example: handle 6 and width
                // 40 give zones of 6; width 16 gives zones of 4.
                if (width > handleWidth) {
                    double x = point.getX();
                    // edge grab zones never take more than a quarter of the clip each
                    int edgeWidth = (int) FastMath.min(handleWidth, width / 4.0);
                    double height = bounds.getHeight();
                    boolean inLowerHalf = point.getY() > height / 2.0;
                    boolean inContentArea = isInContentArea(point);
                    boolean stretch = isStretchEnabled() && inLowerHalf;
                    // Right edge zone: x within edgeWidth of the right side and not in the left
                    // zone's span. Example: left 100, right 140, zone 6 means x of 134 or more
                    // drags the end.
                    if (x >= left + edgeWidth && x >= right - edgeWidth) {
                        action = new ClipEndDragAction(this, getSelection(), hitTime, stretch);
                    } else if (x <= left + edgeWidth && x <= right - edgeWidth && !inContentArea) {
                        action = new ClipStartDragAction(this, getSelection(), hitTime, stretch);
                    }
                }
            }
            // A press in the header always moves the clip, even when no edge action was chosen; in
            // the content area a move only happens with an action.
            if (action != null || point.getY() < getHeaderHeight()) {
                return new ClipMoveInteraction(this, hitClip, action, point, getTimelineContext(), true, true);
            }
        }
        // Presses that match no clip gesture fall through to the superclass handling.
        return super.createPressInteraction(mode, point, button, startTime, endTime, graphics, clip);
    }

    /**
     * A drag with the pencil draws a clip from the time it starts at, on the grid, to where it ends
     * (PencilDrawClipDragAction, through the lane's draw target).
     */
    @Override
    protected unnamed.AbstractDragInteraction createDragInteraction(MouseButton button, DoublePoint point,
            InputModifiers modifiers, double startTime, double endTime, com.drarovan.graphics.GraphicsContext graphics,
            LongRectangle bounds) {
        // Only the selection button draws; the start time is snapped to the grid with the current
        // modifiers before the drag begins.
        if (button.equals(MouseButton.SELECTION)) {
            return new com.drarovan.flt.widget.core.timeline.interaction.PencilDrawClipDragAction(
                    snapToGrid(positionToTime(point.getX()), modifiers));
        }
        return super.createDragInteraction(button, point, modifiers, startTime, endTime, graphics, bounds);
    }

    protected boolean isInContentArea(DoublePoint point) {
        // Points exactly on the header height count as header, because the test is strictly
        // greater.
        return hasContentArea() ? point.getY() > getHeaderHeight() : false;
    }

    @Override
    protected DragInteraction createSecondaryInteraction(ClickType mode, DoublePoint point, MouseButton button,
            double startTime, double endTime, Graphics graphics, LongRectangle clip) {
        // Same hit test as a primary press; in selection mode a hit clip gets a
        // ClipEventInteraction carrying the hit time and the tester.
        ClipLabelRenderer renderer = createClipRenderer(graphics, clip);
        ClipHitTester hitTester = new ClipHitTester(renderer, point, button);
        visitClips(hitTester, startTime, endTime);
        TimelineClip hitClip = (TimelineClip) hitTester.getHitItem();
        if (mode == ClickType.SELECTION && hitClip != null) {
            return new ClipEventInteraction(this, hitTester.getHitTime(), hitTester, hitClip);
        }
        return super.createSecondaryInteraction(mode, point, button, startTime, endTime, graphics, clip);
    }

    private boolean isOverLoopEnd(DoublePoint point, MouseButton button, TimelineClip clip, DoubleRectangle bounds,
            double clipTime) {
        // Only looped clips, only the left button, and only outside the content area can grab the
        // loop end.
        if (clip.isLooped() && button.equals(MouseButton.LEFT) && !isInContentArea(point.rounded())) {
            double loopEnd = getLoopEndTime(clip, clipTime);
            if (loopEnd != Double.NaN) {
                double left = bounds.getLeft();
                double right = bounds.getRight();
                double loopEndX = timeToX(loopEnd);
                double x = point.getX();
                int handleWidth = getHandleWidth();
                // The pointer must be within one handle width of the loop end's x and more than
                // one handle width inside both clip edges. Example: left 100, right 300, handle 6,
                // loop end at x 200 accepts x from 194 to 206, both ends excluded.
                if (x < loopEndX + handleWidth && x > loopEndX - handleWidth && x > left + handleWidth
                        && x < right - handleWidth) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The range the clip loops over. */
    protected LoopRegion getLoopRegion(TimelineClip clip) {
        return clip.getLoopRegion();
    }

    public final double getLoopEndTime(TimelineClip clip, double clipTime) {
        if (clip.isLooped()) {
            LoopRegion loop = getLoopRegion(clip);
            double contentStart = clip.getContent().getSource().getTimeRange().getStart();
            // Offset of the loop start from the content start, plus the loop length, added to the
            // clip's time. Example: clip at 8, content start 0, loop start 2, duration 4 gives 14.
            return clipTime + (loop.getStart() - contentStart) + loop.getDuration();
        }
        // Unlooped clips give NaN.
        return Double.NaN;
    }

    @Override
    public Collection getItemsAt(double x, double y) {
        // A 1×1 area at the point; the graphics are shifted by -x, -y so that point sits at the
        // origin of the renderer's clip bounds.
        LongRectangle area = new LongRectangle((long) x, (long) y, 1L, 1L);
        Graphics base = getPaintHost().createGraphics();
        Graphics graphics = new TranslatedGraphics(base, (long) -x, (long) -y, true);
        ClipLabelRenderer renderer = createClipRenderer(graphics, graphics.getClipBounds());
        double startTime = xToTime((double) area.getX());
        double endTime = xToTime((double) area.getRight());
        ClipHitTester hitTester = new ClipHitTester(renderer, new DoublePoint(x, y), MouseButton.LEFT);
        visitClips(hitTester, startTime, endTime);
        // The temporary graphics are disposed once the walk ends, before the result is read.
        graphics.dispose();
        Object item = hitTester.getHitItem();
        // At most one item: the tester's single hit, or an empty set.
        return item != null ? Collections.singleton(item) : Collections.emptySet();
    }

    @Override
    public Collection getItemsInRect(DoubleRectangle rectangle) {
        // A HashSet, so a clip reported more than once by the collector appears once.
        Set set = new HashSet<>();
        LongRectangle area = rectangle.toLongRectangle();
        // Shifted so the rectangle's corner is the origin; the time range spans the rectangle's
        // left to right edge.
        Graphics graphics = new TranslatedGraphics(getPaintHost().createGraphics(), -area.getX(), -area.getY(), true);
        double startTime = positionToTime(rectangle.getX());
        double endTime = positionToTime(rectangle.getEndX());
        ClipLabelRenderer renderer = createClipRenderer(graphics, area);
        ClipAreaCollector collector = new ClipAreaCollector(renderer, area.toBounds());
        visitClips(collector, startTime, endTime);
        set.addAll(collector.getItems());
        graphics.dispose();
        return set;
    }

    protected ClipLabelRenderer createClipRenderer(Graphics graphics, LongRectangle clip) {
        // Every renderer shares the current selection, and the content-area flag is the inverse of
        // hasContentArea.
        return new ClipLabelRenderer(graphics, this, this, getSelection(), clip, !hasContentArea());
    }

    @Override
    public CursorShape getCursorShape() {
        return CursorShapes.getDefault();
    }

    @Override
    protected long getPreferredHeight() {
        // Scaled from 23 units, two more than the header height.
        return scaled(23L);
    }

    @Override
    public HandleGroup getHandles(boolean left, boolean right) {
        // With no owner tree the superclass handles are returned; otherwise a list holding only
        // the requested edge handles, possibly empty.
        if (getOwnerTree() != null) {
            HandleList handles = new HandleList();
            if (left) {
                handles.add(leftHandle);
            }
            if (right) {
                handles.add(rightHandle);
            }
            return handles;
        }
        return super.getHandles(left, right);
    }

    @Override
    protected boolean isModifierGesture(double x, double y, MouseButton button) {
        InputModifiers modifiers = getModifiers();
        // Position and button are ignored: either the primary or the secondary modifier being held
        // makes it a modifier gesture.
        return modifiers.isPrimaryDown() || modifiers.isSecondaryDown();
    }

    @Override
    protected void onClick(MouseEvent event) {
        super.onClick(event);
        // Editor and inspector are looked up now, at click time, and captured by the deferred
        // task.
        ApplicationWindow window = (ApplicationWindow) findComponent(ApplicationWindow.class);
        ClipEditor editor = window.getClipEditor();
        ClipInspector inspector = window.getClipInspector();
        // Previews only happen inside an arranger view and outside the content area.
        if ((ArrangerView) findComponent(ArrangerView.class) != null && !isInContentArea(event.getPosition())) {
            // Deferred twice, first to the scheduler and then to display idle, before the clip
            // under the click is looked up.
            Application.getScheduler().invokeLater(() -> getDisplay().runWhenIdle(() -> {
                ClipEditorBase clip = (ClipEditorBase) findItemAt(event.getX(), event.getY());
                if (clip != null) {
                    // Each of the two panels is previewed only when it exists and is visible.
                    if (editor != null && editor.isVisible()) {
                        editor.previewClip(clip, positionToTime(event.getX()), event.getButton());
                    }
                    if (inspector != null && inspector.isVisible()) {
                        inspector.previewClip(clip, positionToTime(event.getX()), event.getButton());
                    }
                }
            }));
        }
    }

    @Override
    protected MouseAction getDoubleClickAction(double x, double y, MouseButton button) {
        ClipTrack track = getOwnerTree();
        if (track != null) {
            double time = xToTime(x);
            // A clip under the double-click shows that clip; otherwise the action inserts a new
            // clip at the clicked time.
            ClipEditorBase clip = (ClipEditorBase) track.getClipAt(time);
            if (clip != null) {
                // This may return null when the window has no clip editor, leaving no action even
                // over a clip.
                return createShowClipAction(time, clip);
            }
        }
        double insertTime = positionToTime(x);
        return new MouseAction(Application.localize("mouse.clip.insert.desc"),
                (Consumer<MouseEvent>) event -> insertClip(event, insertTime));
    }

    protected MouseAction createShowClipAction(double time, ClipEditorBase clip) {
        assert Assertions3.verifyArgument(clip != null);
        ApplicationWindow window = (ApplicationWindow) findComponent(ApplicationWindow.class);
        ClipEditor editor = window.getClipEditor();
        if (editor != null) {
            return new MouseAction(Application.localize("mouse.clip.make_visible.desc"), (Consumer<MouseEvent>) event -> {
                window.showEditor();
                // The clips section is focused only for a real double click; the editor is shown
                // in either case.
                if (event.isDoubleClick()) {
                    focusClipsPanel(editor);
                }
                // Showing the clip is deferred to the scheduler after the editor is shown.
                Application.getScheduler().invokeLater(new ShowClipTask(this, time, clip, editor));
            });
        }
        return null;
    }

    protected void focusClipsPanel(ClipEditor editor) {
        editor.showSection(EditorSection.ARRANGER_CLIPS);
    }

    protected void showClipInEditor(double time, ClipEditorBase clip, ClipEditor editor) {
        assert Assertions3.verifyArgument(clip != null);
        assert Assertions3.verifyArgument(editor != null);
        boolean audio = false;
        boolean other = false;
        // Audio clips switch the editor's mode toggle on; any other clip switches it off before
        // the clip is shown.
        if (clip instanceof AudioClipItem) {
            audio = true;
        } else {
            other = true;
        }
        if (audio ^ other) {
            ((EditorLayout) editor.getLayout()).getModeToggle().setSelected(audio);
        }
        editor.showClip(clip, time, true, true);
    }

    protected void insertClip(MouseEvent event, double time) {
        ClipTrack track = getOwnerTree();
        if (track != null) {
            GridUnit unit = GridUnit.MEASURE;
            TimeGrid grid = getTimeGrid();
            // The new clip spans the measure around the click. Example: a click inside a measure
            // running 4 to 8 gives start 4 and end 8.
            double start = grid.floor(time, unit);
            double end = grid.ceil(time, unit);
            ClipRange previous = track.getClipBefore(time);
            ClipRange next = track.getClipAfter(time);
            // keep the new clip within the gap between its neighbours
            if (previous != null) {
                // Continuing the example: a previous clip ending at 5 moves the start to 5, and a
                // next clip starting at 7 brings the end to 7, for a duration of 2.
                start = Math.max(start, previous.getEnd());
            }
            if (next != null) {
                end = Math.min(end, next.getStart());
            }
            assert Assertions3.verify(end >= start);
            double duration = end - start;
            // A gap closed entirely by the neighbours gives no positive duration and creates
            // nothing.
            if (duration > 0.0) {
                assert Assertions3.verify(track.getClipIn(start, duration) == null);
                EditSession session = getTimelineContext().getEditSession();
                // The session is prepared before the track creates the clip inside it.
                session.prepareEdit();
                track.createClip(start, duration, session);
            }
        }
    }

    @Override
    protected void paintLane(Graphics graphics, double startTime, double endTime, LongRectangle clip) {
        // The separator is a one-pixel line on the lane's bottom row, clipped to the graphics
        // bounds; nothing is filled when that intersection is empty.
        if (showSeparator) {
            LongRectangle line = new LongRectangle(0L, getHeight() - 1L, getWidth(), getHeight())
                    .intersect(graphics.getClipBounds());
            if (!line.isEmpty()) {
                graphics.setColor(getTheme().getSeparatorColor().resolve(this));
                graphics.appendRect(line);
                graphics.fill();
            }
        }
        super.paintLane(graphics, startTime, endTime, clip);
    }

    @Override
    protected void paintOverlays(Graphics graphics) {
        InsertionTarget target = getTimelineContext().getEditSession().getInsertionTarget();
        // Holding the secondary modifier hides the range marker; only a time-range insertion
        // target is drawn.
        if (!getModifiers().isSecondaryDown() && target instanceof TimeRangeInsertionTarget) {
            TimeRangeInsertionTarget rangeTarget = (TimeRangeInsertionTarget) target;
            // Drawn only when the target's track is this lane's track.
            if (rangeTarget.getTrack() == getClipTrackModel().getOwner().getTrack()) {
                double start = rangeTarget.getStart();
                double duration = rangeTarget.getDuration();
                double startX = timeToX(start);
                double endX = timeToX(start + duration);
                // A range with no width on screen is not drawn.
                if (endX > startX) {
                    int inset = 1;
                    // The rectangle is inset by 1 px on every side and stroked 2 px wide with a
                    // 2-on, 2-off dash inside save and restore, so the graphics state is unchanged
                    // afterwards.
                    DoubleRectangle rectangle = new DoubleRectangle(startX + 1.0, 1.0, endX - startX - 2.0,
                            getHeight() - 2L);
                    graphics.save();
                    graphics.appendRectangle(rectangle);
                    graphics.setLineWidth(2.0);
                    graphics.setColor(Color.LIGHT);
                    graphics.setDash(new double[]{2.0, 2.0});
                    graphics.stroke();
                    graphics.restore();
                }
            }
        }
        super.paintOverlays(graphics);
    }

    @Override
    protected Color getFillColor(ThemeState state) {
        Color color = super.getFillColor(state);
        // Shading cycles every four levels. Example: depth 2 blends 18% toward dark, depth 5 wraps
        // to 1 and blends 9%, and depth 0 or below keeps the base colour.
        float depth = getNestingDepth() % 4.0F;
        if (depth > 0.0F) {
            return color.blend(Color.DARK, 0.09F * depth);
        }
        return color;
    }

    @Override
    protected Color getBorderColor(ThemeState state) {
        Color color = super.getBorderColor(state);
        // Same shading as the fill, so border and fill darken together.
        float depth = getNestingDepth() % 4.0F;
        if (depth > 0.0F) {
            return color.blend(Color.DARK, 0.09F * depth);
        }
        return color;
    }

    // number of enclosing track groups
    private int getNestingDepth() {
        LaneModel model = getClipTrackModel();
        int depth = 0;
        if (model != null) {
            TrackGroupNode group = getTrackNode().getParentGroup();
            // The count starts at -1: a track under one group gives 0, under a group inside
            // another gives 1, and a track with no parent group gives -1. Without a model the
            // result is 0.
            depth = -1;
            for (; group != null; group = group.getParentGroup()) {
                depth++;
            }
        }
        return depth;
    }

    protected TrackNode getTrackNode() {
        LaneModel model = getClipTrackModel();
        if (model != null) {
            // Null without a lane model; callers such as getNestingDepth check the model first.
            return model.getOwner().getTrack();
        }
        return null;
    }

    @Override
    public void handleEdit(EditTarget target, EditOperation operation, EditAnchor anchor, double startTime,
            double endTime, int count) {
    }

    @Override
    public void handleEditEnd(EditTarget target, EditOperation operation, EditAnchor anchor, double startTime,
            double endTime) {
    }

    @Override
    public double getEditOffset(EditTarget target, double time, boolean snap) {
        return 0.0;
    }

    @Override
    public EditAnchor getEditAnchor() {
        return null;
    }

    @Override
    public double getEditScale() {
        return 0.0;
    }

    @Override
    public DocumentNode getEditedNode(EditTarget target) {
        // The edited node is always the lane model, whatever the target.
        return getClipTrackModel();
    }

    @Override
    protected void beginEdit(double x, double y, EditGesture gesture, EditTarget target, EditOperation operation,
            EditAnchor anchor) {
    }

    public boolean isStretchEnabled() {
        // Always true here, so the lower half of a clip's bounds height stretches instead of trims
        // when an edge is dragged.
        return true;
    }

    protected int getHeaderHeight() {
        // The header band at the top of the lane; content-area tests and content slides start
        // below it.
        return (int) scaled(21L);
    }

    protected int getContentHeight() {
        // Whatever height remains under the header.
        return (int) (getHeight() - getHeaderHeight());
    }

    private ClickPolicy clickPolicy = new ClickPolicy();

    /** Which mouse buttons may press on a clip here, and which of them slide its content. */
    protected ClickPolicy getClickPolicy() {
        return clickPolicy;
    }


    /** By default no button is blocked and only the primary (left) button slides a clip's content. */
    public static class ClickPolicy {
        /**
         * Blocking nothing lets every button reach the clip gestures.
         */
        public boolean isBlocked(MouseButton button) {
            return false;
        }

        public boolean allowsContentSlide(MouseButton button) {
            return button == MouseButton.LEFT;
        }
    }

    @Override
    protected InsertionMarkerRenderer createInsertionMarker(DoublePoint point, double time,
            InsertionMarkerStyle style) {
        // The marker spans the full lane height.
        return new ClipInsertionMarkerRenderer(point, time, style, getHeight(), getMarkerColor(), getMarkerStyle());
    }

    @Override
    public ClipInsertionPoint getInsertionPoint(Session session, TimelineContextTemp tc) {
        return createInsertionPoint(session, tc);
    }

    /** What goes into a track as clips (a file dragged from the browser, say) is dropped on its lane. */
    @Override
    public boolean acceptsDataSource(final Session session) {
        // Only sessions that are clip insertion visitors are accepted.
        return session instanceof com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor;
    }

    /** A drop goes to the lane's insertion point at the pointer. */
    @Override
    public unnamed.Element2 getInsertionPoint(final unnamed.DataSource dataSource, final unnamed.DragEventBase dragEvent) {
        // The drag event's x is passed through a method reference standing in for the timeline
        // context, so the insertion time comes from the pointer's x.
        return getInsertionPoint((Session) dataSource, (TimelineContextTemp) dragEvent::getX);
    }

    /** Walks the clips of the bound track's lane that overlap [startTime, endTime] (D20 clip walk). */
    protected void visitClips(final unnamed.PositionListener listener, final double startTime, final double endTime) {
        final ClipTrack track = getOwnerTree();
        if (track != null) {
            // Nothing is visited while the lane has no owner track.
            unnamed.AutomationRenderer.visitClips(listener, startTime, endTime, track.getClipLane());
        }
    }

    /** Walks the clips of the bound track's lane that overlap [startTime, endTime] with a renderer (D20). */
    protected void visitClips(final unnamed.RenderVisitor visitor, final double startTime, final double endTime) {
        final ClipTrack track = getOwnerTree();
        if (track != null) {
            unnamed.AutomationRenderer.visitClips(visitor, startTime, endTime, track.getClipLane());
        }
    }

    /**
     * Hands what lies between two times to a renderer, hit tester or interaction (renderTo of the clip
     * automation lanes): renderers and item visitors walk the clips as items, position listeners as placements.
     */
    protected void renderTo(final unnamed.Drawable drawable, final double startTime, final double endTime) {
        // A drawable that is both a render visitor and a position listener is walked as a render
        // visitor, since that check comes first.
        if (drawable instanceof unnamed.RenderVisitor) {
            visitClips((unnamed.RenderVisitor) drawable, startTime, endTime);
        } else if (drawable instanceof unnamed.PositionListener) {
            visitClips((unnamed.PositionListener) drawable, startTime, endTime);
        }
    }

    /** Whether the lane paints a border along its bottom edge (clip header property 9388). */
    boolean paintBottomBorder;
    private final java.util.List<unnamed.EventListener> paintBottomBorderListeners = new java.util.ArrayList<unnamed.EventListener>();

    public boolean isPaintBottomBorder() {
        return paintBottomBorder;
    }

    /** Sets the bottom border, repaints and tells the listeners when it changes. */
    public void setPaintBottomBorder(final boolean paintBottomBorder) {
        // Setting the same value does nothing: no repaint and no notification.
        if (this.paintBottomBorder != paintBottomBorder) {
            this.paintBottomBorder = paintBottomBorder;
            repaint();
            // A copy of the list is iterated, so a listener can add or remove listeners while it
            // is being told.
            for (unnamed.EventListener listener : new java.util.ArrayList<unnamed.EventListener>(paintBottomBorderListeners)) {
                listener.eventOccurred(Boolean.valueOf(paintBottomBorder));
            }
        }
    }

    /** The clip header's secondary writer of the bottom border, as setLockedSecondary is for the lock. */
    public void setPaintBottomBorderSecondary(final boolean paintBottomBorder) {
        // Behaves exactly like setPaintBottomBorder.
        setPaintBottomBorder(paintBottomBorder);
    }

    public void addPaintBottomBorderListener(final unnamed.EventListener listener) {
        paintBottomBorderListeners.add(listener);
    }

    public void removePaintBottomBorderListener(final unnamed.EventListener listener) {
        paintBottomBorderListeners.remove(listener);
    }

    /** The lane's renderer under the base's name: the clip renderer, drawing on the graphics. */
    @Override
    protected com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer createRenderer(
            final com.drarovan.graphics.GraphicsContext graphics, final LongRectangle bounds) {
        // Non-Graphics contexts are wrapped with a zero offset, so the clip renderer draws in the
        // same coordinates.
        final Graphics target = graphics instanceof Graphics ? (Graphics) graphics
                : new TranslatedGraphics(graphics, 0.0, 0.0, false);
        return createClipRenderer(target, bounds);
    }

    /** The same test for a point on whole pixels (D17: the form the press handling passes). */
    protected boolean isInContentArea(com.drarovan.base.geom.LongPoint point) {
        return isInContentArea(new DoublePoint(point.getX(), point.getY()));
    }

    /** What the pencil draws clips on: this lane's track (R3). */
    public LaneDrawTarget getDrawTarget() {
        // Each call returns a new target; all of them write into whatever owner track the lane has
        // at the time they draw.
        return new LaneDrawTarget();
    }

    /**
     * Draws the pencil's clips into this lane's track: a new clip over the drawn range, kept within
     * the gap between its neighbours (as insertClip does for a click), and while drawing, the
     * edges of the range as the lane's preview and marker lines.
     */
    public final class LaneDrawTarget implements unnamed.ClipDrawTarget, unnamed.ClipPreviewTarget {

        private LaneDrawTarget() {
        }

        @Override
        public void draw(final double start, final double length, final unnamed.EditGroup group) {
            // The preview and marker are hidden before the early return, so they clear even when
            // nothing is drawn.
            getModel().hidePreview();
            getModel().hideMarker();
            final ClipTrack track = getOwnerTree();
            if (track == null) {
                return;
            }
            double from = start;
            double to = start + length;
            // Neighbours are looked up from the drawn start, so a clip that begins inside the
            // drawn range brings the end back to that clip's start.
            final ClipRange previous = track.getClipBefore(from);
            final ClipRange next = track.getClipAfter(from);
            if (previous != null) {
                from = Math.max(from, previous.getEnd());
            }
            if (next != null) {
                to = Math.min(to, next.getStart());
            }
            final double duration = to - from;
            // A range that a clip already covers, or that the neighbours close, draws nothing.
            if (duration <= 0.0 || track.getClipIn(from, duration) != null) {
                return;
            }
            final EditSession session = getTimelineContext().getEditSession();
            session.prepareEdit();
            track.createClip(from, duration, session);
            // The clip is found again by its range after creation; the edit group is begun and
            // committed only if that lookup finds it.
            final Object clip = track.getClipIn(from, duration);
            if (clip != null) {
                group.begin(java.util.Collections.singletonList(clip));
                group.commit();
            }
        }

        @Override
        public void drawPreview(final double start, final double length) {
            // The preview sits at the range start and the marker at its end.
            getModel().showPreviewAt(start);
            getModel().showMarkerAt(start + length);
        }
    }

    /** The grid that positions in this lane snap to. */
    public unnamed.CrossingSource getLaneId() {
        return getSnapGrid();
    }

    /** The settings of the lane's document; their index is the timing that clips placed on the lane take. */
    public com.drarovan.ramona.core.Settings getLaneInfo() {
        // Follows the owner tree to its track and then to the track's project document; this needs
        // an owner tree to be bound.
        return getOwnerTree().getOwnerTrack().getAs(ProjectDocument.class).getSettings();
    }
}
