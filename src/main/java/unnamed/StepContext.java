package unnamed;

/**
 * TODO
 */
public interface StepContext {
}
