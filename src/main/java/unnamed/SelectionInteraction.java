/*
 * Drives a wrapped AbstractDragInteraction with the selection button. The constructor makes itself
 * the interaction's completion callback and starts it, so a commit resets this gesture. Two
 * parallel paths feed the interaction: onPointerPressed, onPointerMoved and onPointerReleased
 * follow raw pointer events and track the pressed button in state, while start, drag and release
 * take ready-made gesture events and track started. On both paths a press enters the interaction's
 * mode, moves to an unchanged position are dropped, and a release ends the gesture and detaches
 * the interaction from the view.
 */
package unnamed;

import com.drarovan.base.geom.DoublePoint;

public class SelectionInteraction extends DragGesture implements CompletionCallback {

    private final AbstractDragInteraction interaction;

    public SelectionInteraction(final Component owner, final AbstractDragInteraction interaction, final double x, final double y, InputModifiers inputModifiers) {
        super(owner);
        this.interaction = interaction;
        // Registering as the callback makes commitDrag reset state and started through
        // onCompleted.
        interaction.setCallback(this);
        interaction.start(owner, MouseButton.SELECTION, x, y, inputModifiers);
    }

    @Override
    public void onPointerPressed(final PointerPressEvent pressEvent) {
        // Only a press with no gesture running counts, so a second button pressed meanwhile is
        // ignored. The first button's id is kept, and later moves and the release must match it.
        if (state == ButtonIds.NONE) {
            interaction.enterMode(MouseButton.SELECTION, pressEvent.getModifiers());
            GestureStartEvent gestureEvent = toGestureEvent(pressEvent);
            interaction.onGesture(gestureEvent);
            state = pressEvent.getButton();
            lastPosition = null;
        }
    }

    @Override
    public void onPointerMoved(final PointerMoveEvent dragEvent) {
        if (state == dragEvent.getButton()) {
            // Moves are skipped entirely when the interaction takes no drags, which keeps
            // onDragEvent's assertion from firing.
            if (!interaction.acceptsDrag()) {
                return;
            }
            // Identical consecutive positions are dropped. lastPosition is cleared on each press,
            // so the first move always passes.
            if (lastPosition == null || !lastPosition.equals(dragEvent.getPosition())) {
                lastPosition = dragEvent.getPosition();
                DragEvent convertedEvent =  toDragEvent(dragEvent);
                interaction.handleDragEvent(convertedEvent);
            }
        }
    }

    @Override
    public InteractionResult onPointerReleased(final PointerReleaseEvent releaseEvent) {
        if (state == releaseEvent.getButton()) {
            GestureEndEvent gestureEvent = toReleaseEvent(releaseEvent);
            interaction.onGestureEnd(gestureEvent);
            state = ButtonIds.NONE;
            interaction.detachFromView();
            final double SELECTION_EPSILON = 25;
            // A selection counts as an action only when the pointer travelled more than 25 times
            // the owner's scale. At scale 2 the limit is 50, so a distance of 40 reports no
            // action.
            if (releaseEvent.getDistance() > SELECTION_EPSILON * getOwner().getScale()) {
                return InteractionResult.HAD_ACTION;
            }
        }
        return InteractionResult.HAD_NO_ACTION;
    }

    @Override
    public boolean isExclusive() {
        return true;
    }

    public static GestureStartEvent toGestureEvent(final PointerPressEvent event) {
        // The start event always carries the primary button set, MouseButton.SELECTION and a fixed
        // 1, whatever the press had. The release event below keeps the event's real buttons, which
        // onGestureEnd checks.
        return new GestureStartEvent(event.getComponent(),
                event.getTime(),
                event.getModifiers(),
                event.isTouch(),
                MouseButtonSet.PRIMARY,
                event.getX(),
                event.getY(),
                event.getScreenX(),
                event.getScreenY(),
                event.getWindowX(),
                event.getWindowY(),
                event.getDx(),
                event.getDy(),
                MouseButton.SELECTION,
                1,
                event.isRelative(),
                event.isTablet(),
                event.getPressure());
    }

    public static DragEvent toDragEvent(final PointerMoveEvent event) {
        return new DragEvent(event.getComponent(),
                event.getTime(),
                event.getModifiers(),
                event.isTouch(),
                event.getButtons(),
                event.getX(),
                event.getY(),
                event.getScreenX(),
                event.getScreenY(),
                event.getWindowX(),
                event.getWindowY(),
                event.getDx(),
                event.getDy(),
                event.isRelative(),
                event.isTablet(),
                event.getPressure());
    }

    public static GestureEndEvent toReleaseEvent(final PointerReleaseEvent event) {
        return new GestureEndEvent(event.getComponent(),
                event.getTime(),
                event.getModifiers(),
                event.isTouch(),
                event.getButtons(),
                event.getX(),
                event.getY(),
                event.getScreenX(),
                event.getScreenY(),
                event.getWindowX(),
                event.getWindowY(),
                event.getDx(),
                event.getDy(),
                MouseButton.SELECTION,
                1,
                event.isRelative(),
                event.isTablet(),
                event.getPressure());
    }

    @Override
    public void onCompleted() {
        // Called from the interaction's commitDrag. It resets both the raw-event state and the
        // started flag, so either path can begin a fresh gesture.
        state = ButtonIds.NONE;
        started = false;
    }

    private int state = ButtonIds.NONE;
    private DoublePoint lastPosition;

    /** Whether a gesture that start began is running; the tool's gestures come as gesture events. */
    private boolean started;

    /** Begins the gesture from a press that the tool already turned into a gesture event. */
    public void start(final GestureEvent pressEvent) {
        // A second start while a gesture is running is ignored. Clearing lastPosition lets the
        // first drag through.
        if (!started) {
            interaction.enterMode(MouseButton.SELECTION, pressEvent.getModifiers());
            interaction.onGesture(toGestureEvent(pressEvent));
            started = true;
            lastPosition = null;
        }
    }

    /** A move of the gesture that start began; moves to the same position are skipped. */
    public void drag(final DragEvent dragEvent) {
        if (started && interaction.acceptsDrag()
            && (lastPosition == null || !lastPosition.equals(dragEvent.getPosition()))) {
            lastPosition = dragEvent.getPosition();
            interaction.handleDragEvent(dragEvent);
        }
    }

    /** The release that ends the gesture that start began. */
    public void release(final ReleaseEvent releaseEvent) {
        if (started) {
            // onGestureEnd checks the release event's outcome for buttons that are still held.
            interaction.onGestureEnd(releaseEvent.getOutcome());
            started = false;
            interaction.detachFromView();
        }
    }

    /** The start of a gesture at the event's position, as the drag actions take it. */
    public static GestureStartEvent toGestureEvent(final GestureEvent event) {
        // An event that is already a start event is returned as is, keeping its own buttons. Any
        // other event is rebuilt with the same fixed primary set and selection button as for a
        // press.
        if (event instanceof GestureStartEvent) {
            return (GestureStartEvent) event;
        }
        return new GestureStartEvent(event.getComponent(),
                event.getTime(),
                event.getModifiers(),
                event.isTouch(),
                MouseButtonSet.PRIMARY,
                event.getX(),
                event.getY(),
                event.getScreenX(),
                event.getScreenY(),
                event.getWindowX(),
                event.getWindowY(),
                event.getDx(),
                event.getDy(),
                MouseButton.SELECTION,
                1,
                event.isRelative(),
                event.isTablet(),
                event.getPressure());
    }

    /** A drag event is already what the drag actions take. */
    public static DragEvent toDragEvent(final DragEvent event) {
        return event;
    }
}
