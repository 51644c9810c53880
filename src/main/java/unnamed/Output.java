package unnamed;

/**
 * An output of a value provider: a parameter that is also the port its value leaves by.
 */
public interface Output extends Parameter4, com.drarovan.ramona.core.Port {
}
