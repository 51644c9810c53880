package unnamed;

/**
 * Marks a focus context that handles the actions itself, so the view controller does not
 * activate it for its own actions.
 */
public interface ActionHandlerScope
{
}
