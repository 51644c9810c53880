/*
 * Builds and drives one row of clip launcher slots: buildSlotVisuals stacks a presenter per slot
 * from the snapshot's primary slot list, overlays a second layer built from its secondary list,
 * and adds a background and, on the active panel, an add button. While a drag is over the row,
 * getInsertionPoint turns the pointer position into a scene or clip insertion target,
 * onInteractionChanged stores it, and paintContent draws it on top of the slots. slotIndexAt and
 * slotOffset convert between pixel positions and slot indices. Vertical rows add up each slot's
 * own size, and horizontal rows use one fixed pitch of slot size plus gap.
 */
package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.SceneInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.SceneInsertionVisitor;
import com.drarovan.graphics.GraphicsContext;

import java.util.Objects;

public abstract class ClipLauncherSlotRow extends SceneBoundObject implements DropTarget {

    /**
     * Created once per row, so attachSnapshot and detachSnapshot add and remove the same instance
     * from the content copier's selection observers.
     */
    private final SelectionChangeListener selectionListener = new ItemActivityListener(this);
    /**
     * Assigned only in buildSlotVisuals, which must run before getOrCreatePresenter,
     * getPresenterOf or any clip insertion paint. Those calls read it.
     */
    private ObjectBase<ClipLauncherSlot> colorHolder;
    private Element2 insertionPoint;

    protected ClipLauncherSlotRow() {
    }

    /**
     * Rebuilds the whole row. Existing content is cleared and the snapshot is set first, because
     * later steps read it through getOrientation, getSnapshot and getDocument. Both slot layers
     * use the same presenter factory. The overlay wraps the secondary layer, which is why
     * presenters found later may need unwrapping.
     */
    protected final void buildSlotVisuals(PanelSource snapshot) {
        super.clearContent();
        setSnapshot(snapshot);

        colorHolder = ObjectBase.forOrientation(getOrientation());
        ComponentModel<ClipLauncherSlot> provider = slot -> createPresenter(slot);
        colorHolder.setFactory(provider);
        colorHolder.setSource((Object) snapshot.getSlotList());

        ObjectBase<ClipLauncherSlot> hoverHolder = ObjectBase.forOrientation(getOrientation());
        hoverHolder.setFactory(provider);
        hoverHolder.setSource((Object) snapshot.getSecondarySlotList());

        StackLayout compositor = StackLayout.create(getOrientation());
        compositor.setSpacing(LayoutMetrics.GAP);
        compositor.addChild(colorHolder);
        compositor.addChild(ComponentWrappers.overlay(hoverHolder));

        PanelLayout2 rootLayout = PanelLayout2.createLayer();

        // The background spans the row crosswise and is three slot sizes long on the row's axis.
        // For example, a slot size of 20 gives a length of 60.
        FillPanel backgroundFill = FillPanel.create();
        backgroundFill.setBackgroundColor((Color2) getTheme().lookup("Matrix slot color"));
        backgroundFill.setShape(getSkin().getMatrixSkin().getSlotShape());
        if (getOrientation().isVertical()) {
            backgroundFill.setStretchX(true);
            backgroundFill.setSizeY(new FixedSize(getSlotSize() * 3));
        } else {
            backgroundFill.setStretchY(true);
            backgroundFill.setSizeX(new FixedSize(getSlotSize() * 3));
        }
        rootLayout.addChild(backgroundFill);

        ProjectDocument doc = (ProjectDocument) snapshot.lookup(ProjectDocument.class);
        PanelSource activePanel = doc.getActivePanel().getValue();
        // Only the active panel gets the add button. Clicking it inserts the copier's content at
        // the active panel's slot count, so the new content goes after the last slot.
        if (snapshot.equals(activePanel)) {
            ClickableBox borderClick = ClickableBox.withAction(() -> {
                LauncherModel launcherModel = doc.getLauncherModel();
                ContentCopier copier = launcherModel.getContentCopier();
                int childIndex = activePanel.getSlotCount();
                launcherModel.getCommands().insertAt(childIndex, copier);
            });
            // The button's enabled state is tied to the document state's change signal.
            Listenable changeSignal = getDocument().getState().getChangeSignal();
            bind(borderClick.getEnabledProperty(), changeSignal);

            EditorStyle highlightStyle = EditorStyle.create();
            highlightStyle.setFillX(true);
            highlightStyle.setFillY(true);
            PaddedBox border = PaddedBox.wrap(borderClick, 3, 3, 0, 0);
            border.setAlignment(0.5F, getOrientation().getPerpendicular());
            highlightStyle.setContent((Widget) border);
            highlightStyle.setBackgroundColor((Color2) getTheme().lookup("Matrix slot color"));
            rootLayout.addChild(highlightStyle);
        }

        compositor.addChild(rootLayout);
        setRoot((Widget) compositor);
    }

    public ProjectDocument getDocument() {
        return (ProjectDocument) getSnapshot().lookup(ProjectDocument.class);
    }

    protected abstract Orientation getOrientation();

    public abstract int getSlotSize();

    protected abstract Component createPresenter(ClipLauncherSlot slot);

    /**
     * A null slot fails the assertion only when assertions are enabled. Otherwise the holder is
     * asked for it as is.
     */
    protected Component getOrCreatePresenter(ClipLauncherSlot slot) {
        assert Assertions3.check(slot != null);
        return colorHolder.getComponent(slot);
    }

    public SlotView getPresenterOf(ClipLauncherSlot slot) {
        return (SlotView) colorHolder.getComponent(slot);
    }

    /** The id of the group track whose slots the row shows; null when the row shows no group track. */
    public java.util.UUID getTrackId() {
        final TrackBase track = getSnapshot().getTrack();
        return track instanceof GroupTrack ? ((GroupTrack) track).getId() : null;
    }

    /**
     * Registration happens after super.attachSnapshot, and detachSnapshot removes the listener
     * before calling super. Each pair looks up the document through the snapshot passed in, not
     * the stored one.
     */
    @Override
    protected void attachSnapshot(PanelSource snapshot) {
        super.attachSnapshot(snapshot);
        ((ProjectDocument) snapshot.lookup(ProjectDocument.class))
                .getLauncherModel().getContentCopier().getSelectionObservers()
                .add(selectionListener);
    }

    @Override
    protected void detachSnapshot(PanelSource snapshot) {
        ((ProjectDocument) snapshot.lookup(ProjectDocument.class))
                .getLauncherModel().getContentCopier().getSelectionObservers()
                .remove(selectionListener);
        super.detachSnapshot(snapshot);
    }

    /**
     * Only a selection-button press with no modifiers starts a selection drag on the navigator of
     * the session that owns this document. Any other press goes to the superclass.
     */
    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers modifiers, int clickCount) {
        if (button == MouseButton.SELECTION && modifiers.equals(InputModifiers.NONE)) {
            ProjectDocument doc = (ProjectDocument) getSnapshot().lookup(ProjectDocument.class);
            AbstractDocumentView session = StudioApplication.getInstance().findSessionFor(doc);
            return new SelectionDragInteraction(session.getNavigator());
        }
        return super.createHitTarget(button, x, y, modifiers, clickCount);
    }

    @Override
    public boolean acceptsDataSource(Session source) {
        return source instanceof ClipInsertionVisitor;
    }

    /**
     * The drop position on the row's axis picks a slot index. A scene dragged within toPixels(5)
     * of a slot's start inserts before that slot, and one within that distance of its end inserts
     * after it. For example, with slot 2 spanning 120 to 180 and a 5-pixel threshold, 122 gives
     * scene index 2, 178 gives index 3, and 150 falls through to a clip insertion at slot 2. Scene
     * targets cast the track to GroupTrack.
     */
    @Override
    public Element2 getInsertionPoint(Session source, DropLocation pos) {
        double axisPos = pos.getCoordinate(getOrientation());
        int slotIndex = slotIndexAt((int) axisPos);
        TrackBase track = getSnapshot().getTrack();
        ContentCopier copier = track.getProjectDocument().getLauncherModel().getContentCopier();
        // Scenes dropped close to a slot edge are inserted before or after that slot
        if (source instanceof SceneInsertionVisitor && slotIndex < getSnapshot().getSlotCount()) {
            long startPos = slotOffset(slotIndex);
            long endPos = slotOffset(slotIndex + 1);
            long threshold = toPixels(5L);
            if (axisPos < startPos + threshold) {
                return new SceneInsertionPoint((GroupTrack) track, slotIndex, copier);
            } else if (axisPos > endPos - threshold) {
                return new SceneInsertionPoint((GroupTrack) track, slotIndex + 1, copier);
            }
        }
        return new ClipLauncherClipInsertionPoint(track, slotIndex, copier);
    }

    @Override
    public void onInteractionChanged(Target3 target) {
        setInsertionPoint(target != null ? target.getDropPoint() : null);
    }

    /**
     * Objects.equals covers null on either side, so clearing an already clear target, or setting
     * the same target again, causes no repaint.
     */
    private void setInsertionPoint(Element2 insertionPoint) {
        if (!Objects.equals(insertionPoint, this.insertionPoint)) {
            this.insertionPoint = insertionPoint;
            repaint();
        }
    }

    @Override
    protected boolean hasPaddingSource() {
        return true;
    }

    /**
     * The superclass paints first, so the drop indicator is drawn over the slots.
     */
    @Override
    protected void paintContent(GraphicsContext context) {
        super.paintContent(context);
        if (insertionPoint != null) {
            if (insertionPoint instanceof SceneInsertionPoint) {
                paintSceneInsertion(context, (SceneInsertionPoint) insertionPoint);
            } else if (insertionPoint instanceof ClipLauncherClipInsertionPoint) {
                paintClipInsertion(context, (ClipLauncherClipInsertionPoint) insertionPoint);
            }
        }
    }

    /**
     * Only indices of existing slots get a rectangle, so a clip dropped past the last slot shows
     * no indicator. A presenter in the overlay layer arrives wrapped and is unwrapped to its
     * SlotView before its bounds are converted into this row's coordinates.
     */
    private void paintClipInsertion(GraphicsContext context, ClipLauncherClipInsertionPoint clipPoint) {
        int slotIndex = clipPoint.getSlotIndex();
        if (slotIndex < getSnapshot().getSlotCount()) {
            ClipLauncherSlot slot = getSnapshot().getSlot(slotIndex);
            Component visual = colorHolder.getComponent(slot);
            SlotView presenter;
            if (visual instanceof SlotView) {
                presenter = (SlotView) visual;
            } else {
                presenter = (SlotView) ((WrapperComponent) visual).getWrapped();
            }
            LongRectangle bounds = HitTester.getBoundsIn(presenter, this);
            getDropIndicatorPainter().paintRectangle(this, context, bounds, null);
        }
    }

    /**
     * The line runs across the row at the slot boundary. A vertical row gets a horizontal line
     * spanning the full width, and a horizontal row gets a vertical line spanning the full height.
     */
    private void paintSceneInsertion(GraphicsContext context, SceneInsertionPoint point) {
        Orientation orientation = getOrientation();
        int scenePos = slotOffset(point.getIndex());
        if (orientation.isVertical()) {
            getDropIndicatorPainter().paintHorizontalLine(this, context, scenePos, 0L, getWidth(), null);
        } else {
            getDropIndicatorPainter().paintVerticalLine(this, context, scenePos, 0L, getHeight(), null);
        }
    }

    /**
     * Vertical rows walk the slots, adding each slot's length plus the gap in pixels, and return
     * the first slot whose end is at or past the position. With ends at 40 and 100, position 30
     * gives 0, 70 gives 1, and 150 gives 2, the slot count. Horizontal rows divide by one pitch.
     * With a 60-pixel pitch, position 130 gives 2.
     */
    private int slotIndexAt(int axisPos) {
        if (getOrientation().isVertical()) {
            PanelSource source = getSnapshot();
            int count = source.getSlotCount();
            int end = 0;
            int i = 0;
            for (; i < count; i++) {
                ClipLauncherSlot slot = source.getSlot(i);
                end += toPixels(slot.getAppearance().getSizeSetting().getLength() + LayoutMetrics.GAP);
                if (axisPos <= end) {
                    return i;
                }
            }
            return i;
        } else {
            return (int) (axisPos / toPixels(getSlotSize() + LayoutMetrics.GAP));
        }
    }

    /**
     * Returns the pixel offset where the slot starts. With a 60-pixel pitch on a horizontal row,
     * index 3 gives 180. An index equal to the slot count gives the end of the last slot plus one
     * gap.
     */
    private int slotOffset(int slotIndex) {
        if (getOrientation().isVertical()) {
            return sumSlotOffsets(slotIndex);
        } else {
            return slotIndex * (int) (toPixels(getSlotSize()) + toPixels(LayoutMetrics.GAP));
        }
    }

    /**
     * Adds up the sizes of the slots before the index plus one gap per slot, all in a long, then
     * narrows the total to int. With lengths of 30 and 50 pixels and a 4-pixel gap, index 2 gives
     * 88.
     */
    private int sumSlotOffsets(int slotIndex) {
        long slotPos = 0;
        for (int i = 0; i < slotIndex; i++) {
            ClipLauncherSlot slot = getSnapshot().getSlot(i);
            slotPos += toPixels(slot.getAppearance().getSizeSetting().getLength());
        }
        return (int) (slotPos + slotIndex * toPixels(LayoutMetrics.GAP));
    }
}
