package unnamed;

/**
 * A handle to an entry of the selected device chain.
 */
public interface EntryHandle
{
}
