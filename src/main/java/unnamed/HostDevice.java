package unnamed;

/**
 * A device seen as the host of what runs in it.
 */
public interface HostDevice extends PathNode, com.drarovan.ramona.core.Context2 {
}
