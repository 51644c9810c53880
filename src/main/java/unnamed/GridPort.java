package unnamed;

/**
 * A port of a module grid that modules connect to.
 */
public interface GridPort extends com.drarovan.ramona.core.Port, ModulePort {
}
