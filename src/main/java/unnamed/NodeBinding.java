package unnamed;

/**
 * Binds a preset source to what paints it.
 */
public interface NodeBinding extends gUs {
}
