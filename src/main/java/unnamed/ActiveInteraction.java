package unnamed;

/**
 * The display's active interaction: the drag interaction that took the last key release, or
 * null. The display host sets it when its hover or focus target changes.
 */
public final class ActiveInteraction {

    private static AbstractDragInteraction activeInteraction;

    private ActiveInteraction() {
    }

    public static void setActiveInteraction(AbstractDragInteraction interaction) {
        activeInteraction = interaction;
    }

    public static AbstractDragInteraction getActiveInteraction() {
        return activeInteraction;
    }
}
