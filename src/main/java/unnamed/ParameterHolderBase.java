package unnamed;

/**
 * Marker type that ParameterHolder4 extends; it declares no members.
 */
public interface ParameterHolderBase {
}
