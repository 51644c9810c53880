package unnamed;

/**
 * A grid that positions are quantized to.
 */
public interface Grid
{
}
