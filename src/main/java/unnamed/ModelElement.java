package unnamed;

/**
 * A model element as a class: a group of the model that tasks can be scheduled for. The value
 * objects build on it (AbstractValueObject).
 */
public abstract class ModelElement extends com.drarovan.ramona.core.Group
    implements com.drarovan.ramona.core.ModelElement {

    protected ModelElement() {
    }
}
