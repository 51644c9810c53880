package unnamed;

/**
 * A type seen as the information about the contexts it describes.
 */
public interface ContextInfo
{
}
