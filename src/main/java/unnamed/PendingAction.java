package unnamed;

/**
 * An edit that waits for the user's next input, such as a mapping waiting for its parameter.
 */
public interface PendingAction
{
}
