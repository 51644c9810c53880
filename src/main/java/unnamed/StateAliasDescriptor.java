package unnamed;

/**
 * The descriptor of an object seen under its state alias.
 */
public interface StateAliasDescriptor extends StateDescriptor {
}
