package unnamed;

/**
 * Marks a type descriptor of kinds: of devices and of track ranges.
 */
public interface KindContext
{
}
