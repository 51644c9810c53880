package unnamed;

/**
 * An object that an action button runs its action on.
 */
public interface ActionTarget
{
}
