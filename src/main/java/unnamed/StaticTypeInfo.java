package unnamed;

/**
 * The type of static nodes, as type information.
 */
public interface StaticTypeInfo {
}
