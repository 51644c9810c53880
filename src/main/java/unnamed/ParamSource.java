package unnamed;

/**
 * The parameter an automation lane shows, with its current value.
 */
public interface ParamSource {

    double getCurrentValue();

    /** The value the parameter has under the given tweak, which conditions compare against. */
    Object resolve(int tweak);
}
