package unnamed;

/**
 * A type seen as the listener of the kind of its instances.
 */
public interface KindListener
{
}
