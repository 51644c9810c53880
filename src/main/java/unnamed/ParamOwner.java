package unnamed;

/**
 * The type that owns a parameter's properties and names their keys.
 */
public interface ParamOwner {
}
