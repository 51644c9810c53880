package unnamed;

/**
 * The end of a drag, as drag handlers see it.
 */
public interface DragEndEvent {
    /** The distance the pointer travelled since the drag started. */
    double getTravelDistance();
}
