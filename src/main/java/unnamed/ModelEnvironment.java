package unnamed;

/**
 * The environment of the model a parameter belongs to.
 */
public interface ModelEnvironment extends com.drarovan.ramona.core.CoreContext {
}
