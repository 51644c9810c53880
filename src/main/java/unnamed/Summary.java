package unnamed;

/**
 * A type seen as the summary of its instances.
 */
public interface Summary
{
}
