package unnamed;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.flt.widget.core.timeline.NoteWidgetBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes the events of a display host: display events go to the host's listeners, then input goes
 * to the widgets of the window it happened in; changes are queued until they are flushed, and the
 * one interaction in progress (a drag with a mouse button) is kept until it ends or is cancelled.
 * The gestures in progress are kept by pointer id.
 *
 * <p>A press goes down the hit test from the window's root component to the component under the
 * pointer; that component, or the nearest enclosing one that does, gives the interaction the press
 * starts. The moves while the button is held and its release go to that interaction, in its
 * owner's coordinates. Once the interaction drags data out of its owner (Component.beginDrag), the
 * moves drag the data over the drop location of the component under the pointer (that of the
 * component or of the nearest enclosing one that has one) and the release drops it there; the drag
 * source hears how the drop went. A key goes to the component that has the focus, or the nearest
 * enclosing one that takes it.
 */
public class EventDispatcher {

    private final DisplayHost host;
    private final List<DisplayListener> listeners = new ArrayList<>();
    private final List<ChangeEvent> pendingChanges = new ArrayList<>();
    private final HashIntMultiMap pendingItems = new HashIntMultiMap(4);
    private final List<ItemPresenter> changedItems = new ArrayList<>();
    private AbstractDragInteraction interaction;
    private MouseButton interactionButton;
    private InputModifiers interactionModifiers;

    public EventDispatcher(DisplayHost host) {
        this.host = host;
    }

    public DisplayHost getHost() {
        return host;
    }

    public void addListener(DisplayListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DisplayListener listener) {
        listeners.remove(listener);
    }

    /** Hands the event to every listener, in the order they were added, then input to the widgets. */
    public void dispatchDisplayEvent(DisplayEvent event) {
        for (DisplayListener listener : new ArrayList<>(listeners)) {
            listener.onDisplayEvent(event);
        }
        if (event instanceof InputEvent) {
            dispatchInput((InputEvent) event);
        }
    }

    /** The last pointer position in the window, to tell the movement of the next event. */
    private double lastX;
    private double lastY;
    /** The distance the pointer travelled since the press of the interaction in progress. */
    private double travelled;

    private void dispatchInput(final InputEvent event) {
        final Component root = host.getWindowRoot(event.getWindow());
        if (root == null) {
            return;
        }
        if (host.getDisplay() != null) {
            host.getDisplay().setModifiers(event.getModifiers());
        }
        root.validateTreeLayout();
        if (event instanceof MouseButtonPressedEvent) {
            press(root, (MouseButtonPressedEvent) event);
        } else if (event instanceof MouseButtonReleasedEvent) {
            if (dragData != null) {
                drop(root, (MouseButtonReleasedEvent) event);
            }
            release((MouseButtonReleasedEvent) event);
        } else if (event instanceof MouseMovedEvent) {
            if (dragData != null) {
                dragOver(root, event);
            } else {
                move(root, (MouseMovedEvent) event);
            }
        } else if (event instanceof KeyPressedEvent || event instanceof KeyReleasedEvent) {
            key(root, event);
        }
        if (event instanceof MouseEvent) {
            lastX = event.getX();
            lastY = event.getY();
        }
    }

    /**
     * Finds the components under the pointer, from the root down, and starts the interaction that
     * the deepest one that gives one gives for the press.
     */
    private void press(final Component root, final MouseButtonPressedEvent event) {
        final AbstractDragInteraction open = interaction;
        if (open != null && open.getOwner() != null && event.getButton() == interactionButton) {
            // The interaction that its release left open (a velocity line, for its curvature and
            // end) takes the next press of its button.
            startGesture(open, event);
            return;
        }
        cancelInteraction();
        final List<Component> path = new ArrayList<>();
        final List<double[]> points = new ArrayList<>();
        double x = event.getX();
        double y = event.getY();
        for (Component c = root.isHitAt(x, y, event.getModifiers()) ? root : null; c != null; ) {
            path.add(c);
            points.add(new double[] {x, y});
            final Component child = c.findHitChild(x, y, event.getModifiers());
            if (child != null) {
                x -= child.getBounds().getX();
                y -= child.getBounds().getY();
            }
            c = child;
        }
        // The deepest component under the pointer that takes the keyboard focus (acceptsFocus) takes it.
        for (int i = path.size() - 1; i >= 0; i--) {
            if (path.get(i) instanceof com.drarovan.flt.widget.core.timeline.TimelineClipState
                && ((com.drarovan.flt.widget.core.timeline.TimelineClipState) path.get(i)).acceptsFocus()) {
                path.get(i).focus();
                break;
            }
        }
        for (int i = path.size() - 1; i >= 0; i--) {
            final Component c = path.get(i);
            final double[] p = points.get(i);
            final InputResponse response = c.handleInput(event.getButton(), p[0], p[1], event.getModifiers(),
                event.getClickCount());
            if (response instanceof NamedConsumer) {
                // An action the press offers (a double click's) is done with the press.
                ((NamedConsumer) response).accept(event);
                return;
            }
            if (response instanceof AbstractDragInteraction) {
                final AbstractDragInteraction started = (AbstractDragInteraction) response;
                if (!started.isActive()) {
                    started.start(c, event.getButton(), p[0], p[1], event.getModifiers());
                }
                // The press is the interaction's first event: it enters the button's mode, and a
                // handler that acts on the press (a panel's menu handler) acts.
                started.handleEvent(new ActionEvent(new com.drarovan.base.geom.DoublePoint(p[0], p[1]), event.getButton(),
                    event.getModifiers()));
                startGesture(started, event);
                return;
            }
        }
    }

    /** The press starts a gesture of the interaction: it hears the gesture's start. */
    private void startGesture(final AbstractDragInteraction started, final MouseButtonPressedEvent event) {
        travelled = 0;
        final LongPoint at = started.getOwner().getScreenPosition();
        // An interaction that hides the pointer while it drags (a continuous one) takes the
        // pointer's movements, not its positions: its events are relative. The gesture's
        // start counts the clicks before it (a drag sample's count: 0 for a first press).
        started.onGesture(new GestureStartEvent(started.getOwner(), event.getTime(), event.getModifiers(), false,
            event.getButtons(), event.getX() - at.getX(), event.getY() - at.getY(), event.getScreenX(),
            event.getScreenY(), event.getX(), event.getY(), 0, 0, event.getButton(), event.getPriorClickCount(),
            started.hidesCursor(), false, event.getPressure()));
    }

    /**
     * A move while a button is held drags the interaction in progress, when it takes drags; each
     * move tells the components under the pointer that it entered them, and those it left that it
     * left them.
     */
    private void move(final Component root, final MouseMovedEvent event) {
        hover(root, event);
        final AbstractDragInteraction current = interaction;
        if (current == null || current.getOwner() == null) {
            return;
        }
        final double dx = event.getX() - lastX;
        final double dy = event.getY() - lastY;
        travelled += Math.sqrt(dx * dx + dy * dy);
        if (current.acceptsDrag()) {
            final LongPoint at = current.getOwner().getScreenPosition();
            current.handleDragEvent(new DragEvent(current.getOwner(), event.getTime(), event.getModifiers(), false,
                event.getButtons(), event.getX() - at.getX(), event.getY() - at.getY(), event.getScreenX(),
                event.getScreenY(), event.getX(), event.getY(), dx, dy, current.hidesCursor(), false, event.getPressure()));
        }
    }

    /** The components under the pointer, from the window's root down, as the last move found them. */
    private final List<Component> hovered = new ArrayList<>();

    /** The components left hear it, the deepest first; then those entered, the outermost first. */
    private void hover(final Component root, final MouseMovedEvent event) {
        final List<Component> under = new ArrayList<>();
        for (Component c = root.findHitLeaf(event.getX(), event.getY(), event.getModifiers()); c != null; c = c.getParent()) {
            under.add(0, c);
        }
        for (int i = hovered.size() - 1; i >= 0; i--) {
            if (!under.contains(hovered.get(i))) {
                hover(hovered.get(i), false, event);
            }
        }
        for (final Component c : under) {
            if (!hovered.contains(c)) {
                hover(c, true, event);
            }
        }
        hovered.clear();
        hovered.addAll(under);
        // A note widget under the pointer paints its overlay for the move (the note under it).
        for (int i = under.size() - 1; i >= 0; i--) {
            if (under.get(i) instanceof NoteWidgetBase) {
                final Component c = under.get(i);
                final LongPoint at = c.getScreenPosition();
                ((NoteWidgetBase) c).paintOverlay(new DragEvent(c, event.getTime(),
                    event.getModifiers(), false, event.getButtons(), event.getX() - at.getX(), event.getY() - at.getY(),
                    event.getScreenX(), event.getScreenY(), event.getX(), event.getY(), event.getX() - lastX, event.getY() - lastY,
                    false, false, event.getPressure()));
                break;
            }
        }
    }

    /**
     * Tells the component that the pointer entered or left it: its hover (getHoverSource), and the
     * form its kind of widget takes.
     */
    private static void hover(final Component c, final boolean entered, final MouseMovedEvent e) {
        c.getHoverTarget().setBoolValue(entered);
        final MouseEnterEvent enter = entered ? new MouseEnterEvent(e.getWindow(), e.getTime(), e.getModifiers(), false,
            e.getButtons(), e.getX(), e.getY(), e.getScreenX(), e.getScreenY(), 0, 0) : null;
        final MouseExitEvent exit = entered ? null : new MouseExitEvent(e.getWindow(), e.getTime(), e.getModifiers(), false,
            e.getButtons(), e.getX(), e.getY(), e.getScreenX(), e.getScreenY(), 0, 0);
        if (c instanceof LabelledWidget && entered) {
            ((LabelledWidget) c).onMouseEnter(enter);
        } else if (c instanceof LabelledWidget) {
            ((LabelledWidget) c).onMouseExit(exit);
        } else if (c instanceof TimelineObjectWidget && entered) {
            ((TimelineObjectWidget) c).onStart(enter);
        } else if (c instanceof TimelineObjectWidget) {
            ((TimelineObjectWidget) c).onEnd(exit);
        } else if (c instanceof ControlView) {
            ((ControlView) c).onHoverChanged(entered);
        } else if (c instanceof SampleLaneBase) {
            ((SampleLaneBase) c).onHoverChanged(entered);
        }
    }

    /**
     * The release of the interaction's button ends its gesture: the interaction hears the end and
     * the release (onRelease, with the keys held then: it is the active one of its owner), and
     * commits. An interaction ends itself at the end of its gesture (detachFromView); one that does
     * not stays open and takes the next press of the button.
     */
    private void release(final MouseButtonReleasedEvent event) {
        final AbstractDragInteraction current = interaction;
        if (current == null || current.getOwner() == null || event.getButton() != interactionButton) {
            return;
        }
        final LongPoint at = current.getOwner().getScreenPosition();
        final GestureEndEvent end = new GestureEndEvent(current.getOwner(), event.getTime(), event.getModifiers(), false,
            event.getButtons(), event.getX() - at.getX(), event.getY() - at.getY(), event.getScreenX(),
            event.getScreenY(), event.getX(), event.getY(), event.getX() - lastX, event.getY() - lastY,
            event.getButton(), event.getClickCount(), current.hidesCursor(), false, event.getPressure());
        end.setTravelDistance(travelled);
        current.onGestureEnd(end);
        current.onRelease(event.getModifiers());
        current.commitDrag();
    }

    /** The gesture dragging data out of its owner, the data, and the drop location under the pointer. */
    private AbstractDragInteraction dragGesture;
    private ClipboardBuilder dragData;
    private DropLocation dropLocation;

    /**
     * The gesture drags the data out of its owner: from the next move on, the pointer drags the data
     * over the drop locations under it, and the release of the button drops it.
     */
    public void beginDataDrag(final AbstractDragInteraction gesture, final ClipboardBuilder data) {
        data.finish();
        dragGesture = gesture;
        dragData = data;
    }

    /**
     * The drop location of the data at the pointer: that of the component under it, or of the
     * nearest enclosing one that has one. The location the data is over stays as long as the one
     * found is equal to it; leaving it tells it so, and entering another tells that one.
     */
    private DropLocation locate(final Component root, final InputEvent event) {
        DropLocation found = null;
        for (Component c = root.findHitLeaf(event.getX(), event.getY(), event.getModifiers()); c != null
                && found == null; c = c.getParent()) {
            found = DropLocationFactory.findDropLocation(c, dragData);
        }
        if (!java.util.Objects.equals(found, dropLocation)) {
            if (dropLocation != null) {
                final double[] at = localPoint(dropLocation, event);
                dropLocation.onDragExit(new DragExitEvent(event.getWindow(), event.getTime(), event.getModifiers(), false,
                    event.getButtons(), at[0], at[1], event.getX(), event.getY(), 0, 0, dragData));
            }
            dropLocation = found;
            if (found != null) {
                final double[] at = localPoint(found, event);
                found.onDragEnter(new DragEnterEvent(event.getWindow(), event.getTime(), event.getModifiers(), false,
                    event.getButtons(), at[0], at[1], event.getX(), event.getY(), 0, 0, dragData));
            }
        }
        return dropLocation;
    }

    /** The point of the event in the coordinates of the location's component. */
    private static double[] localPoint(final DropLocation location, final InputEvent event) {
        final LongPoint at = location.getHost().getScreenPosition();
        return new double[] {event.getX() - at.getX(), event.getY() - at.getY()};
    }

    /** The dragged data moves over the drop location under the pointer, and the pointer over its host. */
    private void dragOver(final Component root, final InputEvent event) {
        final DropLocation location = locate(root, event);
        if (location != null) {
            final double[] at = localPoint(location, event);
            location.getHost().movePointerTo(at[0], at[1]);
            location.onDragOver(new DragOverEvent(event.getWindow(), event.getTime(), event.getModifiers(), false,
                event.getButtons(), at[0], at[1], event.getX(), event.getY(), event.getX() - lastX,
                event.getY() - lastY, dragData));
        }
    }

    /** The dragged data is dropped on the drop location under the pointer; the drag source hears how it went. */
    private void drop(final Component root, final InputEvent event) {
        final DropLocation location = locate(root, event);
        com.drarovan.windowing_system.DropOperation operation = com.drarovan.windowing_system.DropOperation.NOT_ALLOWED;
        if (location != null) {
            final double[] at = localPoint(location, event);
            location.getHost().movePointerTo(at[0], at[1]);
            operation = location.onDrop(new DropEvent(event.getWindow(), event.getTime(), event.getModifiers(), false,
                event.getButtons(), at[0], at[1], event.getX(), event.getY(), 0, 0, dragData));
        }
        final AbstractDragInteraction gesture = dragGesture;
        final ClipboardBuilder data = dragData;
        dragGesture = null;
        dragData = null;
        dropLocation = null;
        if (gesture instanceof com.drarovan.windowing_system.DragSource) {
            ((com.drarovan.windowing_system.DragSource) gesture).onDragFinished(operation, false, data);
        }
    }

    /** The interaction in progress that took a key press: it draws over its owner as the owner paints. */
    private AbstractDragInteraction keyed;

    /**
     * A key pressed while an interaction that takes key presses runs is the interaction's: it draws
     * over its owner in the window's paint (paintKeyed). Else a key goes to the focused component
     * in the window, or the nearest enclosing one that takes it.
     */
    private void key(final Component root, final InputEvent event) {
        final AbstractDragInteraction current = interaction;
        if (current != null && current.getOwner() != null && event instanceof KeyPressedEvent && current.acceptsKeyPress()) {
            keyed = current;
            current.getOwner().repaint();
            return;
        }
        final Component focused = Component.getFocusOwner();
        if (focused == null || (focused != root && !focused.isDescendantOf(root))) {
            return;
        }
        for (Component c = focused; c != null; c = c.getParent()) {
            if (c.handleKey(event)) {
                return;
            }
        }
    }

    /** The interaction in progress that took a key draws over the owner painted, in the owner's coordinates. */
    void paintKeyed(final Component owner, final com.drarovan.graphics.GraphicsContext graphics) {
        if (keyed != null && keyed.getOwner() == owner) {
            keyed.onKeyPressed(graphics);
        }
    }

    /** Forgets the gestures in progress. */
    public void resetPointer() {
        pendingItems.clear();
    }

    /** Forgets the interaction in progress without ending it. */
    public void resetFocus() {
        interaction = null;
        keyed = null;
        interactionButton = null;
        interactionModifiers = null;
    }

    public AbstractDragInteraction getInteraction() {
        return interaction;
    }

    /** The interaction in progress, as the widgets that track it ask for it. */
    public AbstractDragInteraction getCurrentInteraction() {
        return interaction;
    }

    public MouseButton getInteractionButton() {
        return interactionButton;
    }

    public InputModifiers getInteractionModifiers() {
        return interactionModifiers;
    }

    public void startInteraction(AbstractDragInteraction target, MouseButton button, InputModifiers modifiers) {
        cancelInteraction();
        interaction = target;
        interactionButton = button;
        interactionModifiers = modifiers;
        if (host.getDisplay() != null) {
            host.getDisplay().setModifiers(modifiers);
        }
    }

    /** The modifier keys held at the last input the display dispatched. */
    public InputModifiers getModifiers() {
        final com.drarovan.windowing_system.Display display = host.getDisplay();
        if (display != null) {
            return display.getModifiers().getCurrent();
        }
        return interactionModifiers != null ? interactionModifiers : InputModifiers.NONE;
    }

    /**
     * The keys held, as the display reports them; without a display, those of the interaction in
     * progress.
     */
    public com.drarovan.windowing_system.ModifierState getKeyboardState() {
        final com.drarovan.windowing_system.Display display = host.getDisplay();
        if (display != null) {
            return display.getModifiers();
        }
        return new com.drarovan.windowing_system.ModifierState(getModifiers(), InputModifiers.NONE);
    }

    /** Ends the interaction in progress, if there is one. */
    public void cancelInteraction() {
        final AbstractDragInteraction current = interaction;
        resetFocus();
        if (current != null) {
            current.close();
        }
    }

    /** Queues a change until the next flush. */
    public void handleChange(ChangeEvent event) {
        pendingChanges.add(event);
    }

    /** The changes queued since the last flush, which are then forgotten. */
    public List<ChangeEvent> flushEvents() {
        final List<ChangeEvent> changes = new ArrayList<>(pendingChanges);
        pendingChanges.clear();
        changedItems.clear();
        return changes;
    }

    /** Ends what is in progress for a component that leaves the host, or for one it holds. */
    public void unregister(Component component) {
        if (interaction != null && (interaction.getOwner() == component || component.dQT(interaction.getOwner()))) {
            cancelInteraction();
        }
        pendingChanges.remove(component);
    }

    /** Notes that the state of an item changed, to be handled with the next flush. */
    public void updateItemState(ItemPresenter item) {
        if (!changedItems.contains(item)) {
            changedItems.add(item);
        }
    }

    /** The gestures in progress by pointer id, as GestureTracker. */
    public IntMultiMap getPendingItems() {
        return pendingItems;
    }
}
