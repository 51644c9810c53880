package unnamed;

/**
 * The inner model object a parameter stands for.
 */
public interface ModelHandle extends MappingTarget {
}
