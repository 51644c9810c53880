package unnamed;

/**
 * An action that a context menu offers.
 */
public interface MenuAction
{
}
