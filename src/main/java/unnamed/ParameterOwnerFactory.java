package unnamed;

/**
 * TODO
 */
public class ParameterOwnerFactory {
}
