package unnamed;

/**
 * A value object as AbstractValueObject.asValueObject() hands it out: a state node of the model
 * seen at each level of its value type (value, listenable, bindable, evaluable, checked, document
 * and element node).
 */
public abstract class ValueObject extends StateNode
    implements com.drarovan.ramona.core.Context2, ValueNode, ListenableNode, BindableNode, EvaluableNode,
    CheckedNode, DocumentNode, ElementNode {

    protected ValueObject() {
    }

    /** The type of the value the object holds; each kind of value object names its own. */
    @Override
    public abstract ValueType getValueType();
}
