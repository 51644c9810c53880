package unnamed;

/**
 * The context an evaluator gives its values in: the offset its default values are shifted by.
 */
public interface EvaluationContext {
    double getOffset();
}
