package unnamed;

/**
 * A target reference that stands for the target that resolves it.
 */
public interface SelfTargetReference extends TargetReference {
}
