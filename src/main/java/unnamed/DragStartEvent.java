package unnamed;

/**
 * The start of a drag, as drag handlers see it.
 */
public interface DragStartEvent {
    InputModifiers getModifiers();

    /** The vertical movement, up being positive. */
    double getDelta();
}
