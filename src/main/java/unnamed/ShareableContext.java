package unnamed;

/**
 * A type whose contexts can be shared between its instances.
 */
public interface ShareableContext
{
}
