package unnamed;

/**
 * The object a reference was resolved to.
 */
public interface ResolvedObject extends ResolvableObject {
}
