package unnamed;

/**
 * A kind of binding of a parameter: a value source whose changes can be observed, bound to the
 * target it controls.
 */
public interface BindingType extends ValueSource {

    /** The target the binding controls. */
    Object getTarget();
}
