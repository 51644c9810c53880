package unnamed;

/**
 * The object another object hands its work to.
 */
public interface Delegate
{
}
