package unnamed;

/**
 * An instance of a handle type: the object every view of a delegating handle resolves to.
 */
public interface HandleInstance extends HandleBase, HandleView, CacheView, LayoutState, com.drarovan.ramona.core.ObjectGroup, com.drarovan.ramona.core.ObjectInstance {
}
