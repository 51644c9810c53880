package unnamed;

/**
 * The descriptor of an object seen as a component.
 */
public interface ComponentDescriptor extends ElementDescriptor {
}
