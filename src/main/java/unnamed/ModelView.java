package unnamed;

/**
 * The view a descriptor creates for a model object.
 */
public interface ModelView
{
}
