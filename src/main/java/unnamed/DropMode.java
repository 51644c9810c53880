package unnamed;

/**
 * Where dropped items go relative to the target they are dropped on.
 */
public interface DropMode
{
}
