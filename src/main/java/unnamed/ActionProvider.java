package unnamed;

/**
 * An object that offers an action for a context menu.
 */
public interface ActionProvider
{
    Object getMenuAction();
}
