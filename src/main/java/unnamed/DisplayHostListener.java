package unnamed;

/**
 * Follows a display host: each event it dispatches, and the interaction the pointer hovers.
 */
public interface DisplayHostListener {

    void dispatch(Event event);

    /** The pointer now hovers the interaction. */
    void notifyHover(AbstractDragInteraction interaction);

    /** The interaction's hover state changed. */
    void notifyHoverState(AbstractDragInteraction interaction, boolean hover);
}
