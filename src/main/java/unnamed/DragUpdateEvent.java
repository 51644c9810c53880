package unnamed;

/**
 * A step of a drag, as drag handlers see it.
 */
public interface DragUpdateEvent {
    double getDeltaY();
}
