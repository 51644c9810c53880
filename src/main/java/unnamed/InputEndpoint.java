package unnamed;

/**
 * An endpoint of an input device; it can be a selector's input while nothing targets it.
 */
public interface InputEndpoint
{
    Object getTarget();
}
