package unnamed;

/**
 * A model object that is written into documents.
 */
public interface SerializableObjectModel {
}
