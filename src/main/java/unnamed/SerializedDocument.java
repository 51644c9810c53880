package unnamed;

/**
 * A document made from a model object, ready to be written.
 */
public interface SerializedDocument {
}
