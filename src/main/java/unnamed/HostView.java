package unnamed;

/**
 * A host object as its views see it; host object subclasses implement it.
 */
public interface HostView extends com.drarovan.ramona.core.Context2, HostCore, HostModel {
}
