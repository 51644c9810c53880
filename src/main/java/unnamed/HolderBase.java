package unnamed;

/**
 * Marker type that ParameterHolder2 extends; it declares no members.
 */
public interface HolderBase {
}
