package unnamed;

/**
 * A model element as a class: a group of the model that tasks can be scheduled for. The value
 * objects build on it (AbstractValueObject).
 */
public abstract class ModelElement extends ModelObject
    implements com.drarovan.ramona.core.ModelElement {

    protected ModelElement() {
    }

    // The expression context of the element: subclasses that keep one cache it, clear it in
    // invalidateEvaluationContext and put their names into it in populateEvaluationContext.

    /** Whether an evaluation context can be built: only while the element is alive. */
    public boolean canEvaluate() {
        return isAlive();
    }

    /** A new context holding what populateEvaluationContext puts in it. */
    protected com.drarovan.ramona.expression.eval.EvaluationContext createEvaluationContext() {
        final com.drarovan.ramona.expression.eval.EvaluationContext context =
            new com.drarovan.ramona.expression.eval.EvaluationContext();
        populateEvaluationContext(context);
        return context;
    }

    /** Drops a cached context; this base keeps none. */
    protected void invalidateEvaluationContext() {
    }

    /** Puts the element's names into the context; this base has none. */
    protected void populateEvaluationContext(final com.drarovan.ramona.expression.eval.EvaluationContext context) {
    }

    /** Whether the element must hold a binding while its invariants hold; a plain element need not. */
    public boolean requiresBinding() {
        return false;
    }
}
