package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.ramona.expression.eval.EvalScope;

import unnamed.DisplayHost;
import unnamed.MouseButton;
import unnamed.InputModifiers;
import unnamed.AbstractDragInteraction;
import unnamed.LaneLayout;
import unnamed.NamedConsumerWidget;
import unnamed.MouseActionEvent;
import unnamed.TimelineLayoutHost;

/**
 * A timeline widget whose lanes are edited with the pointer: a press is dispatched to the
 * selection, alternate (Alt held), detached or default interaction that a subclass offers; the
 * widget maps pixels to local positions and values and keeps the lane layout it was attached to.
 */
public abstract class LaneEditWidgetBase extends AbstractTimelineWidget4 {

    private LaneLayout laneLayout;
    private boolean activated;

    protected LaneEditWidgetBase() {
    }

    /** Attaches the layout of the lanes; with immediate set the widget is redrawn at once. */
    protected void attach(LaneLayout layout, boolean immediate) {
        laneLayout = layout;
        if (immediate) {
            invalidate();
        }
    }

    /** Lays the widget out again for its lane layout. */
    protected void refreshLayout() {
        layoutContent();
        invalidate();
    }

    /** Marks the widget for redrawing. */
    protected void invalidate() {
        repaint();
    }

    /** Extra pixels around an event that still hit it. */
    public int getHitPadding() {
        return 0;
    }

    protected long scaleToPixels(long units) {
        return toPixels(units);
    }

    /** The time at the pixel, as the widget's time mapping places it (a render context's fromPixels). */
    public double fromPixels(double pixels) {
        return xToTime(pixels);
    }

    /** The widget's current position, as the timeline base keeps it. */
    protected double getCurrentPosition() {
        return super.getPosition();
    }

    /** How far the widget is zoomed: its scale. */
    protected double getZoomFactor() {
        return getScale();
    }

    protected double getWidthValue() {
        return getWidth();
    }

    /** The visible part of the widget, in its own pixels. */
    protected LongRectangle getVisibleBounds() {
        return new LongRectangle(0L, 0L, getWidth(), getHeight());
    }

    /** The local position under the pixel x. */
    protected double toLocalPosition(double x) {
        return fromPixels(x);
    }

    /**
     * Picks the interaction of a press: the alternate one while Alt is held, else the selection
     * interaction, then the detached one, then the default one.
     */
    protected AbstractDragInteraction createPressInteraction(MouseButton clickType, DoublePoint point, InputModifiers input,
                                                 double visibleStart, double visibleEnd,
                                                 GraphicsContext graphics, LongRectangle bounds) {
        if (input.isAltDown()) {
            return createAltInteraction(clickType, point, input, visibleStart, visibleEnd, graphics, bounds);
        }
        AbstractDragInteraction interaction = createSelectionInteraction(clickType, point, input, visibleStart, visibleEnd, graphics, bounds);
        if (interaction == null) {
            interaction = createDetachedInteraction(clickType, point, input, visibleStart, visibleEnd, graphics, bounds);
        }
        if (interaction == null) {
            interaction = createDefaultInteraction(clickType, point, input, visibleStart, visibleEnd, graphics, bounds);
        }
        return interaction;
    }

    /** None unless a subclass offers one. */
    protected AbstractDragInteraction createSelectionInteraction(MouseButton clickType, DoublePoint point, InputModifiers input,
                                                     double visibleStart, double visibleEnd,
                                                     GraphicsContext graphics, LongRectangle bounds) {
        return null;
    }

    /** None unless a subclass offers one. */
    protected AbstractDragInteraction createDefaultInteraction(MouseButton clickType, DoublePoint point, InputModifiers input,
                                                   double visibleStart, double visibleEnd,
                                                   GraphicsContext graphics, LongRectangle bounds) {
        return null;
    }

    /** None unless a subclass offers one. */
    protected AbstractDragInteraction createAltInteraction(MouseButton clickType, DoublePoint point, InputModifiers input,
                                               double value, double visibleEnd,
                                               GraphicsContext graphics, LongRectangle bounds) {
        return null;
    }

    /** None unless a subclass offers one. */
    protected AbstractDragInteraction createDetachedInteraction(MouseButton clickType, DoublePoint point, InputModifiers input,
                                                    double visibleStart, double visibleEnd,
                                                    GraphicsContext graphics, LongRectangle bounds) {
        return null;
    }

    /** Redraws for the pointer over the widget; true when the hover was handled. */
    protected boolean handleHover(double x, double y, InputModifiers input) {
        invalidate();
        return false;
    }

    /** The context menu at the point; none unless a subclass offers one. */
    protected NamedConsumerWidget createContextMenu(double x, double y, InputModifiers input) {
        return null;
    }

    /**
     * The lane's context menu holds the action it offers at the point (createContextMenu): chosen,
     * it is done with the pointer's position there, and the widget shows its result (applyMenuAction).
     */
    @Override
    protected void buildContextMenu(unnamed.ContentBuilder menu, double x, double y, InputModifiers input) {
        super.buildContextMenu(menu, x, y, input);
        final NamedConsumerWidget action = createContextMenu(x, y, input);
        if (action == null) {
            return;
        }
        final double position = fromPixels(x);
        final MouseActionEvent event = new MouseActionEvent() {
            @Override
            public double getPointerPosition() {
                return position;
            }

            @Override
            public unnamed.Project getProject() {
                final Object document = getDocument();
                return document instanceof unnamed.Project ? (unnamed.Project) document : null;
            }

            @Override
            public Object getTarget() {
                return LaneEditWidgetBase.this;
            }
        };
        menu.addItem(action.getName(), (Runnable) () -> {
            action.accept(event);
            applyMenuAction(event);
        });
    }

    /** Called after a menu action ran: the widget shows its result. */
    protected void applyMenuAction(MouseActionEvent event) {
        invalidate();
    }

    protected void onInteractionEnded(AbstractDragInteraction interaction) {
        invalidate();
    }

    protected void onInteractionCancelled() {
        invalidate();
    }

    /** Starts the widget's work with its model. */
    public void activate() {
        activated = true;
    }

    /** True once the widget is set up and activated. */
    public boolean isComplete() {
        return activated && isInitialized();
    }

    /** Expressions can be evaluated for the widget once it is set up. */
    protected boolean isScopeEnabled() {
        return isInitialized();
    }

    /** A new evaluation scope with the names populateEvalScope defines. */
    protected EvalScope createEvalScope() {
        final EvalScope scope = new EvalScope();
        populateEvalScope(scope);
        return scope;
    }

    /** Defines the widget's names in the scope: the base defines the widget itself. */
    protected void populateEvalScope(EvalScope scope) {
        scope.bind("widget", this);
    }

    /** Once on a display, the widget starts listening to its model. */
    @Override
    protected void onDisplayAttached(DisplayHost host) {
        super.onDisplayAttached(host);
        attachListeners(host);
    }

    /** Listening stops before the widget leaves its display. */
    @Override
    protected void onDisplayDetached() {
        detachListeners();
        super.onDisplayDetached();
    }

    /** Starts listening to the model; the base widget listens to nothing of its own. */
    protected void attachListeners(DisplayHost host) {
    }

    /** Stops listening to the model; the base widget listens to nothing of its own. */
    protected void detachListeners() {
    }

    /** The layout host the lane is attached to, while it is. */
    private TimelineLayoutHost attachedLayoutHost;

    protected void attachLayoutHost(TimelineLayoutHost host) {
        this.attachedLayoutHost = host;
        repaint();
    }

    protected void detachLayoutHost(TimelineLayoutHost host) {
        if (this.attachedLayoutHost == host) {
            this.attachedLayoutHost = null;
        }
    }

    protected TimelineLayoutHost getAttachedLayoutHost() {
        return attachedLayoutHost;
    }

    /** Whether the pointer may select the lane's items. */
    protected boolean isSelectionAllowed() {
        return true;
    }

    /** Stops an interaction that a new press replaces: it leaves the display and is no longer active. */
    protected void cancelInteraction(final AbstractDragInteraction interaction) {
        if (interaction != null) {
            interaction.detachFromView();
            clearActiveInteraction(interaction);
        }
    }

    /** The layout of the lanes attached with attach, or null before one is. */
    protected LaneLayout getAttachedLayout() {
        return laneLayout;
    }

    /**
     * Draws one event of a source over its time range. Here the lane is repainted so the event is
     * drawn with the lane's other items; subclasses that draw events themselves override this.
     */
    protected void drawEvent(final unnamed.EventSource target, final double startTime, final double endTime,
        final boolean selected) {
        repaint();
    }

    /**
     * Paints the events of a parameter between two times. Here the lane is repainted; subclasses
     * that keep their events in a sequence override this and paint it.
     */
    protected void paintEvents(final double startTime, final double endTime, final unnamed.PaintContext paintContext,
        final unnamed.ModulatedParameter parameter, final unnamed.SnapFilter snapFilter,
        final unnamed.GridSettings gridSettings) {
        repaint();
    }

    /** The modifier keys held now, as the display's event dispatcher keeps them; none while detached. */
    protected unnamed.InputModifiers getModifiers() {
        final unnamed.EventDispatcher dispatcher = getInteractionTracker();
        return dispatcher != null ? dispatcher.getModifiers() : unnamed.InputModifiers.NONE;
    }

    /** The host the widget is shown in: its display host; null while detached. */
    public unnamed.DisplayHost getWidgetHost() {
        return getDisplayHost();
    }

    /** The lane's size: its width and height. */
    public com.drarovan.base.geom.LongSize getSize() {
        return new com.drarovan.base.geom.LongSize(getWidth(), getHeight());
    }

    /** The project document the lane's items belong to: the timeline's document. */
    public com.drarovan.flt.document.core.iface.ProjectDocument getDocumentItem() {
        return getDocument();
    }

    /** The context the lane's edits are hosted in: its project document, whose root runs the processors. */
    public com.drarovan.flt.document.core.iface.ProjectDocument getHostContext() {
        return getDocument();
    }

    /** The project the lane's edits are looked up in: its project document. */
    public com.drarovan.flt.document.core.iface.ProjectDocument getProjectContext() {
        return getDocument();
    }
}
