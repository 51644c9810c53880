package unnamed;

/**
 * A listener bound to an expression attribute of a panel item; it hears the expression's changes.
 */
public interface listener extends EventListener
{
}
