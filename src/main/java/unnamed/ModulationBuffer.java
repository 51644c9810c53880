package unnamed;

/**
 * TODO
 */
public interface ModulationBuffer {
}
