package unnamed;

/**
 * A document stored in a file.
 */
public interface FileDocument
{
}
