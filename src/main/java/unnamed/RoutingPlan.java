package unnamed;

/**
 * The plan routing rules build for a project.
 */
public interface RoutingPlan {
}
