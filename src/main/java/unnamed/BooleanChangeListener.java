package unnamed;

/**
 * Hears the changes of a boolean value.
 */
public interface BooleanChangeListener extends EventListener
{
}
