package unnamed;

/**
 * The owner of a toggle adapter: the control whose toggle state it reads and writes.
 */
public interface ToggleOwner
{
}
