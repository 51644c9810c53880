package unnamed;

/**
 * A property of the model, as its observers are told of changes to it.
 */
public interface ModelProperty {

    int getId();
}
