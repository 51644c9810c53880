package unnamed;

/**
 * A type seen as the source of its instances' layout.
 */
public interface LayoutSource
{
}
