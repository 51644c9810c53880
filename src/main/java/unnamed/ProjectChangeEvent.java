package unnamed;

/**
 * Tells a window that the project it shows was replaced.
 */
public class ProjectChangeEvent {
}
