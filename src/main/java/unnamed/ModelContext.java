package unnamed;

/**
 * The type-level context of a model object: the registry or descriptor through which instances of
 * one kind are created and looked up.
 */
public interface ModelContext
{
}
