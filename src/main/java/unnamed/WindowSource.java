package unnamed;

/**
 * The source a sub-window's view is built from.
 */
public interface WindowSource
{
}
