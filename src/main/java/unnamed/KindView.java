package unnamed;

/**
 * A type seen as the view of the kind of its instances.
 */
public interface KindView
{
}
