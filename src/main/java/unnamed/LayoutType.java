package unnamed;

/**
 * A type seen as the layout of its instances.
 */
public interface LayoutType
{
}
