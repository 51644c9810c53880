package unnamed;

/**
 * Adds no members; it only types tasks as TaskBase.
 */
public interface ScheduledTask extends Runnable {
}
