package unnamed;

/**
 * A pointer moved with a button held: where it is now, how far it moved since the last event
 * and since the drag started, and the modifiers and buttons held.
 */
public interface PointerDragEvent {

    double getX();

    double getY();

    /** The distance since the previous drag event. */
    double getMovementX();

    double getMovementY();

    /** The distance since the drag started. */
    double getDeltaX();

    double getDeltaY();

    /** The vertical distance since the drag started, as a value change (up is positive). */
    double getDeltaValue();

    InputModifiers getModifiers();

    MouseButtonSet getButtons();
}
