package unnamed;

/**
 * TODO
 */
public interface ModulationBase {
}
