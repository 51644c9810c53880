package unnamed;

/**
 * The descriptor of an object seen as a group, the top of every object chain.
 */
public interface GroupDescriptor extends ObjectDescriptor {
}
