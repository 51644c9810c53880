package unnamed;

/**
 * Element marker that adds no members.
 */
public interface ContainerNode extends Element {
}
