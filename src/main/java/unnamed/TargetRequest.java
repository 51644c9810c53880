package unnamed;

/**
 * TODO
 */
public interface TargetRequest {
}
