/*
 * Declares what a value object answers besides its node roles: a reference to it and an evaluation
 * context. For the model element, context, value node, state node and document node levels it
 * gives both the descriptor and the object seen at that level; the group level gives only its
 * descriptor.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.PropertyReference;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.ReferenceBase;
import com.drarovan.ramona.core.ValueObject;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import java.util.HashMap;

/**
 * A value object: a model element with a binding that can be listened to, evaluated and checked.
 */
public interface ValueObjectType extends ListenableNode, BindableNode, EvaluableNode, CheckedNode, ElementNode
{
    ReferenceBase reference();
    boolean supportsEvaluationContext();
    EvaluationContext getEvaluationContext();
    ModelElementClass modelElementClass();
    ModelElement asModelElement();
    Context2Class contextClass();
    ValueNodeClass valueNodeClass();
    ValueNode asValueNode();
    StateNodeClass stateNodeClass();
    StateNode asStateNode();
    DocumentNodeClass documentNodeClass();
    DocumentNode asDocumentNode();
    GroupClass groupClass();
}
