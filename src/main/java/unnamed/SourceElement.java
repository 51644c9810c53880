package unnamed;

/**
 * Something a container can take as its source.
 */
public interface SourceElement
{
}
