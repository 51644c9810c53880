package unnamed;

/**
 * Base of the records of the model.
 */
public abstract class BaseRecord {

    protected BaseRecord() {
    }
}
