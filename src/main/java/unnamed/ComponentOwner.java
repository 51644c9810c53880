package unnamed;

/**
 * The owner of a component.
 */
public abstract class ComponentOwner extends com.drarovan.ramona.core.Group {

    protected ComponentOwner() {
    }
}
