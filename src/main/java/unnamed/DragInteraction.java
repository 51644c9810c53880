package unnamed;

/**
 * A pointer interaction that follows a drag, from the press that starts it until release.
 */
public interface DragInteraction extends Interaction, Ownable {
}
