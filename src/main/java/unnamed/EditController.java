package unnamed;

/**
 * An edit controller, as the timeline code reads it.
 */
public interface EditController {
    boolean isEnabled();
}
