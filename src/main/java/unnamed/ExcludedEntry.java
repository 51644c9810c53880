package unnamed;

/**
 * An entry that the browser's trees never show.
 */
public interface ExcludedEntry
{
}
