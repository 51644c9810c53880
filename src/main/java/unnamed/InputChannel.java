package unnamed;

/**
 * A channel of an input device; it can be a selector's input while nothing targets it.
 */
public interface InputChannel
{
    Object getTarget();
}
