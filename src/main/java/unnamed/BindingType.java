package unnamed;

/**
 * A kind of binding of a parameter.
 */
public interface BindingType {
}
