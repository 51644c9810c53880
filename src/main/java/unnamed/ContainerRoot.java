package unnamed;

/**
 * The root of a container that receives the slices of a drum action.
 */
public interface ContainerRoot {
}
