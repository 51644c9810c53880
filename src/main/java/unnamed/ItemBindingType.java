package unnamed;

/**
 * The descriptor of item bindings.
 */
public interface ItemBindingType
{
}
