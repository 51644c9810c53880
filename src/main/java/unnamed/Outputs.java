package unnamed;

/**
 * An object with an output, seen both as a parameter and as a port.
 */
public interface Outputs {

    Parameter4 getParameter();

    com.drarovan.ramona.core.Port getPort();
}
