package unnamed;

/**
 * A parameter as its values are converted: the unit its curve maps values in.
 */
public interface CurveParam {
    NumericUnit getCurve();
}
