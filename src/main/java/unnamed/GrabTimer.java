package unnamed;

/**
 * Times out a control surface grab that received no input for too long.
 */
public interface GrabTimer {
}
