package unnamed;

/**
 * A source of transport changes.
 */
public interface ChangeSource
{
}
