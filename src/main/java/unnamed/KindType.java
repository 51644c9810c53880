package unnamed;

/**
 * A type seen as the kind of its instances.
 */
public interface KindType
{
}
