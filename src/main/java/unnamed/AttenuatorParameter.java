package unnamed;

/**
 * A parameter that attenuates the signal of its module between the bounds of its range.
 */
public interface AttenuatorParameter extends ParameterOwner {
    /** The bounds the attenuation goes between. */
    ValueRange getRange();
}
