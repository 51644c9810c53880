package unnamed;

/**
 * Marker interface that adds nothing to ContainerTarget.
 */
public interface ControlGroup extends ContainerTarget {

}
