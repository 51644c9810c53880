package unnamed;

/**
 * A named item as the model views it.
 */
public abstract class ModelHost extends ModelObject {

    protected ModelHost() {
    }
}
