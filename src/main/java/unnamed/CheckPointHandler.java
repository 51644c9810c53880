package unnamed;

/**
 * Decides whether a test stops at a check point it reached.
 */
public interface CheckPointHandler {

    boolean shouldBreak(CheckPointMessage message);
}
