package unnamed;

/**
 * The context an owner gives to the objects it holds.
 */
public interface OwnerContextBase
{
}
