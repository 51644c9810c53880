package unnamed;

/**
 * The descriptor a model object reports as its kind.
 */
public interface ModelObjectKind
{
}
