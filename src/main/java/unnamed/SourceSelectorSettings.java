package unnamed;

/**
 * The choice of a source selector, as another selector copies it.
 */
public interface SourceSelectorSettings
{
}
