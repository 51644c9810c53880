package unnamed;

/**
 * An action of the action table.
 */
public interface Action
{
}
