package unnamed;

/**
 * A sequence seen as what its bindings are made to.
 */
public interface BindingView {
}
