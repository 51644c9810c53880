package unnamed;

/**
 * Is told about the activation by the activation manager it was given to; the application is one.
 */
public interface ActivationListener {
}
