package unnamed;

/**
 * A binding of a list field of a model object: what is told when the list changes.
 */
public interface ListBinding {
}
