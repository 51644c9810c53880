package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes the events of a display host: display events go to the host's listeners, changes are
 * queued until they are flushed, and the one interaction in progress (a drag with a mouse button)
 * is kept until it ends or is cancelled. The gestures in progress are kept by pointer id.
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

    /** Hands the event to every listener, in the order they were added. */
    public void dispatchDisplayEvent(DisplayEvent event) {
        for (DisplayListener listener : new ArrayList<>(listeners)) {
            listener.onDisplayEvent(event);
        }
    }

    /** Forgets the gestures in progress. */
    public void resetPointer() {
        pendingItems.clear();
    }

    /** Forgets the interaction in progress without ending it. */
    public void resetFocus() {
        interaction = null;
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

    /** Ends what is in progress for a component that leaves the host. */
    public void unregister(Component component) {
        if (interaction != null && interaction.getOwner() == component) {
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
