package unnamed;

/**
 * Marker type that ParameterHost and AtomProvider extend; it declares no members.
 */
public interface Named {
}
