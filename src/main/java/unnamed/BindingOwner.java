package unnamed;

/**
 * What owns a named binding: a value that the binding follows.
 */
public interface BindingOwner extends ValueSource
{
}
