package unnamed;

/**
 * What a view model lies in: the object that encloses it, which the model names as its parent.
 */
public interface ViewModelContext
{
    /** The enclosing object, or null for a model that lies in nothing. */
    Object getParent();
}
