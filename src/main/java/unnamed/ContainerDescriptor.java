package unnamed;

/**
 * The descriptor of a container: an object of a document that holds child objects.
 */
public interface ContainerDescriptor extends DocumentDescriptor, CoreDescriptor {
}
