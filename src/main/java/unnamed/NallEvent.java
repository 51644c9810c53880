package unnamed;

/**
 * The press that starts a value drag, with the movement it carries.
 */
public interface NallEvent {
    InputModifiers getModifiers();

    MouseButtonSet getButtons();

    double getDeltaX();

    double getDeltaY();

    double getMovementX();

    double getMovementY();
}
