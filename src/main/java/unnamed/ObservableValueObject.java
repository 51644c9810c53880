package unnamed;

/**
 * An observable value as its owner view: the concrete kind of ObservableValue2 that the
 * observable value type looks each instance up as.
 */
public abstract class ObservableValueObject extends ObservableValue2 {

    protected ObservableValueObject() {
    }
}
