package unnamed;

/**
 * A node that a mode is applied to.
 */
public interface ModeSink
{
}
