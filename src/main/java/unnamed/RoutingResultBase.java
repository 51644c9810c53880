package unnamed;

/**
 * The result routing rules build for a project.
 */
public interface RoutingResultBase {
}
