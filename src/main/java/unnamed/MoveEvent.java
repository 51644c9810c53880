package unnamed;

/**
 * A pointer movement that reports either a position or, for a locked pointer, a movement.
 */
public interface MoveEvent {
    boolean isAbsolute();

    /** The position along the time axis, when {@link #isAbsolute()}. */
    double getAbsolute();

    double getDeltaX();

    double getDeltaY();

    InputModifiers getModifiers();
}
