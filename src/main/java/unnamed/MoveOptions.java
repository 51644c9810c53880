package unnamed;

/**
 * How clips are moved between slots.
 */
public interface MoveOptions
{
}
