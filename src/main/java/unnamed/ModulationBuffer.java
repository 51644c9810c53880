package unnamed;

/**
 * Marker for the buffers modulation values are drawn from.
 */
public interface ModulationBuffer {
}
