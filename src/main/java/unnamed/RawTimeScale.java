package unnamed;

/**
 * Converts a raw time value.
 */
public interface RawTimeScale {

    double convert(double rawValue);
}
