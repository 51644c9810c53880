package unnamed;

/**
 * Marker type with no members; it adds nothing to ParamBase.
 */
public interface ParamHandle extends ParamBase {
}
