package unnamed;

/**
 * A node that a mode is taken from.
 */
public interface ModeSource
{
}
