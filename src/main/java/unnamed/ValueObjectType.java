package unnamed;

/**
 * A value object: a model element with a binding that can be listened to, evaluated and checked.
 */
public interface ValueObjectType extends ListenableNode, BindableNode, EvaluableNode, CheckedNode, ElementNode
{
}
