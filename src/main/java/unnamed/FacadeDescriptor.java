package unnamed;

/**
 * The descriptor of a facade.
 */
public interface FacadeDescriptor extends ObjectDescriptor {
}
