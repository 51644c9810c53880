/*
 * Shows and edits the automation of one clip launcher slot, whose content node comes from the slot
 * context. A drag of clipboard content goes through the base handling, or deletes this slot's
 * automation for other insertion visitors. Selection and painting use the loop region that the
 * paint target finds for that content node. Selecting or deselecting a region forwards its
 * location. An item timeline listener is attached and detached alongside the base listeners.
 */
package unnamed;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.ContentNode;
import com.drarovan.flt.document.core.iface.clipboard.automation.AutomationInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.automation.ClipAutomationInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.automation.ClipLauncherAutomationSlotInsertionPoint;
import com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.LoopRegionRenderer2;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.core.Group;

public class ClipLauncherAutomationWidget extends AbstractAutomationWidget implements DropTarget
{
    /**
     * The order is construction, initialize, completeSetup, then the state check; the whole assert
     * expression, check included, is skipped unless assertions are enabled.
     */
    public static ClipLauncherAutomationWidget create(boolean attachedDrag)
    {
        final ClipLauncherAutomationWidget cw = new ClipLauncherAutomationWidget();
        cw.initialize(attachedDrag);
        cw.completeSetup();
        assert Assertions3.check(cw.verifyState());
        return cw;
    }

    protected ClipLauncherAutomationWidget()
    {
    }

    protected final void initialize(boolean attachedDrag)
    {
        super.setAttachedDrag(attachedDrag);
        initializeContent();
    }

    @Override
    public boolean isSelectable()
    {
        return false;
    }

    @Override
    protected AutomationModel getAutomationModel()
    {
        return this.getLaneContext().getAutomation();
    }

    @Override
    protected SlotModel getSlotModel(DocumentViewController pc)
    {
        return pc.getSlotModel();
    }


    /**
     * Looks up the content node's loop region with false as the last argument; when none exists,
     * the base class's region is used.
     */
    @Override
    protected TimeSettings findSelectionRegion()
    {
        final ContentNode node = getSlotContext().getContentNode();
        final PaintTarget pt = getPaintTarget();
        final LoopRegion lr = pt.findRegion(node, PresetCollection.ABSOLUTE, false);
        return lr != null ? pt.getTimeSettings(lr) : super.findSelectionRegion();
    }

    /**
     * With no insertion visitor, or one that is a clip automation insertion point, the base
     * handler is used; any other visitor yields a handler that deletes this widget's automation
     * when moved.
     */
    @Override
    public DragPositionSource createDragHandler(double w, double h, ClipboardContent cca)
    {
        final AutomationInsertionVisitor aiv = (AutomationInsertionVisitor) cca.getObject(AutomationInsertionVisitor.class);
        if (aiv == null || aiv instanceof ClipAutomationInsertionPoint)
        {
            return super.createDragHandler(w, h, cca);
        }

        return new AutomationDeleteHandler(this);
    }

    @Override
    public boolean acceptsDataSource(DataSource dataSource)
    {
        return dataSource instanceof AutomationInsertionVisitor;
    }

    /**
     * Both arguments are ignored; the insertion point is always built from the paint target and
     * the slot's content node.
     */
    @Override
    public Element2 getInsertionPoint(DataSource dataSource, DragEventBase dropOffset)
    {
        return new ClipLauncherAutomationSlotInsertionPoint(getPaintTarget(), getSlotContext().getContentNode(), null);
    }

    @Override
    public void onInteractionChanged(Target3 target)
    {
        setDropHighlighted(target != null);
    }


    /**
     * Does nothing when the controller has no slot model; otherwise clears through the content
     * node owner's automation model, not getAutomationModel().
     */
    @Override
    protected void removeAutomation()
    {
        final DocumentViewController pc = (DocumentViewController) lookup(DocumentViewController.class);
        final SlotModel sc = pc.getSlotModel();
        if (sc != null)
        {
            final ContentNode node = getSlotContext().getContentNode();
            final AutomationModel ar = node.getOwner().getAutomationModel();
            ar.clearAutomation(node);
        }
    }


    /**
     * Only a selected loop region gets a renderer spanning its time range; with none, null is
     * returned.
     */
    @Override
    protected BaseTimelineRenderer createRenderer(GraphicsContext gc, LongRectangle bounds, double plotWidth, double plotHeight)
    {
        LoopRegion lr = getSelectedRegion();
        if (lr != null)
            return new LoopRegionRenderer2(gc, lr.getTimeRange(), this, this, null, bounds);
        return null;
    }

    @Override
    protected void paintSelection(Painter gc, double gx, double gy)
    {

        // Nothing is painted without a selected region.
        final LoopRegion lr = getSelectedRegion();
        if (lr != null)
        {
            final TimeSettings tsl = lr.getTimeSettings();
            AutomationRenderer.renderLaneRange(tsl, (CanvasPainter) gc, gx, gy, Defaults.getDefault(), 0D, getPaintTarget());
        }
    }


    @Override
    protected int getCursorType()
    {
        return 17;
    }

    @Override
    protected void onAttach(TimelineContext context)
    {
        super.onAttach(context);
        refreshState();
    }

    @Override
    protected AbstractDragInteraction createHitTarget(MouseButton button, double x, double y, InputModifiers mods, int clickCount)
    {
        // Only the selection button with modifiers equal to ALTERNATE starts a selection drag;
        // every other combination goes to the base class.
        if (button == MouseButton.SELECTION && mods.equals(InputModifiers.ALTERNATE))
            return new SelectionDragInteraction(this);
        return super.createHitTarget(button, x, y, mods, clickCount);
    }

    @Override
    protected void populateMenu(ContentBuilder cb, double x, double y, InputModifiers modifiers)
    {
        super.populateMenu(cb, x, y, modifiers);

        // The entry label comes from the parameter name, e.g. a parameter named Volume gives
        // "Delete Volume Automation".
        if (automationTarget != null)
        {
            cb.addSeparator();
            cb.addAction("Delete " + automationTarget.getParameter().getName() + " Automation", new DeleteAutomationAction(this));
        }
    }

    @Override
    protected boolean hasAutomationTarget()
    {
        return activeRegion != null && automationTarget != null;
    }

    @Override
    protected void addListener(PaintTarget st)
    {
        // The timeline listener is added after the base listeners, and removeListener takes it off
        // before them, mirroring the order.
        super.addListener(st);

        st.getItemTimeline().getChangeSignal().addListener(listener);
    }

    @Override
    protected void removeListener(PaintTarget st)
    {
        st.getItemTimeline().getChangeSignal().removeListener(listener);

        super.removeListener(st);
    }

    /**
     * One instance per widget, so removeListener detaches the same object that addListener
     * attached.
     */
    private final BooleanValue2 listener = new TimelineStateListener(this);

    @Override
    protected void onBind(PresetSourceBase ctx)
    {
        super.onBind(ctx);

        // The active region is set only when a paint target exists, passing true where
        // findSelectionRegion passes false.
        final PaintTarget pt = getPaintTarget();
        if (pt != null)
            setActiveRegion(pt.findRegion(ctx.getContentNode(), PresetCollection.ABSOLUTE, true));
    }

    @Override
    protected void onUnbind(PresetSourceBase ctx)
    {
        setActiveRegion((TimelineContext) null);
        super.onUnbind(ctx);
    }

    @Override
    protected void onSelectionChanged(TimelineContext context)
    {
        super.onSelectionChanged(context);
        // The context is cast to LoopRegion, so selections must be loop regions; the location is
        // selected after the base call here, and deselected before it in onDeselect.
        final LoopRegion lr = (LoopRegion) context;
        final Location2 locatable = lr.getLocation();
        selectLocation(locatable);
    }

    @Override
    protected void onDeselect(TimelineContext context)
    {
        final LoopRegion lr = (LoopRegion) context;
        final Location2 locatable = lr.getLocation();
        deselectLocation(locatable);
        super.onDeselect(context);
    }

    @Override
    protected Group createClipModel(TimelineContext context)
    {
        // The context is ignored; the clip group comes from the paint target's item timeline.
        return getPaintTarget().getItemTimeline().getClipGroup();
    }

    @Override
    protected boolean acceptsDrop(ClipHit clipHit, Group clipModel)
    {
        return super.acceptsDrop(clipHit, clipModel);
    }
}
