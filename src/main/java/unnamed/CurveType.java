package unnamed;

import com.drarovan.ramona.core.DomainValue;

/**
 * The scale a parameter's value is shown on, and the shapes of envelope segments. The scales are
 * converted to and from linear values by {@link UnitConverter}.
 */
public enum CurveType implements DomainValue {
    LINEAR,
    DECIBEL,
    PITCH,
    PITCH_RELATIVE,
    LOG10,
    EXPONENTIAL,
    RECIPROCAL,
    CUBIC,
    EXPLOG,
    HOLD,
    QUADRATIC_BLEND,
    QUADRATIC_BLEND_SQUARED;

    /** Makes this the scale of the referenced parameter. */
    public void apply(ParameterRef parameter) {
        parameter.setCurve(this);
    }
}
