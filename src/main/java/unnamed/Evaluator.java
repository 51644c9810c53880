package unnamed;

/**
 * Gives a value, and a default value, at a position of some kind (a beat position, an evaluation
 * context); an inactive evaluator is skipped.
 *
 * @param <P> the kind of position values are given at
 */
public interface Evaluator<P> {
    boolean isActive();

    double getValue(P position);

    double getDefaultValue(P position);
}
