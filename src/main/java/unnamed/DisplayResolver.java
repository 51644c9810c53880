package unnamed;

/**
 * Decides how a module element is displayed.
 */
public interface DisplayResolver {
}
