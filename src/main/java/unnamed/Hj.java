package unnamed;

/**
 * A task of the application, as the current task holder keeps it.
 */
public interface Hj {

    /** The component the task works in. */
    Component Vw();
}
