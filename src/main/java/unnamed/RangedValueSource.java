package unnamed;

/**
 * A value source with a range: the parameter it belongs to and the smallest and largest value it
 * takes (a modulated value's start and end state).
 */
public interface RangedValueSource extends ValueSource {
    CurveParam getParam();

    double getMin();

    double getMax();
}
