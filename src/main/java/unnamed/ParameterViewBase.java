package unnamed;

/**
 * Marker type that ParameterView3 extends; it declares no members.
 */
public interface ParameterViewBase {
}
